package cn.zenbedex.android.core.envdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of an EntryList, e.g. a Wi-Fi network scanned: its key (BSSID), value (SSID) and
 * status (signal level).
 */
public class Entry {
    public final EntryList owner;
    public final String key;
    public final String value;
    public final int status;

    public Entry(EntryList owner, String key, String value, int status) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.status = status;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("value", value);
            json.put("status", status);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
