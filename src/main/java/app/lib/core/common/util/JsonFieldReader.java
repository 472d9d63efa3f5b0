package app.lib.core.common.util;

import org.json.JSONObject;

/**
 * Reads one top-level field of a JSON object text as a string.
 */
public class JsonFieldReader {

    /**
     * The field's value, or "" when the text is not a JSON object or lacks the field.
     */
    public static String readField(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
