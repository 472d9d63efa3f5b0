/*
 * Keeps one bridge per application context. Each call to collect builds a fresh ordered map of
 * supplier objects and resolves each through value(). buildPayload and getNativeInfo both turn
 * that result into JSON text. The token is read when collect runs, so setToken must come first.
 * loadSensorInfo reads the shared instance's context, so getInstance must have run before it; the
 * other readers take what they need as arguments or look up services themselves.
 */
package cn.zenbedex.android.core.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONObject;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import cn.zenbedex.android.core.appinfo.DeviceUtil;
import cn.zenbedex.android.core.appinfo.PermissionChecker;
import cn.zenbedex.android.core.concurrent.ThrowingCallable;
import cn.zenbedex.android.core.util.StringUtil;

/**
 * The hub of device-information collection. DeviceInfoCollector takes its one instance per
 * process (getInstance), sets the merchant's token and asks it for the payload to report.
 *
 * The payload is one JSON object of named readings, each taken by its supplier (AndroidIdSupplier,
 * TelephonySupplier, ...), which calls one of the static readers below: Build, Settings, the
 * telephony, Wi-Fi, location, sensor, window and activity services, the package and the process.
 * A reading that needs a permission the app lacks is left empty; a reading that throws is kept as
 * "error:" and the exception's class, so one failing reading never stops the others.
 */
public class DeviceBridge {
    /** getStatus() once the bridge holds a context and can collect. */
    public static final int STATUS_READY = 233;

    /**
     * getInstance is synchronized; volatile makes the latest bridge visible to loadSensorInfo,
     * which reads it without the lock.
     */
    private static volatile DeviceBridge sInstance;

    /**
     * The application context, or null when getInstance got none; collect needs it non-null.
     */
    private final Context context;
    /**
     * Read only when collect runs, so setToken must come first for the "token" reading to carry
     * it.
     */
    private String token;

    private DeviceBridge(Context context) {
        this.context = context;
    }

    /** The bridge of the app's context; made again when the application changes. */
    public static synchronized DeviceBridge getInstance(Context context) {
        // Taking the application context keeps an Activity that is passed in from being held by
        // the singleton.
        Context app = context == null ? null : context.getApplicationContext();
        // A null argument keeps an existing bridge. It makes a bridge with no context only when
        // none exists yet, and getStatus then returns 0.
        if (sInstance == null || (app != null && sInstance.context != app)) {
            sInstance = new DeviceBridge(app);
        }
        return sInstance;
    }

    public int getStatus() {
        return context != null ? STATUS_READY : 0;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Every reading, by name, in the order taken. */
    public Map<String, Object> collect() {
        // Requires getStatus() == STATUS_READY, because a null context makes the first
        // getSystemService call throw NullPointerException. Each service is looked up once per
        // call and handed to the suppliers that take it. The readers given tm, wm, lm or am return
        // an empty value when it is null.
        Context c = context;
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wm = (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        SensorManager sm = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        WindowManager win = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        // Insertion order fixes the order of the readings in the result; the key names are the
        // names the report carries.
        Map<String, Object> suppliers = new LinkedHashMap<>();
        suppliers.put("build", BuildInfoSupplier.getInstance());
        suppliers.put("serial", SerialNumberSupplier.getInstance());
        suppliers.put("deviceId", DeviceIdSupplier.getInstance());
        suppliers.put("androidId", AndroidIdSupplier.create(c));
        suppliers.put("imei", TelephonySupplier.create(c, tm));
        suppliers.put("operator", ContextProducer.of(c));
        suppliers.put("simState", SimStateSupplier.create(c));
        suppliers.put("networkType", NetworkTypeSupplier.create(c));
        suppliers.put("wifi", WifiContextProvider.of(c, wm));
        suppliers.put("wifiInfo", WifiInfoSupplier.create(c));
        suppliers.put("mac", MacAddressSupplier.create(c));
        suppliers.put("bluetooth", BluetoothAddressSupplier.create(c));
        suppliers.put("lastLocation", LastLocationSupplier.create(c, lm));
        suppliers.put("locationProviders", CellLocationSupplier.create(c, lm));
        suppliers.put("display", SensorWindowProducer.create(c, sm, win));
        suppliers.put("sensors", SensorInfoSupplier.getInstance());
        suppliers.put("memory", ActivityManagerSupplier.create(c, am));
        suppliers.put("lowRam", ActivityContextProvider.of(c));
        suppliers.put("process", ProcessInfoSupplier.getInstance());
        suppliers.put("package", ContextValueProvider.of(c));
        suppliers.put("version", PackageContextProvider.of(c));
        suppliers.put("installTimes", InstallTimesSupplier.create(c));
        suppliers.put("installer", InstallerSupplier.create(c));
        suppliers.put("debuggable", DeviceSupplier.create(c));
        suppliers.put("adb", ContextExtrasProducer.create(c));
        suppliers.put("locale", SingletonProducer.getInstance());
        suppliers.put("timezone", GeneralInfoProducer.getInstance());
        suppliers.put("uptime", ExtraInfoProducer.getInstance());
        suppliers.put("storage", StorageSupplier.getInstance());
        suppliers.put("debugger", DebuggerSupplier.getInstance());
        suppliers.put("cpu", CpuCountSupplier.getInstance());
        suppliers.put("kernel", KernelVersionSupplier.getInstance());
        suppliers.put("abi", ThrowingProducer.getInstance());
        suppliers.put("sdk", ConstantValueProvider.getInstance());
        suppliers.put("collectTime", DefaultValueProvider.getInstance());
        suppliers.put("proxy", NullValueProvider.getInstance());
        // The token is captured now, so a later setToken changes only the next collect.
        suppliers.put("token", StringSupplier.create(token));
        Map<String, Object> values = new LinkedHashMap<>();
        // Readings are taken one after another on the calling thread, so the call lasts as long as
        // all the readers together.
        for (Map.Entry<String, Object> e : suppliers.entrySet()) {
            values.put(e.getKey(), value(e.getValue()));
        }
        return values;
    }

    private static Object value(Object supplier) {
        try {
            // A supplier is either a ThrowingCallable or a SupplierHolder; anything else fails the
            // cast, and the catch below records that like any other error.
            Object v = supplier instanceof ThrowingCallable ? ((ThrowingCallable) supplier).call()
                    : ((SupplierHolder) supplier).call();
            // A null reading, such as the network type without permission, becomes an empty
            // string.
            return v == null ? "" : v;
        } catch (Throwable t) {
            // Catching Throwable covers errors as well as exceptions; a SecurityException, for
            // example, is stored as "error:SecurityException".
            return "error:" + t.getClass().getSimpleName();
        }
    }

    /** The readings as JSON in UTF-8, as HttpClient sends them. */
    public byte[] buildPayload() {
        // Every call takes all readings again rather than reusing an earlier collect.
        return new JSONObject(collect()).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The readings kept on the device when no report got through, cut to maxLength characters. */
    public String getNativeInfo(int maxLength) {
        String text = new JSONObject(collect()).toString();
        // With maxLength 10, a 25-character text keeps its first 10 characters, and the cut text
        // may no longer parse as JSON. A negative maxLength makes substring throw.
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    // --- readers, one per supplier ---

    public static String loadBuildInfo() {
        // Seven Build fields joined by "|", manufacturer first and fingerprint last.
        return Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.PRODUCT + "|"
                + Build.DEVICE + "|" + Build.HARDWARE + "|" + Build.FINGERPRINT;
    }

    @SuppressLint("HardwareIds")
    public static String loadSerialNumber() {
        return Build.SERIAL;
    }

    public static String loadBuildId() {
        return Build.ID;
    }

    @SuppressLint("HardwareIds")
    public static String loadAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String loadImei(Context context, TelephonyManager tm) {
        // Without the privileged phone-state permission or a telephony service this returns "", so
        // the reading is empty rather than an error.
        if (tm == null || !PermissionChecker.hasPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE")) {
            return "";
        }
        return tm.getImei();
    }

    public static String loadOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Operator name, numeric operator code and SIM country code, joined by "|"; "" when there
        // is no telephony service.
        return tm == null ? "" : tm.getNetworkOperatorName() + "|" + tm.getNetworkOperator() + "|" + tm.getSimCountryIso();
    }

    public static Integer loadSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null without telephony, which value() stores as "".
        return tm == null ? null : tm.getSimState();
    }

    @SuppressLint("MissingPermission")
    public static Integer loadNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null without READ_PHONE_STATE, so no SecurityException reaches value().
        if (tm == null || !PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return null;
        }
        return tm.getDataNetworkType();
    }

    @SuppressLint("MissingPermission")
    public static String loadWifiConnection(Context context, WifiManager wm) {
        if (wm == null || !PermissionChecker.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
            return "";
        }
        // Missing connection info gives ""; otherwise SSID, BSSID and signal strength in dBm,
        // joined by "|".
        WifiInfo info = wm.getConnectionInfo();
        return info == null ? "" : info.getSSID() + "|" + info.getBSSID() + "|" + info.getRssi();
    }

    public static String loadWifiIpAddress(Context context) {
        // Looked up through the application context, like the Wi-Fi manager in collect.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || !PermissionChecker.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
            return "";
        }
        WifiInfo info = wm.getConnectionInfo();
        // StringUtil.intToIp turns the int address into dotted text.
        return info == null ? "" : StringUtil.intToIp(info.getIpAddress());
    }

    public static String loadMacAddress(Context context) {
        try {
            // getNetworkInterfaces can return null, which makes Collections.list throw; that and
            // any other exception end in the "" below.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the first interface whose name matches InterfaceMask.PRIMARY_INTERFACE,
                // ignoring case, is read.
                if (InterfaceMask.PRIMARY_INTERFACE.equalsIgnoreCase(nif.getName())) {
                    return StringUtil.toMacString(nif.getHardwareAddress());
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String loadBluetoothAddress(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter, as on a device without Bluetooth, or no BLUETOOTH_CONNECT permission gives
        // "".
        if (adapter == null || !PermissionChecker.hasPermission(context, "android.permission.BLUETOOTH_CONNECT")) {
            return "";
        }
        return adapter.getAddress();
    }

    @SuppressLint("MissingPermission")
    public static String loadLastLocation(Context context, LocationManager lm) {
        // Either fine or coarse location permission is enough.
        if (lm == null || !PermissionChecker.hasPermission(context,
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            return "";
        }
        // Only enabled providers are tried, in the order the manager lists them. The first with a
        // cached fix wins, giving text such as "52.5,13.4"; no fix at all gives "".
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                return location.getLatitude() + "," + location.getLongitude();
            }
        }
        return "";
    }

    public static String loadLocationProviders(Context context, LocationManager lm) {
        if (lm == null) {
            return "";
        }
        List<String> providers = lm.getProviders(true);
        // Enabled provider names joined by commas; no enabled provider gives "".
        return String.join(",", providers);
    }

    public static String loadDisplayMetrics(Context context, SensorManager sm, WindowManager wm) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width*height in pixels, then the density in dpi, e.g. "1080*2340|440".
        return dm.widthPixels + "*" + dm.heightPixels + "|" + dm.densityDpi;
    }

    /** The sensors of the device as "type:name", joined by commas. */
    public static String loadSensorInfo() {
        // Uses the shared bridge's context, so getInstance must already have made a bridge with a
        // non-null context.
        SensorManager sm = (SensorManager) sInstance.context.getSystemService(Context.SENSOR_SERVICE);
        StringBuilder sb = new StringBuilder();
        // A comma goes before every entry except the first.
        for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(sensor.getType()).append(':').append(sensor.getName());
        }
        return sb.toString();
    }

    public static String loadMemoryInfo(Context context, ActivityManager am) {
        if (am == null) {
            return "";
        }
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Total and available memory in bytes, joined by "|".
        return mi.totalMem + "|" + mi.availMem;
    }

    public static Boolean activityValue(Context context) {
        // For an Activity, whether it is the root of its task. For any other context, such as the
        // application context the bridge holds, whether a monkey test is driving the device.
        return context instanceof Activity ? ((Activity) context).isTaskRoot() : ActivityManager.isUserAMonkey();
    }

    public static String loadProcessInfo() {
        return Process.myPid() + "|" + Process.myUid();
    }

    public static String loadPackageName(Context context) {
        return context.getPackageName();
    }

    public static String loadAppVersion(Context context) {
        PackageInfo info = DeviceUtil.getPackageInfoOrNull(context.getPackageManager(), context.getPackageName());
        // versionName and the long version code, joined by "|"; "" when the package info cannot be
        // read.
        return info == null ? "" : info.versionName + "|" + info.getLongVersionCode();
    }

    public static String loadInstallTimes(Context context) {
        PackageInfo info = DeviceUtil.getPackageInfoOrNull(context.getPackageManager(), context.getPackageName());
        // First install and last update times in epoch milliseconds, joined by "|".
        return info == null ? "" : info.firstInstallTime + "|" + info.lastUpdateTime;
    }

    public static String loadInstaller(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // No recorded installer gives "" instead of null.
        return installer == null ? "" : installer;
    }

    public static Boolean loadDebuggable(Context context) {
        // True when the app is built debuggable, as read from the application flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Integer loadAdbEnabled(Context context) {
        // 1 when USB debugging is on; a missing setting counts as 0.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
    }

    public static String loadLocale() {
        return Locale.getDefault().toString();
    }

    public static String loadTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static Long loadUptime() {
        // Milliseconds since boot, including deep sleep.
        return SystemClock.elapsedRealtime();
    }

    public static String loadStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Total and available bytes of the data partition, joined by "|".
        return stat.getTotalBytes() + "|" + stat.getAvailableBytes();
    }

    public static Boolean loadDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    public static Integer loadCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String loadKernelVersion() {
        return System.getProperty("os.version");
    }

    public static String loadAbis() {
        // The supported ABIs, most preferred first, joined by commas.
        return String.join(",", Build.SUPPORTED_ABIS);
    }

    public static Integer loadSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static Long loadCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String loadProxy() {
        String host = System.getProperty("http.proxyHost");
        // host:port from the JVM proxy properties; "" without a host, and "host:null" when only
        // the host is set.
        return host == null ? "" : host + ":" + System.getProperty("http.proxyPort");
    }
}
