package app.analytics;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, for the current app session, which request path each analytics track id (the local
 * PP_TRACK_ID header) was sent on.
 */
public class UserSessionManager {

    private static final UserSessionManager instance = new UserSessionManager();

    /** Track id to request path; filled from the network threads. */
    public final Map<String, String> trackPaths = new ConcurrentHashMap<>();

    public static UserSessionManager getInstance() {
        return instance;
    }

    /** Track id to the order number its request was about. */
    public final Map<String, String> trackOrders = new ConcurrentHashMap<>();

    /** A new track id, for one request's PP_TRACK_ID header. */
    public String getSessionId() {
        return UUID.randomUUID().toString();
    }

    public void saveOrderNo(String trackId, String orderNo) {
        if (trackId != null && orderNo != null) {
            trackOrders.put(trackId, orderNo);
        }
    }
}
