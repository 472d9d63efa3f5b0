/*
 * Request pairing a serial number with a shop id; each field has a getter and setter that touch
 * only that field.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryPosEnableReq {
    public String sn;
    public String shopId;

    public String getShopId() {
        return shopId;
    }

    public String getSn() {
        return sn;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
