package com.galviza.palmpay.core.bean.bill;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of transaction history: the records, the page reached and the paging totals.
 */
public class TransHistoryRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int total;
        public int pageSize;
        public int curPage;
        public List<ListBean> list;

        /**
         * One transaction. Amounts are in cents; orderStatus is the status text (e.g. "Pending",
         * "Failed"); transType selects the detail screen.
         */
        public static class ListBean {
            public String orderNo;
            public String transType;
            public String transTypeDesc;
            public String orderStatus;
            public String merchantNo;
            public String branch;
            public String staffName;
            public long amount;
            public long commissionAmount;
            public long createTime;
        }
    }
}
