package com.galviza.palmpay.bean;

/**
 * businessInfo payload of a compensation (coupon or points) message.
 */
public class CompensateMsg {
    public String title;
    public long amount;
}
