package cn.zenbedex.android.core.appinfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads Android system properties (android.os.SystemProperties, reached by reflection) and the
 * "key: value" lines a shell command prints.
 */
public class SystemPropsReader {

    /** The property's value, or "" when it is unset or cannot be read. */
    public static String get(String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Runs cmd and keeps, of each output line "key" + splitToken + "value", those whose key is in
     * keys, e.g. "MemTotal:  2000 kB" with ":" gives MemTotal = "2000 kB".
     */
    public static Map<String, String> getMap(String splitToken, List<String> keys, String cmd) {
        Map<String, String> map = new HashMap<>();
        if (splitToken == null || keys == null) {
            return map;
        }
        for (String line : DeviceUtil.runCommand(cmd).split("\n")) {
            int at = line.indexOf(splitToken);
            if (at > 0) {
                String key = line.substring(0, at).trim();
                if (keys.contains(key)) {
                    map.put(key, line.substring(at + splitToken.length()).trim());
                }
            }
        }
        return map;
    }
}
