package com.galviza.palmpay.bean;

/**
 * businessInfo payload of an auto-deduct message, parsed with Gson by the message list.
 */
public class AutoDeductMsg {
    public String title;
    public Long payAmount;
    public String merchantName;
    public String orderNo;
}
