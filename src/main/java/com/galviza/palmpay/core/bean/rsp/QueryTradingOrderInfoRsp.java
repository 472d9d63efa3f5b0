/*
 * Holds the full reply for one cash in or cash out trading order. data is a single DataBean whose
 * public fields cover the order, both parties' amounts, fees, VAT and points, contact details,
 * location and times. The getters only return fields unchanged and cover just a subset of them.
 * businessType, transScene, the agent contact fields and createTime, among others, have no getter
 * and can be reached only as public fields. Nothing here derives, converts or checks a value.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Everything about one cash in/out trading order between a customer and a supporter agent.
 */
public class QueryTradingOrderInfoRsp extends CommonResult {
    /**
     * Null until set; getData returns it as is and never creates one, so callers must check for
     * null before reading fields.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderId;
        public String originalOrderId;
        /**
         * orderStatus is the numeric code and orderStatusDesc its text exactly as received; this
         * class never maps one to the other or checks the code's range.
         */
        public int orderStatus;
        public String orderStatusDesc;
        public int businessType;
        public String transScene;
        /** Whether the supporter has already rated the order. */
        public boolean agentEvaluationFlag;
        /**
         * Money and point fields are longs with no scaling applied here. An unset one reads as 0,
         * so a zero fee and a missing fee look the same.
         */
        public long amount;
        public long agentDeductPoint;
        public long agentFee;
        public String agentHeadImage;
        public String agentMemberId;
        public String agentNickname;
        public long agentPayAmount;
        public String agentPhone;
        public long agentReceiveAmount;
        public long agentRedeemFee;
        public long agentRedeemPoint;
        public long agentVat;
        public long customerDeductPoint;
        public long customerFee;
        public String customerFullName;
        public String customerHeadImage;
        /**
         * Coordinates are doubles that default to 0.0 when unset, and 0.0, 0.0 is itself a valid
         * position.
         */
        public double customerLatitude;
        public double customerLongitude;
        public String customerNickname;
        public long customerPayAmount;
        public String customerPhone;
        public long customerReceiveAmount;
        public long customerRedeemPoint;
        public long customerVat;
        public String branch;
        public String staffName;
        public String tradeAddress;
        public String tradeAddressTitle;
        /**
         * plannedTradingTime, createTime and updateTime are stored as received with no unit
         * conversion. Only the first and last have getters.
         */
        public long plannedTradingTime;
        public long createTime;
        public long updateTime;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public long getAmount() {
            return amount;
        }

        public long getAgentFee() {
            return agentFee;
        }

        public long getAgentPayAmount() {
            return agentPayAmount;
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

        public long getAgentVat() {
            return agentVat;
        }

        public long getCustomerFee() {
            return customerFee;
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

        public long getCustomerVat() {
            return customerVat;
        }

        public String getTradeAddress() {
            return tradeAddress;
        }

        public String getTradeAddressTitle() {
            return tradeAddressTitle;
        }

        public long getPlannedTradingTime() {
            return plannedTradingTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
