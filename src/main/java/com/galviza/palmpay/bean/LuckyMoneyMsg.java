package com.galviza.palmpay.bean;

/**
 * businessInfo payload of a lucky money message.
 */
public class LuckyMoneyMsg {
    public String title;
    public long amount;
    public int quantity;
    public String orderId;
    public String senderName;
}
