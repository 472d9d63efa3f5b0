/*
 * Shows the final sign-up step. initViews completes the request held by SignUpActivity and sends
 * it to the account service, and showResult renders success or failure using message and
 * errorCode. After a success the user may set up fingerprint login and a security question. Each
 * of these returns through onActivityResult, which hides its row and calls goNextIfReady; goHome
 * runs once both rows are no longer visible. The view fields are filled by ButterKnife.bind in
 * getTitleResId, so they must be bound before getStyleResId, initViews or showResult touch them,
 * and onDestroyView releases them.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import app.resources3.ResourceIds;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.blankj.utilcode.util.ActivityUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.StringResources;
import app.account.AccountApi;
import account.signup.step1.SignUpResultObserver;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import app.analytics.ReportParams;
import app.base2.BaseFragment;
import app.base2.MainApplication;
import app.pos.support.FcmTokenStore;
import app.prefs.AppConfigStore;
import app.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.UUID;

/**
 * 注册结果
 */
public class SignUpStep4Fragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in getTitleResId and used in onDestroyView to clear the view fields;
     * it stays null until getTitleResId runs.
     */
    public Unbinder unbinder;
    @BindView(ResourceIds.imageViewResult)
    public ImageView mImageViewResult;
    @BindView(ResourceIds.layoutNext)
    public LinearLayout mLayoutNext;
    @BindView(ResourceIds.progressBar)
    public View mProgressBar;
    @BindView(ResourceIds.textViewAgain)
    public TextView mTextViewAgain;
    @BindView(ResourceIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ResourceIds.textViewResult)
    public TextView mTextViewResult;
    /**
     * Security-question row; it is hidden only after the question screen returns RESULT_OK for
     * request code 92.
     */
    @BindView(ResourceIds.textViewSecurityQuestion)
    public TextView mTextViewSecurityQuestion;
    @BindView(ResourceIds.textViewSkip)
    public TextView mTextViewSkip;
    /**
     * Fingerprint-login row; it is hidden when no fingerprint hardware is found, when fingerprint
     * login is already enabled, or after a successful set-up returns with request code 91.
     */
    @BindView(ResourceIds.textViewTouchId)
    public TextView mTextViewTouchId;
    @BindView(ResourceIds.viewContainer)
    public View mViewContainer;

    /**
     * Failure text shown by showResult(false); with the empty default the failure message is
     * blank.
     */
    public String message = "";
    /**
     * Compared case-insensitively with CFRONT_700001 in showResult(false) to relabel the retry
     * button; the default never matches, so the button keeps its layout text.
     */
    public String errorCode = "00000000";

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_signup_step4;
    }

    /**
     * Used only for its side effect. It hides the fingerprint row unless hardware is present and
     * fingerprint login is not yet enabled, and it always returns 0. It reads mTextViewTouchId, so
     * the views must already be bound.
     */
    @Override
    public int getStyleResId() {
        //隐藏指纹选项
        boolean fingerPrintOpened = false;
        Context context = getContext();
        // FingerprintManager exists only from API 23 (M); on older devices fingerPrintOpened stays
        // false and the row is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);

            if (fingerprintManager != null) {
                if (fingerprintManager.isHardwareDetected()) {
                    fingerPrintOpened = true;
                }
            }
        }
        // Example: hardware is present and touch ID is already enabled, so the second test is true
        // and the row is gone; goNextIfReady then waits only for the security question.
        if (!fingerPrintOpened || UserPrefs.getInstance().isTouchIdEnabled()) {
            mTextViewTouchId.setVisibility(View.GONE);
        }

        return 0;
    }

    @Override
    public void initViews() {

        // Without a SignUpActivity host there is no request to send, so the progress bar is never
        // shown and no call is made.
        SignUpActivity activity = getSignUpActivity();
        if (activity == null) {
            return;
        }

        SignUpReq signUpReq = activity.signUpReq;
        mProgressBar.setVisibility(View.VISIBLE);
        // Device and locale fields are written into the shared request just before sending, so
        // values entered in earlier steps are kept as they are.
        signUpReq.fcmToken = FcmTokenStore.getInstance().getFcmToken();
        signUpReq.countryCode = MainApplication.getCountryLocale();
        signUpReq.currency = MainApplication.getCurrency();
        signUpReq.gaid = UserPrefs.getInstance().getAdvertisingId();
        // The network call runs on an IO thread and its result is delivered on the main thread,
        // where SignUpResultObserver can update this fragment's views.
        AccountApi.SingletonHolder.instance.accountService.registerV2(signUpReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignUpResultObserver(this, signUpReq));
    }

    /**
     * Binds the annotated view fields as a side effect and returns 0; everything that reads those
     * fields depends on this having run first.
     */
    @Override
    public int getTitleResId() {
        unbinder = ButterKnife.bind(this, rootView);
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 91 and 92 are the request codes used by the fingerprint and security-question click
        // handlers in the view binding.
        if (91 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                mTextViewTouchId.setVisibility(View.GONE);
                mTextViewTouchId.setTextColor(getResources().getColor(ColorResources.text_color_gray3));
                // GONE visibility marks this step as done, which is what goNextIfReady checks for.
                UserPrefs.getInstance().setTouchIdEnabled(true);
                goNextIfReady();
            }

            else {
                // A cancelled or failed fingerprint set-up records touch ID as disabled and leaves
                // the row visible, so the user can try again.
                UserPrefs.getInstance().setTouchIdEnabled(false);
            }
        }

        else if (92 == requestCode) {
            // A security-question result other than RESULT_OK changes nothing: the row stays and
            // goNextIfReady is not called.
            if (resultCode == Activity.RESULT_OK) {
                mTextViewSecurityQuestion.setVisibility(View.GONE);
                mTextViewSecurityQuestion.setTextColor(getResources().getColor(ColorResources.text_color_gray3));

                goNextIfReady();
            }
        }
    }

    /**
     * Navigates home only once both optional rows are GONE or INVISIBLE. Example: if missing
     * fingerprint hardware already hid the touch ID row, the first RESULT_OK for request 92 is
     * enough.
     */
    public final void goNextIfReady() {
        if (mTextViewTouchId.getVisibility() != View.VISIBLE
                && mTextViewSecurityQuestion.getVisibility() != View.VISIBLE) {
            mLayoutNext.setVisibility(View.INVISIBLE);
            goHome();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; the binding throws if this runs a
        // second time.
        unbinder.unbind();
    }

    /**
     * Swaps the spinner for the result view. It shows either the success path, with the optional
     * set-up rows and the skip button, or the failure text with the retry button.
     */
    public void showResult(boolean success) {
        mViewContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        if (success) {
            mImageViewResult.setImageResource(DrawableResources.cv_operation_success_3);
            mTextViewResult.setText(StringResources.ac_success);

            String mobileNo = "";
            SignUpActivity activity = getSignUpActivity();
            // With no SignUpActivity host, the message keeps its layout text while the rest of the
            // success view is still shown.
            if (activity != null) {

                // completeInfo selects the generic success text. Otherwise the message names the
                // registered mobile number, worded by whether the loan feature is on.
                if (activity.completeInfo) {
                    mTextViewMessage.setText(StringResources.ac_msg_sign_up_succeed);
                }

                else {
                    mobileNo = activity.signUpReq.mobileNo;
                    String msg;

                    if (AppConfigStore.getInstance().getConfig().featureLoan) {
                        msg = getString(StringResources.ac_msg_sign_up_succeed2, mobileNo);
                    }

                    else {
                        msg = getString(StringResources.ac_msg_sign_up_succeed2_not_credit, mobileNo);
                    }

                    mTextViewMessage.setText(msg);
                }
            }

            mLayoutNext.setVisibility(View.VISIBLE);
            mTextViewMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mTextViewAgain.setVisibility(View.GONE);
            mTextViewSkip.setVisibility(View.VISIBLE);

            //获取注册用时
            EventTimer.EventTimerHolder.instance.markEnd("KEY_SIGN_UP_TIME");
            // markEnd must run before elapsedSeconds so the duration ends at this result; the
            // seconds are stored as text under the duration key.
            long elapsedSeconds = EventTimer.EventTimerHolder.instance.elapsedSeconds("KEY_SIGN_UP_TIME");
            ParamStore.ParamStoreHolder.instance.values.put("PARAM_REGISITER_DURATION", String.valueOf(elapsedSeconds));
            ReportParams reportParams = ReportParams.ReportParamsHolder.instance;
            // Copied before the store is cleared below, so the attributes keep the collected
            // values.
            HashMap<String, String> signUp = ParamStore.ParamStoreHolder.instance.copyParams();
            HashMap<String, String> eventAttrs = new HashMap<>();
            eventAttrs.put("PARAM_REGISITER_TIME", reportParams.formatTime(System.currentTimeMillis()));
            eventAttrs.put("PARAM_REGISITER_NUMBER", UUID.randomUUID().toString());
            eventAttrs.put("PARAM_REGISITER_CHANNEL", MainApplication.getChannel());
            eventAttrs.put("PARAM_INFORMATION_ACQUISITION_TIME", reportParams.formatTime(System.currentTimeMillis()));
            // Added last, so a stored parameter with the same key as one of the four entries above
            // replaces that entry.
            eventAttrs.putAll(signUp);
            eventAttrs.toString();
            // Emptying the shared store keeps the values from this registration out of the next
            // one.
            ParamStore.ParamStoreHolder.instance.values.clear();
        }

        else {
            mImageViewResult.setImageResource(DrawableResources.cv_operation_fail);
            mTextViewResult.setText(StringResources.ac_fail);
            mTextViewMessage.setText(message);
            mTextViewMessage.setGravity(Gravity.CENTER);

            mLayoutNext.setVisibility(View.GONE);
            mTextViewAgain.setVisibility(View.VISIBLE);

            // Only this error code relabels the retry button with the confirm text; its click
            // action stays the same.
            if ("CFRONT_700001".equalsIgnoreCase(errorCode)) {
                mTextViewAgain.setText(StringResources.core_confirm);
            }

            mTextViewSkip.setVisibility(View.GONE);
        }
    }

    public final void goHome() {
        // Three days in milliseconds: 3*24*60*60*1000 = 259,200,000, which fits in an int before
        // it is added to the current long time.
        long timeout = 3 * 24 * 60 * 60 * 1000 + System.currentTimeMillis();
        UserPrefs.getInstance().setSecurityQuestionCheckTime(timeout);
        ARouter.getInstance().build("/main/home").navigation(getActivity());
        // Every activity is finished after the home navigation is issued, so back cannot return to
        // the sign-up flow.
        ActivityUtils.finishAllActivities();
    }

    /**
     * Returns null when the fragment is hosted by another activity or by none; every caller checks
     * for null.
     */
    public final SignUpActivity getSignUpActivity() {
        Activity activity = this.activity;
        if (activity instanceof SignUpActivity) {
            return (SignUpActivity) activity;
        }
        return null;
    }
}
