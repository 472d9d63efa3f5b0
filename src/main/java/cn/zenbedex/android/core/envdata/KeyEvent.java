package cn.zenbedex.android.core.envdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A CDMA cell recorded in a TrackBuffer (mode 1, see TelephonyInfo.fillCellLocation and
 * fillCellInfos): network, system and base station ids, the station's position, and the signal
 * in dBm, left out when Integer.MIN_VALUE (not read).
 */
public class KeyEvent extends TrackEvent {
    public int networkId;
    public int systemId;
    public int baseStationId;
    public int latitude;
    public int longitude;
    public int dbm;

    public KeyEvent(TrackBuffer owner, int networkId, int systemId, int baseStationId, int latitude, int longitude, int dbm) {
        super(owner);
        this.networkId = networkId;
        this.systemId = systemId;
        this.baseStationId = baseStationId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dbm = dbm;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("nid", networkId);
            json.put("sid", systemId);
            json.put("bid", baseStationId);
            json.put("lat", latitude);
            json.put("lon", longitude);
            if (dbm != Integer.MIN_VALUE) {
                json.put("dbm", dbm);
            }
            json.put("type", "cdma");
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
