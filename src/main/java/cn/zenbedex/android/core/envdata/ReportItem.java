/*
 * Holds one task report as integer fields and turns it into a JSONObject, leaving out optional
 * fields that sit at their marker values. Every key, and one fixed value, comes from
 * TrackBuffer.decodeLiteral.
 */
package cn.zenbedex.android.core.envdata;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportItem extends ReportBase {

    /**
     * The same buffer also goes to the ReportBase constructor.
     */
    public final TrackBuffer source;
    public int taskId;
    public int status;
    public int timestamp;
    public int errorCode;
    public int retryCount;
    public int priority;

    public ReportItem(TrackBuffer source, int taskId, int status, int timestamp,
                      int errorCode, int retryCount, int priority) {
        super(source);
        this.source = source;
        this.taskId = taskId;
        this.status = status;
        this.timestamp = timestamp;
        this.errorCode = errorCode;
        this.retryCount = retryCount;
        this.priority = priority;
    }

    @Override
    public JSONObject toJson() {
        JSONObject root = new JSONObject();

        try {
            // -1, 0 and Integer.MIN_VALUE mark values that are left out
            if (taskId != -1) {
                root.put(TrackBuffer.decodeLiteral("", 97), taskId);
            }

            // status and timestamp are always written, even when zero.
            root.put(TrackBuffer.decodeLiteral("", 79), status);
            root.put(TrackBuffer.decodeLiteral("", 67), timestamp);

            if (errorCode != 0) {
                root.put(TrackBuffer.decodeLiteral("", 56), errorCode);
            }

            if (retryCount != 0) {
                root.put(TrackBuffer.decodeLiteral("", 24), retryCount);
            }

            if (priority != Integer.MIN_VALUE) {
                root.put(TrackBuffer.decodeLiteral("", 66), priority);
            }

            // Adds a fixed entry whose key and value both come from decodeLiteral, so every
            // serialized report carries it.
            root.put(TrackBuffer.decodeLiteral("", 2), TrackBuffer.decodeLiteral("", 111));

            return root;
        } catch (JSONException e) {
            return null;
        }
    }
}
