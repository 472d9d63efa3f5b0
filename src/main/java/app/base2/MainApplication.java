package app.base2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.blankj.utilcode.util.Utils;
import com.galviza.adsdk.AdManager;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.User;

import app.autotrack.ActivityStackTracker;
import app.storage.UserRepository;
import app.location.PatternLockWatcher;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

import cn.zenbedex.android.shell.FMAgent;

import net.ralmero.interceptor.HostRewriteInterceptor;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * The application: holds the current user and the country the app runs for (locale, calling
 * code, currency), and starts the router, the lifecycle watchers, the ad and analytics SDKs and
 * the fraud SDK's device-information collection.
 */
public class MainApplication extends Application {

    public static final String TAG = MainApplication.class.getSimpleName();

    public static MainApplication instance;

    /**
     * Country table: locale, calling code, currency code, currency symbol. The first row is the
     * country used until a user or a phone number says otherwise.
     */
    private static final String[][] COUNTRIES = {
            {"NG", "234", "NGN", "\u20A6"},
            {"GH", "233", "GHS", "GH\u20B5"},
            {"TZ", "255", "TZS", "TSh"},
    };

    private static String[] country = COUNTRIES[0];

    private static String channel;

    /**
     * Gates the work Splash starts besides routing (push id upload, certificate check).
     */
    public boolean backgroundTasksEnabled = true;

    public volatile User user;

    public ExecutorService executorService;

    public UserRepository repository;

    public OkHttpClient okHttpClient;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        executorService = Executors.newFixedThreadPool(4);
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityStackTracker());
        registerActivityLifecycleCallbacks(new PatternLockWatcher());
        // No dex can be scanned here: the app's loader registers the route tables the build knows,
        // then ARouter starts on them. The loader logs through ARouter.logger, which ARouter.init
        // sets before running its own loader.
        ARouter.logger = new DefaultLogger("ARouter::");
        CommonUtils.initRouter(this, DefaultPoolExecutor.getInstance());
        ARouter.init(this);
        AdManager.init(this, getString(R.string.ad_app_id), UserPrefs.getInstance().getMemberId(), getString(R.string.ad_merchant_id),
                getString(R.string.ad_private_key), getCountryLocale(), "https://ad.adservice.example", getChannel(), false);
        // The fraud SDK collects the device information in the background and tells its outcome
        // to FraudEventCallback.
        FMAgent.initWithCallback(this, FMAgent.ENV_PRODUCTION, FraudEventCallback.INSTANCE);
    }

    public synchronized UserRepository getRepository() {
        if (repository == null) {
            repository = new UserRepository(this);
        }
        return repository;
    }

    /**
     * The client for plain files (remote config, version file, server certificate, images): no
     * API headers, signing or login check. The host rewrite keeps its calls on the server the app
     * is pointed at.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(new HostRewriteInterceptor()).build();
        }
        return okHttpClient;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * The cached user, read from the database on first use. Never null.
     */
    public User getCurrentUser() {
        if (user == null) {
            refreshUser(false);
        }
        return user;
    }

    /**
     * Re-reads the stored user when forced or when none is cached yet.
     */
    public void refreshUser(boolean force) {
        if (force || user == null) {
            user = getRepository().getLocalUser();
        }
    }

    /**
     * Switches the country by its locale ("NG", "GH", "TZ", any case). Unknown locales are ignored.
     */
    public static void updateCountryConfig(String countryLocale) {
        for (String[] c : COUNTRIES) {
            if (c[0].equalsIgnoreCase(countryLocale)) {
                country = c;
                return;
            }
        }
    }

    /**
     * Switches the country by its calling code (234, 233, 255). Unknown codes are ignored.
     */
    public static void updateCountryConfig(int callingCode) {
        for (String[] c : COUNTRIES) {
            if (c[1].equals(String.valueOf(callingCode))) {
                country = c;
                return;
            }
        }
    }

    /**
     * The distribution channel the APK signing block carries ({"channel":"googleplay"}), read
     * once; "" when the APK carries none.
     */
    public static String getChannel() {
        if (channel == null) {
            String value = "";
            try {
                String info = CommonUtils.readChannelInfo(new File(getAppContext().getApplicationInfo().sourceDir));
                if (info != null) {
                    value = new JSONObject(info).optString("channel");
                }
            } catch (Exception e) {
                Log.e(TAG, "getChannel: ", e);
            }
            channel = value;
        }
        return channel;
    }

    public static String getCountryLocale() {
        return country[0];
    }

    public static String getCurrency() {
        return country[2];
    }

    public static String getCurrencySymbol() {
        return country[3];
    }

    public static boolean isNigeria() {
        return "NG".equals(getCountryLocale());
    }

    public static boolean isGhana() {
        return "GH".equals(getCountryLocale());
    }

    public static boolean isTanzania() {
        return "TZ".equals(getCountryLocale());
    }
}
