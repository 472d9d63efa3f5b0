package com.galviza.palmpay.util;

import com.blankj.utilcode.util.DeviceUtils;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * The id this device reports to the server with logins and sign-ups. It stays the same across
     * calls and app restarts.
     */
    public static String getUniqueId() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
