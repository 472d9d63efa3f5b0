/*
 * Shows a full-screen portrait splash, starts a config download and some side jobs, then sends the
 * user to one of three pages once at least SPLASH_MIN_MILLIS has passed. onCreate fires the update
 * check, the push client id upload and the certificate check. onResume restarts the config fetch,
 * tags crash reports and the country config with the last known phone number, and chooses a page
 * from the saved token and the cached user. Every route ends in navigateToPage, which posts a
 * Splash*Runnable on handler after the rest of the splash time has passed. onPause clears posted
 * runnables and disposes subscriptions, so a route or retry queued before the pause does not fire
 * after it.
 */
package com.galviza.palmpay.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.crashlytics.android.Crashlytics;
import com.galviza.palmpay.core.bean.device.UpdatePushClientIdReq;
import com.galviza.palmpay.core.callback.PatternLockCheck;
import com.galviza.palmpay.core.db.entity.User;
import com.blankj.utilcode.util.CloseUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.MainApplication;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.merchant.SplashLoginRunnable;
import app.merchant.SplashHomeRunnable;
import app.merchant.SplashHelloRunnable;
import app.merchant.SplashSubscribeCallback;
import app.prefs.UserPrefs;
import app.prefs.AppConfigStore;
import app.pos.support.FcmTokenStore;
import app.core.task.UpdateCheckTask;
import app.core.cert.CertificationChecker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.concurrent.Future;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Splash screen. Fetches the remote config in the background and routes
 * to the next page once the minimum splash time has passed.
 */
@Route(path = "/main/splash")
public class SplashActivity extends AppCompatActivity implements CancelAdapt, PatternLockCheck {

    /**
     * Also used as the OkHttp request tag in fetchRemoteConfig.
     */
    public static final String LOG_TAG = SplashActivity.class.getSimpleName();

    /** Minimum splash duration in ms */
    private static final int SPLASH_MIN_MILLIS = 1500;

    /** Remote config json URL */
    private static final String CONFIG_URL = "https://downloads.example/downapk/partner-release-config.json";

    /**
     * Counts failed user queries in routeByLoginState. Failures one to five each schedule a retry;
     * the sixth routes to login. onResume resets it.
     */
    public int retryCount = 0;

    /**
     * Holds the loadUser subscription. onSubscribe creates it lazily because onPause disposes it
     * and sets it to null.
     */
    public CompositeDisposable disposables;

    /**
     * Elapsed-realtime stamp taken in onCreate; navigateToPage measures the minimum splash time
     * from it.
     */
    public long startTime;

    /**
     * Main-thread handler for the delayed page runnables and routing retries. navigateToPage does
     * nothing while it is null.
     */
    public Handler handler;

    public Future<?> fetchTask;

    /**
     * First non-zero page requested. Once it is set, navigateToPage drops requests for any other
     * page; 0 means no page has been chosen yet.
     */
    public int pendingPage = 0;
    /**
     * Set in onResume. Until it is true, navigateToPage records the chosen page but posts nothing.
     */
    public boolean resumed;

    /**
     * Routes the given activity to the given page.
     */
    public static void navigateTo(SplashActivity host, int pageId) {
        // Lets the anonymous observer in routeByLoginState route through the synchronized
        // navigateToPage.
        host.navigateToPage(pageId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Goes through the override below, which swaps in UNSPECIFIED on API 26.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // lock portrait

        // extend layout into cutouts, hide status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        startTime = SystemClock.elapsedRealtime();

        handler = new Handler();
        // Runs whatever the backgroundTasksEnabled flag checked below says.
        UpdateCheckTask.execute(MainApplication.getInstance().getOkHttpClient());
        if (MainApplication.getInstance().backgroundTasksEnabled) {
            try {
                String token = UserPrefs.getInstance().getToken();
                String clientId = FcmTokenStore.getInstance().getFcmToken();
                // The push id is uploaded only when both a session token and an FCM token exist;
                // otherwise nothing is sent.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(clientId)) {
                    UpdatePushClientIdReq req = new UpdatePushClientIdReq();
                    req.fcmToken = clientId;
                    req.imei = PhoneUtils.getUniqueId();
                    req.gaId = UserPrefs.getInstance().getAdvertisingId();
                    // Both the subscription and the callback run on the io scheduler, not the main
                    // thread. Any exception while building the request is logged and not rethrown.
                    ApiClient.getInstance().apiService.updatePushClientId(req).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io()).subscribe(new SplashSubscribeCallback(this));
                }
            } catch (Exception ex) {
                Log.e(LOG_TAG, "updateClientId: ", ex);
            }
        }
        // Checked in its own block, so an exception in the push upload above does not skip it.
        if (MainApplication.getInstance().backgroundTasksEnabled) {
            CertificationChecker.checkIfDue(MainApplication.getInstance().getOkHttpClient());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending page runnable and routing retry posted on handler.
        handler.removeCallbacksAndMessages(null);

        if (disposables != null) {
            // Disposing stops a pending loadUser result from routing after the pause. The field is
            // nulled so that onSubscribe creates a fresh container next time.
            disposables.dispose();
            disposables = null;
        }
        if (fetchTask != null) {
            fetchTask.cancel(true);
            fetchTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Reset on each resume, so a returning user gets the full run of retries again.
        retryCount = 0;

        // A fresh config fetch starts on every resume and runs alongside routing; routing does not
        // wait for it.
        new FetchConfigTask().execute();

        final String token = UserPrefs.getInstance().getToken();
        String lastNumber = "";
        try {
            // Any exception while reading the current user falls back to the stored last phone
            // number.
            lastNumber = MainApplication.getInstance().getCurrentUser().getPhoneNumber();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "getLastNumber: ", ex);
        }
        if (TextUtils.isEmpty(lastNumber)) {
            lastNumber = UserPrefs.getInstance().getLastPhoneNumber();
        }

        if (!TextUtils.isEmpty(lastNumber)) {
            // Add user's phone number for Crash report management
            Crashlytics.setUserIdentifier(lastNumber);

            // Update the country config from the number's prefix
            int countryCode = Integer.parseInt(lastNumber.substring(0, 4));
            // The first four characters of the number are parsed as the country code. For example,
            // "12345678" passes 1234.
            MainApplication.updateCountryConfig(countryCode);
        }

        if (TextUtils.isEmpty(token)) {
            // With no token, the user goes to page 2 when no phone number is known at all, and to
            // page 3 otherwise.
            int pageId = 3;
            if (TextUtils.isEmpty(lastNumber)) {
                pageId = 2;
            }
            navigateToPage(pageId);
        } else {
            try {
                routeByLoginState();
            } catch (Exception e) {
                // Any exception from routing, such as a null cached user being dereferenced, falls
                // back to page 3.
                navigateToPage(3);
                Log.e(LOG_TAG, "onResume: ", e);
            }
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 only, the requested orientation is replaced with UNSPECIFIED; on every other
        // level it passes through unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }

    }

    /** Pick route based on login state and cached user */
    public final void routeByLoginState() {
        User user = MainApplication.getInstance().getCurrentUser();
        // The cached user counts as logged in only when both the member id and the phone number
        // are present.
        if (TextUtils.isEmpty(user.getMemberId()) || TextUtils.isEmpty(user.getPhoneNumber())) {
            // no complete local user, query it async and route by the result
            MainApplication.getInstance().getRepository().loadUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<User>() {
                        @Override
                        public void onSuccess(User user) {
                            // A loaded user that is null or missing either field goes to page 3; a
                            // complete one goes to page 1.
                            if (user == null || TextUtils.isEmpty(user.getMemberId())
                                    || TextUtils.isEmpty(user.getPhoneNumber())) {
                                navigateTo(SplashActivity.this, 3);
                            } else {
                                navigateTo(SplashActivity.this, 1);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Recreated here because onPause may already have disposed and nulled
                            // the container.
                            if (disposables == null) {
                                disposables = new CompositeDisposable();
                            }
                            disposables.add(d);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtils.showLong(errorMsg);
                            // Up to five retries, 500 ms apart. After the sixth failure this path
                            // routes to login.
                            retryCount = retryCount + 1;
                            if (retryCount <= 5) {
                                // The delayed retry is lost if onPause clears handler before the
                                // 500 ms pass.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        retryRouting();
                                    }
                                }, 500);
                            } else {
                                navigateTo(SplashActivity.this, 3);
                            }
                        }
                    });
        } else {
            // Home is requested first. The user is then refreshed on the shared executor, off the
            // main thread, without holding up routing, and failures there are only logged.
            navigateToPage(1);

            // load user data in bg
            MainApplication.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        User userX = MainApplication.getInstance().getRepository().refreshUser().blockingSingle();
                        userX.getMemberId();
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "run: ", e);
                    }
                }
            });
        }
    }

    /** AsyncTask that fetches remote config json on background thread */
    public static class FetchConfigTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            // Names the AsyncTask worker thread so it shows up in logs and traces.
            Thread.currentThread().setName("fetchData");

            // Trace: at most five downloads. The first uses 5 and each later one 30, and the count
            // drops 5, 4, 3, 2, 1, 0 with a break at 0. The loop stops as soon as saveJson reports
            // success, and a null body from a failed download is passed to saveJson as well.
            int retryCount = 5;
            boolean success = false;
            while (!success) {
                // 1st try 5s, extras 30s
                int timeOutSeconds = retryCount == 5 ? 5 : 30;

                String json = fetchRemoteConfig(MainApplication.getInstance().getOkHttpClient(), timeOutSeconds, true);
                success = AppConfigStore.saveJson(json);
                if (!success) {
                    retryCount = retryCount - 1;
                    if (retryCount <= 0) {
                        break;
                    }
                }
            }
            return success;
        }
    }

    /** Retry routing after failure */
    public void retryRouting() {
        // Re-runs routing with the current retryCount, which the failure path has already
        // incremented.
        routeByLoginState();
    }

    /** Navigate to page, synced across threads. */
    public final synchronized void navigateToPage(int pageId) {
        // Drops the request once the activity is finishing or destroyed, so no page runnable is
        // posted on a dead screen.
        if (handler == null || isFinishing() || isDestroyed()) {
            return;
        }
        // The first chosen page wins. A different page is ignored, while the same page passes and
        // can be posted again.
        if (pendingPage != pageId && pendingPage != 0) {
            return;
        }
        pendingPage = pageId;
        // 0 only records that nothing is chosen and never posts a runnable.
        if (pageId == 0) {
            return;
        }
        // Before onResume, the choice is kept in pendingPage but not posted.
        if (!resumed) {
            return;
        }

        Runnable pageRunnable = null;
        switch (pageId) {
            case 1: {
                pageRunnable = new SplashHomeRunnable(this);
            }
            break;

            case 2: {
                // no token and no phone number - show hello screen
                pageRunnable = new SplashHelloRunnable(this);
            }
            break;

            case 3: {
                pageRunnable = new SplashLoginRunnable(this);
            }
            break;

            default: {
                // Only 1 for home, 2 for hello and 3 for login are valid page ids.
                throw new IllegalArgumentException("Wrong Next Page");
            }
        }
        // wait until minimum splash time satisfied
        long wait = SPLASH_MIN_MILLIS - (SystemClock.elapsedRealtime() - startTime);
        // Trace: 400 ms after onCreate the wait is 1100 ms. At 2000 ms it is -500 and clamps to 0,
        // so the page posts at once.
        wait = wait < 0 ? 0 : wait;

        handler.postDelayed(pageRunnable, wait);
    }

    /**
     * Fires HTTP GET to {@value #CONFIG_URL}, returns body or null.
     *
     * @param okHttpClient      OkHttp client instance
     * @param readTimeOutSeconds value sent in the Connect-Timeout header
     * @param isGet             true to bypass the cache, false to allow a 12 hour cache
     * @return response body or null
     */
    public static String fetchRemoteConfig(OkHttpClient okHttpClient, int readTimeOutSeconds, boolean isGet) {
        // Stays null on a null client, a non-2xx response or any exception, so callers get null
        // for every failure.
        String body = null;

        InputStream inputStream = null;
        Response response = null;
        long start;
        try {
            if (okHttpClient != null) {
                start = SystemClock.elapsedRealtime();

                Request.Builder reqBuilder = new Request.Builder();
                // Sent only as a request header; this method sets no timeout on the client itself.
                reqBuilder.header("Connect-Timeout", String.valueOf(readTimeOutSeconds));
                if (isGet) {
                    // no cache for onResume fetch
                    reqBuilder.header("Cache-Control", "no-cache");
                } else {
                    // 43200 seconds is 12 hours.
                    reqBuilder.header("Cache-Control", "max-age=43200");
                }
                reqBuilder.tag(LOG_TAG);
                reqBuilder.url(CONFIG_URL);

                reqBuilder.get();
                Request request = reqBuilder.build();
                // A synchronous network call, so it must run off the main thread, as it does
                // inside FetchConfigTask.
                response = okHttpClient.newCall(request).execute();

                start = SystemClock.elapsedRealtime() - start;
                if (!response.isSuccessful()) {
                    return body;
                }
                ResponseBody responseBody = response.body();
                body = responseBody.string();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "fetchData: ", e);
        } finally {
            // The response is closed on every path, including the early return for a non-2xx
            // status.
            CloseUtils.closeIO(inputStream, response);
        }
        return body;
    }

    @Override
    public boolean needToBeCheck() {
        // Answers false to the PatternLockCheck query for this screen.
        return false;
    }
}
