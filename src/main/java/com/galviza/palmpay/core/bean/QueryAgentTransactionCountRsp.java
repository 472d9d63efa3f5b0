/*
 * Response carrying agent transaction totals: CommonResult plus a data payload of int counts, a
 * total amount and an agent fee, reached through plain accessors. Nothing here checks that the
 * counts add up, so totalCount need not equal the sum of the completed, failed and pending counts.
 */
package com.galviza.palmpay.core.bean;

public class QueryAgentTransactionCountRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All six values are int and default to 0 when missing, so a zero can mean either an
         * absent field or a real zero.
         */
        public int agentFee;
        public int completedCount;
        public int totalAmount;
        public int failedCount;
        public int pengdingCount;
        public int totalCount;

        public int getAgentFee() {
            return agentFee;
        }

        public int getCompletedCount() {
            return completedCount;
        }


        public int getFailedCount() {
            return failedCount;
        }

        public int getPengdingCount() {
            return pengdingCount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setAgentFee(int agentFee) {
            this.agentFee = agentFee;
        }

        public void setCompletedCount(int completedCount) {
            this.completedCount = completedCount;
        }

        public void setFailedCount(int failedCount) {
            this.failedCount = failedCount;
        }

        public void setPengdingCount(int pengdingCount) {
            this.pengdingCount = pengdingCount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
