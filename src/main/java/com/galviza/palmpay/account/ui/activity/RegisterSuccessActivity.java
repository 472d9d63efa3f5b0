/*
 * Shows the sign-up success screen and chains the post-sign-up setup steps through
 * onActivityResult request codes. The masked account number is shown, and the touch-ID row is
 * hidden when there is no fingerprint hardware or touch ID is already on. A security-question
 * result (92) stores the next check time. It then opens touch-ID setup (91) when fingerprint
 * hardware exists, or pattern PIN setup (93) otherwise. Any touch-ID result leads to pattern PIN
 * setup, and a pattern PIN result leads to navigateToHome. navigateToHome clears the pattern lock
 * time, opens the home route and finishes SignUpActivity.
 */
package com.galviza.palmpay.account.ui.activity;

import app.resources3.ResourceIds;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.callback.PatternLockCheck;
import com.blankj.utilcode.util.ActivityUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.prefs.UserPrefs;

import app.util.CommonUtils;

public class RegisterSuccessActivity extends BaseActivity implements PatternLockCheck {

    /**
     * Account number taken from the launch intent's "number" extra in setupView and shown masked.
     */
    public String number;

    @BindView(ResourceIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ResourceIds.textViewDone)
    public TextView mTextViewDone;
    @BindView(ResourceIds.layoutTouchId)
    public View mLayoutTouchId;
    public Unbinder unbinder;

    public static void launch(Context context, String number) {
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        intent.putExtra("number", number);
        // NEW_TASK lets callers start this screen from a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 91: touch id setup, 92: security question, 93: pattern pin setup
        if (91 == requestCode) {
            // A cancelled touch-ID setup is only logged; pattern PIN setup follows whatever the
            // result.
            if (resultCode == Activity.RESULT_CANCELED) {
                AnalyticsTracker.Holder.INSTANCE.logViewEvent("Enable_Touch_ID_Click_Cancel");
            }
            ARouter.getInstance().build("/account/set_pattern_pin").
                    withBoolean("fromSignUp", true).
                    navigation(this, 93);
        } else if (93 == requestCode) {

            navigateToHome();

        } else if (92 == requestCode) {
            AnalyticsTracker.Holder.INSTANCE.logViewEvent(resultCode == Activity.RESULT_OK ? "Securlty_Questions_Result_Success" : "Securlty_Questions_Result_Failed");

            Context context = MainApplication.getAppContext();
            // FingerprintManager exists only from API 23 (M), so older devices stay unsupported;
            // only hardware presence is checked, not enrolled fingerprints.
            boolean isFingerPrintSupported = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager manager = context.getSystemService(FingerprintManager.class);
                if (manager != null && manager.isHardwareDetected()) {
                    isFingerPrintSupported = true;
                }
            }
            // The next security-question check time is stored whichever step follows.
            // Long.MAX_VALUE after a successful answer; otherwise now plus 3 * 24 * 60 * 60 * 1000
            // = 259,200,000 ms (three days). The L keeps the product in long arithmetic.
            if (resultCode == Activity.RESULT_OK) {
                UserPrefs.getInstance().setSecurityQuestionCheckTime(Long.MAX_VALUE);
            } else {
                UserPrefs.getInstance().setSecurityQuestionCheckTime(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L);
            }
            // Devices with fingerprint hardware go through touch-ID setup first; its result (91)
            // then leads on to pattern PIN setup.
            if (isFingerPrintSupported) {
                AnalyticsTracker.Holder.INSTANCE.logViewEvent("Signup_Click_Enable_Touch_ID");
                SetTouchIdActivity.startForResult(this, 91);
            } else {
                ARouter.getInstance().build("/account/set_pattern_pin").
                        withBoolean("fromSignUp", true).
                        navigation(this, 93);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned in setupView, so this relies on setupView having run.
        unbinder.unbind();
    }

    /**
     * Shrinks the view on both axes from 1 to 0 together over 500 ms. It then marks it INVISIBLE,
     * which keeps its layout space, unlike GONE.
     */
    public void playScaleAnim(final View view) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X.getName(), 1.0F, 0.0F);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y.getName(), 1.0F, 0.0F);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500L);
        set.setInterpolator(new AnticipateOvershootInterpolator());
        set.playTogether(scaleXAnim, scaleYAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
            }
        });
        set.start();
    }

    @Override
    public void processLogic() {
        boolean isFingerPrintSupported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager manager = this.getSystemService(FingerprintManager.class);
            if (manager != null && manager.isHardwareDetected()) {
                isFingerPrintSupported = true;
            }
        }
        // The touch-ID row is hidden when there is no hardware or when touch ID is already
        // enabled, so it shows only when it can still be turned on.
        if (!isFingerPrintSupported || UserPrefs.getInstance().isTouchIdEnabled()) {
            mLayoutTouchId.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean needToBeCheck() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_register_success;
    }

    @Override
    public void setupView() {
        // Binding must come first because the message view is written at the end of this method.
        unbinder = ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (getIntent() != null) {
            number = getIntent().getStringExtra("number");
        }

        getSupportActionBar().hide();
        initStatusBar(Color.WHITE);

        // The number is masked by CommonUtils before it is placed into the success message.
        mTextViewMessage.setText(getString(StringResources.ac_msg_sign_up_succeed2, CommonUtils.maskAccountNumber(number)));
    }

    public final void navigateToHome() {
        // The pattern lock time is cleared before the home route opens, and any SignUpActivity
        // still in the stack is finished afterwards.
        CommonUtils.clearPatternLockTime();
        ARouter.getInstance().build("/main/home").withBoolean("FROM_REGISITER_PAGE", true).navigation(this);
        ActivityUtils.finishActivity(SignUpActivity.class);
    }
}
