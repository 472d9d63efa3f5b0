/*
 * Request body with phone, country, SMS code, inviting phone and device id.
 */
package com.galviza.palmpay.account.bean;

public class PreSignUpReq {
    public String phone;
    public String country;
    public String smsCode;
    public String invitePhone;
    public String imei;
}
