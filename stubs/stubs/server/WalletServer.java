package stubs.server;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.partner.LibPartner;

/**
 * Stand-in for the app's server, which is not served here: the /api/cfront/... API of
 * m.wallet.example, the remote config (downloads.example), the version file and APK
 * (down.wallet.example). It runs on 127.0.0.1 in the same process as the app, keeps its State in
 * memory and computes every reply from the request and that state, in the envelope the app's beans
 * read: {respCode:"00000000", respMsg, data}.
 *
 * start() sets the setting that points the app at it: the system property "wallet.server" (the
 * server's origin), which HostRewriteInterceptor reads; startFirst() does so before the
 * application is created. Each area registers its endpoints in its
 * own file (HomeApi, AccountApi, ...) through member() (login needed) or open().
 *
 * It reads requests as the app builds them: PP_REQ_SIGN and PP_REQ_SIGN_2 are checked with the key
 * of the libpartner stand-in, a body sent with "Black-Code: yes" is decrypted as
 * app.analytics.BodyEncryptor encrypts it, and PP_TOKEN names the signed-in member.
 */
public class WalletServer extends Dispatcher {

    public static final String SETTING = "wallet.server";

    public static final String SUCCESS = "00000000";
    public static final String FAIL = "FFFFFFFF";
    public static final String TOKEN_EXPIRED = "CFRONT_000002";
    public static final String OTHER_DEVICE = "CFRONT_000009";
    public static final String NO_MEMBER = "CFRONT_300000";
    public static final String PIN_ERROR = "CFRONT_300001";
    public static final String PHONE_REGISTERED = "CFRONT_300013";
    public static final String PIN_LOCKED = "CFRONT_300024";
    public static final String SMS_CODE_ERROR = "CFRONT_500000";

    static final String API = "/api/cfront";
    /** The key app.analytics.BodyEncryptor encrypts "Black-Code: yes" bodies with. */
    static final byte[] BODY_KEY = "cfront-black-cod".getBytes(StandardCharsets.UTF_8);

    /** The state: this server's own, or that of the server its start() took over. */
    public State state = new State();
    public final Gson gson = new Gson();
    private final Map<String, Handler> memberRoutes = new HashMap<>();
    private final Map<String, Handler> openRoutes = new HashMap<>();
    private final Map<String, Handler> files = new HashMap<>();
    /**
     * The okhttp3.mockwebserver.MockWebServer, reached by reflection: it extends JUnit's
     * ExternalResource, which is on the test class path only.
     */
    private Object server;
    private String origin;
    /** The server started before the application (startFirst), until a start() takes it over. */
    private static WalletServer first;
    /** Held so that its level stays set: the server logs every request otherwise. */
    private static final Logger SERVER_LOG = Logger.getLogger("okhttp3.mockwebserver.MockWebServer");

    public WalletServer() {
        HomeApi.register(this);
        AccountApi.register(this);
        AccountSecurityApi.register(this);
        TransferApi.register(this);
        PayApi.register(this);
        BillsApi.register(this);
        CreditApi.register(this);
        GeneralApi.register(this);
        CashApi.register(this);
        RecruitApi.register(this);
        MerchantApi.register(this);
        DeviceApi.register(this);
        PosApi.register(this);
        AdApi.register(this);
        HelpApi.register(this);
        SupporterApi.register(this);
        MapsApi.register(this);
    }

    /** The handler registered so far for a member endpoint, for an area that serves some of its calls. */
    Handler memberHandler(String path) {
        return memberRoutes.get(path);
    }

    /** An endpoint under /api/cfront that needs a signed-in member. */
    public void member(String path, Handler handler) {
        memberRoutes.put(path, handler);
    }

    /** An endpoint under /api/cfront that answers without login. */
    public void open(String path, Handler handler) {
        openRoutes.put(path, handler);
    }

    /** A plain file (no envelope): the handler returns a JsonElement, a String or bytes. */
    public void file(String path, Handler handler) {
        files.put(path, handler);
    }

    /**
     * Starts a server before the application is created, so that what the application sends while
     * it starts (the analytics install report, queued events) reaches the stand-in; the next
     * start() takes it over. The test run calls it before each test's application (app.start.ServerFirst).
     */
    public static synchronized void startFirst() throws Exception {
        if (first == null) {
            WalletServer server = new WalletServer();
            server.start();
            first = server;
        }
        System.setProperty(SETTING, first.origin);
    }

    private static synchronized WalletServer takeFirst() {
        WalletServer taken = first;
        first = null;
        return taken;
    }

    /**
     * Starts on 127.0.0.1 and points the app at it; returns the origin, e.g. http://127.0.0.1:4711.
     * A server startFirst() left running is taken over instead: its port, and its state with what
     * it received so far, are this server's from now on.
     */
    public synchronized String start() throws Exception {
        WalletServer earlier = takeFirst();
        if (earlier != null) {
            state = earlier.state;
            server = earlier.server;
            origin = earlier.origin;
            server.getClass().getMethod("setDispatcher", Dispatcher.class).invoke(server, this);
            System.setProperty(SETTING, origin);
            return origin;
        }
        Class<?> type = Class.forName("okhttp3.mockwebserver.MockWebServer");
        SERVER_LOG.setLevel(Level.WARNING);
        server = type.getConstructor().newInstance();
        type.getMethod("setDispatcher", Dispatcher.class).invoke(server, this);
        type.getMethod("start", InetAddress.class, int.class).invoke(server, InetAddress.getByName("127.0.0.1"), 0);
        origin = "http://127.0.0.1:" + type.getMethod("getPort").invoke(server);
        System.setProperty(SETTING, origin);
        return origin;
    }

    public synchronized void stop() throws Exception {
        if (origin != null && origin.equals(System.getProperty(SETTING))) {
            System.clearProperty(SETTING);
        }
        if (server != null) {
            server.getClass().getMethod("shutdown").invoke(server);
        }
    }

    public String origin() {
        return origin;
    }

    /** The last OTP "sent" to the phone, as a test or the start command reads it. */
    public String otp(String phone) {
        return state.otps.get(phone);
    }

    /**
     * A member with this PIN (digits; stored in the form the app sends it) and a balance, signed
     * in: its token is member.token.
     */
    public State.Member addMember(String phone, String firstName, String lastName, String pin, long balance)
            throws Exception {
        State.Member m = state.addMember(phone, firstName, lastName, "1990-01-01");
        m.pin = LibPartner.encryptPin(pin).toUpperCase();
        m.balance = balance;
        state.login(m);
        return m;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            String path = request.getRequestUrl().encodedPath();
            byte[] bytes = request.getBody().readByteArray();
            String raw = new String(bytes, StandardCharsets.UTF_8);
            Handler file = files.get(path);
            if (file != null) {
                synchronized (state) {
                    return plain(file.handle(new Call(this, request, path, new JsonObject(), bytes)));
                }
            }
            if (!path.startsWith(API + "/")) {
                return new MockResponse().setResponseCode(404);
            }
            String sub = path.substring(API.length());
            Handler handler = memberRoutes.get(sub);
            boolean loginNeeded = handler != null;
            if (handler == null) {
                handler = openRoutes.get(sub);
            }
            if (handler == null) {
                System.err.println("[WalletServer] no endpoint " + path);
                return new MockResponse().setResponseCode(404).setBody("No endpoint " + path);
            }
            if (!"yes".equalsIgnoreCase(request.getHeader("No-PalmPay-Header")) && !signed(request, raw)) {
                return envelope(FAIL, "Request signature invalid", null, null);
            }
            // one request at a time, so handlers may change the state freely
            synchronized (state) {
                Call call = new Call(this, request, sub, body(raw), bytes);
                if (loginNeeded) {
                    call.me();
                }
                Object data = handler.handle(call);
                return envelope(SUCCESS, "success", data, call.top);
            }
        } catch (Failure f) {
            return envelope(f.code, f.getMessage(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** PP_REQ_SIGN signs device, type, version, timestamp and token; PP_REQ_SIGN_2 the body. */
    private boolean signed(RecordedRequest request, String raw) throws Exception {
        String token = request.getHeader("PP_TOKEN");
        String plain = request.getHeader("PP_DEVICE_ID") + request.getHeader("PP_DEVICE_TYPE")
                + request.getHeader("PP_CLIENT_VER") + request.getHeader("PP_TIMESTAMP")
                + (token == null || token.isEmpty() ? "" : token);
        String sign = request.getHeader("PP_REQ_SIGN");
        String sign2 = request.getHeader("PP_REQ_SIGN_2");
        if (sign == null || sign2 == null || !LibPartner.verify(plain, URLDecoder.decode(sign, "UTF-8"))) {
            return false;
        }
        return raw.isEmpty() || LibPartner.verify(raw, URLDecoder.decode(sign2, "UTF-8"));
    }

    /** A JSON body as sent, or decrypted first when it was sent encrypted (not JSON text). */
    private JsonObject body(String raw) throws Exception {
        String text = raw.trim();
        if (!text.isEmpty() && !text.startsWith("{") && !text.startsWith("[")) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(BODY_KEY, "AES"));
                text = new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
                // not an encrypted body (e.g. an upload): the handler reads Call.bytes
                return new JsonObject();
            }
        }
        JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private MockResponse envelope(String code, String msg, Object data, JsonObject top) {
        JsonObject reply = top == null ? new JsonObject() : top;
        reply.addProperty("respCode", code);
        reply.addProperty("respMsg", msg);
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setHeader("Cache-Control", "no-store").setBody(reply.toString());
    }

    private MockResponse plain(Object content) {
        MockResponse response = new MockResponse().setHeader("Cache-Control", "no-store");
        if (content instanceof byte[]) {
            return response.setHeader("Content-Type", "application/octet-stream")
                    .setBody(new okio.Buffer().write((byte[]) content));
        }
        if (content == null) {
            return response.setResponseCode(404);
        }
        String text = content instanceof String ? (String) content : gson.toJson(content);
        if (text.startsWith("<!DOCTYPE html>")) {
            return response.setHeader("Content-Type", "text/html;charset=UTF-8").setBody(text);
        }
        return response.setHeader("Content-Type", "application/json;charset=UTF-8").setBody(text);
    }
}
