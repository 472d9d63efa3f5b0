/*
 * Static address and text helpers. isEmpty and intToIp forward to StringUtil2, and the other
 * methods check dotted IPv4 text, turn a prefix length into a netmask, and format hardware address
 * bytes.
 */
package cn.zenbedex.android.core.util;

import cn.zenbedex.android.core.appinfo.StringUtil2;

/**
 * Network text helpers of the SDK.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return StringUtil2.isEmpty(s);
    }

    public static String intToIp(int ip) {
        return StringUtil2.intToIp(ip);
    }

    /** Whether the text is a dotted IPv4 address (loopback and 0.0.0.0 excluded). */
    public static boolean isValidAddress(String address) {
        if (address == null || address.startsWith("127.") || address.equals("0.0.0.0")) {
            return false;
        }
        // split takes a regex, so the dot must be escaped. For example, "10.0.1" gives three parts
        // and fails the count check.
        String[] parts = address.split("\\.");
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            try {
                // A part that is not a number, or an empty part such as the one in "1..2.3",
                // throws and makes the address invalid.
                int n = Integer.parseInt(part);
                if (n < 0 || n > 255) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    /** A prefix length as a netmask, e.g. 24 gives "255.255.255.0". */
    public static String prefixToNetmask(int prefixLength) {
        // Java masks int shift counts to five bits, so a shift by 32 would leave every bit set.
        // Prefix 0 and below is therefore taken as 0 directly. Prefixes above 32 are capped to 32,
        // which gives a shift of 0 and all ones.
        int mask = prefixLength <= 0 ? 0 : 0xFFFFFFFF << (32 - Math.min(prefixLength, 32));
        // The unsigned shifts with & 0xFF pull out each octet. For example, prefix 20 gives
        // 0xFFFFF000, which prints as 255.255.240.0.
        return ((mask >>> 24) & 0xFF) + "." + ((mask >>> 16) & 0xFF) + "." + ((mask >>> 8) & 0xFF) + "." + (mask & 0xFF);
    }

    /** A hardware address as "aa:bb:cc:dd:ee:ff", or null. */
    public static String toMacString(byte[] mac) {
        if (mac == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : mac) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            // b & 0xFF keeps negative bytes from sign-extending, so (byte) -1 prints as "ff". An
            // empty array gives "".
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
