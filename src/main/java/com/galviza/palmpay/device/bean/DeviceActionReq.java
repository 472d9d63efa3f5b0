/*
 * Request body that names a device by imei and its owner by memberId, sent to the delete, activate
 * and deactivate endpoints.
 */
package com.galviza.palmpay.device.bean;

/**
 * 名称: 请求激活/去激活/删除设备接口的参数
 */
public class DeviceActionReq {
    public String imei;
    public String memberId;

    public String getImei() {
        return imei;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
