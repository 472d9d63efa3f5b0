package cn.zenbedex.android.core;

/**
 * Values the SDK's native part exports (HelperJNI.exprot) and its Java part reads: keys, ids,
 * markers and flags of the device. Null until exported.
 */
public class SdkSettings {
    public static String key;
    public static String storageKey;
    public static String suffix;
    public static String installId;
    public static String tokenValue;
    public static String uuidSeed;
    public static String uuidResult;
    public static String debugFlags;
    public static String hookMarker;
    public static String deviceTag;
    public static String networkLabel;
}
