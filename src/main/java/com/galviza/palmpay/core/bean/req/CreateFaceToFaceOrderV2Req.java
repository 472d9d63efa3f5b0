package com.galviza.palmpay.core.bean.req;

/**
 * Creates a face-to-face cash order from a scanned customer QR code and the amount (cents).
 */
public class CreateFaceToFaceOrderV2Req {
    public long amount;
    public String qrCode;

    public CreateFaceToFaceOrderV2Req(long amount, String qrCode) {
        this.amount = amount;
        this.qrCode = qrCode;
    }
}
