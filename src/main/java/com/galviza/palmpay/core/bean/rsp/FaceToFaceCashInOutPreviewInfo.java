/*
 * Reply for a cash in/out preview. data groups the amounts, fees and points split between agent
 * and customer, together with the customer's name, photo and phone. Each getter returns its field
 * unchanged, so nothing here derives one figure from another; every figure is shown as the server
 * sent it.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Amounts, fees and customer of a face-to-face cash in/out order before it is placed.
 */
public class FaceToFaceCashInOutPreviewInfo extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public long amount;
        /**
         * Kept apart from amount; no relation between the two, such as amount minus fees, is
         * computed or checked in this class.
         */
        public long agentReceiveAmount;
        public long agentRedeemFee;
        public long agentRedeemPoint;
        public long customerFee;
        public long customerVat;
        public String customerFullName;
        public String customerHeadImage;
        public String customerPhone;

        public long getAmount() {
            return amount;
        }

        public long getAgentReceiveAmount() {
            return agentReceiveAmount;
        }

        public long getAgentRedeemFee() {
            return agentRedeemFee;
        }

        public long getAgentRedeemPoint() {
            return agentRedeemPoint;
        }

        public long getCustomerFee() {
            return customerFee;
        }

        public long getCustomerVat() {
            return customerVat;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public String getCustomerHeadImage() {
            return customerHeadImage;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }
    }
}
