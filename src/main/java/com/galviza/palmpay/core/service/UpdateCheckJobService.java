/*
 * Runs the app update check as a JobScheduler job that needs only some network connection.
 * startCheckUpdate skips scheduling when an update is already known and the last check was under
 * an hour ago; otherwise it schedules the job. onStartJob keeps the parameters and starts
 * CheckUpdateTask. The task's background step records the check time and runs
 * UpdateUtils.checkForUpdate without the dialog. On failure it clears that time so the next call
 * is not throttled, and its completion step reports the job as finished.
 */
package com.galviza.palmpay.core.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import app.prefs.UpdateStore;

import net.ralmero.interceptor.HostRewriteInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class UpdateCheckJobService extends JobService {

    public static final String TAG = UpdateCheckJobService.class.getSimpleName();

    /**
     * Kept so CheckUpdateTask can pass it to jobFinished once the background work ends.
     */
    public JobParameters jobParameters;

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

        try {
            ComponentName serviceName = new ComponentName(context, UpdateCheckJobService.class);
            // A fixed job id means scheduling again replaces any pending check instead of queuing
            // a second one.
            JobInfo.Builder builder = new JobInfo.Builder(520, serviceName);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        } catch (IllegalStateException e) {
            Log.e(TAG, "startCheckUpdate: ", e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParameters = params;

        new CheckUpdateTask().execute();
        // True tells the system the work continues on the AsyncTask, so the job stays active until
        // jobFinished is called in onPostExecute.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False means a check stopped early by the system is not rescheduled.
        return false;
    }

    public class CheckUpdateTask extends AsyncTask<Void, Void, Boolean> {

        public OkHttpClient httpClient;

        @Override
        public Boolean doInBackground(Void... voids) {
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
            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // False for needsReschedule, so a failed check is not retried by the system.
            jobFinished(jobParameters, false);
            LogUtils.d("result " + result);
            super.onPostExecute(result);
        }
    }

}
