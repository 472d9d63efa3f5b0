package com.galviza.palmpay.raldarel.bean.req;

/**
 * Recruits a partner: the partner's phone and the SMS code sent to it.
 */
public class ApplyAgentRelationReq {
    private String phone;
    private String smsCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
