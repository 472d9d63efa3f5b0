/*
 * Holds one motion sample recorded by TrackBuffer and builds a JSON object from it. A field is
 * added only when it differs from its sentinel: -1 for the pointer id, zero for each offset, and
 * Integer.MIN_VALUE for the timestamp. TrackBuffer passes these sentinels when a shorter value
 * array is recorded. A JSONException gives null, which TrackBuffer then stores in its events
 * array.
 */
package cn.zenbedex.android.core.envdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动作事件
 */
public class MotionEvent2 extends TrackEvent {

    /**
     * Kept as a field of its own in addition to being passed to the superclass constructor.
     */
    public final TrackBuffer owner;

    /**
     * 指针点
     */
    public int pointerId;
    /**
     * 动作
     */
    public int action;
    /**
     * 时间
     */
    public int time;
    /**
     * 偏移x轴
     */
    public int offsetX;
    /**
     * 偏移y轴
     */
    public int offsetY;
    /**
     * 时间戳
     */
    public int timestamp;

    public MotionEvent2(TrackBuffer owner, int pointerId, int action, int time, int offsetX, int offsetY, int timestamp) {
        super(owner);

        this.owner = owner;
        this.pointerId = pointerId;
        this.action = action;
        this.time = time;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // -1 means no pointer id was recorded, as in TrackBuffer's two- and three-value forms.
            if (pointerId != -1) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 110), pointerId);
            }
            // 动作
            jsonObject.put(TrackBuffer.decodeLiteral("", 5), action);
            // 时间
            jsonObject.put(TrackBuffer.decodeLiteral("", 72), time);

            // A zero offset is omitted, so a genuine zero offset cannot be told apart from an
            // offset that was never supplied.
            if (offsetX != 0) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 5), offsetX);
            }
            if (offsetY != 0) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 48), offsetY);
            }

            // 时间戳
            if (timestamp != Integer.MIN_VALUE) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 42), timestamp);
            }
            // 事件
            jsonObject.put(TrackBuffer.decodeLiteral("", 25), TrackBuffer.decodeLiteral("", 115));
        } catch (JSONException ignore) {
            return null;
        }

        return jsonObject;
    }

}
