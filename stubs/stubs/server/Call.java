package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request to the server stand-in, as a handler reads it: the JSON body (decrypted when the app
 * sent it encrypted), the query, the member its PP_TOKEN names, the device, and the
 * shared state.
 */
public final class Call {
    public final WalletServer server;
    public final State state;
    public final RecordedRequest request;
    public final String path;
    public final JsonObject body;
    /** The body's bytes as sent (e.g. an upload). */
    public final byte[] bytes;
    public final String token;
    public final String deviceId;
    /** Fields a reply carries beside respCode, respMsg and data (e.g. a top-level token). */
    public final JsonObject top = new JsonObject();

    private final State.Member owner;

    Call(WalletServer server, RecordedRequest request, String path, JsonObject body, byte[] bytes) {
        this.server = server;
        this.state = server.state;
        this.request = request;
        this.path = path;
        this.body = body;
        this.bytes = bytes;
        this.token = request.getHeader("PP_TOKEN");
        this.deviceId = request.getHeader("PP_DEVICE_ID");
        this.owner = state.byToken(token);
    }

    /**
     * The signed-in member; a token that a later login replaced gets CFRONT_000009, any other
     * token that names nobody CFRONT_000002.
     */
    public State.Member me() {
        if (owner == null && token != null && state.replacedTokens.containsKey(token)) {
            throw new Failure(WalletServer.OTHER_DEVICE, "Your account has signed in again in another session");
        }
        if (owner == null) {
            throw new Failure(WalletServer.TOKEN_EXPIRED, "Your login has expired, please log in again");
        }
        return owner;
    }

    /** The signed-in member or null. */
    public State.Member maybeMe() {
        return owner;
    }

    public String str(String key) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        HttpUrl url = request.getRequestUrl();
        return url == null ? null : url.queryParameter(key);
    }

    public long num(String key) {
        String s = str(key);
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public boolean bool(String key) {
        return "true".equalsIgnoreCase(str(key)) || "1".equals(str(key));
    }

    /** The value of key, or a failure naming it when it is missing or empty. */
    public String need(String key) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) {
            throw new Failure(WalletServer.FAIL, key + " is required");
        }
        return s.trim();
    }
}
