/*
 * Carries the editable details of a shop for an update: its ID, name and phone, state and area
 * codes, street, landmark and house number strings, and a latitude and longitude pair. Every field
 * is public and also has a getter and setter, so callers can fill it either way.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class UpdataShopReq {

    public String businessStateCode;
    public String businessAreaCode;
    /**
     * Latitude and longitude are primitive doubles that default to 0.0. A request that never sets
     * them still carries coordinates of 0.0, 0.0 instead of leaving them empty.
     */
    public double latitude;
    public double longitude;
    public String shopId;
    public String shopName;
    public String shopPhone;
    public String street;
    public String landmark;
    public String hourseNo;

    public void setBusinessStateCode(String businessStateCode) {
        this.businessStateCode = businessStateCode;
    }

    public String getBusinessStateCode() {
        return businessStateCode;
    }

    public String getBusinessAreaCode() {
        return businessAreaCode;
    }

    public void setBusinessAreaCode(String businessAreaCode) {
        this.businessAreaCode = businessAreaCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setHourseNo(String hourseNo) {
        this.hourseNo = hourseNo;
    }

    public String getHourseNo() {
        return hourseNo;
    }
}
