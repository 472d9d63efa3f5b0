package cn.zenbedex.android.core.envdata;

import org.json.JSONObject;

/**
 * One GSM cell recorded in a TrackBuffer (ReportItem: mode 0).
 */
public abstract class ReportBase {
    public final TrackBuffer buffer;

    public ReportBase(TrackBuffer buffer) {
        this.buffer = buffer;
    }

    public abstract JSONObject toJson();
}
