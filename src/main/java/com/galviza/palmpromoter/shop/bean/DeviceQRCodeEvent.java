/*
 * Event that says which QR code operation succeeded; the default, false, means unbinding.
 */
package com.galviza.palmpromoter.shop.bean;

public class DeviceQRCodeEvent {
    public boolean isChangeSuccess = false;//true:修改成功；false：解绑成功
}
