package cn.zenbedex.android.shell;

import android.content.Context;

import java.util.Map;

import cn.zenbedex.android.shell.inter.FMCallback;

/**
 * Stand-in for the fraud SDK shell's FMAgent (cn.zenbedex.android.shell, not in this tree and not
 * served here): the collection status and settings that the SDK's core (DeviceInfoCollector)
 * reads and writes. init only records when and with what it was called; it starts no collection.
 */
public class FMAgent {
    public static final String ENV_PRODUCTION = "env_production";
    public static final String ENV_SANDBOX = "env_sandbox";
    public static final String STATUS_UNINIT = "uninit";
    public static final String STATUS_COLLECTING = "collecting";
    public static final String STATUS_PROFILING = "profiling";
    public static final String STATUS_SUCCESSFUL = "successful";
    public static final String STATUS_FAILED = "failed";

    public static volatile String mStatus = STATUS_UNINIT;
    public static FMCallback mfmCallBack;
    public static long mStartInitTime;
    public static Map<String, Object> mOptions;
    public static boolean nativeok;
    public static String mUrl;

    public static void init(Context context, String url) {
        mUrl = url;
        mStartInitTime = System.currentTimeMillis();
    }

    public static void initWithOptions(Context context, String env, Map<String, Object> options) {
        mOptions = options;
        mStartInitTime = System.currentTimeMillis();
    }

    public static String getInitStatus() {
        return mStatus;
    }
}
