package com.galviza.palmpay.core.bean.req;

/**
 * Confirms a cash in/out order with the user's payment token.
 */
public class ConfirmOrderReq {
    public String orderId;
    public String token;

    public ConfirmOrderReq(String orderId, String token) {
        this.orderId = orderId;
        this.token = token;
    }
}
