/*
 * Request body pairing a country code with an invitation code.
 */
package com.galviza.palmpay.account.bean;

public class CheckInviteCodeReq {
    public String countryCode; // 国家编码
    public String invitQrCode; //邀请码
}
