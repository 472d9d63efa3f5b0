package com.galviza.adsdk.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the ad SDK on MMKV (AdManager.init initializes it): getInstance() holds each
 * slot's expiry, getInstance(name) other files such as the splash image path.
 */
public class SPUtils {
    private static final String DEFAULT_NAME = "galviza_ad_sp";

    private final MMKV mKv;

    private SPUtils(String name) {
        mKv = MMKV.mmkvWithID(name);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, long value) {
        mKv.encode(key, value);
    }

    public void put(String key, String value) {
        mKv.encode(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return mKv.decodeLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mKv.decodeString(key, defaultValue);
    }

    /** Removes every key; MMKV writes at once, so isCommit changes nothing. */
    public void clear(boolean isCommit) {
        mKv.clearAll();
    }
}
