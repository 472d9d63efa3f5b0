/*
 * One staff member's entry in a shop's performance result: ids, display name and photo, a long
 * total amount and a long trade time. All fields are public, and each one also has a getter and
 * setter.
 */
package com.galviza.palmpromoter.shop.bean;

public class StaffPerformenceBean {

    public String selfieImage;
    public String fullName;
    public String staffId;
    public String shopId;
    public long totalAmount;
    /**
     * A raw long whose unit this class does not fix, so any code that formats it must agree with
     * the sender.
     */
    public long tradeTime;

    public String getSelfieImage() {
        return selfieImage;
    }

    public void setSelfieImage(String selfieImage) {
        this.selfieImage = selfieImage;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

}
