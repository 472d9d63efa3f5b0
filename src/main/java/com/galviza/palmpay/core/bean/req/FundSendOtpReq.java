package com.galviza.palmpay.core.bean.req;

/**
 * Asks the bank to send an OTP for linking an account.
 */
public class FundSendOtpReq {
    public String accountNo;
    public String bankCode;
    public String reference;
}
