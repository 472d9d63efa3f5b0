package cn.zenbedex.android.shell.utils;

import android.util.Log;

/**
 * Stand-in for the fraud SDK shell's LogUtil (not in this tree and not served here): writes to
 * the Android log under the tag "FMAgent".
 */
public class LogUtil {
    public static void info(String msg) {
        Log.i("FMAgent", String.valueOf(msg));
    }

    public static void err(String msg) {
        Log.e("FMAgent", String.valueOf(msg));
    }
}
