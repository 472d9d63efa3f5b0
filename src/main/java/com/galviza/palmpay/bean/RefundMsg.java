package com.galviza.palmpay.bean;

/**
 * businessInfo payload of a refund message.
 */
public class RefundMsg {
    public String title;
    public long amount;
    public String orderId;
}
