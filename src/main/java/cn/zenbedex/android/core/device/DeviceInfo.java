package cn.zenbedex.android.core.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.TrafficStats;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import cn.zenbedex.android.core.SdkSettings;
import cn.zenbedex.android.core.appinfo.AppEnvCollector;
import cn.zenbedex.android.core.appinfo.AppInstallChecker;
import cn.zenbedex.android.core.appinfo.DeviceUtil;
import cn.zenbedex.android.core.appinfo.InstalledAppScanner;
import cn.zenbedex.android.core.appinfo.MarkerChecker;
import cn.zenbedex.android.core.appinfo.NetworkEnvChecker;
import cn.zenbedex.android.core.appinfo.PackageChecker;
import cn.zenbedex.android.core.appinfo.PermissionChecker;
import cn.zenbedex.android.core.appinfo.PreferenceHelper;
import cn.zenbedex.android.core.appinfo.SimulatorCheck;
import cn.zenbedex.android.core.appinfo.StringUtil2;
import cn.zenbedex.android.core.appinfo.SystemPropsReader;
import cn.zenbedex.android.core.config.AppSettings;
import cn.zenbedex.android.core.envdata.ApiProbe;
import cn.zenbedex.android.core.envdata.EntryList;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import app.util.StringBuilderUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public static final String SEPARATOR = decodeString("", 91);
    public static final String KEY_1 = decodeString("", 22);
    public static final String KEY_2 = decodeString("", 5);
    public static final String KEY_3 = decodeString("", 31);
    public static final String KEY_4 = decodeString("", 55);
    public static final String KEY_5 = decodeString("", 60);
    public static final String KEY_6 = decodeString("", 10);
    public static final String KEY_7 = decodeString("", 110);
    public static final String KEY_8 = decodeString("", 67);
    public static final String KEY_9 = decodeString("", 89);
    public static final String KEY_10 = decodeString("", 44);
    public static final String KEY_11 = decodeString("", 85);
    public static final String KEY_12 = decodeString("", 71);
    public static final String KEY_13 = decodeString("", 5);
    public static final String KEY_14 = decodeString("", 5);
    public static final String KEY_15 = decodeString("", 126);
    public static String cachedValue = null;
    public static int flags = 0;
    public static final String BATTERY_ACTION = decodeString("", 4);
    public static final String[] CHECK_PATHS = {decodeString("", 73), decodeString("", 48),
            decodeString("", 75),
            decodeString("", 28),
            decodeString("", 51),
            decodeString("", 47),
            decodeString("", 53),
            decodeString("", 30)};


    public static String getNativeFingerprint(Context context) {
        return HelperJNI.fpic5(context);
    }

    public static String getProxyInfo(Context context) {
        String proxyHost;
        int proxyPort;
        if (PermissionChecker.isSdkAtLeast(14)) {
            // 网络状态代理
            proxyHost = System.getProperty(decodeString("", 77));
            String portString = System.getProperty(decodeString("", 5));
            if (portString == null || "".equals(portString)) {
                portString = decodeString("", 101);
            }
            proxyPort = Integer.parseInt(portString);
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        return (!StringUtil2.isEmpty(proxyHost)) ? StringBuilderUtils.create(proxyHost).append(decodeString("", 39)).append(proxyPort).toString() : "";
    }

    public static String getSimInfo(Context context) {
        TelephonyManager loTelephonyManager;
        loTelephonyManager = (TelephonyManager) context.getSystemService("");

        String infoex;

        String serial;
        String activeSubscription;
        if (PermissionChecker.isSdkAtLeast(23)) {
            int phoneCount = loTelephonyManager.getPhoneCount();

            if (PermissionChecker.hasPermission(context, "")) {
                SubscriptionManager sm = SubscriptionManager.from(context);
                int activeSubInfoCount = sm.getActiveSubscriptionInfoCount();
                activeSubscription = String.valueOf(activeSubInfoCount);
            } else {
                activeSubscription = decodeString("", 88);
            }
            serial = (new StringBuilder()).append(phoneCount).append(decodeString("", 91)).append(activeSubscription).toString();

            JSONArray simState = new JSONArray();
            if (phoneCount == 2) {
                int state0;
                int state1 = state0 = -1;
                try {
                    state0 = loTelephonyManager.getSimState(0);

                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    state1 = loTelephonyManager.getSimState(1);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                simState.put(state0);
                simState.put(state1);
                infoex = simState.toString();
            } else if (phoneCount == 1) {
                int state = -1;
                try {
                    state = loTelephonyManager.getSimState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                simState.put(state);
                infoex = simState.toString();
            } else {
                simState.put(decodeString("", 33));
                infoex = simState.toString();
            }
        } else {
            serial = decodeString("", 72);
            infoex = "";
        }

        return joinValues(serial, infoex);
    }

    public static String getBatteryInfo(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(BATTERY_ACTION));

        int batteryHealth = batteryStatus.getIntExtra(decodeString("", 21), 0);
        int batteryPct = batteryStatus.getIntExtra(decodeString("", 84), 0);
        int batteryVoltage = batteryStatus.getIntExtra(decodeString("", 100), 0);
        String chargingStatus = decodeString("", 62);
        switch (batteryHealth) {
            case 1:
                chargingStatus = decodeString("", 26);
                break;
            case 2:
                chargingStatus = decodeString("", 6);
                break;
            case 3:
                chargingStatus = decodeString("", 45);
                break;
            case 4:
                chargingStatus = decodeString("", 54);
                break;
            case 5:
                chargingStatus = decodeString("", 66);
        }
        return joinValues(batteryPct, chargingStatus, batteryVoltage);
    }

    public static Integer getDebugStatus() {
        int debugFlags = 0;
        // 获取调试状态

        HelperJNI.exprot(8, 0);
        String configuredFlags = SdkSettings.debugFlags;
        if (configuredFlags != null) {
            debugFlags = Integer.parseInt(configuredFlags);
        }
        if (Debug.isDebuggerConnected()) {
            debugFlags |= 32;
        }
        if (AppSettings.logEnabled && debugFlags != 0) {
            // 如果是调试状态，杀进程
            HelperJNI.exprot(9, 0);
            final int pid = android.os.Process.myPid();
            LogUtil.err(decodeString("", 118) + pid + decodeString("", 100));
            android.os.Process.killProcess(pid);
            System.exit(0);
        }
        return debugFlags;
    }

    public static int getRiskFlags(Context context) {
        int baseFlags = DeviceInfoUtil.collectBaseFlags();
        if ((flags & 1) == 1) {
            return baseFlags;
        }
        int contextFlags = DeviceInfoUtil.collectContextFlags(context);
        int systemFlags = DeviceInfoUtil.collectSystemFlags();
        int extraFlags = DeviceInfoUtil.collectExtraFlags();
        return contextFlags | systemFlags
                | ((extraFlags & 8) == 0 && DeviceInfoUtil.getExtraState() == 1 ? extraFlags | 8 : extraFlags)
                | baseFlags;
    }

    public static String getNetworkInfo(Context context, ConnectivityManager conn, WifiManager wifi) {
        return DeviceInfoUtil.getNetworkSummary(context, conn, wifi);
    }

    public static String getMobileNetworkType(Context context, ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        String propValue = "";
        String networkType;
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == 0) {
                Map props = DeviceInfoUtil.getProps(context, KEY_4);
                if (props != null && !props.isEmpty()) {
                    propValue = (String) props.get(KEY_4);
                }
                switch (activeNetworkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 11:
                    case 16:
                    case 17:
                        networkType = decodeString("", 39);
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        networkType = decodeString("", 67);
                        break;
                    case 13:
                        networkType = decodeString("", 66);
                        break;
                    case 18:
                        networkType = decodeString("", 35);
                        break;
                    default:
                        networkType = decodeString("", 43);
                        break;
                }
            } else {
                networkType = activeNetworkInfo.getTypeName();
            }
        } else {
            networkType = "";
        }
        return joinValues(networkType, propValue);
    }

    public static String getSensorAndDisplayInfo(Context context, SensorManager sensorManager, WindowManager windowManager) {
        // 获取传感器和显示尺寸
        StringBuilder sensorInfo = new StringBuilder();
        long start = (new Date()).getTime();
        String sensorTypes;
        if (AppSettings.retryEnabled && sensorManager != null) {
            List types = sensorManager.getSensorList(-1);
            Iterator iterator = types.iterator();

            while (iterator.hasNext()) {
                Sensor sensor = (Sensor) iterator.next();
                if (sensorInfo.length() > 0) {
                    sensorInfo.append(decodeString("", 110));
                }

                sensorInfo.append(String.valueOf(sensor.getType()));
            }
            sensorTypes = sensorInfo.toString();
        } else {
            sensorTypes = "";
        }
        String displayInfo = null;
        Display display = windowManager.getDefaultDisplay();

        Resources res = context.getResources();
        if (isDisplayCut(context, display)) {
            int resourceId = res.getIdentifier(decodeString("", 83), decodeString("", 3), decodeString("", 29));
            int statusBarHeight = res.getDimensionPixelSize(resourceId);
            if (statusBarHeight > 0) {
                displayInfo = display.getWidth() + decodeString("", 118) + ((display.getHeight() + statusBarHeight));
            }
        } else {
            displayInfo = display.getWidth() + decodeString("", 92) + display.getHeight();
        }
        String adId = DeviceInfoUtil.getAdIdValue();
        String deviceId = DeviceInfoUtil.getDeviceIdentifier(context);
        String androidId = Settings.Secure.getString(context.getContentResolver(), "");
        String version = DeviceInfoUtil.getAppVersionTag();
        String channel = SystemPropsReader.get(decodeString("", 1));
        String ret = joinValues(sensorTypes, displayInfo, adId, deviceId, androidId, version, channel);
        return ret;
    }

    public static String getSummaryInfo(Context context) {
        return joinValues(DeviceInfoUtil.getBuildSummary(context),
                DeviceInfoUtil.getSensorSummary(context), DeviceInfoUtil.getNetInfo(context));
    }

    public static Boolean isSecureSettingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "", 0) != 0;
    }

    public static String getFilesDirPath(Context context) {
        return (context.getFilesDir() != null) ? context.getFilesDir().getAbsolutePath() : decodeString("", 124);
    }

    public static String getSettingsString(Context context) {
        String info = Settings.Secure.getString((context.getContentResolver()), "");
        if (info == null) {
            info = "";
        }
        return info;
    }

    public static String collectBuildInfo(Context context) {
        int buildApi = Build.VERSION.SDK_INT;
        String buildVersion = Build.VERSION.RELEASE;
        String buildModel = Build.MODEL;
        if (buildModel != null && buildModel.length() > 30) {
            buildModel = buildModel.substring(0, 30);
        }
        String buildProduct = Build.PRODUCT;
        String buildBrand = Build.BRAND;
        if (buildBrand != null && buildBrand.length() > 30) {
            buildBrand = buildBrand.substring(0, 30);
        }
        String buildSerial;
        if (Build.VERSION.SDK_INT > 26) {
            if (Build.VERSION.SDK_INT >= 29) {
                buildSerial = decodeString("", 77);
            } else {
                if (PermissionChecker.hasPermission(context, "")) {
                    buildSerial = Build.getSerial();
                } else {
                    buildSerial = Build.SERIAL;
                }
            }

        } else {
            buildSerial = Build.SERIAL;
        }

        String buildDisplay = Build.DISPLAY;
        String buildHost = Build.HOST;
        String buildDevice = Build.DEVICE;
        String buildHardware = Build.HARDWARE;
        if (buildHardware != null && buildHardware.length() > 30) {
            buildHardware = buildHardware.substring(0, 30);
        }
        String buildTags = Build.TAGS;
        String buildFingerprint = Build.FINGERPRINT;
        return joinValues(buildApi, buildVersion, buildModel, buildProduct, buildBrand, buildSerial, buildDisplay, buildHost, buildDevice, buildHardware, buildTags, buildFingerprint);
    }


    public static String getFlagsTokenValue() {
        HelperJNI.exprot(5, 1);
        return SdkSettings.installId;
    }


    public static String getTokenValue() {
        return SdkSettings.tokenValue;
    }


    public static String getInfoText(Context context) {
        Map dataMap = DeviceInfoUtil.getProps(context, KEY_3);
        if (dataMap != null && !dataMap.isEmpty()) {
            return (String) dataMap.get(KEY_3);
        }
        return "";
    }


    public static String getSuppliedInfo(Context context) {
        return SuppliedInfoProvider.getInstance().collect(context);
    }

    public static String joinValues(Object... values) {
        int length = values.length;
        if (length == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < length; ++i) {
                Object value = values[i];
                if (value == null) {
                    value = "";
                }

                if (i == 0) {
                    sb.append(value);
                } else {
                    sb.append(SEPARATOR).append(value);
                }
            }
            return sb.toString();
        }
    }

    public static String collectLoaderClasses() throws Throwable {
        String result = "";

        try {
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            Class clsClassLoader = loader.loadClass(decodeString("", 10));
            boolean isJDK9 = false;
            Field deviceSoftwareVersion = null;

            for (Field field : clsClassLoader.getDeclaredFields()) {
                if (decodeString("", 78).equals(field.getName())) {
                    deviceSoftwareVersion = clsClassLoader.getDeclaredField(decodeString("", 67));
                    break;
                }

                if (decodeString("", 127).equals(field.getName())) {
                    deviceSoftwareVersion = clsClassLoader.getDeclaredField(decodeString("", 83));
                    isJDK9 = true;
                    break;
                }
            }
            if (deviceSoftwareVersion != null) {
                deviceSoftwareVersion.setAccessible(true);
            }
            Map clsMap = (Map) deviceSoftwareVersion.get(null); // 静态字段，设置为null
            Class classOArray = null;
            Method method = null;
            if (!isJDK9) {
                classOArray = ClassLoader.getSystemClassLoader().loadClass(decodeString("", 111));
                method = classOArray.getDeclaredMethod(decodeString("", 47));
            }

            ApiProbe probeMatrix = new ApiProbe();
            probeMatrix.clear();
            Set<Map.Entry> entrySet = clsMap.entrySet();
            Iterator iterator = entrySet.iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Member callee = (Member) entry.getKey();
                Object value = entry.getValue();
                int indexOfSuccess = ApiProbe.indexOf2(callee.toString());
                if (indexOfSuccess != -1) {
                    Object[] oArray = null;
                    if (classOArray != null && classOArray.isInstance(value)) {
                        oArray = (Object[]) method.invoke(value);

                    } else if (TreeSet.class.isInstance(value)) {
                        oArray = ((TreeSet) value).toArray();
                    }

                    int length = oArray.length;

                    for (int i = 0; i < length; ++i) {
                        Object j_subclass = oArray[i];
                        j_subclass.getClass().getName();

                        String msg = j_subclass.getClass().getClassLoader().toString();
                        // the loader's description carries its source in double quotes
                        if (msg.split(new String(new byte[]{'\"'})).length > 1) {
                            String text1 = msg.split(new String(new byte[]{'\"'}))[1];
                            String text2 = text1.split(decodeString("", 77))[text1.split(decodeString("", 85)).length - 1];
                            probeMatrix.addValue(text1, indexOfSuccess);
                        }
                    }
                }
            }

            result = probeMatrix.toString();
        } catch (Exception e) {
        }

        if (result == null || "".equals(result)) {
            ApiProbe.collectNativeMethods();
        }
        return result;
    }

    @TargetApi(14)
    public static String getAccessibilityServices(Context context) {
        List result = new ArrayList();
        AccessibilityManager am = (AccessibilityManager) context.getSystemService("");
        PackageManager pm = context.getPackageManager();
        if (am == null) {
            return "";
        } else {
            List infoList = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            if (infoList != null && infoList.size() != 0) {
                result = new ArrayList();
                Set entriesInfo = new HashSet();
                Iterator iterator = infoList.iterator();

                while (iterator.hasNext()) {
                    AccessibilityServiceInfo info = (AccessibilityServiceInfo) iterator.next();
                    ResolveInfo resolveInfo = info.getResolveInfo();
                    if (resolveInfo != null) {
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if (TextUtils.isEmpty(className) || entriesInfo.contains(className)) {
                                continue;
                            }

                            entriesInfo.add(className);
                            String appName = "";
                            if (pm != null) {
                                appName = resolveInfo.loadLabel(pm).toString();
                            }
                            List<String> entry = new ArrayList();
                            entry.add(packageName);
                            entry.add(className);
                            entry.add(appName);
                            result.add(entry.toString());
                        }
                    }
                }
                return result.toString();
            } else {
                return "";
            }
        }
    }

    public static String getClockInfo() {
        long bootElapsedMs = SystemClock.elapsedRealtime();
        long uptimeMs = SystemClock.uptimeMillis();
        return joinValues(System.currentTimeMillis(), bootElapsedMs, uptimeMs);
    }

    public static String getEnvironmentJson(Context context) {
        return AppEnvCollector.getInstance().collectEnvironmentJson(context);
    }

    public static String getLocationJson(Context context, LocationManager locationManager) {
        if (AppSettings.forceHttp) {
            return "";
        } else {
            LocationChangeListener[] locationListeners = new LocationChangeListener[]{new LocationChangeListener(null), new LocationChangeListener(null)};
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            if (PermissionChecker.hasPermission(context, "")) {
                List providerList = locationManager.getAllProviders();
                if (providerList != null) {
                    if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1000.0F, locationListeners[0]);
                    }

                    if (providerList.contains("")) {
                        locationManager.requestLocationUpdates("", 1000L, 1.0F, locationListeners[1]);
                    }
                }
            }

            if (PermissionChecker.hasPermission(context, "")) {
                JSONObject locationJson = new JSONObject();
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location != null) {
                        try {
                            locationJson.put(decodeString("", 41), decodeString("", 35));
                            locationJson.put(decodeString("", 26), location.getLatitude());
                            locationJson.put(decodeString("", 53), location.getLongitude());
                            locationJson.put(decodeString("", 62), (double) location.getAccuracy());
                        } catch (JSONException e) {
                        }
                    }
                }

                if (locationJson.length() == 0 && locationManager.isProviderEnabled("")) {
                    Location location = locationManager.getLastKnownLocation("");
                    if (location != null) {
                        try {
                            locationJson.put(decodeString("", 83), decodeString("", 7));
                            locationJson.put(decodeString("", 1), location.getLatitude());
                            locationJson.put(decodeString("", 89), location.getLongitude());
                            locationJson.put(decodeString("", 4), (double) location.getAccuracy());
                        } catch (JSONException e) {
                        }
                    }
                }
                if (locationJson.length() == 0 && locationManager.isProviderEnabled("")) {
                    Location location = locationManager.getLastKnownLocation("");
                    if (location != null) {
                        try {
                            locationJson.put(decodeString("", 64), decodeString("", 58));
                            locationJson.put(decodeString("", 46), location.getLatitude());
                            locationJson.put(decodeString("", 81), location.getLongitude());
                            locationJson.put(decodeString("", 58), (double) location.getAccuracy());
                        } catch (JSONException e) {
                        }
                    }
                }

                locationManager.removeUpdates(locationListeners[0]);
                locationManager.removeUpdates(locationListeners[1]);
                return locationJson.length() == 0 ? "" : locationJson.toString();
            } else {
                return "";
            }
        }
    }

    public static EntryList scanWifi(Context context, WifiManager wifiManager) {
        if (AppSettings.forceHttp) {
            return null;
        } else if (!PermissionChecker.hasPermissions(context, "", "")) {
            return null;
        } else {
            try {
                List<ScanResult> scanList = wifiManager.getScanResults();
                int siz = scanList.size();
                if (siz == 0) {
                    return new EntryList();
                } else {
                    if (siz > 10) {
                        siz = 10;
                    }

                    EntryList wifiList = new EntryList();

                    for (int i = 0; i < siz; ++i) {
                        wifiList.addEntry(scanList.get(i).BSSID, scanList.get(i).SSID, scanList.get(i).level);
                    }
                    return wifiList;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static String getEmptyInfoFor(Context context) {
        return joinValues(new Object[]{});
    }

    public static String getWifiDetails(Context context, WifiManager wifiManager) {
        String wifiSSID = "";
        String ipAddress = "";
        String macAddress = "";
        String wifiBssid = "";
        int wifiIpAddress = 0;
        int wifiNetmask = 0;
        boolean pv = PermissionChecker.hasPermission(context, "");
        if (pv && wifiManager.isWifiEnabled()) {
            if (!AppSettings.forceHttp) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddressInt = wifiInfo.getIpAddress();
                ipAddress = StringUtil2.intToIp(ipAddressInt);
                if (PermissionChecker.isSdkBelow(23)) {
                    macAddress = wifiInfo.getMacAddress();
                } else {
                    macAddress = DeviceInfoUtil.getMacFromIp(ipAddress);
                }
                wifiSSID = wifiInfo.getSSID();
                wifiBssid = wifiInfo.getBSSID();
            }
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            wifiIpAddress = dhcpInfo.gateway;
            wifiNetmask = dhcpInfo.netmask;
        }

        if (StringUtil2.isEmpty(macAddress)) {
            String dataMark = decodeString("", 116);
            String dataMarkBox = decodeString("", 90);
            macAddress = SystemPropsReader.get(dataMark);
            if (StringUtil2.isEmpty(macAddress)) {
                macAddress = SystemPropsReader.get(dataMarkBox);
            }
        }

        if (TextUtils.isEmpty(macAddress)) {
            macAddress = DeviceUtil.getMacAddress();
        }

        return joinValues(ipAddress, macAddress, wifiSSID, wifiBssid, wifiIpAddress, wifiNetmask);
    }

    public static String getTelephonyInfo(Context context, TelephonyManager telephonyManager) {
        if (!PermissionChecker.hasPermission(context, "")
                && ((String) PreferenceHelper.getValue(context, decodeString("", 8), (Object) "")) == "") {
            try {
                Thread.sleep(500L);
                PreferenceHelper.putString(context, decodeString("", 65), decodeString("", 26));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (PermissionChecker.hasPermission(context, "")) {
            String softwareVersion = telephonyManager.getDeviceSoftwareVersion();
            Map infoMap = TelephonyInfo.collectTelephonyInfo(context, telephonyManager);

            return joinValues(
                    infoMap.get(TelephonyInfo.infoKeys[1]),
                    infoMap.get(TelephonyInfo.infoKeys[2]),
                    infoMap.get(TelephonyInfo.infoKeys[3]),
                    infoMap.get(TelephonyInfo.infoKeys[4]),
                    infoMap.get(TelephonyInfo.infoKeys[5]),
                    infoMap.get(TelephonyInfo.infoKeys[6]),
                    infoMap.get(TelephonyInfo.infoKeys[7]),
                    infoMap.get(TelephonyInfo.infoKeys[8]),
                    infoMap.get(TelephonyInfo.infoKeys[9]),
                    infoMap.get(TelephonyInfo.infoKeys[10]),
                    infoMap.get(TelephonyInfo.infoKeys[11]),
                    infoMap.get(TelephonyInfo.infoKeys[12]),
                    softwareVersion);
        }
        return joinValues("",
                "",
                "",
                "",
                TelephonyInfo.getSerialNumber(context, telephonyManager),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "");
    }

    public static String getMemoryInfo(Context context, ActivityManager activityManager) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        long availMem = memInfo.availMem;
        long totalMem = 0L;
        if (PermissionChecker.isSdkAtLeast(16)) {
            totalMem = memInfo.totalMem;
        } else {
            List<String> propList = new ArrayList();
            propList.add(decodeString("", 60));
            String splitToken = decodeString("", 42);

            Map propMap = SystemPropsReader.getMap(splitToken, propList, decodeString("", 66));
            if (!propMap.isEmpty()) {
                String memText = (String) propMap.get("");
                if (memText != null && !"".equals(propMap.get(""))) {

                    memText = memText.replaceAll("", "");
                    totalMem = Long.parseLong(memText) * 1024L;
                } else {
                    totalMem = -1L;
                }
            }
        }

        return joinValues(totalMem, availMem);
    }


    public static String getDiskSpace() {
        File dataDir = Environment.getDataDirectory();
        StatFs stats = new StatFs(dataDir.getPath());
        long blockSize;
        long availableBlocks;
        long totalBlocks;
        if (PermissionChecker.isSdkBelow(18)) {
            blockSize = (long) stats.getBlockSize();
            availableBlocks = (long) stats.getAvailableBlocks();
            totalBlocks = (long) stats.getBlockCount();
        } else {
            blockSize = stats.getBlockSizeLong();
            availableBlocks = stats.getAvailableBlocksLong();
            totalBlocks = stats.getBlockCountLong();
        }

        return joinValues(totalBlocks * blockSize, availableBlocks * blockSize);
    }

    public static String getStoragePath(Context context) {
        String pathname = StorageHelper.getInstance().getPath(context);
        if (pathname != null && pathname.length() <= 70) {
            pathname = null;
        }
        return pathname;
    }

    public static boolean hasSuperuserBinary() {
        final String[] paths = new String[]{
                decodeString("", 45),
                decodeString("", 64),
                decodeString("", 95),
                decodeString("", 25),
                decodeString("", 117),
                decodeString("", 75),
                decodeString("", 66),
                decodeString("", 121),
                decodeString("", 116),
                decodeString("", 93),
        };
        boolean result = false;

        for (int i = 0; i < paths.length; ++i) {
            final String filename = paths[i];
            File file = new File(filename);
            if (file.exists() && !file.isDirectory() && file.canExecute()) {
                result = true;
                break;
            }
        }

        if (!result) {
            try {
                result = HelperJNI.well();
            } catch (Throwable t) {
                result = false;
            }
        }

        return result;
    }

    public static String getPropsDump() {
        String boxId;
        String[] keys = {decodeString("", 71), decodeString("", 96)};
        List<String> keyList = new ArrayList();
        Collections.addAll(keyList, keys);
        Map propMap = SystemPropsReader.getMap(decodeString("", 53), keyList, decodeString("", 93));
        boxId = SystemPropsReader.get(decodeString("", 39));
        return propMap.isEmpty() || propMap.size() != 2 ? joinValues(boxId, (String) null, (String) null) : joinValues(boxId, propMap.get(keys[0]), propMap.get(keys[1]));
    }

    public static String getPropsSummary(Context context) {
        Map props = DeviceInfoUtil.getProps(context, KEY_1, KEY_2);
        String boot;
        String sdk;
        if (props != null && !props.isEmpty()) {
            boot = (String) props.get(KEY_1);
            sdk = (String) props.get(KEY_2);
        } else {
            boot = "";
            sdk = "";
        }

        String bootSdk;
        if (boot == null && sdk == null) {
            bootSdk = "";
        } else {
            if (StringUtil2.isEmpty(boot)) {
                boot = "";
            }

            if (StringUtil2.isEmpty(boot)) {
                if (StringUtil2.isEmpty(sdk)) {
                    bootSdk = "";
                } else {
                    bootSdk = sdk;
                }
            } else {
                bootSdk = StringBuilderUtils.create(boot).append(StringUtil2.isEmpty(sdk) ? "" : decodeString("", 81) + sdk).toString();
            }
        }

        String suppliedId = "";
        if (!StringUtil2.isEmpty(bootSdk)) {
            String supplierIdMark = (String) props.get(KEY_5);
            String securityBrandMark = (String) props.get(KEY_6);
            if (StringUtil2.isEmpty(supplierIdMark)) {
                supplierIdMark = "";
            }

            if (StringUtil2.isEmpty(securityBrandMark)) {
                securityBrandMark = "";
            }

            StringBuilder builder = StringBuilderUtils.create(supplierIdMark);
            if (StringUtil2.isEmpty(supplierIdMark)) {
                suppliedId = securityBrandMark;
            } else if (!StringUtil2.isEmpty(securityBrandMark)) {
                suppliedId = decodeString("", 43) + securityBrandMark;
            }

            suppliedId = builder.append(suppliedId).toString();
        }

        return joinValues(bootSdk, suppliedId);
    }

    public static String getMapsSummary() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(decodeString("", 1)));
            String line = null;
            String danger = "";
            int count = 0;

            while (true) {
                if ((line = reader.readLine()) == null) {
                    break;
                }

                try {
                    String trimmedLine = line.trim();
                    if (trimmedLine.length() >= 63 && !trimmedLine.toUpperCase(Locale.US).contains(decodeString("", 36))) {
                        String inode = trimmedLine.substring(0, 17).trim();
                        String perm = trimmedLine.substring(29, 32).trim();
                        String fileSpec = trimmedLine.substring(41, 63).trim();
                        if (!fileSpec.contains(decodeString("", 67))) {
                            ++count;
                            danger = danger + fileSpec.replace(decodeString("", 81), "") + inode + decodeString("", 116);
                            if (count >= 20) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
            reader.close();

            return danger.substring(0, danger.length() - 1);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAccelSummary() {
        String accelData = SensorRecorder.getAccelReadings();
        return accelData == null ? decodeString("", 94) : accelData;
    }

    public static String getNativeInfo() {
        return HelperJNI.bigtitanx(1);
    }

    public static String getTrafficStats() {
        long mobileRx = TrafficStats.getMobileRxBytes();
        long mobileTx = TrafficStats.getMobileTxBytes();
        long totalTx = TrafficStats.getTotalTxBytes();
        long totalRx = TrafficStats.getTotalRxBytes();
        return String.format(decodeString("", 106), mobileRx, mobileTx, totalTx, totalRx);
    }

    public static String getEmptyInfo() {
        return joinValues(new Object[]{});
    }

    public static String collectNetworkAndTimeInfo(Context context) {
        String timeZoneInfo;
        TimeZone tz = TimeZone.getDefault();
        if (tz != null) {
            int NetWorkInfo = tz.getRawOffset() / 60000;
            int times = tz.getDSTSavings() / 60000;
            timeZoneInfo = decodeString("", 73) + times + decodeString("", 79) + NetWorkInfo;
        } else {
            timeZoneInfo = "";
        }
        String language = Locale.getDefault().getLanguage();
        ContentResolver contentResolver = context.getContentResolver();
        int backLight = 0;
        try {
            backLight = Settings.System.getInt(contentResolver, "");
        } catch (Settings.SettingNotFoundException e) {
        }
        if (backLight < 0) {
            backLight = -1;
        } else if (backLight > 255) {
            backLight = 256;
        }
        return joinValues(timeZoneInfo,
                language, backLight);
    }

    public static String getBoxInfo() {
        String box7 = BoxUtil.box7();
        return box7 != null && box7.length() > 0 ? box7.substring(0, box7.length() - 1) : "";
    }

    public static String getInstalledAppIndices(Context context) {
        PackageManager pm = context.getPackageManager();
        return InstalledAppScanner.getInstance().findInstalledIndices(pm);
    }

    public static String getInstallerIndices(Context context) {
        String[] sampleBoxes = new String[]{
                decodeString("", 106),
                decodeString("", 86),
                decodeString("", 41),
                decodeString("", 48),
                decodeString("", 23),
                decodeString("", 31),
                decodeString("", 103),
                decodeString("", 35),
                decodeString("", 83),
                decodeString("", 37),
                decodeString("", 95),
                decodeString("", 1),
                decodeString("", 80),
                decodeString("", 41),
                decodeString("", 106),
                decodeString("", 64),
                decodeString("", 119),
                decodeString("", 68),
                decodeString("", 29),
                decodeString("", 25),
                decodeString("", 42),
                decodeString("", 126),
                decodeString("", 80),
                decodeString("", 93),
                decodeString("", 98),
                decodeString("", 55),
                decodeString("", 114),
                decodeString("", 24),
                decodeString("", 36),
                decodeString("", 97),
                decodeString("", 123),
                decodeString("", 20),
                decodeString("", 12),
                decodeString("", 25),
                decodeString("", 89),
                decodeString("", 15),
                decodeString("", 108),
                decodeString("", 119),
                decodeString("", 39),
                decodeString("", 61),
                decodeString("", 88),
                decodeString("", 78),
                decodeString("", 18),
                decodeString("", 10),
                decodeString("", 74),
                decodeString("", 4),
                decodeString("", 34),
                decodeString("", 120),
                decodeString("", 2),
                decodeString("", 92),
                decodeString("", 20),
                decodeString("", 111),
                decodeString("", 22),
                decodeString("", 24),
                decodeString("", 118),
                decodeString("", 32),
                decodeString("", 5),
                decodeString("", 104),
        };
        List indices = new ArrayList();
        PackageManager pm = context.getPackageManager();

        for (int i = 0; i < sampleBoxes.length; ++i) {
            try {
                pm.getInstallerPackageName(sampleBoxes[i]);
                indices.add(i);
            } catch (IllegalArgumentException e) {
            }
        }

        if (indices.isEmpty()) {
            return "";
        }
        if (indices.size() > 10) {
            flags |= 1;
            return "";
        }
        return indices.toString();
    }

    public static String getInstallerFlags(Context context) {
        return DeviceInfoUtil.getInstallerFlags(context);
    }

    public static Integer getLocationFlags(Context context, LocationManager locationManager) {
        if (AppSettings.forceHttp) {
            return 0;
        } else {
            int flags;
            boolean gpsEnabled = false;
            boolean networkEnabled;
            boolean hasLocationPermission = PermissionChecker.hasPermission(context, "");
            if (hasLocationPermission) {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                networkEnabled = locationManager.isProviderEnabled("");
            } else {
                networkEnabled = false;
            }

            flags = 0;
            if (gpsEnabled || networkEnabled) {
                flags |= 1;
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                flags |= 2;
            } else {
                if (hasLocationPermission) {
                    flags |= 2;
                }

                if (Build.VERSION.SDK_INT > 28
                        && PermissionChecker.hasPermission(context, decodeString("", 93))) {
                    flags |= 4;
                }
            }
            return flags;
        }
    }

    public static String getHookMarker() {
        HelperJNI.exprot(6, 1);
        return SdkSettings.hookMarker;
    }

    public static String getDeviceTag() {
        return SdkSettings.deviceTag;
    }

    public static String getNetworkLabel() {
        return SdkSettings.networkLabel;
    }

    public static Integer classifyNetwork(Context context, WifiManager wifiManager) {
        int flags = -1;
        String ssid;
        if (!AppSettings.forceHttp) {
            ssid = wifiManager.getConnectionInfo().getSSID();
        } else {
            ssid = "";
        }

        PackageManager pkgManager = context.getPackageManager();
        if (DeviceUtil.getPackageInfoOrNull(pkgManager, decodeString("", 58)) != null) {
            flags = 1;
        } else if (!TextUtils.isEmpty(ssid) && ssid.contains(decodeString("", 1))) {
            flags = 2;
        } else if (DeviceUtil.getPackageInfoOrNull(pkgManager, decodeString("", 72)) == null
                && DeviceUtil.getPackageInfoOrNull(pkgManager, decodeString("", 125)) == null) {
            if (AppInstallChecker.isInstalled(pkgManager, ssid)) {
                flags = 4;
            } else if (PackageChecker.hasMatch(pkgManager)) {
                flags = 5;
            } else if (MarkerChecker.containsMarker(ssid)) {
                flags = 6;
            } else if (SimulatorCheck.isEmulatorOrProxy(context, ssid)) {
                flags = 7;
            } else if (NetworkEnvChecker.isDetected()) {
                flags = 8;
            }
        } else {
            flags = 3;
        }
        return flags;
    }

    public static String getPathFlags() {
        String result = "";
        for (int i = 0; i < CHECK_PATHS.length; i++) {
            if (new File(CHECK_PATHS[i]).exists()) {
                if (i != 7) {
                    result = StringBuilderUtils.create(result)
                            .append(result.length() > 0 ? (Object) (decodeString("", 124) + i)
                            : (Object) Integer.valueOf(i)).toString();
                }
            } else if (i == 7) {
                // the last path is reported when it is missing
                result = StringBuilderUtils.create(result)
                        .append(result.length() > 0 ? (Object) (decodeString("", 102) + i)
                        : (Object) Integer.valueOf(i)).toString();
            }
        }
        return result;
    }

    public static boolean isDisplayCut(Context c, Display d) {
        Point p0 = new Point();
        Point p1 = new Point();
        d.getSize(p0);
        d.getRealSize(p1);
        return p1.y != p0.y;
    }

    // hex-decodes the input, then undoes a chained XOR keyed by the second argument
    public static String decodeString(String encryptedString, int key) {
        try {
            byte[] bb = null;
            int i = encryptedString.length() / 2;

            String base = "";
            byte key2 = (byte) (key ^ 40);
            char[] bt = encryptedString.toCharArray();
            bb = new byte[i];
            for (int j = 0; j < i; j++) {
                int k = (((base.indexOf(bt[j * 2]) << 4) | base.indexOf(bt[j * 2 + 1])));
                bb[j] = (byte) k;
            }
            byte firstVal = bb[0];

            byte sec2 = (byte) (120 ^ firstVal);
            bb[0] = sec2;
            for (int m = 1; m < i; m++) {
                byte inner = bb[m];
                bb[m] = (byte) (sec2 ^ inner ^ key2);
                sec2 = inner;
            }
            return new String(bb, base);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getIpv6Address(Context context) {
        String ipv6 = "";
        try {
            Enumeration<NetworkInterface> e
                    = NetworkInterface.getNetworkInterfaces();
            while (e.hasMoreElements()) {
                String interfaceName = e.nextElement().getName();
                if (interfaceName != null && decodeString("", 104).equals(interfaceName)) {
                    NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
                    if (networkInterface != null) {
                        Enumeration<InetAddress> ti = ((NetworkInterface) networkInterface).getInetAddresses();
                        while (ti.hasMoreElements()) {
                            InetAddress ia = ti.nextElement();
                            if (ia instanceof Inet6Address) {
                                String ipv6String = ia.getHostAddress();
                                if (ipv6String.contains(decodeString("", 117))) {
                                    ipv6 = ipv6String.substring(0, ipv6String.length() - 6);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
        }
        return ipv6;
    }

}
