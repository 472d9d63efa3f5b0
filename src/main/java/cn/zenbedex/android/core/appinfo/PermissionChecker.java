package cn.zenbedex.android.core.appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Permission and API level checks of the SDK. A permission counts as held when the app was
 * granted it; an empty name is never held.
 */
public class PermissionChecker {

    public static boolean hasPermission(Context context, String permission) {
        return context != null && permission != null && !permission.isEmpty()
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Either permission held, e.g. the fine or the coarse location. */
    public static boolean hasPermission(Context context, String permission, String other) {
        return hasPermission(context, permission) || hasPermission(context, other);
    }

    /** Every permission held. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static boolean isApiAtLeast(int level) {
        return isSdkAtLeast(level);
    }

    public static boolean isApiAtLeastWithFallback(int level) {
        return isSdkAtLeast(level);
    }

    public static boolean checkApiLevel(int level) {
        return isSdkAtLeast(level);
    }

    public static boolean isSdkBelow(int level) {
        return Build.VERSION.SDK_INT < level;
    }
}
