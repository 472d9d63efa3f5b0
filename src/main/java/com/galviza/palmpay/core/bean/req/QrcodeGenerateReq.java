package com.galviza.palmpay.core.bean.req;

/**
 * Asks for a QR code of a type ("1" cash-out, "2" receive money), optionally for one shop and
 * with an amount in cents.
 */
public class QrcodeGenerateReq {
    public String bizType;
    public String shopId;
    public long amount;

    public QrcodeGenerateReq(String bizType) {
        this.bizType = bizType;
    }

    public QrcodeGenerateReq(String bizType, String shopId) {
        this.bizType = bizType;
        this.shopId = shopId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
