/*
 * Coupon write-off request pairing a QR code string with a shop id.
 */
package com.galviza.palmpay.core.bean.req;

public class WriteOffCouponReq {

    public String qrCode;
    public String shopId;
}
