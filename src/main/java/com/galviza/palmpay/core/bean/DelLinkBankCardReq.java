package com.galviza.palmpay.core.bean;

/**
 * Unlinks one bank card: its account id and card token.
 */
public class DelLinkBankCardReq {
    public String accountId;
    public String token;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
