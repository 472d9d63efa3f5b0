/*
 * Holds one touch sample recorded by TrackBuffer and builds a JSON object with only the fields
 * that differ from their sentinels: -1 for the pointer id, Integer.MAX_VALUE for each start
 * coordinate, zero for the end X, and Integer.MIN_VALUE for the timestamp. A JSONException gives
 * null instead of an object.
 */
package cn.zenbedex.android.core.envdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接触事件
 */
public class TouchEvent extends TrackEvent {

    public final TrackBuffer owner;

    /**
     * 指针id
     */
    public int pointerId;
    /**
     * 起点X轴
     */
    public int startX;
    /**
     * 起点Y轴
     */
    public int startY;
    /**
     * 终点X轴
     */
    public int endX;
    /**
     * 终点Y轴
     */
    public int endY;
    /**
     * 时间戳
     */
    public int timestamp;

    public TouchEvent(TrackBuffer owner, int pointerId, int startX, int startY, int endX, int endY, int timestamp) {
        super(owner);

        this.owner = owner;
        this.pointerId = pointerId;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With TrackBuffer's short form, record(3, 10, 20, 99) builds (-1, 10, 20, 0, 0, 99).
            // The output then holds start 10 and 20 and timestamp 99, with no pointer or end
            // entry.
            if (pointerId != -1) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 36), pointerId);
            }

            // 起点X轴
            if (startX != Integer.MAX_VALUE) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 69), startX);
            }
            // 起点Y轴
            if (startY != Integer.MAX_VALUE) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 100), startY);
            }
            // 终点X轴
            if (endX != 0) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 13), endX);
            }
            // 时间戳
            if (timestamp != Integer.MIN_VALUE) {
                jsonObject.put(TrackBuffer.decodeLiteral("", 127), timestamp);
            }
            // 事件
            jsonObject.put(TrackBuffer.decodeLiteral("", 90), TrackBuffer.decodeLiteral("", 55));
        } catch (JSONException ignore) {
            return null;
        }

        return jsonObject;
    }

}
