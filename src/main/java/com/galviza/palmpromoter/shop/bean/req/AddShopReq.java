/*
 * Request bean that carries a new shop's state and area codes, map position, name, phone and
 * street address. The fields are filled one by one through the setters.
 */
package com.galviza.palmpromoter.shop.bean.req;

/**
 * Fields of a new shop, as UpdataShopReq without the shop id.
 */
public class AddShopReq {

    /**
     * The codes are plain strings, and nothing here checks or rejects null values.
     */
    public String businessStateCode;
    public String businessAreaCode;
    /**
     * A primitive double defaults to 0.0, so an unset position cannot be told apart from a real
     * point at zero latitude or longitude.
     */
    public double latitude;
    public double longitude;
    public String shopName;
    public String shopPhone;
    public String street;
    public String landmark;
    public String hourseNo;

    public void setBusinessStateCode(String businessStateCode) {
        this.businessStateCode = businessStateCode;
    }

    public void setBusinessAreaCode(String businessAreaCode) {
        this.businessAreaCode = businessAreaCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setHourseNo(String hourseNo) {
        this.hourseNo = hourseNo;
    }
}
