/*
 * Holds process-wide settings as public static fields, seeded from the shell's Constants defaults
 * or fixed literals. Any class may read or overwrite them at any time, and since none are volatile
 * or guarded, a write on one thread is not guaranteed to be visible on another.
 */
package cn.zenbedex.android.core.config;

import cn.zenbedex.android.shell.settings.Constants;

public class AppSettings
{
    /**
     * HttpClient in this document sets its own 15000 timeouts and never reads this field.
     */
    public static int connectTimeout = 3000;

    public static String envType = Constants.DEFAULT_ENV_TYPE;

    public static String doubleUrl = Constants.DEFAULT_DOUBLE_URL;

    public static String proxyUrl = Constants.DEFAULT_PROXY_URL;

    public static String customUrl = Constants.DEFAULT_CUSTOM_URL;

    public static String partnerCode = Constants.DEFAULT_PARTNER_CODE;

    public static boolean forceHttp = false;

    public static boolean logEnabled = false;

    public static boolean reportingPaused = false;

    public static int maxLength = Integer.MAX_VALUE;

    public static String domain = Constants.DEFAULT_DOMAIN;

    public static String appName = Constants.DEFAULT_APPNAME;

    public static boolean sandboxMode = false;

    public static boolean cacheEnabled = true;

    public static boolean retryEnabled = true;
}
