package app.base2;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.galviza.palmpay.core.db.UserDatabase;
import com.galviza.palmpay.core.db.entity.User;

import app.autotrack.ActivityStackTracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: holds the current user and the country the app runs for (locale, calling
 * code, currency), and starts the router and the lifecycle watchers.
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

    /**
     * Gates the work Splash starts besides routing (push id upload, certificate check).
     */
    public boolean backgroundTasksEnabled = true;

    public volatile User user;

    public ExecutorService executorService;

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
            User stored = UserDatabase.getInstance(this).getUserDao().getUser();
            user = stored != null ? stored : new User();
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
