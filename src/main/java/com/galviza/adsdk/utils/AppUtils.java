package com.galviza.adsdk.utils;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * App helpers of the ad SDK.
 */
public class AppUtils {

    /**
     * Whether the activity behind the context is neither finishing nor destroyed, so an ad view
     * or dialog may still be shown in it.
     */
    public static boolean isActivityAlive(Context context) {
        return ActivityUtils.isActivityAlive(context);
    }
}
