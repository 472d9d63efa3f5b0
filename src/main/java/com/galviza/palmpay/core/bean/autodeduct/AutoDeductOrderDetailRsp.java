/*
 * Detail of one auto-deduct order, held as flat public fields inside data: create and update
 * times, merchant and payer details, status codes, amount, fee, VAT and point values, currency and
 * a refund order ID.
 */
package com.galviza.palmpay.core.bean.autodeduct;

import com.galviza.palmpay.core.bean.CommonResult;

public class AutoDeductOrderDetailRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        /**
         * Only the two times are longs; every amount, fee, VAT and point field is an int, so these
         * values are whole numbers.
         */
        public long createTime;
        public long updateTime;
        public String merchantNo;
        public String merchantName;
        public int orderAmount;
        public String orderNo;
        public int orderStatus;
        public int payStatus;
        public int payAmount;
        public String payId;
        public int payeeAccountType;
        public int payerAccountType;
        public int payeeAmount;
        public String payerMemberId;
        public String payerMobileNo;
        public String transType;
        public int totalAmount;
        public int payeeVat;
        public int payerVat;
        public int payeeFee;
        public int payerFee;
        public int returnPoint;
        public int loyaltyPoint;
        public int loyaltyAmount;
        public String currency;
        public String refundOrderId;
    }
}
