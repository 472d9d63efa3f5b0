package com.galviza.palmpay.core.bean;

/**
 * The order a create or pay call returns: its number and status.
 */
public class OrderStatusData {
    public String orderNo;
    public String orderStatus;

    public String getOrderNo() {
        return orderNo;
    }
}
