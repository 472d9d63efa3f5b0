package com.galviza.palmpay.core.bean.req;

/**
 * Looks up an Easybuy loan by the customer's phone and the SMS code sent to it.
 */
public class EasybuyLoanReq {

    public String phone;
    public String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
