/*
 * Holds timestamps and counters for named events in one shared HashMap with no locking. Start and
 * end times sit under start_ and end_ prefixes beside the plain counter keys.
 */
package app.analytics;

import java.util.HashMap;

public class EventTimer {
    public HashMap<String,Long> counts = new HashMap<>();

    public EventTimer() {
    }

    public void markStart(String key) {
        counts.put("start_"+key,System.currentTimeMillis());
    }

    public void markEnd(String key) {
        counts.put("end_"+key,System.currentTimeMillis());
    }

    /**
     * Gives whole seconds, truncated: start 1000 ms and end 3500 ms give 2. Returns 0 unless both
     * marks exist.
     */
    public long elapsedSeconds(String key) {
        long start,end,elapsed;
        Long endValue = counts.get("end_" + key);
        Long startValue = counts.get("start_" + key);
        if (endValue != null && startValue != null) {
            start = startValue;
            end = endValue;
            elapsed = end - start;
            elapsed = elapsed/1000;
            return elapsed;
        }
        return 0;
    }

    /**
     * A key not yet present starts at 1.
     */
    public void count(String key) {
        Long current = counts.get(key);
        if (current != null) {
            counts.put(key,current+1);
        }else {
            counts.put(key,1L);
        }
    }

    public static class EventTimerHolder {
        /**
         * Created when this holder class is first loaded.
         */
        public static EventTimer instance = new EventTimer();
    }

    /**
     * The same shared instance, in the Holder.INSTANCE form most callers use.
     */
    public static class Holder {
        public static final EventTimer INSTANCE = EventTimerHolder.instance;
    }
}
