package com.galviza.palmpay.core.bean.pos;

/**
 * Asks for the refund of one POS order.
 */
public class PosRefundReq {
    public String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
