package cn.zenbedex.android.shell.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the fraud SDK shell's CollectorError (not in this tree and not served here): the
 * errors of the running collection by type, the last one added giving the code and message.
 */
public class CollectorError {

    public enum TYPE {
        ERROR_SHORT_INTERVAL, ERROR_PROFILE_DELAY, ERROR_ALWAYS_DEMOTION, ERROR_PROFILE_FAILED, ERROR_JSONERROR
    }

    private static final Map<TYPE, String> ERRORS = new LinkedHashMap<>();

    public static synchronized void addError(TYPE type, Object message) {
        ERRORS.remove(type);
        ERRORS.put(type, String.valueOf(message));
    }

    public static synchronized void remove(TYPE type) {
        ERRORS.remove(type);
    }

    public static synchronized String getErrorCode() {
        TYPE last = null;
        for (TYPE type : ERRORS.keySet()) {
            last = type;
        }
        return last == null ? "" : last.name();
    }

    public static synchronized String getErrorMsg() {
        String last = "";
        for (String msg : ERRORS.values()) {
            last = msg;
        }
        return last;
    }

    /** A Throwable as JSON: its class and message. */
    public static JSONObject catchErr(Throwable t) {
        JSONObject json = new JSONObject();
        try {
            json.put("error", t.getClass().getName());
            json.put("message", String.valueOf(t.getMessage()));
        } catch (JSONException ignored) {
        }
        return json;
    }
}
