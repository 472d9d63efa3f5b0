/*
 * Request body pairing an item id with the customer id to check.
 */
package com.galviza.palmpay.teller.bean;

public class CheckCustomerIdReq {

    public String itemId;
    public String customerId;
}
