package com.galviza.palmpay.util;

import java.lang.reflect.Method;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getSDKVersionName() {
        return com.blankj.utilcode.util.DeviceUtils.getSDKVersionName();
    }

    /**
     * Reads a system property (as set with adb shell setprop). Returns "" when it is not set or
     * cannot be read.
     */
    public static String getStringProp(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
