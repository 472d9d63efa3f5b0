/*
 * Holds an old and a new PIN as public fields, which the two setters fill one at a time.
 */
package com.galviza.palmpay.account.bean;

/**
 * Both PINs are sent encrypted.
 */
public class ChangePinReq {
    public String oldPin;
    public String newPin;

    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }
}
