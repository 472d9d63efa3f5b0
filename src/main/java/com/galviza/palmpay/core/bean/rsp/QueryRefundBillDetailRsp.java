/*
 * Carries the reply for one refund bill. Its single DataBean sits under data and is reached
 * through getData, and each public field has a getter that returns it unchanged. Nothing here
 * computes, checks or converts a value, so when data was never set getData returns null and
 * callers must check it before reading fields.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Detail of one refund bill.
 */
public class QueryRefundBillDetailRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The refund and the order it refunds (preOrderNo, preTransType). Amount in cents, times in millis.
     */
    public static class DataBean {
        public String orderNo;
        public String preOrderNo;
        public String preTransType;
        public String paymentType;
        public String statusDesc;
        /**
         * amount and both times are primitive longs, so a value that was never set reads as 0
         * rather than null, and 0 cannot be told apart from absent.
         */
        public long amount;
        public long createTime;
        public long complateTime;
        public String recieveMethod;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPreOrderNo() {
            return preOrderNo;
        }

        public String getPreTransType() {
            return preTransType;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public long getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getComplateTime() {
            return complateTime;
        }

        public String getRecieveMethod() {
            return recieveMethod;
        }
    }
}
