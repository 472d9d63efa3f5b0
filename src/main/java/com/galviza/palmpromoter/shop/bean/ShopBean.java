/*
 * Data model for one shop: its ids, name and phone, address parts, coordinates, counters, flags
 * and attached staff. All fields are public. Most also have a getter and setter, but defaultStore,
 * latitude, longitude and staffList are reached only as fields. defaultStore is read through
 * isDefaultShop, which treats the value 1 as the default shop and every other value as not.
 */
package com.galviza.palmpromoter.shop.bean;

import java.util.List;

public class ShopBean {
    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public String getBusinessAreaCode() {
        return businessAreaCode;
    }

    public void setBusinessAreaCode(String businessAreaCode) {
        this.businessAreaCode = businessAreaCode;
    }

    public String getBusinessStateCode() {
        return businessStateCode;
    }

    public void setBusinessStateCode(String businessStateCode) {
        this.businessStateCode = businessStateCode;
    }

    public String getCountStaff() {
        return countStaff;
    }

    public void setCountStaff(String countStaff) {
        this.countStaff = countStaff;
    }


    public String getHourseNo() {
        return hourseNo;
    }

    public void setHourseNo(String hourseNo) {
        this.hourseNo = hourseNo;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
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

    /**
     * Only exactly 1 counts, so 0, 2 or any other stored value returns false.
     */
    public boolean isDefaultShop() {
        return defaultStore == 1;
    }

    public String shopId;
    public String shopName;
    public String shopPhone;
    public int available;
    public String businessAreaCode;
    public String businessStateCode;
    /**
     * The staff count is kept as text rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    public String countStaff;
    public int defaultStore;
    public String hourseNo;
    public String landmark;
    public String street;
    /**
     * The coordinates are primitive doubles, so one that was never set reads as 0.0 rather than
     * null.
     */
    public double latitude;
    public double longitude;
    /**
     * Uses the same StaffBean type that the staff responses return.
     */
    public List<StaffBean> staffList;

}
