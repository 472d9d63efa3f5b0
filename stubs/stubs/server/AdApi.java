package stubs.server;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server stand-in's ad and analytics back ends, which the app's ad SDK (com.galviza.adsdk) and
 * analytics SDK (com.galviza.analysis) call on their own hosts, not the wallet API: their replies
 * carry their own envelope {respCode, respMsg, data} and no PP_ signature is checked.
 *
 * An ad request (ad/api/v1/slot/ads) is answered from State.ads, the list a test sets: the ads of
 * the slot asked for, less those the request names in noShowList, in the list's order, with an
 * expiry ten minutes on; no ad by default. A request without its Authorization signature fails.
 * Every analytics upload (install report, events, new-shape events) is kept in
 * State.analysisUploads and acknowledged.
 */
public final class AdApi {

    static final long EXPIRY_MILLIS = 10 * 60 * 1000L;

    private AdApi() {
    }

    public static void register(WalletServer s) {
        s.file("/ad/api/v1/slot/ads", AdApi::ads);
        s.file("/analysis/api/v1/install", AdApi::upload);
        s.file("/analysis/api/v1/events", AdApi::upload);
        s.file("/analysis/api/v2/events", AdApi::upload);
    }

    private static JsonObject body(Call c) {
        JsonElement e = JsonParser.parseString(new String(c.bytes, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject reply(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", code);
        reply.addProperty("respMsg", msg);
        return reply;
    }

    static Object ads(Call c) {
        String authorization = c.request.getHeader("Authorization");
        if (authorization == null || !authorization.contains(":")) {
            return reply(WalletServer.FAIL, "Signature missing");
        }
        JsonObject req = body(c);
        String slot = req.has("adSlotId") ? req.get("adSlotId").getAsString() : "";
        JsonArray noShow = req.has("noShowList") ? req.getAsJsonArray("noShowList") : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject ad : c.state.ads) {
            if (slot.equals(ad.get("adSlotId").getAsString()) && !noShow.contains(ad.get("adId"))) {
                JsonObject copy = ad.deepCopy();
                if (!copy.has("countryCode") && req.has("countryCode")) {
                    copy.add("countryCode", req.get("countryCode"));
                }
                list.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("expiredTime", System.currentTimeMillis() + EXPIRY_MILLIS);
        data.add("adList", list);
        JsonObject reply = reply(WalletServer.SUCCESS, "success");
        reply.add("data", data);
        return reply;
    }

    static Object upload(Call c) {
        JsonObject upload = new JsonObject();
        upload.addProperty("path", c.path);
        upload.addProperty("signature", c.request.getHeader("Signature"));
        upload.addProperty("authorization", c.request.getHeader("Authorization"));
        upload.add("body", body(c));
        c.state.analysisUploads.add(upload);
        return reply(WalletServer.SUCCESS, "success");
    }
}
