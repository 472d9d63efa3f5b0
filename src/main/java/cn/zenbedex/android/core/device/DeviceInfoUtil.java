package cn.zenbedex.android.core.device;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenbedex.android.core.appinfo.SystemPropsReader;
import cn.zenbedex.android.core.appinfo.PermissionChecker;
import cn.zenbedex.android.core.util.StringUtil;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceInfoUtil {

    public static int getProcFlags() {
        int flags = 0;
        BufferedReader bufReader = null;
        FileInputStream fis = null;

        try {
            Set<String> procNames = new HashSet<>();
            String filename = decodeText("", 108) + android.os.Process.myPid() + decodeText("", 89);
            fis = new FileInputStream(filename);
            bufReader = new BufferedReader(new InputStreamReader(fis, decodeText("", 127)));

            String line;
            while ((line = bufReader.readLine()) != null) {
                if (line.endsWith(decodeText("", 34))
                        || line.endsWith(decodeText("", 85))) {
                    String name = line.substring(line.lastIndexOf(decodeText("", 75)) + 1);
                    procNames.add(name);
                }
            }

            for (String pName : procNames) {
                String proc = pName.toLowerCase();
                if (proc.contains(decodeText("", 115))
                        || proc.contains(decodeText("", 48))) {
                    flags |= 8;
                }

                if (pName.contains(decodeText("", 122))) {
                    flags |= 0x800;
                }
            }
            bufReader.close();
        } catch (Exception ignored) {

        }

        return flags;
    }

    public static String getBaseBandVersion() {
        String baseband = "";

        try {
            String pro = HelperJNI.getBaseBand();
            String[] version = pro.split(decodeText("", 111));
            if (version.length == 1) {
                baseband = version[0];
            } else if (version.length >= 2) {
                if (version[0].equals(version[1])) {
                    baseband = version[0];
                } else {
                    baseband = version[0] + decodeText("", 83) + version[1];
                }
            }
        } catch (Exception ignored) {
        }

        return baseband;
    }

    public static int getStackFlags() {
        int flags = 0;

        try {
            throw new Exception(decodeText("", 8));
        } catch (Exception e) {
            StackTraceElement[] stackTraceEles = e.getStackTrace();
            int index = 0;
            for (StackTraceElement stackTraceEle : stackTraceEles) {
                String stackTraceCls = stackTraceEle.getClassName();
                String stackTraceMethod = stackTraceEle.getMethodName();

                if (decodeText("", 51).equals(stackTraceCls)
                        && decodeText("", 65).equals(stackTraceMethod)) {
                    flags |= 2;
                }
                if (decodeText("", 121).equals(stackTraceCls)
                        && decodeText("", 62).equals(stackTraceMethod)) {
                    flags |= 4;
                }

                // set only when the class shows up a second time in the trace
                if (decodeText("", 47).equals(stackTraceCls)) {
                    index++;
                    if (index == 2) {
                        flags |= 0x200;
                    }
                }

                if (decodeText("", 124).equals(stackTraceCls)
                        && decodeText("", 103).equals(stackTraceMethod)) {
                    flags |= 0x400;
                }
            }
            return flags;
        }
    }

    public static int getPackageFlags(Context context) {
        int flags = 0;

        String falseName = decodeText("", 75);
        String trueName = decodeText("", 38);

        PackageManager packageManager = context.getPackageManager();
        try {
            if (falseName.equals(packageManager.getPackageInfo(falseName, 0).packageName)) {
                flags |= 1;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        try {
            if (trueName.equals(packageManager.getPackageInfo(trueName, 0).packageName)) {
                flags |= 0x100;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return flags;
    }

    @TargetApi(9)
    public static String getMacByAddress(String ipAddress) {
        String mac = "";
        try {
            NetworkInterface networkInterface = NetworkInterface
                    .getByInetAddress(InetAddress.getByName(ipAddress));
            if (networkInterface != null) {
                mac = StringUtil.toMacString(networkInterface
                        .getHardwareAddress());
            }
        } catch (Exception ignored) {
        }
        return mac;
    }


    public static String getDnsServers(Context context,
                                       ConnectivityManager connectivityManager,
                                       WifiManager wifiManager) {
        String dnsServers = "";
        if (PermissionChecker.isSdkAtLeast(21)
                && PermissionChecker.hasPermission(context, "")) {
            NetworkInfo defaultNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (defaultNetworkInfo != null) {
                final Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null) {
                        if (networkInfo.getType() == defaultNetworkInfo.getType()
                                && connectivityManager.getLinkProperties(network) != null) {
                            final List<InetAddress> dnsServsList = connectivityManager
                                    .getLinkProperties(network).getDnsServers();
                            for (InetAddress addr : dnsServsList) {
                                if (dnsServers.length() > 0) {
                                    dnsServers = dnsServers + decodeText("", 29);
                                }
                                dnsServers += addr.getHostAddress();
                            }
                        }
                    }
                }
            }
        } else {
            if (PermissionChecker.hasPermission(context, "")
                    && wifiManager.isWifiEnabled()) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                dnsServers = dnsServers + StringUtil.intToIp(dhcpInfo.dns1) + decodeText("", 98) + StringUtil.intToIp(dhcpInfo.dns2);
            } else {
                dnsServers = dnsServers + SystemPropsReader.get(decodeText("", 63)) + decodeText("", 9)
                        + SystemPropsReader.get(decodeText("", 18));
            }
        }
        return dnsServers;
    }

    public static int getBoxCode() {
        return BoxUtil.box3(2333);
    }

    public static String getPackageVersion(Context context) {
        try {
            PackageManager mgr = context.getPackageManager();
            String pkgName = context.getPackageName();
            String pkgVersion = mgr.getPackageInfo(pkgName, 0).versionName;
            return pkgName + decodeText("", 53) + pkgVersion;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static int getClassLoaderFlags() {
        String falseKey2 = decodeText("", 23);
        int flags = 0;
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        if (checkClassLoader(classLoader, falseKey2) == 1) {
            flags += 1;
        } else if (checkClassLoader(classLoader.getParent(), falseKey2) == 1) {
            flags += 1;
        }
        return flags;
    }

    public static String getDeviceId(Context context) {
        BluetoothAdapter bluetoothAdapter;
        String settingValue = Settings.Secure
                .getString(context.getContentResolver(), decodeText("", 47));

        if (!TextUtils.isEmpty(settingValue)) {
            return settingValue;
        }

        if (PermissionChecker.hasPermission(context, "")) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null
                    && bluetoothAdapter.isEnabled()) {
                settingValue = bluetoothAdapter.getAddress();
            }
            return settingValue;
        }

        return "";
    }

    public static Map getNetworkMap(Context context, String... keyQueried) {
        Map networkMap = new HashMap();
        String ip = "";
        String allIP = "";
        String allName = "";
        String netmasks = "";

        if (PermissionChecker.hasPermission(context, "")) {
            List<String> interfaceNames = new ArrayList<>();

            try {
                List<NetworkInterface> nifs = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface interf : nifs) {
                    String name = interf.getName();
                    interfaceNames.add(name);
                    String interfIp = "";
                    List<InetAddress> addrs = Collections.list(interf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        if (!addr.isLoopbackAddress()) {
                            ip = addr.getHostAddress();
                            if (StringUtil.isValidAddress(ip)) {
                                interfIp = ip;
                                allIP = allIP + ip + decodeText("", 54);
                            }
                        }
                    }

                    if (InterfaceMask.PRIMARY_INTERFACE.equals(name)) {
                        netmasks = getNetmasks(interf);
                        networkMap.put(InterfaceMask.PRIMARY_NETMASK, netmasks);
                        networkMap.put(InterfaceMask.PRIMARY_INTERFACE, interfIp);
                    } else if (InterfaceMask.SECONDARY_INTERFACE.equals(name)) {
                        netmasks = getNetmasks(interf);
                        networkMap.put(InterfaceMask.SECONDARY_NETMASK, netmasks);
                        networkMap.put(InterfaceMask.SECONDARY_INTERFACE, interfIp);
                    }
                }

                if (InterfaceMask.ALL_IPS.equals(keyQueried[0])) {
                    if (!StringUtil.isEmpty(allIP)) {
                        allIP = allIP.substring(0, allIP.length() - 1);
                    }

                    networkMap.put(InterfaceMask.ALL_IPS, allIP);
                } else if (InterfaceMask.ALL_INTERFACE_NAMES.equals(keyQueried[0])) {
                    allName = interfaceNames.toString();
                    allName = allName.substring(1, allName.length() - 1);
                    networkMap.put(InterfaceMask.ALL_INTERFACE_NAMES, allName);
                }
            } catch (SocketException ignored) {
            }
        }

        return networkMap;
    }

    @TargetApi(9)
    public static String getNetmasks(NetworkInterface nif) {
        String netmasks = "";
        for (InterfaceAddress interfaceAddress : nif.getInterfaceAddresses()) {
            if (StringUtil.isValidAddress(interfaceAddress.getAddress().getHostAddress())) {
                short netmaskLength = interfaceAddress.getNetworkPrefixLength();
                netmasks = netmasks + StringUtil.prefixToNetmask(netmaskLength) + decodeText("", 71);
            }
        }

        if (netmasks.length() > 1) {
            netmasks = netmasks.substring(0, netmasks.length() - 1);
        }

        return netmasks;
    }

    public static String getSignatureMd5(Context context) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return HelperJNI.simplemd5(packageInfo.signatures[0].toByteArray());
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static int checkClassLoader(ClassLoader loader, String msg) {
        if (loader == null)
            return 0;

        if (!(loader instanceof BaseDexClassLoader)) {
            return 0;
        }

        try {
            Class<?> containerClass = Class
                    .forName(decodeText("", 45));
            Class<?> elementClass = Class
                    .forName(decodeText("", 17));
            Method elementMethod = elementClass.getMethod(decodeText("", 11));

            Field elementsField = containerClass.getDeclaredField(decodeText("", 23));
            elementsField.setAccessible(true);
            Field containerField = BaseDexClassLoader.class.getDeclaredField(decodeText("", 22));
            containerField.setAccessible(true);
            Object container = containerField.get(loader);
            Object elements = elementsField.get(container);
            int len = Array.getLength(elements);
            if (len > 0) {
                String value = (String) elementMethod.invoke(Array.get(elements, 0));
                if (value != null && value.contains(msg))
                    return 1;
            }
        } catch (Throwable ignored) {
        }

        return 0;
    }

    public static String decodeText(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            String map = "";
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((map.indexOf(chars[i * 2]) << 4) | map.indexOf(chars[i * 2 + 1]));
            }
            key ^= 0x33;
            bytes[0] ^= 0x3d;
            byte last = bytes[0];
            // each byte is chained with the previous still-encoded byte
            for (int i = 1; i < len; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) (last ^ bytes[i] ^ key);
                last = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFileNamesMd5() {
        StringBuilder buff = new StringBuilder();
        File file = new File(decodeText("", 107));
        String[] names = file.list();

        String split = decodeText("", 100);
        if (names == null)
            return buff.toString();

        for (String name : names) {
            if (name != null && name.endsWith(split)) {
                String str = new String(name);
                if (buff.length() > 0) {
                    buff.append(decodeText("", 30));
                }
                buff.append(str.substring(0, str.length() - 4));
            }
        }

        return HelperJNI.simplemd5(buff.toString().getBytes());
    }


    public static String getApkTailMd5(final Context context) {
        System.currentTimeMillis();

        String sourceDir = context.getPackageResourcePath();
        FileInputStream fis = null;
        byte[] data = new byte[256];
        int readSize = 256;
        int skipSize;
        try {
            File file = new File(sourceDir);
            fis = new FileInputStream(file);
            int available = fis.available();
            if (available < 256)
                readSize = available;
            skipSize = available - readSize;
            fis.skip(skipSize);
            int readCount = fis.read(data, 0, readSize);
            if (readSize == readCount) {
                String apkMark = HelperJNI.simplemd5(data);
                fis.close();
                return apkMark;
            } else {
                fis.close();
            }
        } catch (Throwable ignored) {
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception closeError) {
            }
        }
        return "";
    }

    public static String getPlaceholder(Context context) {
        return "";
    }
}
