package com.galviza.palmpay.core.bean.req;

/**
 * Adds a bank account a member withdraws to, with the holder name the bank returned.
 */
public class AddWithdrawBankAccReq {
    public String memberId;
    public String bankAccountNo;
    public String bankCode;
    public String userName;
}
