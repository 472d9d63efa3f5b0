package cn.zenbedex.android.core.device;

import android.content.Context;

/**
 * Keeps the last profile the server returned for a custom URL, as a backup on the device.
 */
public class ProfileCache {
    private static final String PREFS = "zenbedex_profile";
    private static final String KEY = "profile";
    private static final ProfileCache INSTANCE = new ProfileCache();

    public static ProfileCache getInstance() {
        return INSTANCE;
    }

    public void save(String profile, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, profile).apply();
    }
}
