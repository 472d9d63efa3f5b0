package com.galviza.palmpay.teller.bean;

/**
 * Removes a favorite (collectType 1) or a recent entry (collectType 0). Recent entries also send
 * the customer id.
 */
public class DelFavoriteReq {

    public int collectType;
    public int id;
    public String paymentItemId;
    public String customerId;
}
