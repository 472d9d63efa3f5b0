package com.galviza.palmpay.core.bean.req;

/**
 * Asks the server to read a scanned cash-out QR code, with the amount (cents) entered for it.
 */
public class AnalysisPalmpayOutCodeReq {
    public long amount;
    public String qrCode;

    public AnalysisPalmpayOutCodeReq(long amount, String qrCode) {
        this.amount = amount;
        this.qrCode = qrCode;
    }
}
