package com.galviza.palmpay.raldarel.bean;

/**
 * Posted on the EventBus once a customer's order is created and waits for a supporter; the map
 * screen then shows the matching and polls the order.
 */
public class OrderMatchingEvent {
    public final String orderNo;

    public OrderMatchingEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
