/*
 * Shows the outcome of a balance application at route /account/apply_for_balance_result. setupView
 * injects the extra_result value and finds the views, and initData, which depends on both, fills
 * them: 0 gives the failure layout and any other value the success layout. Both primary buttons
 * lead to showLoginSuccessAndGoHome, which shows a success dialog, reloads the app config and
 * jumps to /main/home after a delay. Back presses are ignored, so the user leaves only through
 * these buttons.
 */
package com.galviza.palmpay.account.ui.activity;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base2.BaseActivity;
import app.prefs.AppConfigStore;
import app.prefs.UserPrefs;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ResultDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/apply_for_balance_result")
public class ApplyBalanceResultActivity extends BaseActivity {

    public ImageView imageResult;
    public TextView resultTitle;
    public TextView resultMessage;
    public TextView secondaryButton;
    public TextView primaryButton;

    /**
     * Set by the ARouter injector; stays 0 when the extra is absent, which selects the failure
     * layout.
     */
    @Autowired(name = "extra_result")
    public int result;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_apply_balance_result;
    }

    @Override
    public void initData() {
        // Only exactly 0 shows failure; ApplyBalanceActivity sends 0 for a failed answer and 1
        // from finishWithResult, and any nonzero value counts as success.
        if (result == 0) {
            imageResult.setImageResource(DrawableResources.cv_operation_fail);
            resultTitle.setText(StringResources.core_failed);
            resultMessage.setText(StringResources.ac_msg_apply_for_balance_fail);

            secondaryButton.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);

            primaryButton.setText(StringResources.core_try_again);
            primaryButton.setOnClickListener((view) -> {
                AutoTrackEvents.trackViewOnClick(view);
                showLoginSuccessAndGoHome(false);
            });
            secondaryButton.setVisibility(View.GONE);
            secondaryButton.setText(StringResources.core_cancel);
            // Cancel writes an empty _token with a synchronous commit, then finishes activities
            // back to ApplyBalanceActivity, including that activity.
            secondaryButton.setOnClickListener((view) -> {
                AutoTrackEvents.trackViewOnClick(view);
                UserPrefs.getInstance().editor.putString("_token", "").commit();
                ActivityUtils.finishToActivity(ApplyBalanceActivity.class, true);
            });
        } else {
            imageResult.setImageResource(DrawableResources.cv_operation_success);
            resultTitle.setText(StringResources.ac_congratulation);
            resultMessage.setText(StringResources.ac_msg_apply_for_balance_success);

            secondaryButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);

            primaryButton.setText(StringResources.ac_complete);
            primaryButton.setOnClickListener((view) -> {
                AutoTrackEvents.trackViewOnClick(view);
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Login_Add_information_Result_Success_Click_Complete");
                showLoginSuccessAndGoHome(false);
            });
        }
    }

    /**
     * Left empty so the system back key cannot close the result screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void setupView() {
        // Injection runs first, so result holds the intent extra before initData reads it.
        ARouter.getInstance().inject(this);

        initStatusBar(getResources().getColor(ColorResources.md_white_1000));
        BarUtils.setStatusBarLightMode(this, true);

        imageResult = findViewById(ResourceIds.imageViewResult);
        resultTitle = findViewById(ResourceIds.textViewResult);
        resultMessage = findViewById(ResourceIds.textViewMessage);

        secondaryButton = findViewById(ResourceIds.textViewButton2);
        primaryButton = findViewById(ResourceIds.textViewButton1);
    }

    @Override
    public void processLogic() {

    }

    /**
     * isFirst picks the first-login message and a 10-second delay instead of 2 seconds; every call
     * in this class passes false, so the wait is 2 seconds.
     */
    public final void showLoginSuccessAndGoHome(boolean isFirst) {
        CommonUtils.vibrate();

        //登录成功对话框
        ResultDialog resultDialog = new ResultDialog.Builder(this)
                .setSuccessStyle().setMessage(isFirst ? StringResources.ac_msg_login_succeed_when_first_login : StringResources.ac_login_succeed)//登录成功
                .showAutoDismiss(false);
        if (null != resultDialog) {
            // Blocks dismissal by the back key or an outside touch while the delay runs.
            resultDialog.setCancelable(false);
            resultDialog.setCanceledOnTouchOutside(false);
        }

        //延时跳转到首页
        AppConfigStore.getInstance().loadConfig(true);

        int delayTime = 2;
        if (isFirst) {
            delayTime = 10;
        }

        CommonUtils.clearPatternLockTime();
        // The delay runs on a new thread and the jump to "/main/home" is posted back to the main
        // thread. The app config is already reloaded before the wait starts.
        addSubscription(Observable.just(true).delay(delayTime, TimeUnit.SECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((success) -> {
                    StringBuilderUtils.navigate("/main/home");
                }));
    }

}
