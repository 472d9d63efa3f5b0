package com.galviza.palmpay.core.bean.req;

/**
 * Removes a linked withdrawal bank account of a member.
 */
public class DelWithdrawCardReq {
    public String bankAccountNo;
    public String memberId;

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
