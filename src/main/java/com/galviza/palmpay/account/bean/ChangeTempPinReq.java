package com.galviza.palmpay.account.bean;

/**
 * Both fields start null and must be set by the caller.
 */
public class ChangeTempPinReq {
    public String temporaryToken;// 临时 token
    public String temporaryPIN;// 临时 PIN
}
