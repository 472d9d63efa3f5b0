/*
 * Request body for paying an order: pay type, order number, payer account id and type, and
 * currency.
 */
package com.galviza.palmpay.airtime.bean.req;

public class AirtimeOrderPayReq {
    public int payType;
    public String orderNo;
    public String payerAccountId;
    public int payerAccountType;
    public String currency;
}
