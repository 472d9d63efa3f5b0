/*
 * Names one code ID, one posSn and the shop ID for changing a QR code's binding, with a getter and
 * setter for each field.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class ChangeQrcodeBoundReq {

    public String codeId;
    public String posSn;
    public String shopId;

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getPosSn() {
        return posSn;
    }

    public void setPosSn(String posSn) {
        this.posSn = posSn;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
