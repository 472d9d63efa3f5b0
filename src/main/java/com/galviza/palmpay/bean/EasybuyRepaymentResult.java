package com.galviza.palmpay.bean;

/**
 * The result of an Easybuy repayment, read from the JSON the pay flow hands to the result screen.
 * orderStatus 1 is success, 5 pending, anything else failure.
 */
public class EasybuyRepaymentResult {

    public int orderStatus;
    public Agent agent;
    public AmountInfo amountInfo;

    public int getOrderStatus() {
        return orderStatus;
    }

    public Agent getAgent() {
        return agent;
    }

    public AmountInfo getAmountInfo() {
        return amountInfo;
    }

    public static class Agent {

        public String agentId;

        public String getAgentId() {
            return agentId;
        }
    }

    public static class AmountInfo {

        public long amount;
        public long returnAmount;

        public long getAmount() {
            return amount;
        }

        public long getReturnAmount() {
            return returnAmount;
        }
    }
}
