package com.galviza.palmpay.core.bean.req;

/**
 * Reports the result of a POS card payment for a collect order: the order and the raw result the
 * POS cashier returned.
 */
public class PayForPosCollectReq {
    public String orderNo;
    public String posTradeResult;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPosTradeResult(String posTradeResult) {
        this.posTradeResult = posTradeResult;
    }
}
