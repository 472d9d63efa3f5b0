/*
 * Request pairing an order number with a PIN to check for that order.
 */
package com.galviza.palmpay.core.bean.auth;

public class CheckPaymentPinReq {
    public String orderNo;
    public String pin;
}
