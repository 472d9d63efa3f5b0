/*
 * Request body for setting a PIN together with a selfie reference; both fields are public and also
 * have plain accessors.
 */
package com.galviza.palmpay.account.bean;

public class SetPinReq {
    public String pin;
    public String selfieUrlBase;

    public String getPin() {
        return pin;
    }

    public String getSelfieUrlBase() {
        return selfieUrlBase;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSelfieUrlBase(String selfieUrlBase) {
        this.selfieUrlBase = selfieUrlBase;
    }
}
