/*
 * Wraps a small refund record in a CommonResult: one DataBean payload holding the order number,
 * transaction type, rrn, stan and total amount, and both classes only store and return values.
 */
package com.galviza.palmpay.core.bean.pos;

import com.galviza.palmpay.core.bean.CommonResult;

public class PosRefundResp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Uses the same field types as the matching PosDetail fields but is a separate type; no values
     * are shared or converted between the two.
     */
    public static class DataBean {
        public String orderNo;
        public String posTransType;
        public String rrn;
        public String stan;
        /**
         * Defaults to 0 when unset, so a zero total cannot be told apart from a missing one.
         */
        public long totalAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPosTransType() {
            return posTransType;
        }

        public void setPosTransType(String posTransType) {
            this.posTransType = posTransType;
        }

        public String getRrn() {
            return rrn;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public String getStan() {
            return stan;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
