package cn.zenbedex.android.shell;

import android.content.Context;

import java.util.Map;

import cn.zenbedex.android.core.DeviceInfoCollector;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.shell.settings.Constants;
import cn.zenbedex.android.shell.utils.LogUtil;

/**
 * Stand-in for the fraud SDK shell's FMAgent (cn.zenbedex.android.shell, not in this tree and not
 * served here): the collection status and settings that the SDK's core (DeviceInfoCollector)
 * reads and writes. initWithCallback keeps the callback and starts, as initWithOptions does, one
 * collection on a thread of its own: DeviceInfoCollector.collect with the SDK's default settings
 * (Constants), which tells the callback its outcome. A start within MIN_INTERVAL_MILLIS of the last
 * (such as the collection's own retry after a failure) starts nothing. init only records when and
 * with what it was called.
 */
public class FMAgent {
    public static final String ENV_PRODUCTION = "env_production";
    public static final String ENV_SANDBOX = "env_sandbox";
    public static final String STATUS_UNINIT = "uninit";
    public static final String STATUS_COLLECTING = "collecting";
    public static final String STATUS_PROFILING = "profiling";
    public static final String STATUS_SUCCESSFUL = "successful";
    public static final String STATUS_FAILED = "failed";
    /** The least time between two started collections. */
    public static final long MIN_INTERVAL_MILLIS = 60_000L;

    public static volatile String mStatus = STATUS_UNINIT;
    public static FMCallback mfmCallBack;
    public static long mStartInitTime;
    public static Map<String, Object> mOptions;
    public static boolean nativeok;
    public static String mUrl;
    private static long lastStart;

    public static void init(Context context, String url) {
        mUrl = url;
        mStartInitTime = System.currentTimeMillis();
    }

    public static void initWithCallback(Context context, String env, FMCallback callback) {
        mfmCallBack = callback;
        initWithOptions(context, env, null);
    }

    public static void initWithOptions(Context context, String env, Map<String, Object> options) {
        mOptions = options;
        mStartInitTime = System.currentTimeMillis();
        synchronized (FMAgent.class) {
            if (lastStart > 0 && mStartInitTime - lastStart < MIN_INTERVAL_MILLIS) {
                LogUtil.info("not started: the last collection started less than " + MIN_INTERVAL_MILLIS + " ms ago");
                return;
            }
            lastStart = mStartInitTime;
        }
        Context app = context.getApplicationContext();
        Thread collection = new Thread(() -> new DeviceInfoCollector().collect(app, env == null ? Constants.DEFAULT_ENV_TYPE : env,
                Constants.DEFAULT_PARTNER_CODE, false, Constants.DEFAULT_CUSTOM_URL, Constants.DEFAULT_DOUBLE_URL,
                Constants.DEFAULT_PROXY_URL, false, false, null, Constants.DEFAULT_DOMAIN, Integer.MAX_VALUE, null,
                Constants.DEFAULT_APPNAME, false, false, false), "FMAgent");
        collection.setDaemon(true);
        collection.start();
    }

    public static String getInitStatus() {
        return mStatus;
    }
}
