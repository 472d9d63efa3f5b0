package com.galviza.palmpay.core.bean.req;

/**
 * Asks for a shareable link to one order's receipt. transType names the kind of order.
 */
public class ShareOrderReq {

    public String orderNo;
    public String transType;
}
