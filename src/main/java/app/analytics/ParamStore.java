package app.analytics;

import java.util.HashMap;

public class ParamStore {
    public HashMap<String,String> values = new HashMap<>();


    /**
     * Shallow copy: callers can add or remove keys without affecting values.
     */
    public HashMap<String, String> copyParams() {
        return (HashMap<String, String>) values.clone();
    }

    public static class ParamStoreHolder {
        public static ParamStore instance = new ParamStore();
    }
}
