/*
 * Response for a paged message query: the CommonResult fields plus a data block holding paging
 * counters and the list of message entries on that page.
 */
package com.galviza.palmpay.core.bean.message;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class GetMsgRsp extends CommonResult {


    public DataBean data;

    public static class DataBean {

        public int curPage;
        public int pageSize;
        public int total;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public long id;
            public String title;
            public String noticeMsg;
            public String msgScene;
            public long createtime;
            public String memberId;
            public String content;

            // 优先返回通知内容，为空时返回标题
            public String getMessageOrTitle() {
                // TextUtils.isEmpty treats both null and "" as empty. A null noticeMsg therefore
                // also falls back to title, and title may itself be null.
                return TextUtils.isEmpty(noticeMsg) ? title : noticeMsg;
            }
        }
    }
}
