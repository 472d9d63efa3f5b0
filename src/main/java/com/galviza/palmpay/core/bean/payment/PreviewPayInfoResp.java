/*
 * Response to the payment preview. Its DataBean holds monetary amounts, fees, VAT and point values
 * as primitive numbers, so none of them can be null.
 */
package com.galviza.palmpay.core.bean.payment;

import com.galviza.palmpay.core.bean.CommonResult;

public class PreviewPayInfoResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public long orderAmount;
        public String seqId;
        public String shopName;
        public long payAmount;
        public long discountAmount;
        public long returnAmount;
        public long couponAmount;
        public int deductionPoint;
        public long deductionPointAmount;
        public int returnPoint;
        public long payeeFee;
        public long payeeVat;
        public long payeeAmount;
        public long platformFee;
        public long vat;
        public long totalAmount;
        public long amount;
        public long fee;
        public long exchangeRate;
        public long platformVat;
        /**
         * A primitive long here, while PreviewPayInfoReq uses a nullable Long couponId, so an
         * unset value is 0 rather than null.
         */
        public long couponId;
    }
}
