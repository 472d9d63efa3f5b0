/*
 * Fetches a server policy document in release builds and caches the response body in user prefs,
 * about once per 24 hours. checkIfDue compares a stored timestamp with the clock, writes the new
 * timestamp, then queues this Runnable on the app executor. run() does the GET. On an error or a
 * non-2xx response it rewinds the timestamp to now - 86400000 + 1200000, so the next check passes
 * 1200000 ms (20 minutes) later instead of a day later.
 */
package app.core.cert;

import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.CloseUtils;

import app.base2.MainApplication;
import app.config.AppConstants;
import app.prefs.UserPrefs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CertificationChecker implements Runnable {

    public static final String TAG = CertificationChecker.class.getSimpleName();
    public OkHttpClient client;

    public CertificationChecker(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Returns at once unless 86400000 ms (24 h) have passed since the stored time. A missing key
     * reads as 0, so the first call always proceeds.
     */
    public static void checkIfDue(OkHttpClient client) {

        // Debug or logging builds skip the whole check and write no timestamp.
        if (AppConstants.isLogEnabled || AppConstants.isDebugBuild) {
            return;
        }

        UserPrefs prefs = UserPrefs.getInstance();

        //若上次检测时间未到则不执行
        if (prefs.prefs.getLong("key_server_certification_check_time", 0L) +
                86400000L > System.currentTimeMillis()) {
            return;
        }

        // The timestamp is written before the fetch is queued, so calls made while the fetch runs
        // already see it and queue nothing more.
        prefs.editor.putLong("key_server_certification_check_time", System.currentTimeMillis()).apply();

        MainApplication.getInstance().getExecutorService().execute(new CertificationChecker(client));
    }

    @Override
    public void run() {

        // A null client returns before the failure rewind below, so the full 24-hour wait stays in
        // force.
        if (client == null) return;

        Response response = null;
        try {

            long start = SystemClock.elapsedRealtime();

            Request.Builder builder = new Request.Builder();
            builder.header("Connect-Timeout", "60");
            builder.header("Cache-Control", "no-cache");
            builder.tag(TAG);
            builder.url("https://policy.wallet.example/privacy/https/wallet-android");
            builder.get();

            // A synchronous call, which is fine because run() executes on the executor thread, not
            // the caller's.
            response = client.newCall(builder.build()).execute();

            long end = SystemClock.elapsedRealtime();

            if (response.isSuccessful()) {
                UserPrefs prefs = UserPrefs.getInstance();
                // The body is stored as a string. Returning here skips the rewind, but the finally
                // block still closes the response.
                prefs.editor.putString("key_server_certification", response.body().string()).apply();
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "fetchData: ", e);
        } finally {
            // Runs on every path, including the early return on success and after an exception.
            CloseUtils.closeIO(response);
        }

        // failed or unsuccessful: retry after a shorter delay than the full period
        UserPrefs.getInstance().editor.putLong("key_server_certification_check_time",
                System.currentTimeMillis() - 86400000L + 1200000L).apply();
    }
}
