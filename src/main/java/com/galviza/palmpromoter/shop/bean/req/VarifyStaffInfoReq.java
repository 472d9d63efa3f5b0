/*
 * Request bean pairing a phone number with the SMS code sent to verify it.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class VarifyStaffInfoReq {

    public String phone;
    public String smsCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
