/*
 * Holds the figures a merchant order preview returned, so they can be sent back to complete that
 * order. Each setter only assigns its field. Nothing here checks that the fees, VAT and amounts
 * add up, so any such rule belongs to the sender or the server. A numeric field that is never set
 * stays 0, and orderNo stays null.
 */
package com.galviza.palmpay.core.bean.req;

/**
 * Completes a third-party merchant order with the amounts, fees and points of its preview. Amounts
 * are in cents.
 */
public class MerchantOrderCompleteReq {
    public long loyaltyAmount;
    public long loyaltyPoint;
    public String orderNo;
    public long payAmount;
    public long payeeAmount;
    public long payeeFee;
    public long payeeVat;
    public long payerFee;
    public long payerVat;
    public long returnPoint;
    /**
     * Not recomputed from payAmount, the fees or the VAT here; it is whatever the caller sets.
     */
    public long totalAmount;

    public void setLoyaltyAmount(long loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public void setLoyaltyPoint(long loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayeeAmount(long payeeAmount) {
        this.payeeAmount = payeeAmount;
    }

    public void setPayeeFee(long payeeFee) {
        this.payeeFee = payeeFee;
    }

    public void setPayeeVat(long payeeVat) {
        this.payeeVat = payeeVat;
    }

    public void setPayerFee(long payerFee) {
        this.payerFee = payerFee;
    }

    public void setPayerVat(long payerVat) {
        this.payerVat = payerVat;
    }

    public void setReturnPoint(long returnPoint) {
        this.returnPoint = returnPoint;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
