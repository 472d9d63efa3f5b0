/*
 * Detail of one points transaction. It extends CommonResult and puts the payer, payee, status and
 * reference fields in a nested DataBean reached through the public data field.
 */
package com.galviza.palmpay.core.bean.point;

import com.galviza.palmpay.core.bean.CommonResult;

public class PointTransactionDetail extends CommonResult {

    public static class DataBean {
        public String payeeToken;
        /**
         * The points amount is an int, matching the int amounts in GetPointFlowRsp.ListBean.
         */
        public int amount;
        public String payerToken;
        public long createTime;
        public String payeePhone;
        public String loyaltyOrderId;
        public String businessType;
        public long modifyTime;
        public String businessChannel;
        public String remark;
        public String payId;
        public String responseTxnRef;
        public String status;
        public String message;
        public String serviceId;
        public String payerPhone;
        public String oldPayId;
    }

    public DataBean data;
}
