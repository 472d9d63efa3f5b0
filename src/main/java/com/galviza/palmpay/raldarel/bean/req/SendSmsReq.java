/*
 * Holds the inputs of an SMS request: a phone number, a code, a long businessType and an int
 * voiceSms. Every field is public, and each setter stores its argument unchecked.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class SendSmsReq {
    public String phoneNo;
    public String smsCode;
    public long businessType;
    /**
     * An int with no constants declared here, so any value is stored.
     */
    public int voiceSms;

    public long getBusinessType() {
        return businessType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getVoiceSms() {
        return voiceSms;
    }

    public void setBusinessType(long businessType) {
        this.businessType = businessType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setVoiceSms(int voiceSms) {
        this.voiceSms = voiceSms;
    }
}
