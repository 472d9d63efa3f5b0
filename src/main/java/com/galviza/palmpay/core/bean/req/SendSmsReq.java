/*
 * Request to send an SMS to phoneNo for a business type, carrying an smsCode and a voiceSms int,
 * each with a plain getter and setter.
 */
package com.galviza.palmpay.core.bean.req;

public class SendSmsReq {
    /**
     * Held as a long, unlike the int businessType in QueryBankListReq.
     */
    public long businessType;
    public String phoneNo;
    public String smsCode;
    /**
     * An int rather than a boolean, so callers set a number; it is 0 when left unset.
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
