package com.galviza.palmpay.core.bean.req;

/**
 * Links a bank account to fund from, after its OTP check.
 */
public class FundAddBankAccountReq {
    public String bankCode;
    public String bankAccountNo;
    public String otp;
    public String reference;
    public String birth;
    public String bvn;
}
