/*
 * Holds a paged history of cash coupon records, each with staff, owner and shop names, the owner's
 * phone, an order number, a status, an amount, a transType and a creation time.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryCashCouponHistoryRsp extends CommonResult {

    public DataBean data;
    /**
     * extData is a boxed Long, so it can be null, and unboxing it without a check throws
     * NullPointerException.
     */
    public Long extData;

    public static class DataBean {

        public int total;
        public int curPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public String staffName;
            public String owerPhone;
            public String shopName;
            public int orderStatus;
            public String orderNo;
            public String owerName;
            public String couponName;
            public long amount;
            public String transType;
            public long createTime;
        }
    }
}
