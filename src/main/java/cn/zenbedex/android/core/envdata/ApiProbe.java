package cn.zenbedex.android.core.envdata;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class ApiProbe {
    public String className;
    public String methodName;
    public int index;
    public Class[] paramTypes;
    public Map values = new HashMap();

    public static String hookLog = "";

    public static final List PROBES = new ArrayList();

    static {
        PROBES.add(new ApiProbe(0, Settings.System.class.getName(), decrypt("", 73), new Class[]{ContentResolver.class, String.class}));

        PROBES.add(new ApiProbe(1, SharedPreferences.Editor.class.getName(), decrypt("", 9), new Class[]{String.class, String.class}));

        PROBES.add(new ApiProbe(3, TelephonyManager.class.getName(), decrypt("", 74), new Class[]{}));
        PROBES.add(new ApiProbe(4, TelephonyManager.class.getName(), decrypt("", 70), new Class[]{}));
        PROBES.add(new ApiProbe(5, TelephonyManager.class.getName(), decrypt("", 2), new Class[]{}));
        PROBES.add(new ApiProbe(6, TelephonyManager.class.getName(), decrypt("", 64), new Class[]{}));
        PROBES.add(new ApiProbe(7, TelephonyManager.class.getName(), decrypt("", 111), new Class[]{}));
        PROBES.add(new ApiProbe(8, TelephonyManager.class.getName(), decrypt("", 29), new Class[]{}));
        PROBES.add(new ApiProbe(9, TelephonyManager.class.getName(), decrypt("", 58), new Class[]{}));
        PROBES.add(new ApiProbe(10, TelephonyManager.class.getName(), decrypt("", 68), new Class[]{}));
        PROBES.add(new ApiProbe(11, TelephonyManager.class.getName(), decrypt("", 116), new Class[]{}));
        PROBES.add(new ApiProbe(12, TelephonyManager.class.getName(), decrypt("", 121), new Class[]{}));
        PROBES.add(new ApiProbe(13, TelephonyManager.class.getName(), decrypt("", 41), new Class[]{}));
        PROBES.add(new ApiProbe(14, TelephonyManager.class.getName(), decrypt("", 41), new Class[]{}));

        PROBES.add(new ApiProbe(15, WifiInfo.class.getName(), decrypt("", 2), new Class[]{}));

        PROBES.add(new ApiProbe(16, WifiInfo.class.getName(), decrypt("", 102), new Class[]{}));
        PROBES.add(new ApiProbe(17, WifiInfo.class.getName(), decrypt("", 10), new Class[]{}));
        PROBES.add(new ApiProbe(18, WifiInfo.class.getName(), decrypt("", 6), new Class[]{}));
        PROBES.add(new ApiProbe(19, WifiManager.class.getName(), decrypt("", 107), new Class[]{}));
        PROBES.add(new ApiProbe(20, WifiManager.class.getName(), decrypt("", 100), new Class[]{}));
        PROBES.add(new ApiProbe(21, WifiManager.class.getName(), decrypt("", 96), new Class[]{}));

        PROBES.add(new ApiProbe(22, NetworkInterface.class.getName(), decrypt("", 53), new Class[]{}));

        PROBES.add(new ApiProbe(23, Proxy.class.getName(), decrypt("", 119), new Class[]{Context.class}));
        PROBES.add(new ApiProbe(24, Proxy.class.getName(), decrypt("", 106), new Class[]{Context.class}));
        PROBES.add(new ApiProbe(25, System.class.getName(), decrypt("", 43), new Class[]{String.class}));
        PROBES.add(new ApiProbe(26, PackageManager.class.getName(), decrypt("", 5), new Class[]{String.class}));
        PROBES.add(new ApiProbe(27, PackageManager.class.getName(), decrypt("", 81), new Class[]{String.class, int.class}));

        PROBES.add(new ApiProbe(28, PackageManager.class.getName(), decrypt("", 16), new Class[]{int.class}));

        PROBES.add(new ApiProbe(29, File.class.getName(), decrypt("", 63), new Class[]{}));
        PROBES.add(new ApiProbe(30, ActivityManager.class.getName(), decrypt("", 71), new Class[]{int.class}));

        PROBES.add(new ApiProbe(31, ComponentName.class.getName(), decrypt("", 9), new Class[]{}));
        PROBES.add(new ApiProbe(32, Modifier.class.getName(), decrypt("", 39), new Class[]{int.class}));
        PROBES.add(new ApiProbe(33, Debug.class.getName(), decrypt("", 5), new Class[]{}));
        PROBES.add(new ApiProbe(34, android.os.Process.class.getName(), decrypt("", 7), new Class[]{}));
        PROBES.add(new ApiProbe(35, TimeZone.class.getName(), decrypt("", 4), new Class[]{}));
        PROBES.add(new ApiProbe(36, TimeZone.class.getName(), decrypt("", 80), new Class[]{}));
        PROBES.add(new ApiProbe(37, Locale.class.getName(), decrypt("", 101), new Class[]{}));
        PROBES.add(new ApiProbe(38, Intent.class.getName(), decrypt("", 97), new Class[]{String.class}));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PROBES.add(new ApiProbe(39, Intent.class.getName(), decrypt("", 119), new Class[]{String.class}));
            PROBES.add(new ApiProbe(2, decrypt("", 106), decrypt("", 21), new Class[]{String.class, String.class}));
            PROBES.add(new ApiProbe(63, decrypt("", 66), decrypt("", 102), new Class[]{String.class}));
        }

        PROBES.add(new ApiProbe(40, Intent.class.getName(), decrypt("", 59), new Class[]{String.class, boolean.class}));
        PROBES.add(new ApiProbe(41, Intent.class.getName(), decrypt("", 6), new Class[]{String.class, byte.class}));
        PROBES.add(new ApiProbe(42, Intent.class.getName(), decrypt("", 60), new Class[]{String.class, short.class}));
        PROBES.add(new ApiProbe(43, Intent.class.getName(), decrypt("", 68), new Class[]{String.class, char.class}));
        PROBES.add(new ApiProbe(44, Intent.class.getName(), decrypt("", 83), new Class[]{String.class, int.class}));
        PROBES.add(new ApiProbe(45, Intent.class.getName(), decrypt("", 4), new Class[]{String.class, long.class}));
        PROBES.add(new ApiProbe(46, Intent.class.getName(), decrypt("", 91), new Class[]{String.class, float.class}));
        PROBES.add(new ApiProbe(47, Intent.class.getName(), decrypt("", 60), new Class[]{String.class, double.class}));
        PROBES.add(new ApiProbe(48, Intent.class.getName(), decrypt("", 7), new Class[]{String.class}));

        PROBES.add(new ApiProbe(49, Display.class.getName(), decrypt("", 91), new Class[]{}));
        PROBES.add(new ApiProbe(50, Display.class.getName(), decrypt("", 56), new Class[]{}));

        PROBES.add(new ApiProbe(51, BluetoothAdapter.class.getName(), decrypt("", 21), new Class[]{}));

        PROBES.add(new ApiProbe(52, Settings.Secure.class.getName(), decrypt("", 79), new Class[]{ContentResolver.class, String.class}));

        PROBES.add(new ApiProbe(53, ActivityManager.class.getName(), decrypt("", 79), new Class[]{ActivityManager.MemoryInfo.class}));
        PROBES.add(new ApiProbe(54, StatFs.class.getName(), decrypt("", 54), new Class[]{}));
        PROBES.add(new ApiProbe(55, StatFs.class.getName(), decrypt("", 14), new Class[]{}));
        PROBES.add(new ApiProbe(56, StatFs.class.getName(), decrypt("", 103), new Class[]{}));
        PROBES.add(new ApiProbe(57, StatFs.class.getName(), decrypt("", 75), new Class[]{}));
        PROBES.add(new ApiProbe(58, StatFs.class.getName(), decrypt("", 30), new Class[]{}));
        PROBES.add(new ApiProbe(59, StatFs.class.getName(), decrypt("", 121), new Class[]{}));
        PROBES.add(new ApiProbe(60, Location.class.getName(), decrypt("", 50), new Class[]{}));
        PROBES.add(new ApiProbe(61, Location.class.getName(), decrypt("", 39), new Class[]{}));
        PROBES.add(new ApiProbe(62, InetAddress.class.getName(), decrypt("", 36), new Class[]{}));
        PROBES.add(new ApiProbe(64, LocationManager.class.getName(), decrypt("", 54), new Class[]{String.class}));
    }

    public static void collectNativeMethods() {
        try {
            for (Object o : PROBES) {
                ApiProbe probe = (ApiProbe) o;
                Method method = Class.forName(probe.className).getDeclaredMethod(probe.methodName, probe.paramTypes);
                if ((method.getModifiers() & Modifier.NATIVE) != 0 &&
                        !decrypt("", 64).equals(probe.methodName)) {
                    hookLog += probe.methodName + "";
                }
            }
        } catch (Exception e) {
        }
    }

    public static void collectStackNatives() {
        StackTraceElement[] trace = (new Throwable()).getStackTrace();
        if (trace != null) {
            for (int i = 0; i < trace.length - 1; i++) {
                String method = trace[i].getMethodName();
                String clazz = trace[i].getClassName();

                // A native frame calling a method of the same class and name
                if (method != null && method.equals(trace[i + 1].getMethodName()) && clazz.equals(trace[i + 1].getClassName())
                        && trace[i + 1].isNativeMethod() && !clazz.contains(decrypt("", 93))) {
                    hookLog += decrypt("", 20) + clazz + decrypt("", 70) + method;
                }
            }
        }
    }

    public ApiProbe(int index, String className, String methodName, Class[] paramTypes) {
        this.index = index;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    public ApiProbe() {
    }

    @Override
    public String toString() {
        return (new JSONObject(this.values)).toString();
    }

    public void clear() {
        this.values.clear();
    }

    public void addValue(String type, int probeIndex) {
        if (this.values.containsKey(type)) {
            ((List) this.values.get(type)).add(Integer.valueOf(probeIndex));
        } else {
            List<Integer> indexes = new ArrayList<Integer>();
            indexes.add(Integer.valueOf(probeIndex));
            this.values.put(type, indexes);
        }
    }

    public static String decrypt(String str, int xor) {
        try {
            int j = str.length() / 2;
            char[] bt = str.toCharArray();
            byte[] mess = new byte[j];

            for (int i = 0; i < j; i++) {
                mess[i] = (byte) ("".indexOf(bt[i * 2]) << 4 |
                        "".indexOf(bt[i * 2 + 1]));
            }

            byte zk = (byte) (xor ^ 0x75);
            mess[0] = (byte) (mess[0] ^ 0x1e);
            byte temp = mess[0];

            for (int i = 1; i < mess.length; i++) {
                byte temp1 = mess[i];
                mess[i] = (byte) (temp ^ mess[i] ^ zk);
                temp = temp1;
            }

            str = new String(mess, "");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int indexOf2(String key) {
        for (Object o : PROBES) {
            ApiProbe probe = (ApiProbe) o;
            if (key.contains(probe.className) && key.contains(probe.methodName) && key.contains(joinClassNames(probe.paramTypes))) {
                return probe.index;
            }
        }
        return -1;
    }

    public static String joinClassNames(Class[] classes) {
        StringBuilder builder = new StringBuilder();

        for (Class c : classes) {
            if (builder.length() > 0) {
                builder.append(decrypt("", 4));
            }

            builder.append(c.getName());
        }

        return builder.toString();
    }
}
