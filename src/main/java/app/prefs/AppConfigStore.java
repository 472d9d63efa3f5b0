/*
 * Holds one parsed AppConfig in memory and backs it with the raw config JSON, stored in the
 * config_bean preferences under json_body. saveJson parses first, stores only JSON that yields a
 * config, and swaps that config into the shared instance. loadConfig(true) rereads the stored JSON
 * and replaces the in-memory config only when parsing succeeds. Parsing picks the section of the
 * JSON that matches the current country and channel, so the same stored text can give different
 * configs on different builds.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galviza.palmpay.core.bean.config.AppConfig;

import app.base2.MainApplication;

public class AppConfigStore {

    /**
     * Starts as a default AppConfig, so getConfig does not read storage until loadConfig(true) is
     * called.
     */
    public AppConfig config = new AppConfig();
    public Gson gson = new Gson();

    public static synchronized AppConfigStore getInstance() {
        return InstanceHolder.instance;
    }

    public static boolean isPreSignUpEnabled() {
        AppConfig config = getInstance().getConfig();
        return null != config && config.featurePreSignUp;
    }

    /**
     * Wipes the stored JSON only; the in-memory config keeps its values until it is replaced.
     */
    public static void clearStored(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("config_bean", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    public AppConfig getConfig() {
        return loadConfig(false);
    }

    public AppConfig loadConfig(boolean reload) {
        if (reload || config == null) {
            try {
                SharedPreferences preferences = MainApplication.getAppContext().getSharedPreferences("config_bean", Context.MODE_PRIVATE);
                String json = preferences.getString("json_body", "");
                // Empty storage or unparsable JSON gives null, which leaves the current config in
                // place.
                AppConfig config = parseConfig(json);
                if (null != config) {
                    this.config = config;
                }
            } catch (Exception e) {
                Log.e("a","readAppConfig: ",e);
            }
        }
        return config;
    }


    /***
     * 读取config信息
     * 1、先读取国家_渠道的config
     * 2、其次读取国家的config
     * 3、再读取渠道的config
     * 4、都没有则解析整个json
     */
    public final AppConfig parseConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonParser parser = new JsonParser();
            // A top-level value that isn't a JSON object throws here, and a matching key whose
            // value isn't an object throws in getAsJsonObject; both end in the catch and return
            // null.
            JsonObject json_ = (JsonObject) parser.parse(json);
            String channel = MainApplication.getChannel();
            String countryCode = MainApplication.getCountryLocale().toLowerCase();

            // For country locale NG and channel googleplay, this tries the key ng_googleplay, then
            // ng, then googleplay, before reading the whole document as one config.
            JsonObject countryChannelObj = json_.getAsJsonObject(countryCode + "_" + channel);
            if (null != countryChannelObj) {
                return gson.fromJson(countryChannelObj, AppConfig.class);
            }

            JsonObject countryObj = json_.getAsJsonObject(countryCode);
            if (null != countryObj) {
                return gson.fromJson(countryObj, AppConfig.class);
            }

            JsonObject result = json_.getAsJsonObject(channel);
            if (null != result) {
                return gson.fromJson(result, AppConfig.class);
            }

            return gson.fromJson(json, AppConfig.class);

        } catch (Exception e) {
            Log.e("a","parseAppConfig: ",e);
            return null;
        }
    }

    public static boolean saveConfig(AppConfig config) {
        // The config is reparsed through saveJson, so the country and channel lookups apply to the
        // serialized config too.
        String json = new Gson().toJson(config);
        return saveJson(json);
    }

    public static synchronized boolean saveJson(String json) {
        AppConfigStore store = getInstance();
        AppConfig config = store.parseConfig(json);
        if (null == config) {
            return false;
        }
        // Memory is updated only after parsing succeeds; a failed parse returns false and leaves
        // both memory and storage unchanged.
        store.config = config;
        SharedPreferences preferences = MainApplication.getAppContext().getSharedPreferences("config_bean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The full JSON is stored, not the chosen section, so a later reload picks the section
        // again; commit writes synchronously before true is returned.
        editor.putString("json_body", json);
        editor.commit();
        return true;
    }

    public static class InstanceHolder {
        public static final AppConfigStore instance = new AppConfigStore();
    }

}
