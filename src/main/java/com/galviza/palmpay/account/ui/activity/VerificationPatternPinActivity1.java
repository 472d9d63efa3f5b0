/*
 * Locks the app behind the stored pattern, the fingerprint, or both. The choice comes from two
 * saved switches and the device's fingerprint support. setupView binds the views and the pattern
 * listener, and initData, which uses those views, decides which controls to show. Pattern
 * mismatches and fingerprint failures share one counter. From the fifth failure on, a logout
 * dialog opens, input is disabled and a freeze time is saved, which onResume enforces for ten
 * minutes. A correct pattern or fingerprint updates PatternLockWatcher and finishes, while the
 * back key sends the user to the home screen instead of leaving.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.callback.PatternLockCheck;
import com.galviza.palmpay.custom_view.PatternLockView;
import com.galviza.palmpay.custom_view.model.ModelPageTitleArea;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.drawable.ColorRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import account.ui.callback.VerificationPatternLogoutCallback;
import account.ui.callback.VerificationPatternPinClickListener;
import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.location.PatternLockWatcher;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/palmpartner/account/verification_pattern_pin1")
public class VerificationPatternPinActivity1 extends BaseActivity implements PatternLockCheck,
        FingerPrintHelper.AuthenticationCallback {
    // pattern password view
    public PatternLockView patternLockView;
    /**
     * Container for the pattern view and the small fingerprint icon; it is hidden when only the
     * fingerprint is enabled.
     */
    public ConstraintLayout patternAndTouchIdArea;
    // the hin string
    public TextView hintText;
    // 忘记密码
    public TextView forgetPatternText;
    // the waring icon
    public ImageView warningIcon;
    public ImageView touchIdSmall;
    public ImageView touchIdBig;
    // 滑动后的pattern密码
    public int[] lastPattern;
    /**
     * Shared by pattern mismatches and fingerprint failures, so mixed failures add up toward the
     * same limit of five.
     */
    public int failCount = 0;
    public FingerPrintHelper fingerPrintHelper;
    /**
     * Both switches are loaded from SPUtils in initData; touchIdEnabled is also forced false when
     * the device cannot use fingerprints.
     */
    public boolean patternEnabled;
    public boolean touchIdEnabled;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_vertifcation_partten_pin_activity1;
    }

    @Override
    public void initData() {
        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        patternEnabled = SPUtils.getInstance().getBoolean("PATTERN_ON_OFF_STATE", false);
        touchIdEnabled = SPUtils.getInstance().getBoolean("TOUCHID_UNLOCK_ON_OFF_STATE", false);
        //Check phone Touch id hardware is available
        // Check hardware available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fingerprint support is checked only from API 23, because FingerprintManager was
            // added there. Missing hardware or no enrolled fingers also turns off the saved
            // fingerprint setting through CommonUtils.
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager == null
                    || !fingerprintManager.isHardwareDetected()
                    || !fingerprintManager.hasEnrolledFingerprints()) {
                CommonUtils.setTouchIdEnabled(false);
                touchIdEnabled = false;
            }
        } else {
            touchIdEnabled = false;
        }
        // if the both pattern and touch id was cancel.
        if (!patternEnabled && !touchIdEnabled) {
            finish();
        }
        // if the both pattern and touch id was be chose,show them at the same time.
        if (patternEnabled && touchIdEnabled) {
            patternAndTouchIdArea.setVisibility(View.VISIBLE);
            touchIdBig.setVisibility(View.GONE);
            hintText.setText(StringResources.ac_unlock_pattern_hint_text);
        } else if (patternEnabled && !touchIdEnabled) {
            // if only the pattern was be chose,show pattern
            patternAndTouchIdArea.setVisibility(View.VISIBLE);
            touchIdSmall.setVisibility(View.GONE);
            touchIdBig.setVisibility(View.GONE);
            hintText.setText(StringResources.ac_unlock_pattern_hint_text_by_pattern);
        } else if (!patternEnabled && touchIdEnabled) {
            // if only the touch id was be chose,show touch id
            patternAndTouchIdArea.setVisibility(View.GONE);
            touchIdBig.setVisibility(View.VISIBLE);
            hintText.setText(StringResources.ac_unlock_pattern_hint_text_by_touch_id);
        } else {
            finish();
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        patternLockView = findViewById(ResourceIds.sppa_pattern_lock_view);
        hintText = findViewById(ResourceIds.sppa_hint_tv);
        TextView titleTv = findViewById(ResourceIds.vppa_title_tv);
        ModelPageTitleArea pageTitleArea = findViewById(ResourceIds.sppa_page_top);
        forgetPatternText = findViewById(ResourceIds.sppa_forget_pattern_tv);
        warningIcon = findViewById(ResourceIds.sppa_warning_iv);
        patternAndTouchIdArea = findViewById(ResourceIds.sppa_pattern_and_touchid_area);
        touchIdSmall = findViewById(ResourceIds.sppa_touch_id_small);
        touchIdBig = findViewById(ResourceIds.sppa_touch_id_big);
        forgetPatternText.setOnClickListener(forgetPatternClickListener);
        patternLockView.setUnlockListener(new PatternLockView.UnlockListener() {
            @Override
            public void drawOver(int[] pattern) {
                // verify signip pin
                if (handlePatternDrawn(VerificationPatternPinActivity1.this, pattern)) {
                    // The clone keeps a stable copy of the drawn pattern for the check.
                    lastPattern = pattern.clone();
                    // 验证登录密码
                    boolean resultCheck = CommonUtils.checkPattern(lastPattern);
                    if (resultCheck) {
                        setResult(Activity.RESULT_OK);
                        // Success clears the saved lock time and sets
                        // PatternLockWatcher.bypassFlag and lastStopTime before finishing.
                        CommonUtils.clearPatternLockTime();
                        PatternLockWatcher.bypassFlag = true;
                        PatternLockWatcher.lastStopTime = 0L;
                        finish();
                    } else { //错误处理
                        failCount++;
                        handleFailure();
                    }
                }
            }
        });
    }

    /**
     * 密码正确性校验
     */
    public static boolean handlePatternDrawn(VerificationPatternPinActivity1 ctx, int[] pattern) {
        boolean passedCheck = false;
        if (CommonUtils.isCompletePin(pattern)) {
            passedCheck = true;
            ctx.hintText.setTextColor(ctx.getResources().getColor(ColorRes.text_color_gray3));
            ctx.warningIcon.setVisibility(View.GONE);
            if (ctx.patternEnabled && ctx.touchIdEnabled) {
                ctx.hintText.setText(StringResources.ac_unlock_pattern_hint_text);
            } else if (ctx.patternEnabled && !ctx.touchIdEnabled) {

                ctx.hintText.setText(StringResources.ac_unlock_pattern_hint_text_by_pattern);
            } else if (!ctx.patternEnabled && ctx.touchIdEnabled) {
                ctx.hintText.setText(StringResources.ac_unlock_pattern_hint_text_by_touch_id);
            }
        } else {
            ctx.showError("Connect at least 4 dots, please try it again");
        }
        return passedCheck;
    }


    public final void showError(String error) {
        hintText.setTextColor(getResources().getColor(ColorRes.text_color_red));
        warningIcon.setVisibility(View.VISIBLE);
        hintText.setText(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening starts only when the setting is on and the helper still reports fingerprint as
        // available.
        if (touchIdEnabled
                && fingerPrintHelper.isFingerprintAvailable()) {
            fingerPrintHelper.startListening(this);
        }
        long currentTimeStamp = System.currentTimeMillis();
        long stampTime = SPUtils.getInstance().getLong("PATTERN_LOCK_FUNCTION_FREEZE_TIME");
        // The freeze window is 600000 ms, which is ten minutes. For example, a freeze saved five
        // minutes ago gives 300000 < 600000, so input stays disabled and fingerprint listening,
        // just started above, is stopped again.
        boolean stillDisablePattern = currentTimeStamp - stampTime < 600000L ;
        if (stillDisablePattern) {
            patternLockView.setEnabled(false);
            fingerPrintHelper.stopListening();
            ToastUtils.showShort(StringResources.ac_verify_pattern_pw_fail_hint1);
        } else if (!patternLockView.isEnabled()) {
            patternLockView.setEnabled(true);
            failCount = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the sensor whenever the screen is not in front; onResume restarts it.
        fingerPrintHelper.stopListening();
    }

    @Override
    public void onAuthenticationError() {
        // A sensor error only shows a toast and does not count as a failure.
        ToastUtils.showShort("onAuthenticationError..");
    }

    @Override
    public void onAuthenticationSucceeded() {
        // A fingerprint success sets only bypassFlag before finishing. It does not set a result or
        // clear the saved lock time the way a pattern success does.
        fingerPrintHelper.stopListening();
        PatternLockWatcher.bypassFlag = true;
        finish();
    }

    @Override
    public void onAuthenticationFailed() {
        failCount++;
        handleFailure();
    }

    public final void handleFailure() {
        // Failure 1 shows the plain hint, failures 2 to 4 show a hint that includes the count, and
        // from 5 on the lockout branch runs.
        if (failCount <= 1) {
            showError(getResources().getString(StringResources.ac_verify_pattern_pw_fail_hint3));
        } else if (failCount < 5) {
            showError(getResources().getString(StringResources.ac_verify_pattern_pw_fail_hint4,
                    String.valueOf(failCount)));
        } else {
            showError(getResources().getString(StringResources.ac_verify_pattern_pw_fail_hint1));
            String message = getResources().getString(StringResources.ac_verify_pattern_pw_fail_hint2);
            getString(StringResources.core_payment_error_info);

            // The dialog's Logout button runs this listener. Later has no listener, and the dialog
            // cannot be dismissed by touching outside it or pressing back.
            VerificationPatternPinClickListener clickListener = new VerificationPatternPinClickListener(this);

            ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
            dialog.message = message;
            dialog.title = "Attention";
            dialog.cancelText = "Later";
            dialog.okText = "Logout";
            dialog.cancelTextSize = -1.0f;
            dialog.okTextSize = -1.0f;
            dialog.cancelListener = null;
            dialog.okListener = clickListener;
            dialog.setOnDismissListener(null);
            // ConfirmAlertDialog always dismisses after a button is tapped.
            dialog.gravity = 0;
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // Disables both methods and saves the freeze time read by onResume, so reopening the
            // screen within ten minutes keeps it locked.
            patternLockView.setEnabled(false);
            fingerPrintHelper.stopListening();
            SPUtils.getInstance().put("PATTERN_LOCK_FUNCTION_FREEZE_TIME",
                    System.currentTimeMillis());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is redirected, not repeats. It opens the home screen in a new
        // task, so this lock screen stays in place underneath instead of finishing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Reacts only to the forget-pattern text's id, after recording the click through
     * AutoTrackEvents.
     */
    public View.OnClickListener forgetPatternClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ResourceIds.sppa_forget_pattern_tv) {
                logout(VerificationPatternPinActivity1.this);
            }
        }
    };

    //  logout
    public static void logout(VerificationPatternPinActivity1 activity) {
        // Shows a loading dialog, then runs the logout request on the io scheduler and delivers
        // its result on the main thread to VerificationPatternLogoutCallback.
        activity.showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerificationPatternLogoutCallback(activity));
    }

    public static void navigateToLogin(VerificationPatternPinActivity1 activity) {
        // Navigates with this activity as the context to the same login route that the sign-up
        // screen uses.
        ARouter.getInstance().build("/account/login").navigation(activity);
    }

    @Override
    public boolean needToBeCheck() {
        return false;
    }
}
