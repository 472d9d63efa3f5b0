/*
 * Settings screen that hosts SettingsFragment in fragmentContainer and runs the logout flow. The
 * logout button opens a confirmation dialog whose OK action goes to SettingsClickListener. logout
 * sends the server logout request and passes the result to SettingsRequestCallback, and
 * doLogoutWork clears local user data and returns the app to the splash route. These helpers are
 * static and take the activity as an argument, so other classes can call them with it.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import app.prefs.AppConfigStore;
import app.analytics.DiskCache;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.SettingsClickListener;
import app.merchant.SettingsRequestCallback;
import app.merchant.api.ApiClient;
import app.pos.support.FcmTokenStore;
import app.prefs.UpdateStore;
import app.prefs.UserPrefs;
import app.account.ui.SettingsFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@Route(path = "/main/settings")
public class SettingsActivity extends BaseActivity {

    public TextView logoutBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();
        getSupportActionBar().setElevation(0f);
        logoutBtn = (TextView) findViewById(R.id.textViewLogout);
        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                showLogoutDialog(SettingsActivity.this);
            }
        });
        // When the activity is recreated the FragmentManager restores the previous fragment, so
        // the main page is added only when the container is empty and a restored page stays in
        // place.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            launchSettingsMainPage();
        }
    }

    public void launchSettingsMainPage() {
        try {
            this.setTitle(R.string.main_settings);
            // Any exception from the transaction is caught below.
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            SettingsFragment settingsFragment = new SettingsFragment();
            // replace removes whatever fragment the container holds, so this also switches from a
            // sub page back to the main page.
            transaction.replace(R.id.fragmentContainer, settingsFragment, null);
            transaction.commit();
        } catch (Exception e) {
            // A failing transaction, such as a commit after the state has been saved, is logged
            // and the screen keeps its current content.
            Log.e(TAG, "launchSettingsMainPage: ", e);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Back from the main page leaves the activity; back from any other page, or with an empty
        // container, shows the main page again instead.
        if (currentFragment instanceof SettingsFragment) {
            super.onBackPressed();
        } else {
            launchSettingsMainPage();
        }
    }

    public static void showLogoutDialog(SettingsActivity activity) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.main_log_out);
        builder.setMessage(R.string.main_msg_log_out);
        builder.setOkButton(R.string.main_ok, new SettingsClickListener(activity));
        builder.setCancelText(R.string.main_cancel);
        builder.show();
    }

    public static void logout(SettingsActivity activity) {
        activity.showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingsRequestCallback(activity));
    }

    public static void doLogoutWork(SettingsActivity activity) {
        try {
            // Empty the disk cache and delete its files
            DiskCache.DiskLruStore cacheManager = DiskCache.getInstance(MainApplication.getInstance()).store;
            if (cacheManager != null) {
                // The in-memory size records are reset along with the files so the store's totals
                // match the emptied directory. Only the directory's direct entries are deleted,
                // and listFiles returns null if the directory cannot be read.
                cacheManager.sizes.clear();
                cacheManager.totalSize.set(0L);
                File[] files = cacheManager.dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
            AppConfigStore.clearStored(MainApplication.getAppContext());
            FcmTokenStore tokenStore = FcmTokenStore.getInstance();
            UpdateStore.setShowUpdateDialog(true);
            // The true argument makes SPUtils commit each removal synchronously instead of
            // applying it in the background.
            SPUtils.getInstance().remove(FcmTokenStore.encryptForMember("BalanceAccountCurrencyKey"), true);
            SPUtils.getInstance().remove("LastReadMessageTime", true);
            // 清除记录
            SPUtils.getInstance().remove(FcmTokenStore.encryptForMember("BalanceAccountCurrencyKey"), true);
            SPUtils.getInstance().remove("DefaulePaymentAccountId_Key", true);
            UserPrefs.getInstance().clearSession();
            MainApplication.getInstance().getRepository().userDao.deleteAll();
            // The splash route is started before the existing activities are finished.
            ARouter.getInstance().build("/main/splash").navigation(activity);
            SPUtils.getInstance().put("HadLogOut", true);
            ActivityUtils.finishAllActivities();
        } catch (Exception e) {
            Log.e(activity.TAG, "doLogoutWork: ", e);
        }
    }
}
