/*
 * Request pairing an order number with a touch ID string to check.
 */
package com.galviza.palmpay.core.bean.auth;

public class CheckPaymentTouchReq {
    public String orderNo;
    public String touchId;
}
