/*
 * Holds a result string for one order number, a flag for whether it was uploaded and a long
 * creation time, as plain mutable data with public fields and matching getters and setters. It is
 * the record that PosResultDao stores and looks up by orderNo.
 */
package com.galviza.palmpay.core.db.entity;

public class PosResultBean {
    public String orderNo;
    public String posResult;
    public boolean uploadSuccess;
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPosResult() {
        return posResult;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPosResult(String posResult) {
        this.posResult = posResult;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
