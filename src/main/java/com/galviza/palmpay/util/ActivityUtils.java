package com.galviza.palmpay.util;

import android.app.Activity;

import java.util.List;

/**
 * Activity stack helpers. The stack is the one utilcode's ActivityUtils keeps; this class adds the
 * lookup of an activity by its class name.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Returns the topmost live activity of the stack whose class has the given full name, or null
     * when there is none.
     */
    public static Activity isActivityExistsInStack(String className) {
        List<Activity> activities = com.blankj.utilcode.util.ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className)
                    && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        return com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(clz);
    }

    public static boolean finishToActivity(Activity activity, boolean isIncludeSelf) {
        return com.blankj.utilcode.util.ActivityUtils.finishToActivity(activity, isIncludeSelf);
    }

    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        return com.blankj.utilcode.util.ActivityUtils.finishToActivity(clz, isIncludeSelf);
    }

    public static void finishAllActivities() {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }

    public static Activity getTopActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }
}
