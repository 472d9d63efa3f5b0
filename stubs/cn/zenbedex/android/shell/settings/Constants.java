package cn.zenbedex.android.shell.settings;

/**
 * Stand-in for the fraud SDK shell's Constants (not in this tree and not served here): the
 * defaults of the SDK's settings, none set.
 */
public class Constants {
    public static final String VERSION = "1.0.0";
    public static final String DEFAULT_ENV_TYPE = "env_production";
    public static final String DEFAULT_DOUBLE_URL = null;
    public static final String DEFAULT_PROXY_URL = null;
    public static final String DEFAULT_CUSTOM_URL = null;
    public static final String DEFAULT_PARTNER_CODE = null;
    public static final String DEFAULT_DOMAIN = null;
    public static final String DEFAULT_APPNAME = null;
}
