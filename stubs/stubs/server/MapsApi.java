package stubs.server;

import java.util.Arrays;
import java.util.Locale;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;

/**
 * The server stand-in's answers to the Google Places, Directions and Geocoding web APIs
 * (maps.googleapis.com/maps/api/...), which the app's MapsApiClient calls and the "wallet.server"
 * setting sends here. Each answer is computed from the request and the list of places below: text
 * search matches a place's name or address within the request's radius of its location; nearby
 * search lists the places within the radius; directions is the straight walk from origin to
 * destination; reverse geocoding names the nearest place.
 */
public final class MapsApi {

    /** name, address, latitude, longitude */
    static final Object[][] PLACES = {
            {"Ikeja City Mall", "194 Obafemi Awolowo Way, Ikeja, Lagos", 6.6142, 3.3581},
            {"Computer Village", "Otigba Street, Ikeja, Lagos", 6.5966, 3.3421},
            {"Yaba Bus Stop", "Herbert Macaulay Way, Yaba, Lagos", 6.5095, 3.3711},
            {"Lekki Phase 1 Gate", "Admiralty Way, Lekki, Lagos", 6.4474, 3.4723},
            {"Marina Bus Stop", "Marina Road, Lagos Island, Lagos", 6.4520, 3.3915},
            {"Surulere Stadium", "Alhaji Masha Road, Surulere, Lagos", 6.4998, 3.3618},
            {"Accra Mall", "Spintex Road, Accra", 5.6220, -0.1739},
            {"Kaneshie Market", "Winneba Road, Kaneshie, Accra", 5.5637, -0.2367},
            {"Makola Market", "Kojo Thompson Road, Accra", 5.5497, -0.2103},
            {"Kariakoo Market", "Msimbazi Street, Dar es Salaam", -6.8194, 39.2736},
    };

    private MapsApi() {
    }

    public static void register(WalletServer s) {
        s.file("/maps/api/place/textsearch/json", c -> search(c, true));
        s.file("/maps/api/place/nearbysearch/json", c -> search(c, false));
        s.file("/maps/api/directions/json", MapsApi::route);
        s.file("/maps/api/geocode/json", MapsApi::geocode);
    }

    static double[] latLng(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject geometry(double lat, double lng) {
        JsonObject loc = new JsonObject();
        loc.addProperty("lat", lat);
        loc.addProperty("lng", lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", loc);
        return geometry;
    }

    static JsonObject reply(JsonArray results) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        reply.add("results", results);
        return reply;
    }

    static JsonObject search(Call c, boolean byText) {
        double[] center = latLng(c.str("location"));
        String radius = c.str("radius");
        double metres = radius == null ? 50000 : Double.parseDouble(radius);
        String query = c.str("query");
        JsonArray results = new JsonArray();
        for (Object[] p : PLACES) {
            // In this stub, a request without a readable location counts every listed place as
            // near. Google's Nearby Search needs a location and answers INVALID_REQUEST without
            // one.
            boolean near = center == null || CashApi.distance(center[0], center[1], (Double) p[2], (Double) p[3]) <= metres;
            boolean matches = !byText || (query != null && (p[0] + " " + p[1])
                    .toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT)));
            if (near && matches) {
                JsonObject o = new JsonObject();
                o.addProperty("name", (String) p[0]);
                o.addProperty("formatted_address", (String) p[1]);
                o.addProperty("vicinity", (String) p[1]);
                o.addProperty("place_id", "P" + Math.abs(p[0].hashCode()));
                o.add("geometry", geometry((Double) p[2], (Double) p[3]));
                results.add(o);
            }
        }
        return reply(results);
    }

    static JsonObject route(Call c) {
        double[] from = latLng(c.str("origin"));
        double[] to = latLng(c.str("destination"));
        JsonObject reply = new JsonObject();
        if (from == null || to == null) {
            reply.addProperty("status", "NOT_FOUND");
            return reply;
        }
        // This stub measures the straight line from origin to destination and encodes a polyline
        // of just those two points, unlike Google Directions, which follows roads or paths.
        int metres = (int) Math.round(CashApi.distance(from[0], from[1], to[0], to[1]));
        JsonObject leg = new JsonObject();
        JsonObject distance = new JsonObject();
        distance.addProperty("value", metres);
        distance.addProperty("text", metres + " m");
        leg.add("distance", distance);
        // walking at 1.4 m/s
        JsonObject duration = new JsonObject();
        duration.addProperty("value", (int) (metres / 1.4));
        duration.addProperty("text", Math.max(1, (int) (metres / 1.4 / 60)) + " mins");
        leg.add("duration", duration);
        leg.add("start_location", geometry(from[0], from[1]).get("location"));
        leg.add("end_location", geometry(to[0], to[1]).get("location"));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", PolyUtil.encode(Arrays.asList(new LatLng(from[0], from[1]), new LatLng(to[0], to[1]))));
        JsonObject r = new JsonObject();
        r.add("legs", legs);
        r.add("overview_polyline", polyline);
        r.addProperty("summary", "");
        JsonArray routes = new JsonArray();
        routes.add(r);
        reply.addProperty("status", "OK");
        reply.add("routes", routes);
        return reply;
    }

    static JsonObject geocode(Call c) {
        double[] at = latLng(c.str("latlng"));
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] p : PLACES) {
            // This stub gives the address of the nearest listed place however far away it is. It
            // answers ZERO_RESULTS when latlng is missing or unreadable, where Google's reverse
            // geocoding answers INVALID_REQUEST.
            double d = at == null ? Double.MAX_VALUE : CashApi.distance(at[0], at[1], (Double) p[2], (Double) p[3]);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        JsonArray results = new JsonArray();
        if (nearest != null) {
            JsonObject r = new JsonObject();
            r.addProperty("formatted_address", (String) nearest[1]);
            r.add("geometry", geometry(at[0], at[1]));
            results.add(r);
        }
        return reply(results);
    }
}
