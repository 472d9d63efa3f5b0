package com.galviza.palmpay.teller.bean;

/**
 * Asks for the payment items of one biller. A set paymentItemId narrows the reply to that item.
 */
public class PaymentItemListReq {

    public String categoryId;
    public String billerId;
    public String paymentItemId;
}
