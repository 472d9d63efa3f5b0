/*
 * Performs the same throttled update check as UpdateCheckJobService, but as an IntentService
 * started with a private action. startCheckUpdate returns early when an update is already known
 * and was checked within the hour, or when context is null. Otherwise it starts the service.
 * onHandleIntent then records the check time, builds the HTTP client on first use and calls
 * UpdateUtils.checkForUpdate without showing the dialog.
 */
package com.galviza.palmpay.core.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

import app.prefs.UpdateStore;

import net.ralmero.interceptor.HostRewriteInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UpdateService extends IntentService {

    /**
     * Created lazily on the worker thread and reused for later intents while this service instance
     * lives.
     */
    public OkHttpClient httpClient;


    public UpdateService() {
        super("UpdateService");
    }

    public static void startCheckUpdate(Context context) {
        if (UpdateStore.isUpdateAvailable()
                && UpdateStore.getLastCheckTime() + 3_600_000 > System.currentTimeMillis()) {
            // less than 1 hour since last check
            LogUtils.d("ignore");
            return;
        }

        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_CHECK_UPDATE);
        context.startService(intent);
    }

    private static final String ACTION_CHECK_UPDATE = "com.galviza.palmpay.core.service.action.CHECK_UPDATE";

    @Override
    public void onHandleIntent(Intent intent) {
        // A restarted service can receive a null intent, so the action is read defensively, and
        // anything other than the check action is ignored.
        String action = intent != null ? intent.getAction() : null;

        if (ACTION_CHECK_UPDATE.equals(action)) {
            // set last check time
            UpdateStore.setLastCheckTime(System.currentTimeMillis());

            if (httpClient == null) {
                httpClient = new OkHttpClient.Builder()
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(new HostRewriteInterceptor())
                        .build();
            }
            boolean result = UpdateUtils.checkForUpdate(httpClient, false);
            if (!result) {
                // reset last check time
                UpdateStore.setLastCheckTime(0);
            }
        }
    }
}
