/*
 * Shows an app update prompt as a translucent screen and drives the update through to the
 * installer. start() decides from UpdateStore whether to launch the screen at all, and setupView()
 * injects countrySpecific and shows UpdateInfoFragment. On confirm, either an external market is
 * opened, or the APK is downloaded through DownloadApkDialogFragment once storage permission is
 * granted. The downloaded file is then handed to installApk(), which may first request install
 * permission. Permission results come back through request codes 620 and 619, and exitUpdate()
 * ends the flow: it closes every activity when the update is required and only this screen
 * otherwise.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.update.AppUpdate;
import com.galviza.palmpay.ui.dialog.DownloadApkDialogFragment;
import com.galviza.palmpay.ui.dialog.UpdateInfoFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.prefs.UpdateStore;


import java.io.File;

@Route(path = "/main/update")
public class UpdateActivity extends BaseActivity implements DownloadApkDialogFragment.OnActionListener, UpdateInfoFragment.OnActionListener {

    /**
     * Set by router injection from the intent extra of the same name. It stays false when the
     * extra is missing, and it selects which required-update rule UpdateStore applies.
     */
    @Autowired(name = "countrySpecific")
    public boolean countrySpecific = false;
    /**
     * Kept so that installApk() can be retried with the same file after the install-permission
     * result (code 619) arrives.
     */
    public File downloadedFile;


    // Accessor used by the permission dialog listeners
    public static void finishUpdate(UpdateActivity activity) {
        activity.exitUpdate();
    }

    // Accessor used by the permission dialog listeners
    public static void openFileManager(UpdateActivity activity) {
        activity.gotoFileManager();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on API 26 is any requested orientation swapped for unspecified, so this screen
        // never asks for a fixed orientation on that release; other versions pass the request
        // through unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public final void gotoFileManager() {
        try {
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // The public Downloads directory is given as the starting location, which is where the
            // user can look for the APK manually.
            final Uri downloadDir = Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            intent.setDataAndType(downloadDir, "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLong("FileManager application not found");
            Log.e(TAG, "gotoFileManager: ", e);
        }

    }

    public final void exitUpdate() {
        // For a required update, every activity is finished so that no screen of the app stays
        // usable; otherwise only this prompt closes.
        if(UpdateStore.isUpdateRequired(countrySpecific)){
            ActivityUtils.finishAllActivities();
        }else {
            finish();
        }
    }


    /**
     * Returns true only when the activity was actually launched, and false when no update is
     * available or the prompt is suppressed.
     */
    public static boolean start(Context context, boolean countrySpecific) {
        if (!UpdateStore.isUpdateAvailable()) {
            return false;
        }
        // An optional update is skipped when the stored show_update_dialog flag is false; that
        // flag defaults to true, so an optional update shows when the flag was never written. A
        // required update ignores the flag.
        if (!UpdateStore.isUpdateRequired(countrySpecific) && !MainApplication.getAppContext()
                .getSharedPreferences("update_bean", Context.MODE_PRIVATE)
                .getBoolean("show_update_dialog", true)) {
            return false;
        }
        Intent intent = new Intent(context, UpdateActivity.class);
        // NEW_TASK lets this be called with an application or other non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("countrySpecific", countrySpecific);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void setupView() {
        // Inject the @Autowired fields through the router
        ARouter.getInstance();
        // Injection must run before countrySpecific is read below, otherwise the fragment would
        // always receive false.
        ARouter.getInstance().inject(this);
        initStatusBar(true);
        // A semi-transparent window background lets the previous screen show behind the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_60)));
        UpdateInfoFragment fragment = new UpdateInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("countrySpecific", countrySpecific);
        fragment.setArguments(bundle);
        showDialogFragment(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the update is required, so the user can leave only through the
        // dialog actions.
        if (UpdateStore.isUpdateRequired(countrySpecific)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCloseClicked() {
        exitUpdate();
    }

    @Override
    public void onActionCancel() {
        // Unlike exitUpdate(), this finishes only this screen even when the update is required.
        finish();
    }

    @Override
    public void onActionConfirm() {
        // localupdate false sends the user to an external market, and true downloads the APK
        // inside the app.
        boolean localUpdate = UpdateStore.loadVersionBean().localupdate;
        if (!localUpdate) {
            if (PosUtils.isEnable()) {
                Intent intent = IntentUtils.getComponentIntent("ixritec.com.market",
                        "ixritec.com.market.activitys.MainActivity", true);
                intent.putExtra("originPackName", AppUtils.getAppPackageName());
                ActivityUtils.startActivity(intent);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + AppUtils.getAppPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception e) {
                    Log.e(TAG, "gotoGooglePlay: ", e);
                }
            }
            exitUpdate();
        } else {
            // Without storage permission the download is postponed. The show-dialog flag is set
            // back to true, and the result arrives as code 620 in onRequestPermissionsResult.
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                UpdateStore.setShowUpdateDialog(true);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 620);
                return;
            }
            AppUpdate.VersionBean versionBean = UpdateStore.loadVersionBean();
            String downloadUrl = versionBean.apkurl;
            String md5 = versionBean.apkmd5;
            // The URL and MD5 come from the stored version bean and are passed to the download
            // dialog as arguments.
            DownloadApkDialogFragment fragment = new DownloadApkDialogFragment();
            Bundle b = new Bundle();
            b.putString("url", downloadUrl);
            b.putString("md5", md5);
            fragment.setArguments(b);
            showDialogFragment(fragment);
        }
    }

    @Override
    public void onDismiss() {
        // Clearing the flag makes start() skip later optional prompts until the flag is set to
        // true again.
        UpdateStore.setShowUpdateDialog(false);
    }

    @Override
    public void onDownloadComplete(File file) {
        // A null file ends the flow. Otherwise the file is stored first so that a later
        // install-permission grant can reuse it.
        if (file != null) {
            downloadedFile = file;
            installApk(file);
        } else {
            exitUpdate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which is possible when the request is interrupted, is treated as
        // a refusal and ends the flow.
        if (grantResults.length <= 0) {
            exitUpdate();
            return;
        }
        // 619: install packages permission, 620: storage permission
        if (requestCode == 619) {
            boolean granted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                // The 619 request is only made from installApk(), which runs after downloadedFile
                // has been assigned, so the same file is retried here.
                installApk(downloadedFile);
            } else {
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
                builder.setTitle(R.string.core_title_attention);
                builder.setMessage(R.string.main_msg_enable_install_apk);
                // Sends the user to the app's system settings to allow installs, re-enables the
                // prompt flag, and closes the update.
                builder.setOkButton(R.string.main_go_settings, new View.OnClickListener() {
                    @Override
                    @AutoDataInstrumented
                    public void onClick(View v) {
                        AutoTrackEvents.trackViewOnClick(v);
                        UpdateStore.setShowUpdateDialog(true);
                        PermissionUtils.launchAppDetailsSettings();
                        finishUpdate(UpdateActivity.this);
                    }
                });
                // The cancel slot is labelled install: it opens a file manager so the user can
                // install the APK by hand, then ends the flow.
                builder.setCancelButton(R.string.main_install, new View.OnClickListener() {
                    @Override
                    @AutoDataInstrumented
                    public void onClick(View v) {
                        AutoTrackEvents.trackViewOnClick(v);
                        openFileManager(UpdateActivity.this);
                        exitUpdate();
                    }
                });
                ConfirmAlertDialog dialog = builder.build();


                // The dialog cannot be dismissed by touching outside or by pressing Back, so one
                // of its two buttons must be chosen.
                dialog.setCanceledOnTouchOutside(false);
                // disable cancel action with 'Back' button
                dialog.setCancelable(false);
                dialog.show();
            }
        } else if (requestCode == 620) {
            boolean granted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                // After a storage grant the info dialog is shown again, so the user must confirm
                // once more before the download starts.
                UpdateInfoFragment fragment = new UpdateInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("countrySpecific", countrySpecific);
                fragment.setArguments(bundle);
                showDialogFragment(fragment);
            } else {
                exitUpdate();
            }
        }
    }

    public void installApk(File file) {
        // A file that no longer exists ends the flow instead of launching the installer.
        if (!file.exists()) {
            exitUpdate();
            return;
        }
        // On API 26 and later, when this app may not install packages, the install permission is
        // requested and the method returns; the 619 result calls installApk() again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 619);
            return;
        }
        try {
            Uri apkUri;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                apkUri = FileProvider.getUriForFile(this, "com.galviza.palmpartner.file_provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(file);
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            Log.e(TAG, "installApk: ", e);
            // If no installer can be started, the user is sent to the file manager on Downloads
            // instead.
            gotoFileManager();
        }
        // This is reached both after the installer starts and after the fallback, so the prompt
        // always closes here.
        exitUpdate();
    }
}
