package com.galviza.palmpay.core.bean.req;

/**
 * Confirms that the money of a scanned collection QR code was received, for a shop.
 */
public class ConfirmReceivedReq {
    public String qrCode;
    public String shopId;

    public ConfirmReceivedReq(String qrCode, String shopId) {
        this.qrCode = qrCode;
        this.shopId = shopId;
    }
}
