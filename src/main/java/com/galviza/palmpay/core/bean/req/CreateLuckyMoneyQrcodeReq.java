package com.galviza.palmpay.core.bean.req;

/**
 * Creates a lucky money QR code for an agent: the customer's phone and the three photos (customer,
 * receipt, phone packing case with its IMEI).
 */
public class CreateLuckyMoneyQrcodeReq {
    public String customerPhoto;
    public String recipitPhoto;
    public String imeiPhoto;
    public String phone;

    public void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public void setRecipitPhoto(String recipitPhoto) {
        this.recipitPhoto = recipitPhoto;
    }

    public void setImeiPhoto(String imeiPhoto) {
        this.imeiPhoto = imeiPhoto;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
