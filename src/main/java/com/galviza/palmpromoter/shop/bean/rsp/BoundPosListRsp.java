/*
 * Holds the response for a paged POS list: the CommonResult fields plus a data block with paging
 * counts and items, each item having a posSn and a selected flag.
 */
package com.galviza.palmpromoter.shop.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class BoundPosListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int curPage;
        public int pageSize;
        public int total;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public boolean selected;
            public String posSn;
        }
    }
}
