package com.galviza.palmpay.bean;

/**
 * businessInfo payload of a commission message.
 */
public class CommissionMsg {
    public String title;
    public long amount;
    public String orderNo;
}
