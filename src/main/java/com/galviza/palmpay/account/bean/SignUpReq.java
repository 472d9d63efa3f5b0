/*
 * Sign-up request body that merges caller-entered identity, contact and credential fields with
 * device details captured when the object is built. Device fields come from utility calls in their
 * initialisers. The device id is read in an instance block that logs a SecurityException and
 * leaves imei null if one is thrown. A later block sets the build serial only when POS mode is
 * enabled. Field initialisers and instance blocks run in textual order, so resolution and nickName
 * are assigned after the device id.
 */
package com.galviza.palmpay.account.bean;

import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class SignUpReq {

    public static final String TAG = "SignUpReq";


    public String mobileNo;
    public String openId;
    public String pin;
    public String fcmToken; //firebase cloud messaging token

    public String clientId;
    public String smsToken;
    public String gaid;
    public String invitQrCode; //邀请码
    public String currency;
    public String countryCode; // 国家编码


    public String imei;

    public String posSn; // POS SN
    public String brand = DeviceUtils.getManufacturer();
    public String appVersion = AppUtils.getAppVersionName();
    public String deviceInfo = DeviceUtils.getAndroidID();
    public String deviceVersion = "Android" + DeviceUtils.getSDKVersionName();
    public String deviceModel = DeviceUtils.getModel();

    {

        try {
            imei = PhoneUtils.getUniqueId();
        } catch (SecurityException e) {
            Log.e(TAG, "SignUpReq: ", e);
        }

    }

    /**
     * Same format as the login request: height, "X", width, "_", dpi, e.g. "2340X1080_440".
     */
    public String resolution = ScreenUtils.getScreenHeight() + "X" + ScreenUtils.getScreenWidth() + "_" + ScreenUtils.getScreenDensityDpi();
    /**
     * Starts as an empty string rather than null.
     */
    public String nickName = "";
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    public String birthday;
    public String certificatesType; //证件类型
    public String certificatesId; //证件号码
    public String addressLine1;
    public String bvnToken;
    public String selfiePhotoPath;
    public String photoPath;
    public String email;


    {
        if (PosUtils.isEnable()) {
            posSn = Build.SERIAL;
        }
    }
}
