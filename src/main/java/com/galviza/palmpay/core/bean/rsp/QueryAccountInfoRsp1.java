/*
 * Wraps an account summary response. data holds a DataBean, which in turn holds a
 * BriefnessAccountInfoBean with the account id, the available and frozen balances as longs, and
 * the loyalty and frozen-loyalty values as ints. Each level stays null until assigned, so callers
 * reach the balances through two links that may be null.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class QueryAccountInfoRsp1 extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the summary was never set. Check it before calling getAvailableBalance or any
         * other getter on it.
         */
        public BriefnessAccountInfoBean briefnessAccountAmount;

        public BriefnessAccountInfoBean getBriefnessAccountAmount() {
            return briefnessAccountAmount;
        }

        public void setBriefnessAccountAmount(BriefnessAccountInfoBean briefnessAccountAmount) {
            this.briefnessAccountAmount = briefnessAccountAmount;
        }

        public static class BriefnessAccountInfoBean {

            public String accountId;
            /**
             * Nothing here adds the balances together, so a total such as available plus frozen
             * has to be computed by the caller. Loyalty values are ints and stay within the int
             * range.
             */
            public long availableBalance;
            public long frozenBalance;
            public int frozenLoyalty;
            public int loyaltyBalance;

            public String getAccountId() {
                return accountId;
            }

            public long getAvailableBalance() {
                return availableBalance;
            }

            public long getFrozenBalance() {
                return frozenBalance;
            }

            public int getFrozenLoyalty() {
                return frozenLoyalty;
            }

            public int getLoyaltyBalance() {
                return loyaltyBalance;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAvailableBalance(long availableBalance) {
                this.availableBalance = availableBalance;
            }

            public void setFrozenBalance(long frozenBalance) {
                this.frozenBalance = frozenBalance;
            }

            public void setFrozenLoyalty(int frozenLoyalty) {
                this.frozenLoyalty = frozenLoyalty;
            }

            public void setLoyaltyBalance(int loyaltyBalance) {
                this.loyaltyBalance = loyaltyBalance;
            }
        }
    }
}
