package com.galviza.palmpay.core.bean.req;

/**
 * Asks for the holder name of a bank account.
 */
public class QueryBankcardUserNameReq {
    public String bankCode;
    public String bankAccountNo;

    public QueryBankcardUserNameReq(String bankCode, String bankAccountNo) {
        this.bankCode = bankCode;
        this.bankAccountNo = bankAccountNo;
    }
}
