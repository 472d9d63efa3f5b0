package com.galviza.palmpay.bean;

/**
 * businessInfo payload of a merchant payment message.
 */
public class MerchantMsg {
    public String title;
    public long payAmount;
    public String merchantName;
    public String orderNo;
}
