package com.galviza.palmpay.core.bean.req;

/**
 * Preview of a third-party merchant order: the order, the country and currency, whether points are
 * redeemed and the payer account type.
 */
public class MerchantOrderPreviewReq {
    public String countryCode;
    public String currency;
    public String orderNo;
    public boolean isRedeemPoint;
    public String payerAccountType;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIsRedeemPoint(boolean isRedeemPoint) {
        this.isRedeemPoint = isRedeemPoint;
    }

    public void setPayerAccountType(String payerAccountType) {
        this.payerAccountType = payerAccountType;
    }
}
