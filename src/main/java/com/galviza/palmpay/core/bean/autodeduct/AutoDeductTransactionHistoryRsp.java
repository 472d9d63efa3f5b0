/*
 * Paged history response: common result plus data with paging counts and a list of entries. Each
 * entry holds a creation time, a merchant name and number, an order number, an int status code and
 * an int amount.
 */
package com.galviza.palmpay.core.bean.autodeduct;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class AutoDeductTransactionHistoryRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int total;
        public int curPage;
        public int pageSize;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public long createTime;
            public String merchantName;
            public String merchantNo;
            public String orderNo;
            public int orderStatus;
            public int orderAmount;
        }
    }
}
