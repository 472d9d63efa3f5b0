package com.galviza.palmpay.core.bean.message;

/**
 * businessInfo payload of a bank card binding or virtual account message.
 */
public class BindBankCardMsg {
    public String title;
    public long amount;
    public String bankName;
    public String bankCardNo;
}
