package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;

/**
 * Stand-in for the fraud SDK shell's native bridge HelperJNI (its native library is not served
 * here and does not load on the host JVM). Without the library nothing native is read or
 * exported: exprot and tdwrite do nothing, the native readings (root check, baseband, fingerprint,
 * stored files) are null, and only the plain helpers are computed: simplemd5 (MD5 as lowercase
 * hex) and base64encode (Base64 without line breaks).
 */
public class HelperJNI {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static void exprot(int what, int arg) {
    }

    public static String err0r(String code, String msg) {
        return code + ":" + msg;
    }

    public static String base64encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String simplemd5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String shooted() {
        return null;
    }

    public static String getBaseBand() {
        return null;
    }

    public static String fpic5(Context context) {
        return null;
    }

    public static String well() {
        return null;
    }

    public static String bigtitanx(int type) {
        return null;
    }

    public static String tdread(String path, int type, int mode) {
        return null;
    }

    public static void tdwrite(String path, int type, int mode, String content) {
    }

    public static String[] td_listfiles(String path, int type) {
        return null;
    }
}
