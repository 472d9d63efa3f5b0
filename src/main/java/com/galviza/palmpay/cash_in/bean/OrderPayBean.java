package com.galviza.palmpay.cash_in.bean;

/**
 * Pays a created cash-in or cash-out order: its number and the payment token of the auth step.
 */
public class OrderPayBean {
    public String orderNo;
    public String payToken;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
