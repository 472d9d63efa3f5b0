/*
 * Request body with a single selfie string field plus its getter and setter.
 */
package com.galviza.palmpay.account.bean;

public class SelfieReq {
    public String selfile;

    public String getSelfile() {
        return selfile;
    }

    public void setSelfile(String selfile) {
        this.selfile = selfile;
    }
}
