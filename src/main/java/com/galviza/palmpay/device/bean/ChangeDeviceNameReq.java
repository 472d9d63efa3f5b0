/*
 * Carries the new nickname and the device imei as the body of a rename request.
 */
package com.galviza.palmpay.device.bean;

/**
 * 名称:更改设备名称的参数
 */
public class ChangeDeviceNameReq {
    public String deviceName;//名称
    public String imei;
}
