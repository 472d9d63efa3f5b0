package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Detail of one refund bill of the second kind.
 */
public class QueryRefund2BillDetailRsp extends CommonResult {

    public DataBean data;

    /**
     * The refund and the order it refunds (preOrderNo, preTransType). Amount in cents, times in millis.
     */
    public static class DataBean {
        public String orderNo;
        public String preOrderNo;
        public String preTransType;
        public String paymentType;
        public String statusDesc;
        public long amount;
        public long createTime;
        public long complateTime;
    }
}
