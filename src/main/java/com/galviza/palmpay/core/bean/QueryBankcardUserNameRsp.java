/*
 * Carries the reply of a bank account holder lookup: the common result plus a data block with the
 * holder's name and a channel string, read through getData and getAccountName.
 */
package com.galviza.palmpay.core.bean;

/**
 * The holder name of a bank account.
 */
public class QueryBankcardUserNameRsp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String accountName;
        public String channel;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
