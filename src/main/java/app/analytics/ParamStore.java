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

    /**
     * The same shared instance, in the Holder.INSTANCE form most callers use.
     */
    public static class Holder {
        public static final ParamStore INSTANCE = ParamStoreHolder.instance;
    }
}
