package com.galviza.palmpay.bean;

/**
 * businessInfo payload of a bulk disbursement message.
 */
public class BulkDisbursementMsg {
    public String title;
    public long amount;
    public String orderNo;
}
