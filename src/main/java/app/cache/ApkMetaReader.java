/*
 * This code reads key-value metadata from the installed APK file. CommonUtils.readChannelInfo
 * extracts a text block, which is parsed as a flat JSON object into a map, and one key's value is
 * returned. A missing ApplicationInfo or source path, an absent block, or malformed JSON each
 * gives null. isPosEnabled only forwards to PosUtils.
 */
package app.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.galviza.palmpay.util.PosUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApkMetaReader {
    public static boolean isPosEnabled() {
        return PosUtils.isEnable();
    }

    /** Reads the JSON block stored in the installed APK file and returns the value for the given key, or null. */
    public static String readApkMetaValue(Context context, String key) {
        String sourceDir;
        // Any Throwable raised while getting ApplicationInfo counts as having no source path.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            } else {
                sourceDir = null;
            }
        } catch (Throwable th) {
            sourceDir = null;
        }
        HashMap<String, String> map;
        // TextUtils.isEmpty covers both a null path and an empty one, and either leads to a null
        // result.
        if (!TextUtils.isEmpty(sourceDir)) {
            try {
                String readApkSigningValue = CommonUtils.readChannelInfo(new File(sourceDir));
                if (readApkSigningValue != null) {
                    JSONObject jSONObject = new JSONObject(readApkSigningValue);
                    Iterator<String> keys = jSONObject.keys();
                    // The map is rebuilt from the file on every call; nothing is cached between
                    // lookups.
                    map = new HashMap<>();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // getString turns numbers and booleans into text, so the block {"n":5}
                        // stores n as "5". A JSONException on any key drops the whole map.
                        map.put(next, jSONObject.getString(next));
                    }
                } else {
                    map = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                map = null;
            }
        } else {
            map = null;
        }
        if (map == null) {
            return null;
        }
        // An absent key also returns null, so callers cannot tell it apart from a read or parse
        // failure.
        return map.get(key);
    }
}
