package app.raldarel.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the Google Places, Directions and Geocoding web APIs (maps.googleapis.com), which
 * are not served here. Requests never leave the device: an interceptor answers them from its own
 * list of places. Text search matches a place's name or address, within the request's radius of
 * its location; nearby search lists the places within the radius; directions is the straight
 * walk from origin to destination; reverse geocoding names the nearest place.
 */
public class RetrofitClient {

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

    private static RetrofitClient instance;

    public final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new PlacesAnswer()).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(String baseUrl) {
        if (instance == null) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    static double[] latLng(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static JsonObject location(double lat, double lng) {
        JsonObject loc = new JsonObject();
        loc.addProperty("lat", lat);
        loc.addProperty("lng", lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", loc);
        return geometry;
    }

    static JsonObject place(Object[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("name", (String) p[0]);
        o.addProperty("formatted_address", (String) p[1]);
        o.addProperty("vicinity", (String) p[1]);
        o.addProperty("place_id", "P" + Math.abs(((String) p[0]).hashCode()));
        o.add("geometry", location((Double) p[2], (Double) p[3]));
        return o;
    }

    /** Encodes points as a polyline: 5 decimals, zig-zag varints in 5-bit chunks. */
    static String encode(double[][] points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    static final class PlacesAnswer implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            HttpUrl url = chain.request().url();
            String path = url.encodedPath();
            JsonObject reply;
            if (path.endsWith("/place/textsearch/json") || path.endsWith("/place/nearbysearch/json")) {
                reply = search(url, path.endsWith("/textsearch/json"));
            } else if (path.endsWith("/directions/json")) {
                reply = route(url);
            } else if (path.endsWith("/geocode/json")) {
                reply = geocode(url);
            } else {
                reply = new JsonObject();
                reply.addProperty("status", "INVALID_REQUEST");
            }
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), reply.toString()))
                    .build();
        }

        static JsonObject search(HttpUrl url, boolean byText) {
            double[] center = latLng(url.queryParameter("location"));
            String radiusText = url.queryParameter("radius");
            double radius = radiusText == null ? 50000 : Double.parseDouble(radiusText);
            String query = url.queryParameter("query");
            JsonArray results = new JsonArray();
            for (Object[] p : PLACES) {
                boolean near = center == null || distance(center[0], center[1], (Double) p[2], (Double) p[3]) <= radius;
                boolean matches = !byText || (query != null && (((String) p[0]) + " " + p[1])
                        .toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT)));
                if (near && matches) {
                    results.add(place(p));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            reply.add("results", results);
            return reply;
        }

        static JsonObject route(HttpUrl url) {
            double[] from = latLng(url.queryParameter("origin"));
            double[] to = latLng(url.queryParameter("destination"));
            JsonObject reply = new JsonObject();
            if (from == null || to == null) {
                reply.addProperty("status", "NOT_FOUND");
                return reply;
            }
            int metres = (int) Math.round(distance(from[0], from[1], to[0], to[1]));
            JsonObject leg = new JsonObject();
            JsonObject dist = new JsonObject();
            dist.addProperty("value", metres);
            dist.addProperty("text", metres + " m");
            leg.add("distance", dist);
            JsonObject dur = new JsonObject();
            // walking at 1.4 m/s
            dur.addProperty("value", (int) (metres / 1.4));
            dur.addProperty("text", Math.max(1, (int) (metres / 1.4 / 60)) + " mins");
            leg.add("duration", dur);
            leg.add("start_location", location(from[0], from[1]).get("location"));
            leg.add("end_location", location(to[0], to[1]).get("location"));
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(new double[][]{from, to}));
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

        static JsonObject geocode(HttpUrl url) {
            double[] at = latLng(url.queryParameter("latlng"));
            JsonObject reply = new JsonObject();
            Object[] nearest = null;
            double best = Double.MAX_VALUE;
            for (Object[] p : PLACES) {
                double d = at == null ? Double.MAX_VALUE : distance(at[0], at[1], (Double) p[2], (Double) p[3]);
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
            JsonArray results = new JsonArray();
            if (nearest != null) {
                JsonObject r = new JsonObject();
                r.addProperty("formatted_address", (String) nearest[1]);
                r.add("geometry", location(at[0], at[1]));
                results.add(r);
            }
            reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            reply.add("results", results);
            return reply;
        }
    }
}
