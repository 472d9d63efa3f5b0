/*
 * Two static overloads take an IAppDataInterfaces, with or without a string, ignore every argument
 * and return an empty string.
 */
package ad.dialog;

import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces;

public final class AppInfoDefaults {
    public static String $default$getAppInfo(IAppDataInterfaces iAppDataInterfaces) {
        return "";
    }

    public static String $default$getAppInfo(IAppDataInterfaces iAppDataInterfaces, String str) {
        return "";
    }
}
