/*
 * Shows the about screen: a header with the app version and an AboutPreferenceFragment in
 * fragmentContainer. setupView binds the views, fills the version title and loads the about
 * fragment. processLogic clears the stored last-check time and starts an update check. Back
 * navigation brings the about fragment back when another fragment fills the container, and leaves
 * the screen only from the about fragment.
 */
package com.galviza.palmpay.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;



import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.service.UpdateCheckJobService;
import com.galviza.palmpay.core.service.UpdateService;
import com.blankj.utilcode.util.AppUtils;

import app.base2.BaseActivity;
import app.prefs.UpdateStore;
import app.config.AppConstants;
import app.account.ui.AboutPreferenceFragment;

@Route(path = "/main/about")
public class AboutActivity extends BaseActivity {

    @BindView(R.id.textViewName)
    public TextView mTextViewName;
    @BindView(R.id.viewGap)
    public View mViewGap;
    @BindView(R.id.viewHeader)
    public View mViewHeader;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // ButterKnife.bind must run before mTextViewName, mViewGap or mViewHeader are touched,
        // both below and in launchAboutPage.
        ButterKnife.bind(this);
        showCustomHomeAsUp();
        initStatusBar(Color.WHITE);
        getSupportActionBar().setElevation(0);
        String title = "VERSION " + AppUtils.getAppVersionName();
        // The version code is added only when mock mode is off. For example, name 1.2.0 and code
        // 120 give "VERSION 1.2.0 120", but with mock mode on the title is just "VERSION 1.2.0".
        if (!AppConstants.isMockEnabled) {
            title += " " + AppUtils.getAppVersionCode();
        }
        mTextViewName.setText(title);

        launchAboutPage();
    }

    @Override
    public void processLogic() {
        // The stored check time is set to zero before the check is started.
        UpdateStore.setLastCheckTime(0);
        // API 26 (O) and above start the check through the job-based service; older devices use
        // UpdateService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UpdateCheckJobService.startCheckUpdate(getApplicationContext());
        } else {
            UpdateService.startCheckUpdate(getApplicationContext());
        }
    }

    @Override
    public void onBackPressed() {
        // With the about fragment showing, back is handled as usual. Any other fragment in the
        // container is replaced by a fresh about fragment instead of leaving the screen.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof AboutPreferenceFragment) {
            super.onBackPressed();
        } else {
            launchAboutPage();
        }
    }

    public void launchAboutPage() {
        // Any exception is logged and the screen is left as it is. This includes the
        // IllegalStateException that commit() throws once the activity state has been saved.
        try {
            setTitle(R.string.main_about);
            mViewGap.setVisibility(View.VISIBLE);
            mViewHeader.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, new AboutPreferenceFragment(), null);
            transaction.commit();
        } catch (Exception e) {
            Log.e(TAG, "launchAboutPage: ", e);
        }
    }
}
