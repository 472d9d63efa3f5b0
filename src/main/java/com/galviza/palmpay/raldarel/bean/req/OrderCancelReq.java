package com.galviza.palmpay.raldarel.bean.req;

/**
 * Cancels a cash order, with the reason the user picked or typed.
 */
public class OrderCancelReq {
    private String orderId;
    private String message;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
