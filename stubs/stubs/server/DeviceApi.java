package stubs.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's logged-in devices (/device/...): every device a member signed in on
 * (State.deviceOwners, and the device making the request), with its nick name and status. The first
 * device listed is the master. Remove signs the device out; suspend and unSuspend set its status.
 * queryDevice with an imei lists that device only; receiveNotifications sets the requesting
 * device's receiveNotificationsFlag (0 receives, as the settings screen reads it).
 */
public final class DeviceApi {

    private DeviceApi() {
    }

    /** Per server: memberId -> imei -> device record, in the order the devices were first seen. */
    private static final Map<WalletServer, Map<String, Map<String, JsonObject>>> BY_SERVER = new WeakHashMap<>();

    public static void register(WalletServer s) {
        Map<String, Map<String, JsonObject>> devices = new HashMap<>();
        BY_SERVER.put(s, devices);
        s.member("/device/queryDevice", c -> {
            Map<String, JsonObject> mine = devicesOf(c, devices);
            String imei = c.str("imei");
            JsonArray list = new JsonArray();
            mine.values().stream().filter(d -> imei == null || imei.isEmpty()
                    || imei.equals(d.get("imei").getAsString())).forEach(list::add);
            return list;
        });
        s.member("/device/receiveNotifications", c -> {
            JsonObject d = devicesOf(c, devices).get(c.deviceId);
            if (d == null) {
                throw new Failure(WalletServer.FAIL, "Device not found");
            }
            d.addProperty("receiveNotificationsFlag", (int) c.num("receiveNotificationsFlag"));
            return null;
        });
        s.member("/device/removeDevice", c -> {
            JsonObject d = device(c, devices);
            devicesOf(c, devices).remove(d.get("imei").getAsString());
            c.state.deviceOwners.remove(d.get("imei").getAsString());
            return null;
        });
        s.member("/device/suspendDevice", c -> {
            device(c, devices).addProperty("deviceStatus", 0);
            return null;
        });
        s.member("/device/unSuspendDevice", c -> {
            device(c, devices).addProperty("deviceStatus", 1);
            return null;
        });
        s.member("/device/changeDeviceNickName", c -> {
            device(c, devices).addProperty("nickName", c.need("deviceName"));
            return null;
        });
    }

    /** The member's device record as the stand-in keeps it, or null. */
    public static JsonObject find(WalletServer s, State.Member m, String imei) {
        synchronized (s.state) {
            Map<String, JsonObject> mine = BY_SERVER.get(s).get(m.memberId);
            return mine == null ? null : mine.get(imei);
        }
    }

    private static Map<String, JsonObject> devicesOf(Call c, Map<String, Map<String, JsonObject>> devices) {
        State.Member me = c.me();
        Map<String, JsonObject> mine = devices.computeIfAbsent(me.memberId, k -> new LinkedHashMap<>());
        for (Map.Entry<String, String> e : c.state.deviceOwners.entrySet()) {
            if (me.phone.equals(e.getValue())) {
                add(mine, me, e.getKey());
            }
        }
        if (c.deviceId != null) {
            add(mine, me, c.deviceId);
        }
        return mine;
    }

    private static void add(Map<String, JsonObject> mine, State.Member me, String imei) {
        if (mine.containsKey(imei)) {
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("imei", imei);
        d.addProperty("nickName", imei);
        d.addProperty("memberId", me.memberId);
        d.addProperty("deviceStatus", 1);
        d.addProperty("receiveNotificationsFlag", 0);
        d.addProperty("masterFlag", mine.isEmpty() ? 1 : 0);
        d.addProperty("lastLoggedOnTime", System.currentTimeMillis());
        mine.put(imei, d);
    }

    /** The member's device the request names by imei. */
    private static JsonObject device(Call c, Map<String, Map<String, JsonObject>> devices) {
        JsonObject d = devicesOf(c, devices).get(c.need("imei"));
        if (d == null) {
            throw new Failure(WalletServer.FAIL, "Device not found");
        }
        return d;
    }
}
