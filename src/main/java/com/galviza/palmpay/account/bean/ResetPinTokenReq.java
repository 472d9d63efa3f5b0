/*
 * Request body holding one token, exposed both as a public field and through accessors.
 */
package com.galviza.palmpay.account.bean;

public class ResetPinTokenReq {
    public String otcToken;

    public String getOtcToken() {
        return otcToken;
    }

    public void setOtcToken(String otcToken) {
        this.otcToken = otcToken;
    }
}
