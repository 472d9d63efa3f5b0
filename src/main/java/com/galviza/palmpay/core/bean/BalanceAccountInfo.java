/*
 * Response model for one balance account: the inherited code and message, plus a DataBean with the
 * account id, a currency string and the available balance as a raw long.
 */
package com.galviza.palmpay.core.bean;

public class BalanceAccountInfo extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String accountId;
        public String currency;
        /**
         * No scaling, conversion or formatting is done on this value in this class.
         */
        public long availableBalance;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public long getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(long availableBalance) {
            this.availableBalance = availableBalance;
        }
    }
}
