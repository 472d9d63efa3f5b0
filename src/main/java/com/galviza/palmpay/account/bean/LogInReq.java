/*
 * Login request body that combines caller-supplied credentials and tokens with device details
 * filled in at construction. Field initialisers read the unique device id, manufacturer, app
 * version, Android ID, SDK version name, model and screen metrics through utility classes. An
 * instance initialiser then adds the build serial only when POS mode is enabled. The getters and
 * setters let callers read or override the device fields after construction.
 */
package com.galviza.palmpay.account.bean;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class LogInReq {

    public static final String TAG = "LogInReq";

    public String mobileNo;
    public String pin;
    public String openId;
    public String fcmToken; //firebase cloud messaging token

    public String smsToken;
    public String clientId;
    public String gaid;

    public String st;


    public String imei = PhoneUtils.getUniqueId();
    public String posSn;
    public String brand = DeviceUtils.getManufacturer();
    public String appVersion = AppUtils.getAppVersionName();
    public String deviceInfo = DeviceUtils.getAndroidID();
    /**
     * "Android" is joined to the version name with no separator.
     */
    public String deviceVersion = "Android" + DeviceUtils.getSDKVersionName();
    public String deviceModel = DeviceUtils.getModel();
    /**
     * Formatted as height, "X", width, "_", dpi; a 2340-by-1080 screen at 440 dpi gives
     * "2340X1080_440".
     */
    public String resolution = ScreenUtils.getScreenHeight() + "X" + ScreenUtils.getScreenWidth() + "_" + ScreenUtils.getScreenDensityDpi();

    {
        // Runs after the field initialisers above, in textual order; when POS mode is off, posSn
        // stays null.
        if (PosUtils.isEnable()) {
            posSn = Build.SERIAL;
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getImei() {
        return imei;
    }

    public String getResolution() {
        return resolution;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
