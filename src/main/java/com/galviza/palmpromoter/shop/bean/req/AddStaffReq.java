/*
 * Carries the data for adding a staff member to a shop: the member ID, a maximum amount, two image
 * strings and the shop ID. Each field has a plain getter and setter.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class AddStaffReq {

    // 用户ID
    public String memberId;
    /**
     * This is a primitive long, so it reads 0 when it is never set instead of null.
     */
    public long maximunAmount;
    public String idCaptureImage;
    public String selfieImage;
    public String shopId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public long getMaximunAmount() {
        return maximunAmount;
    }

    public void setMaximunAmount(long maximunAmount) {
        this.maximunAmount = maximunAmount;
    }

    public String getIdCaptureImage() {
        return idCaptureImage;
    }

    public void setIdCaptureImage(String idCaptureImage) {
        this.idCaptureImage = idCaptureImage;
    }

    public String getSelfieImage() {
        return selfieImage;
    }

    public void setSelfieImage(String selfieImage) {
        this.selfieImage = selfieImage;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }
}
