/*
 * Builds and configures the one shared OkHttp client that the app's API calls go through, and
 * holds the interceptors that shape every request and response. Each request passes through the
 * interceptors in the order createClient adds them. Host rewriting comes first, then timing,
 * form-to-JSON conversion and logging. After those come the common headers, signing and optional
 * encryption, the login and token checks, per-request timeouts and error handling. Cached static
 * values (version string, device id, user agent, Gson, log-to-file flag) are filled lazily on
 * first use and shared by all callers. The login interceptor is an inner class so its forced
 * update check can reuse the enclosing client.
 */
package app.merchant.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.LocationRecord;
import com.galviza.palmpay.core.callback.CustomActionCallback;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.galviza.palmpay.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.galviza.palmpay.util.DeviceUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;

import app.analytics.AnalyticsTracker;
import app.analytics.BodyEncryptor;
import app.analytics.SslConfigFactory;
import app.analytics.UserSessionManager;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.error.CodedException;
import app.merchant.api.interceptor.ErrorInterceptor;
import net.ralmero.interceptor.HostRewriteInterceptor;
import app.prefs.AppConfigStore;
import app.prefs.UserPrefs;
import app.core.task.UpdateCheckTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.security.cert.CertificateException;
import javax.security.cert.CertificateExpiredException;
import javax.security.cert.CertificateNotYetValidException;
import javax.security.cert.X509Certificate;

import okhttp3.Cache;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONObject;

/**
 * This class constructs api request and processes response.
 */
public class ApiClient2 {

    public static final String TAG = ApiClient2.class.getSimpleName();
    /**
     * Built once in the constructor by createClient; every service reaching the network through
     * getSharedClient uses this same instance, its connection pool and its dispatcher.
     */
    public OkHttpClient okHttpClient;
    /**
     * Default level for the logging interceptor; the constructor raises it to BODY only when file
     * logging is switched on.
     */
    public static final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
    public static final MediaType jsonMediaType = MediaType.parse("application/json");
    public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Cached as "versionName&versionCode", for example "1.2.0&120", and reused for both the
     * PP_CLIENT_VER header and the user agent.
     */
    public static String appVersion;
    public static String deviceId;
    public static String userAgent;
    /**
     * Created lazily by logJson with pretty printing and null serialization, so logged JSON keeps
     * fields whose value is null.
     */
    public static Gson gson;
    /**
     * Tri-state cache: null means the system property has not been read yet, after which it holds
     * the answer for the life of the process.
     */
    public static Boolean log2FileEnabled = null;

    /**
     * Holder idiom: the client is built on the first call to getSharedClient, when the JVM
     * initialises this nested class, and class initialisation makes that creation happen once even
     * across threads.
     */
    public static class ClientHolder {
        public static final ApiClient2 instance = new ApiClient2();
    }

    public static OkHttpClient getSharedClient() {
        return ClientHolder.instance.okHttpClient;
    }

    /**
     * Builds the client and, when file logging is enabled and mock mode is off, turns on LogUtils
     * file output and switches the logging interceptor to full bodies.
     */
    public ApiClient2() {
        okHttpClient = createClient();
        // Allows up to 10 concurrent requests to the same host instead of OkHttp's default of 5.
        okHttpClient.dispatcher().setMaxRequestsPerHost(10);
        // check if need to log
        if (!AppConstants.isMockEnabled && isLog2FileEnabled()) {
            LogUtils.getConfig().setLogSwitch(true);
            LogUtils.getConfig().setFilePrefix(TAG);
            LogUtils.getConfig().setLog2FileSwitch(true);
            if (okHttpClient != null) {
                // Walks the application interceptors to find the logging interceptor created in
                // createClient, since no direct reference to it is kept.
                for (Interceptor in: okHttpClient.interceptors()) {
                    if (in instanceof HttpLoggingInterceptor) {
                        HttpLoggingInterceptor logInterceptor = (HttpLoggingInterceptor) in;
                        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    }
                }
            }
        }
    }

    /**
     * Log sink for the HTTP logging interceptor: drops noisy header lines, pretty-prints small
     * JSON bodies line by line and writes everything through logToFile, which itself only writes
     * when file logging is on.
     */
    public static void logJson(String json) {
        if (AppConstants.isMockEnabled) {
            return;
        }
        // Lines starting with these response-header prefixes are skipped entirely, as are null or
        // empty lines.
        if (TextUtils.isEmpty(json) || json.startsWith("x-application-context")
                || json.startsWith("date:")
                || json.startsWith("server:")
                || json.startsWith("access-control-allow-headers")
                || json.startsWith("access-control-allow-methods")) {
            return;
        }
        if (json.startsWith("{") && json.endsWith("}")) {
            try {
                if (gson == null) {
                    gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                }
                // Parses and re-serialises with the pretty-printing Gson only to count lines; a
                // parse failure lands in the catch and nothing is logged for that body.
                String unformatted = gson.toJson(new JsonParser().parse(json));
                String[] splitAry = unformatted.split("\n");
                // more than 10 formatted lines: log the raw json in at most two chunks
                if (splitAry.length > 10) {
                    // Bodies that format to more than 10 lines are logged raw: a 6000-character
                    // body becomes one 4000-character entry and one 2000-character entry, and
                    // anything past 4000 always goes into that second entry.
                    if (json.length() > 4000) {
                        logToFile(json.substring(0, 4000));
                        logToFile(json.substring(4000));
                    } else {
                        logToFile(json);
                    }
                } else {
                    // Short JSON (10 lines or fewer when formatted) is logged one formatted line
                    // per entry.
                    for (String s : splitAry) {
                        logToFile(s);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "logToFile: ", e);
            }
        } else {
            logToFile(json);
        }
    }

    /**
     * Builds the client: a disk cache, fixed timeouts, the interceptor chain, an SSL setup
     * trusting any valid pinned certificates, no proxy, and on old Android the TLS 1.2 connection
     * specs.
     */
    public final OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Cache cache;
        // With external storage permission the cache goes to the external cache dir and may grow
        // to 50 MiB; otherwise it goes to internal cache with a 20 MiB limit.
        if (PermissionUtils.isGranted(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            File httpCacheDirectory = new File(MainApplication.getAppContext().getExternalCacheDir(), "httpcache");
            cache = new Cache(httpCacheDirectory, 50L * 1024L * 1024L);
        } else {
            File httpCacheDirectory = new File(MainApplication.getAppContext().getCacheDir(), "httpcache");
            cache = new Cache(httpCacheDirectory, 20L * 1024L * 1024L);
        }
        // Interceptor order matters: logging runs before the header interceptor, so logged
        // requests lack the headers, signatures and encryption it adds, and the login interceptor
        // sees the PP_TOKEN header that the header interceptor has just set.
        builder.cache(cache)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                // host rewrite interceptor
                .addInterceptor(new HostRewriteInterceptor())
                // profile interceptor
                .addInterceptor(new ProfileInterceptor())
                // form data interceptor
                .addInterceptor(new FormDataInterceptor())
                // custom logging interceptor
                .addInterceptor(new HttpLoggingInterceptor(ApiClient2::logJson).setLevel(logLevel))
                // header interceptor
                .addInterceptor(new HeaderInterceptor())
                // LoginInterceptor
                .addInterceptor(new LoginInterceptor())
                // TimeoutInterceptor
                .addInterceptor(new TimeoutInterceptor())
                // Error interceptor
                .addInterceptor(new ErrorInterceptor());

        // ssl config
        ByteArrayInputStream certInputStream = null;
        // A server certificate stored in preferences as base64 text; it is only used if it
        // decodes, parses and is currently within its validity period, and any failure just leaves
        // it out.
        String certAlies = UserPrefs.getInstance().prefs.getString("key_server_certification", "");
        if (!TextUtils.isEmpty(certAlies)) {
            try {
                byte[] certificateEncodeData = EncodeUtils.base64Decode(certAlies);
                if (certificateEncodeData != null && certificateEncodeData.length > 0) {
                    X509Certificate x509Certificate = X509Certificate.getInstance(certificateEncodeData);
                    // checkValidity throws for an expired or not-yet-valid certificate, which
                    // skips the stream assignment so the stored certificate is not trusted.
                    x509Certificate.checkValidity();
                    certInputStream = new ByteArrayInputStream(certificateEncodeData);
                }
            } catch (CertificateExpiredException e) {
                Log.e(TAG, "catch CertificateExpiredException: ", e);
            } catch (CertificateNotYetValidException e) {
                Log.e(TAG, "catch CertificateNotYetValidException: ", e);
            } catch (CertificateException e) {
                Log.e(TAG, "getCertificate1: ", e);
            } catch (Exception e) {
                Log.e(TAG, "getCertificate2: ", e);
            }
        }
        // Three further certificate strings from native security helpers, each added only if
        // isValidCertificate can parse it and it is currently valid.
        String CA = SecurityUtils.nativeGetCA1();
        String CA3 = SecurityUtils.nativeGetCA2();
        String CA1 = SecurityUtils.nativeGetCA3();
        List<InputStream> inputStreamList = new ArrayList<>();
        // The stored certificate, when usable, is placed first, ahead of the native ones.
        if (certInputStream != null) {
            inputStreamList.add(certInputStream);
        }
        if (isValidCertificate(CA)) {
            inputStreamList.add(new ByteArrayInputStream(CA.getBytes()));
        }
        if (isValidCertificate(CA3)) {
            inputStreamList.add(new ByteArrayInputStream(CA3.getBytes()));
        }
        if (isValidCertificate(CA1)) {
            inputStreamList.add(new ByteArrayInputStream(CA1.getBytes()));
        }
        SslConfigFactory.Result result;
        // With no usable certificate the factory's no-argument variant is used; a null result
        // leaves OkHttp's default SSL setup in place.
        if (inputStreamList.isEmpty()) {
            result = SslConfigFactory.create();
        } else {
            result = SslConfigFactory.create(inputStreamList.toArray(new InputStream[0]));
        }
        if (result != null) {
            builder.sslSocketFactory(result.socketFactory, result.trustManager);
        }
        // The streams are only needed while the factory reads them, so they are closed once the
        // socket factory exists.
        for (InputStream inputStream : inputStreamList) {
            CloseUtils.closeIO(inputStream);
        }
        // note : after ssl config
        builder.proxy(Proxy.NO_PROXY);
        // Has an effect only below API 21.
        applyConnectionSpecs(builder);
        return builder.build();
    }

    /**
     * Returns true only when the text parses as an X.509 certificate that is valid right now;
     * empty text, unparseable text and expired or future certificates all yield false.
     */
    public final boolean isValidCertificate(String url){
        if(TextUtils.isEmpty(url))
            return false;
        boolean isVaild = true;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(url.getBytes());
        try {
            X509Certificate x509Certificate = X509Certificate.getInstance(byteArrayInputStream);
            x509Certificate.checkValidity();
        } catch (Exception e) {
            isVaild = false;
            Log.e(TAG, "isValidCertificate: ", e);
        }
        return isVaild;
    }

    /**
     * Below API 21 forces a TLSv1.2 context wrapped in TlsSocketFactory plus the matching
     * connection specs; on newer versions the builder is returned unchanged, and any setup error
     * is only logged.
     */
    public static OkHttpClient.Builder applyTls12Fallback(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                builder.sslSocketFactory(new TlsSocketFactory(sc.getSocketFactory()));

                applyConnectionSpecs(builder);
            } catch (Exception exc) {
                Log.e(TAG, "Error while setting TLS 1.2", exc);
            }
        }
        return builder;
    }

    /**
     * Below API 21 limits TLS connections to TLS 1.2 with the listed ECDHE suites; API 21 and
     * above keep OkHttp's default specs.
     */
    public static OkHttpClient.Builder applyConnectionSpecs(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                // CLEARTEXT is added alongside the TLS spec so plain http URLs still connect under
                // this restricted list.
                specs.add(ConnectionSpec.CLEARTEXT);

                builder.connectionSpecs(specs);
            } catch (Exception exc) {
                Log.e(TAG, "Error while setting TLS 1.2", exc);
            }
        }
        return builder;
    }

    /**
     * Inner class because it uses the enclosing instance's client for the forced update
     * check.
     */
    public class LoginInterceptor implements Interceptor {
        /**
         * Guards token-protected calls before sending and, after the response arrives, reacts to
         * session codes in the body: login redirect, pre-signup reset or forced update. The
         * response itself is always returned to the caller.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String userToken = request.header("PP_TOKEN");
            boolean bypass = "yes".equalsIgnoreCase(request.header("ByPass-Credit-Token-Expire"));
            boolean tokenNullOrDeny = TextUtils.isEmpty(userToken);
            // PP_TOKEN is set by the header interceptor from the stored token, or to an empty
            // string when none exists, so an empty value means no session unless that interceptor
            // was skipped.
            if (tokenNullOrDeny) {
                // check if token required
                boolean tokenRequired = true;
                try {
                    String url = request.url().toString();
                    url = URLDecoder.decode(url, "UTF-8");
                    // A token is not needed when the request says No-Token: yes, when its URL
                    // decodes to empty, or when it fetches the release configuration JSON; a
                    // decoding error leaves the token required.
                    boolean tokenNotRequired = "Yes".equalsIgnoreCase(request.header("No-Token"))
                            || TextUtils.isEmpty(url)
                            || url.endsWith("/downapk/partner-release-config.json");
                    tokenRequired = !tokenNotRequired;
                } catch (Exception e) {
                    Log.e(TAG, "isTokenRequired: ", e);
                }
                // Without a needed token the request never reaches the network: the user is sent
                // to login and the call fails with code CFRONT_000002.
                if (tokenRequired) {
                    Log.e(TAG, "gotoLoginPage_01");
                    gotoLogin("");
                    throw new CodedException("CFRONT_000002", "Token required");
                }
            }
            Response response = chain.proceed(request);
            CommonResult result = null;
            if (response != null && response.isSuccessful()) {
                // peekBody copies the body without consuming it, so the caller can still read the
                // response after this check.
                try {
                    // parse json to check error code
                    String jsonData = response.peekBody(Long.MAX_VALUE).string();
                    if (AppConstants.isStagingEnv) {
                        logJson(jsonData);
                    }
                    result = new Gson().fromJson(jsonData, CommonResult.class);
                } catch (Exception e) {
                    Log.e(TAG, "parseCommonResult: ", e);
                }
            }
            // Only the first matching branch below runs: an expired-token result goes to login
            // with an empty message, CFRONT_000009 goes to login showing the server message, an
            // outdated pre-signup result resets to the splash screen, and the two update codes
            // start a forced update check.
            boolean needOpenLogin = false;
            if (response == null) {
                needOpenLogin = true;
            } else if (response.isSuccessful() && result != null) {
                if (result.isTokenExpired()) {
                    needOpenLogin = true;
                }
            }
            if (needOpenLogin) {
                // Token is Invalid
                Log.e(TAG, "gotoLoginPage_02");
                gotoLogin("");
            } else if (response != null && response.isSuccessful() && result != null && "CFRONT_000009".equals(result.getRespCode())) {
                // invalid token
                Log.e(TAG, "gotoLoginPage_05");
                gotoLogin(result.getRespMsg());
            } else if (result != null && result.isPreSignUpOutOfDate()) {
                AppConfigStore.clearStored(MainApplication.getAppContext());
                UserPrefs.getInstance().clearSession();
                ARouter.getInstance().build("/main/splash").navigation();
                ActivityUtils.finishAllActivities();
            } else if (result != null && ("CFRONT_300058".equalsIgnoreCase(result.getRespCode())
                    || "CFRONT_300063".equalsIgnoreCase(result.getRespCode()))) {
                // The forced update check reuses this enclosing instance's client, which is why
                // this interceptor is not static.
                UpdateCheckTask.executeForced(ApiClient2.this.okHttpClient, true);
            }
            return response;
        }

        public final void gotoLogin(String message) {
            // Does nothing when the login screen is already on top, so repeated failures from
            // concurrent requests do not open it again.
            Activity currentActivity = ActivityUtils.getTopActivity();
            // compared by class name string
            if (currentActivity != null && "com.galviza.palmpay.account.ui.activity.LogInActivity".equalsIgnoreCase(currentActivity.getClass().getName())) {
                return;
            }
            // If a login screen sits lower in the stack, the session is cleared and activities are
            // finished back to it rather than starting a new one.
            Activity checkActivity = ActivityUtils.isActivityExistsInStack("com.galviza.palmpay.account.ui.activity.LogInActivity");
            if (checkActivity != null) {
                UserPrefs.getInstance().clearSession();
                ActivityUtils.finishToActivity(checkActivity, false);
                if (checkActivity instanceof CustomActionCallback) {
                    // Screens that implement CustomActionCallback are told about the return on
                    // their UI thread, carrying the message.
                    checkActivity.runOnUiThread(new GoBackRunnable(checkActivity, message));
                }
            } else {
                // No login screen exists, so the session is cleared, the login route is opened
                // with the message in EXTRA_TEXT, and the other activities are finished.
                UserPrefs.getInstance().clearSession();
                ARouter.getInstance()
                        .build("/account/login")
                        .withString(Intent.EXTRA_TEXT, message)
                        .navigation();
                ActivityUtils.finishAllActivities();
            }
        }
    }

    /**
     * Builds and caches the version string on first call; later calls return the cached value.
     */
    public static String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = AppUtils.getAppVersionName() + "&" + AppUtils.getAppVersionCode();
        }
        return appVersion;
    }

    /**
     * Serialises a request body into a buffer and reads it back as UTF-8; if writing fails the
     * buffer is closed and an empty string is returned.
     */
    public static String readBodyAsString(RequestBody requestBody) {
        final Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            CloseUtils.closeIO(buffer);
        }
        return "";
    }

    /**
     * Lets a single request override the client's timeouts through custom headers holding whole
     * seconds. A missing header keeps the default, and a non-numeric value is logged and ignored.
     * The headers stay on the request.
     */
    public static class TimeoutInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String readTimeoutStr = request.header("Custom_Read_Timeout");
            String writeTimeoutStr = request.header("Custom_Write_Timeout");
            String connectTimeoutStr = request.header("Custom_Connect_Timeout");

            if (!TextUtils.isEmpty(readTimeoutStr)) {
                try {
                    // For example Custom_Read_Timeout: 90 gives this call a 90-second read timeout
                    // instead of the client's 30.
                    chain = chain.withReadTimeout(Integer.parseInt(readTimeoutStr), TimeUnit.SECONDS);
                } catch (NumberFormatException ignore) {
                    Log.e("h$f", "intercept1: ", ignore);
                }
            }

            if (!TextUtils.isEmpty(writeTimeoutStr)) {
                try {
                    chain = chain.withWriteTimeout(Integer.parseInt(writeTimeoutStr), TimeUnit.SECONDS);
                } catch (NumberFormatException ignore) {
                    Log.e("h$f", "intercept2: ", ignore);
                }
            }

            if (!TextUtils.isEmpty(connectTimeoutStr)) {
                try {
                    chain = chain.withConnectTimeout(Integer.parseInt(connectTimeoutStr), TimeUnit.SECONDS);
                } catch (NumberFormatException ignore) {
                    Log.e("h$f", "intercept2: ", ignore);
                }
            }
            return chain.proceed(request);
        }
    }

    /**
     * Adds the common identity, version, time, location, token and signature headers to each
     * request not marked No-PalmPay-Header: yes, and encrypts the body when asked through
     * Black-Code: yes.
     */
    public static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = UserPrefs.getInstance().getToken();
            if (!"yes".equalsIgnoreCase(request.header("No-PalmPay-Header"))) {
                String clientVersion = getAppVersion();

                // set device id
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = PhoneUtils.getUniqueId();
                }

                String deviceIdTemp = deviceId;
                Request.Builder builder = request.newBuilder();
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Caller-supplied values for the same headers are removed first, so each header
                // appears once and always reflects the values computed here.
                builder.removeHeader("PP_DEVICE_ID")
                        .removeHeader("PP_DEVICE_TYPE")
                        .removeHeader("PP_CLIENT_VER")
                        .removeHeader("PP_TIMESTAMP")
                        .removeHeader("PP_TOKEN")
                        .removeHeader("PP_REQ_SIGN")
                        .removeHeader("PP_REQ_SIGN_2")
                        .removeHeader("PP_LNG")
                        .removeHeader("PP_LAT")
                        .addHeader("PP_DEVICE_ID", deviceIdTemp)
                        .addHeader("PP_DEVICE_TYPE", "ANDROID")
                        .addHeader("PP_CLIENT_VER", clientVersion)
                        .addHeader("PP_TIMESTAMP", timestamp)
                        .addHeader("Content-Type", "application/json");

                // set user agent
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = AppUtils.getAppName()
                            + "/" + getAppVersion() + " (Android "
                            + DeviceUtils.getSDKVersionName() + ")";
                }
                builder.addHeader("User-Agent", userAgent);

                // Coordinates are sent only for a stored location that has not expired; otherwise
                // both location headers stay removed.
                LocationRecord location = UserPrefs.getInstance().getLastLocationRecord();
                if (location != null && !location.isExpired()) {
                    builder.addHeader("PP_LAT", String.valueOf(location.getLatitude()));
                    builder.addHeader("PP_LNG", String.valueOf(location.getLongitude()));
                }

                // A PP_TRACK_ID header is consumed here: the encoded path is recorded under that
                // id in the session manager's trackPaths map, and the header is not sent.
                String eventTrackId = request.header("PP_TRACK_ID");
                if (!TextUtils.isEmpty(eventTrackId)) {
                    UserSessionManager userSessionManager = UserSessionManager.getInstance();
                    String url = request.url().encodedPath();
                    userSessionManager.trackPaths.put(eventTrackId, url);
                    builder.removeHeader("PP_TRACK_ID");
                }
                // A missing token is sent as an empty string; the login interceptor treats that as
                // having no token.
                builder.addHeader("PP_TOKEN", StringUtils.null2Length0(token));
                // encrypt request body if need
                boolean bodyChanged = false;
                RequestBody requestBody = request.body();
                // Encryption replaces the body with encrypted JSON, and an empty or missing body
                // is sent as an encrypted "{}". If encryption throws, the original body is kept
                // but still re-posted below.
                if ("yes".equalsIgnoreCase(request.header("Black-Code"))) {
                    bodyChanged = true;
                    try {
                        String body;
                        if (requestBody != null && requestBody.contentLength() > 0) {
                            body = readBodyAsString(requestBody);
                            body = BodyEncryptor.encrypt(body);
                        } else {
                            body = "{}";
                            body = BodyEncryptor.encrypt(body);
                        }
                        requestBody = RequestBody.create(jsonMediaType, body);
                    } catch (Exception e) {
                        Log.e(TAG, "addCommonHeader1: ", e);
                    }
                    builder.removeHeader("Black-Code");
                }
                // PP_REQ_SIGN is derived from device id, device type, version, timestamp and
                // token, URL-encoded because it travels in a header.
                try {
                    // req sign
                    String reqSign = SecurityUtils.encodeConcatenated(deviceIdTemp, "ANDROID", clientVersion, timestamp, token);
                    builder.addHeader("PP_REQ_SIGN",
                            URLEncoder.encode(reqSign, "utf-8"));
                    // req sign2
                    boolean sign2Added = false;
                    // PP_REQ_SIGN_2 covers the body actually sent, which is the encrypted one when
                    // Black-Code applied; requests without a body reuse the first signature.
                    if (!sign2Added && requestBody != null && requestBody.contentLength() > 0) {
                        String bodyStr = readBodyAsString(requestBody);
                        String reqSign2 = SecurityUtils.encodeBase64(bodyStr);
                        builder.addHeader("PP_REQ_SIGN_2",
                                URLEncoder.encode(reqSign2, "utf-8"));
                        sign2Added = true;
                    }
                    if (!sign2Added) {
                        builder.addHeader("PP_REQ_SIGN_2", URLEncoder.encode(reqSign, "utf-8"));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "addCommonHeader2: ", e);
                }
                // Attaching the new body through post also sets the method to POST.
                if (bodyChanged) {
                    builder.post(requestBody);
                }
                request = builder.build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Turns a form-encoded body into a JSON body for requests marked Convert-Form-Data: yes; the
     * marker header is always stripped, and other requests pass through unchanged.
     */
    public static class FormDataInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            boolean needConvert = "yes".equalsIgnoreCase(request.header("Convert-Form-Data"));
            String newBody = null;
            boolean bodyChanged = false;
            if (needConvert) {
                RequestBody body = request.body();
                if (body != null) {
                    // Only a non-empty body whose content type equals the plain form media type is
                    // converted; a type carrying extra parameters such as a charset is not equal
                    // and passes through unconverted.
                    try {
                        // is type form data
                        boolean isFormData = body.contentType() != null
                                && body.contentLength() > 0
                                && formMediaType.equals(body.contentType());
                        if (isFormData) {
                            String formData = readBodyAsString(body);
                            newBody = convertFormDataToJson(formData);
                            bodyChanged = true;
                            body = RequestBody.create(jsonMediaType, newBody);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "ConvertFormDataInterceptor: ", e);
                    }
                }
                if (bodyChanged) {
                    builder.post(body);
                }
                // The marker is removed even when no conversion happened, so it never reaches the
                // server.
                builder.removeHeader("Convert-Form-Data");
                return chain.proceed(builder.build());
            } else {
                return chain.proceed(request);
            }
        }
    }

    /**
     * Turns form text into a JSON object, typing each value by its text and dropping empty values.
     * For example a=12&b=true&c='x' becomes {"a":12,"b":true,"c":"x"}. Empty input is returned
     * unchanged.
     */
    public static String convertFormDataToJson(String formData) {
        if (!TextUtils.isEmpty(formData)) {
            // Prepending a dummy URL lets Uri parse and percent-decode the pairs; a repeated key
            // appears once, and getQueryParameter gives its first value.
            Uri uri = Uri.parse("https://params/?" + formData);
            Set<String> set = uri.getQueryParameterNames();
            Iterator<String> it = set.iterator();
            JSONObject json = new JSONObject();
            while (it.hasNext()) {
                String key = it.next();
                String value = uri.getQueryParameter(key);
                // Keys with empty values are left out of the JSON entirely.
                if(TextUtils.isEmpty(value)){
                    continue;
                }
                try {
                    if("true".equalsIgnoreCase(value)){
                        json.put(key, true);
                    }else if("false".equalsIgnoreCase(value)){
                        json.put(key, false);
                    }else if(TextUtils.isDigitsOnly(value)){
                        // Digits-only values become numbers, so "007" becomes 7; one too large for
                        // a long throws, is logged, and that key is dropped.
                        json.put(key, Long.parseLong(value));
                    }else{
                        // Any other value loses its first and last characters, so quoted text like
                        // 'abc' becomes abc; a one-character value throws, is logged, and that key
                        // is dropped.
                        json.put(key, value.substring(1, value.length() - 1));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "convertFormDataToJson: ", e);
                }
            }
            // Output key order follows JSONObject and need not match the form order.
            formData = json.toString();
        }
        return formData;
    }

    /**
     * Measures each call from here through the rest of the chain and reports calls that took over
     * 20 seconds to analytics; a call that throws is not reported.
     */
    public static class ProfileInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            long start = SystemClock.elapsedRealtime();
            final Request request = chain.request();
            final Response response = chain.proceed(request);
            long cost = SystemClock.elapsedRealtime() - start;
            // The cost counts the later interceptors as well as the network, since this
            // interceptor sits near the front of the chain.
            if (cost > 20 * 1000) {
                try {
                    String url = request.url().toString();
                    url = URLDecoder.decode(url, "UTF-8");
                    final Map<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    params.put("time", String.valueOf(cost));
                    final AnalyticsTracker tracker = AnalyticsTracker.InstanceHolder.instance;
                    // The event is sent on the tracker's executor so reporting does not delay the
                    // response; its time value is the cost in milliseconds, as a string.
                    tracker.executor.execute(() -> tracker.sendEvent(params, "EVENT_REQUEST_TIME_COST"));
                } catch (Exception e) {
                    Log.e(TAG, "ProfileInterceptor intercept: ", e);
                }
            }
            return response;
        }
    }

    /**
     * Enabled only when the system property log2file is exactly "1", and read once per process.
     */
    public static Boolean isLog2FileEnabled() {
        if (log2FileEnabled == null) {
            log2FileEnabled = "1".equals(DeviceUtils.getStringProp("log2file"));
        }
        return log2FileEnabled;
    }

    /**
     * Prefixes each entry with the current thread id, for example "(42) ", so lines from
     * concurrent requests can be told apart.
     */
    public static void logToFile(String message) {
        String prefix = "(" + Thread.currentThread().getId() + ") ";
        if (isLog2FileEnabled()) {
            LogUtils.file(TAG, prefix + message);
        }
    }
}
