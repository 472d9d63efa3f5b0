/*
 * Builds the body that adds a withdrawal bank account after a BVN SMS check. It is filled field by
 * field through setters, and no field is checked here.
 */
package com.galviza.palmpay.core.bean.req;

/**
 * transactionReference comes from the bvnSendSms reply, smsCode is the OTP sent for it.
 */
public class BvnAddWithdrawCardReq {
    public String bvn;
    public String bankCode;
    public String bankAccountNo;
    public String smsCode;
    public String transactionReference;

    public void setBvn(String bvn) {
        this.bvn = bvn;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * Set together with smsCode, since both come from one bvnSendSms round; a new OTP comes with
     * its own new reference.
     */
    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }
}
