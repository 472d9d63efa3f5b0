/*
 * Persists the latest update information in the update_bean preferences and answers whether a
 * newer or a mandatory version exists. saveVersionBean flattens a VersionBean into separate keys
 * and lets the googleplay or preinstall block override the general values for that channel.
 * loadVersionBean rebuilds a bean from those keys with defaults. The two checks compare what it
 * returns with the installed version code. Dialog and last-check-time flags live in the same
 * preferences file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.update.AppUpdate;
import com.blankj.utilcode.util.AppUtils;
import com.galviza.palmpay.util.PosUtils;

import app.base2.MainApplication;

public class UpdateStore {

    public static void saveVersionBean(AppUpdate.VersionBean data) {
        if (data == null) {
            return;
        }
        Context context = MainApplication.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("update_bean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Written first as the general values; the channel block below may overwrite them within
        // the same edit, and only the last put for a key is saved.
        editor.putInt("version_code", data.versioncode);

        // On POS builds the mandatory minimum comes from posMinVersionCode instead of
        // minversioncode.
        if(PosUtils.isEnable()){
            editor.putInt("min_version_code", data.posMinVersionCode);
        }else{
            editor.putInt("min_version_code", data.minversioncode);
        }

        editor.putString("version_name", data.versionname);
        try {
            // When the country map is null nothing is written, so any map stored by an earlier
            // save stays in place.
            if (null != data.countryminversioncode) {
                String json = new Gson().toJson(data.countryminversioncode);
                editor.putString("country_min_version_code", json);
            }
        } catch (Exception e) {
            Log.e("c","writeVersionBean: ",e);
        }
        editor.putString("release_note", data.releasenote);
        editor.putString("apk_url", data.apkurl);
        editor.putString("apk_md5", data.apkmd5);
        editor.putBoolean("local_update", data.localupdate);
        String channel = MainApplication.getChannel();
        switch (channel) {
            case "googleplay": {
                // Inside a channel block, version codes override only when positive and the
                // version name only when non-empty. URL, MD5 and local_update are always replaced.
                // Because putString with null removes the key, a null apkurl here makes
                // loadVersionBean read an empty string.
                if (null != data.googleplay) {
                    if(data.googleplay.versioncode>0)
                        editor.putInt("version_code", data.googleplay.versioncode);
                    if(data.googleplay.minversioncode>0)
                        editor.putInt("min_version_code", data.googleplay.minversioncode);
                    if (!TextUtils.isEmpty(data.googleplay.versionname)) {
                        editor.putString("version_name", data.googleplay.versionname);
                    }
                    editor.putString("apk_url", data.googleplay.apkurl);
                    editor.putString("apk_md5", data.googleplay.apkmd5);
                    editor.putBoolean("local_update", data.googleplay.localupdate);
                }
                break;
            }
            case "preinstall": {
                if (null != data.preinstall) {
                    if(data.preinstall.versioncode>0)
                        editor.putInt("version_code", data.preinstall.versioncode);
                    if(data.preinstall.minversioncode>0)
                        editor.putInt("min_version_code", data.preinstall.minversioncode);
                    if (!TextUtils.isEmpty(data.preinstall.versionname)) {
                        editor.putString("version_name", data.preinstall.versionname);
                    }
                    editor.putString("apk_url", data.preinstall.apkurl);
                    editor.putString("apk_md5", data.preinstall.apkmd5);
                    editor.putBoolean("local_update", data.preinstall.localupdate);
                }
                break;
            }
            // Any other channel keeps the general values written above.
            default:
        }

        editor.apply();
    }

    public static boolean isUpdateAvailable() {
        AppUpdate.VersionBean data = loadVersionBean();
        // With nothing saved, version_code defaults to 1, so an update is reported only if the
        // installed code is below 1.
        return data.versioncode > AppUtils.getAppVersionCode();
    }

    public static AppUpdate.VersionBean loadVersionBean() {
        Context context = MainApplication.getAppContext();
        AppUpdate.VersionBean data = new AppUpdate.VersionBean();
        SharedPreferences preferences = context.getSharedPreferences("update_bean", Context.MODE_PRIVATE);
        data.apkmd5 = preferences.getString("apk_md5", "");
        data.apkurl = preferences.getString("apk_url", "");
        // The default of 1 for both codes means a missing save reports no update and no
        // requirement for any installed code of 1 or more.
        data.versioncode = preferences.getInt("version_code", 1);
        data.minversioncode = preferences.getInt("min_version_code", 1);
        String countryMinCode = preferences.getString("country_min_version_code", "");
        // A corrupt stored map is treated like a missing one, so the country check falls back to
        // the global minimum.
        try {
            if (!TextUtils.isEmpty(countryMinCode)) {
                data.countryminversioncode = new Gson().fromJson(countryMinCode, AppUpdate.VersionBean.CountryBean.class);
            } else {
                data.countryminversioncode = null;
            }
        } catch (Exception e) {
            data.countryminversioncode = null;
        }
        data.localupdate = preferences.getBoolean("local_update", false);
        data.releasenote = preferences.getString("release_note", "");
        data.versionname = preferences.getString("version_name", "");

        return data;
    }

    public static void setShowUpdateDialog(boolean show) {
        Context context = MainApplication.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("update_bean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_update_dialog", show);
        editor.apply();
    }

    public static long getLastCheckTime() {
        // Returns 0 when no check time has been saved.
        return MainApplication.getAppContext().getSharedPreferences("update_bean", Context.MODE_PRIVATE).getLong("last_check_time", 0);
    }

    public static void setLastCheckTime(long time) {
        Context context = MainApplication.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("update_bean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("last_check_time", time);
        editor.apply();
    }

    /***
     * 更新版本判断
     */
    public static boolean isUpdateRequired(boolean checkCountry) {
        AppUpdate.VersionBean data = loadVersionBean();
        int minVersionCode = data.minversioncode;
        // Only the three listed countries take a country-specific minimum; any other country keeps
        // the global one. Example: with a global minimum of 120, ng set to 130 and installed code
        // 125 in Nigeria, this returns true with checkCountry and false without it.
        if (checkCountry && null != data.countryminversioncode) {
            if (MainApplication.isNigeria()) {
                minVersionCode = data.countryminversioncode.ng;
            } else if (MainApplication.isGhana()) {
                minVersionCode = data.countryminversioncode.gh;
            } else if (MainApplication.isTanzania()) {
                minVersionCode = data.countryminversioncode.tz;
            }
        }
        return minVersionCode > AppUtils.getAppVersionCode();
    }

}
