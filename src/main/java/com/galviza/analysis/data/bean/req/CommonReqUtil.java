/*
 * Builds the two head shapes and the two body shapes with their shared fields already set.
 * Identity values come from AnalysisManager's static fields and the advertising id from the
 * library's default key-value file. Each call returns a fresh object stamped with the current
 * time, so a head or body is built once per report.
 */
package com.galviza.analysis.data.bean.req;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galviza.analysis.AnalysisManager;

/**
 * Fills heads and bodies with what every report carries: the application id (the sign key), the
 * user, the country and the advertising id stored by AnalysisManager.init.
 */
public class CommonReqUtil {

    public static CommonReqHead getCommonHead(String signKey) {
        CommonReqHead head = new CommonReqHead();
        // The caller's sign key doubles as the application id the server sees.
        head.applicationId = signKey;
        head.userId = AnalysisManager.mUserId;
        head.countryCode = AnalysisManager.mCountryCode;
        // This is the utility library's SPUtils, not the ad SDK's MMKV wrapper; when no "gaid" key
        // has been stored, the head carries an empty string.
        head.gaId = SPUtils.getInstance().getString("gaid", "");
        head.platform = "android";
        head.sdkVersion = "1.0.10";
        head.createTime = System.currentTimeMillis();
        return head;
    }

    public static CommonReqHeadNew getCommonHeadNew(String signKey) {
        CommonReqHeadNew head = new CommonReqHeadNew();
        head.applicationId = signKey;
        head.userId = AnalysisManager.mUserId;
        head.countryCode = AnalysisManager.mCountryCode;
        head.gaId = SPUtils.getInstance().getString("gaid", "");
        head.platform = "android";
        // Unlike the old head, this one reports the app's version name and the device model
        // instead of the SDK version.
        head.appVersion = AppUtils.getAppVersionName();
        head.deviceModel = Build.MODEL;
        head.createTime = System.currentTimeMillis();
        return head;
    }

    public static AnalysisBody getReqBody() {
        AnalysisBody body = new AnalysisBody();
        // Only eventTime is preset; the caller fills the remaining fields.
        body.eventTime = System.currentTimeMillis();
        return body;
    }

    public static AnalysisBodyNew getReqBodyNew() {
        AnalysisBodyNew body = new AnalysisBodyNew();
        body.eventTime = System.currentTimeMillis();
        return body;
    }
}
