package cn.zenbedex.android.core.appinfo;

/**
 * String helpers of the SDK.
 */
public class StringUtil2 {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isAllEmpty(String... values) {
        for (String value : values) {
            if (!isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /** A little-endian IPv4 int as dotted text, e.g. 0x0100A8C0 gives "192.168.0.1". */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
