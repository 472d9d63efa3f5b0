/*
 * Request body pairing an SMS token with the new PIN to set.
 */
package com.galviza.palmpay.account.bean;

public class ResetPinReq {
    public String smsToken;
    public String newPin;
}
