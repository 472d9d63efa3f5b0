/*
 * Runs an update check on an AsyncTask worker thread. The static helpers wrap a client and a force
 * flag in UpdateParams and start a new task. doInBackground hands them to
 * UpdateUtils.checkForUpdate and returns its result, or false when the params or the client are
 * missing.
 */
package app.core.task;

import android.os.AsyncTask;

import com.galviza.palmpay.core.service.UpdateUtils;
import com.blankj.utilcode.util.Utils;

import app.base2.MainApplication;

import okhttp3.OkHttpClient;

public class UpdateCheckTask extends AsyncTask<UpdateCheckTask.UpdateParams, Void, Boolean> {

    @Override
    public Boolean doInBackground(UpdateParams... updateParams) {

        // The blankj Utils is initialised with the application on every run of the task.
        Utils.init(MainApplication.getInstance());

        // Only the first parameter is read. Extra ones are ignored, and an empty array would throw
        // here.
        UpdateParams params = updateParams[0];
        if (params == null || params.client == null) {
            return false;
        }

        return UpdateUtils.checkForUpdate(params.client, params.forceUpdate);
    }

    public static void execute(OkHttpClient client) {
        UpdateCheckTask.UpdateParams params = new UpdateCheckTask.UpdateParams();
        params.client = client;
        // The plain entry point never forces, so it is the same as executeForced(client, false).
        params.forceUpdate = false;
        new UpdateCheckTask().execute(params);
    }

    public static void executeForced(OkHttpClient client, boolean forceShow) {
        UpdateCheckTask.UpdateParams params = new UpdateCheckTask.UpdateParams();
        params.client = client;
        params.forceUpdate = forceShow;
        new UpdateCheckTask().execute(params);
    }

    public static class UpdateParams {
        public OkHttpClient client;
        public boolean forceUpdate;
    }
}
