/*
 * Shows a modal progress dialog while an APK is fetched and checked against an expected MD5, then
 * reports the outcome to the host activity. onCreate reads the url and md5 arguments and starts a
 * DownloadTask straight away, or dismisses when there are no arguments. The task reuses an already
 * downloaded file if its MD5 matches. Otherwise it downloads the file with progress updates and
 * checks the MD5 again. onPostExecute stores the verified file, or null, in apkFile and dismisses
 * the dialog; onDismiss then passes apkFile to the OnActionListener and cancels a task that is
 * still running. Pressing back dismisses the dialog and also finishes the host activity.
 */
package com.galviza.palmpay.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.service.UpdateUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.StringBuilderUtils;
import app.base2.MainApplication;
import app.merchant.api.ApiClient2;
import app.autotrack.AutoTrackEvents;
import app.ui.dialog.callback.DownloadProgressAdapter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DownloadApkDialogFragment extends DialogFragment {
    public static final String TAG = DownloadApkDialogFragment.class.getSimpleName();
    public String url;
    public String md5;
    public SeekBar progressBar;
    public TextView messageView;
    public OnActionListener listener;
    public DownloadTask downloadTask;
    public File apkFile = null;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnActionListener; attaching to any other context fails
        // at once instead of losing the result later.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            url = getArguments().getString("url");
            md5 = getArguments().getString("md5");
            // The task starts before the view exists, which is why onProgressUpdate null-checks
            // messageView and progressBar.
            downloadTask = new DownloadTask();
            downloadTask.execute(url, md5);
        }else{
            // Without arguments there is no url to fetch, so the dialog closes right away.
            dismissAllowingStateLoss();
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_apk_dialog,container, false);
        messageView = view.findViewById(R.id.textViewMessage);
        progressBar = view.findViewById(R.id.seekBarProgress);
        if(messageView != null){
            messageView.setText(String.valueOf(0));
        }
        if(progressBar != null){
            progressBar.setProgress(0);
        }

        // requestFeature must run before the dialog's content is set, which is why it is called
        // here and not in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one back press acts once. Returning true stops the
                // dialog's default cancel, and the host activity is finished along with the
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    dismissAllowingStateLoss();
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // apkFile stays null unless onPostExecute stored a verified file. So the listener gets
        // null after a failed download and also after a dismissal that happens before the task
        // finishes.
        if(listener != null){
            listener.onDownloadComplete(apkFile);
        }
        // cancel(true) may interrupt the worker thread, so dismissing the dialog mid-download
        // stops the download; once the task has finished, the call has no effect.
        if(downloadTask != null && !downloadTask.isCancelled()){
            downloadTask.cancel(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // transparent window background
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog width relative to the screen width
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 91.6% of the screen width; for example, a 1080 px screen gives (int)
        // 989.28 = 989 px.
        lp.width = (int) ((float) ScreenUtils.getScreenWidth() * 0.916f);
        window.setAttributes(lp);
    }

    @Override
    @AutoDataInstrumented
    public void onDestroy() {
        super.onDestroy();
        AutoTrackEvents.checkFragmentName(this);
    }

    @Override
    @AutoDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AutoTrackEvents.trackFragmentResume(this, hidden);
    }

    @Override
    @AutoDataInstrumented
    public void onResume() {
        super.onResume();
        AutoTrackEvents.trackFragmentIfVisible(this);
    }

    @Override
    @AutoDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AutoTrackEvents.tagFragmentView(this, view);
    }

    @Override
    @AutoDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AutoTrackEvents.trackFragmentVisibility(this, isVisibleToUser);
    }

    /**
     * Downloads the file, reusing an already downloaded copy when it passes the check.
     */
    public class DownloadTask extends AsyncTask<String, Integer, File>{

        /**
         * publishProgress is protected in AsyncTask, so this method lets code outside the task
         * push progress values into it.
         */
        public void dispatchProgress(DownloadTask task, Integer... values) {
            task.publishProgress(values);
        }

        @Override
        protected File doInBackground(String... strings) {
            File result = null;
            String[] params = strings;
            String url = null;
            String md5 = null;
            // If the second argument is missing, reading params[1] throws and md5 is set to null;
            // the empty check below then returns null without downloading.
            try {
                url = params[0];
                md5 = params[1];
            } catch (Exception e) {
                Log.e(TAG, "doInBackground1: ",e );
                md5 = null;
            }
            if(!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(url)){
                File file = UpdateUtils.getDownloadFile(MainApplication.getAppContext(),url);
                // A cached file whose MD5 matches is reused, and progress jumps straight to 100
                // with no network request.
                if(UpdateUtils.verifyFileMd5(file,params[1])){
                    result = file;
                    publishProgress(100);
                }else{
                    try {
                        Context context = MainApplication.getAppContext();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS);
                        ApiClient2.applyTls12Fallback(builder);
                        OkHttpClient okHttpClient = builder.build();

                        // Progress reaches onProgressUpdate through the DownloadProgressAdapter,
                        // which is given this task.
                        File downloadFile = UpdateUtils.downloadFile(context, okHttpClient, params[0], new DownloadProgressAdapter(this));
                        // A download that fails the MD5 check leaves result null, just like an
                        // exception does, so the caller cannot tell the two failures apart.
                        if(UpdateUtils.verifyFileMd5(downloadFile,params[1])){
                            result = downloadFile;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "doInBackground2: ",e );
                    }
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            apkFile = file;
            if(file == null){
                // A null result shows the failure toast. In both cases the dialog closes, and
                // onDismiss passes apkFile to the listener.
                ToastUtils.showLong(R.string.main_msg_download_fail);
            }
            dismissAllowingStateLoss();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            StringBuilderUtils.newStringBuilder("onProgressUpdate: ").append(values[0]).toString();
            // values[0] is used as-is for both the message text and the SeekBar progress.
            int percent = values[0];
            if(messageView != null){
                messageView.setText(String.valueOf(percent));
            }
            if(progressBar != null){
                progressBar.setProgress(percent);
            }
        }
    }

    public interface OnActionListener {
        void onDownloadComplete(File file);
    }
}
