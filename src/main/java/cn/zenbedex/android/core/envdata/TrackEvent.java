package cn.zenbedex.android.core.envdata;

import org.json.JSONObject;

/**
 * One cell recorded in a TrackBuffer (KeyEvent, MotionEvent2, TouchEvent: modes 1, 2, 3).
 */
public abstract class TrackEvent {
    public final TrackBuffer buffer;

    public TrackEvent(TrackBuffer buffer) {
        this.buffer = buffer;
    }

    public abstract JSONObject toJson();
}
