/*
 * Runs a standalone fingerprint or PIN check and returns the outcome to the caller as an activity
 * result. initData chooses authMode from fingerprint availability and the user's touch-ID setting,
 * and processLogic places the matching fragment in the container. The fragment then reports
 * through the PaymentAuthCallback methods. verifyComplete returns RESULT_OK with the token and
 * verify type, while verifyFail returns RESULT_CANCELED.
 */
package com.galviza.palmpay.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.ui.fragment.AuthFingerPrintFragment;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.FragmentUtils;

import app.drawable.LayoutRes;
import app.res2.ViewIds;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

@Deprecated
@Route(path = "/core/payment_authentication")
public class PaymentAuthenticationActivity extends BaseActivity implements PaymentAuthCallback {

    @Autowired(name = "extra_amount")
    public long amount = 0;
    @Autowired(name = "extra_order")
    public String orderNo;
    @Autowired(name = "extra_show_payment")
    public Boolean showPayment = false;

    @Override
    public void processLogic() {
        // Only authMode 1 shows the PIN fragment. Any other value shows fingerprint, including the
        // default 0 if initData has not set authMode.
        if (authMode == 1) {
            AuthPinFragment authPinFragment =
                    AuthPinFragment.newInstance(authMode);
            FragmentUtils.replace(getSupportFragmentManager(), authPinFragment, ViewIds.fragment_container);
        } else {
            AuthFingerPrintFragment authFingerPrintFragment =
                    AuthFingerPrintFragment.newInstance(authMode);
            FragmentUtils.replace(getSupportFragmentManager(), authFingerPrintFragment, ViewIds.fragment_container);

        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_payment_authentication;
    }

    @Override
    public void initData() {
        // A new helper is created each time initData runs, and it is kept in the field.
        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        // check pin or finger: 0 fingerprint, 1 pin
        if (fingerPrintHelper.isFingerprintAvailable() && UserPrefs.getInstance().isTouchIdEnabled()) {
            authMode = 0;
        } else {
            authMode = 1;
        }
    }

    @Override
    public void setupView() {
        // Fills amount, orderNo and showPayment, which getAmountString and getOrderId later read.
        // This class never reads showPayment.
        ARouter.getInstance().inject(this);
    }

    public FingerPrintHelper fingerPrintHelper;
    public int authMode = 0;


    @Override
    public String getAmountString() {
        // Formats the routed amount with the currency. If no extra was given, the amount is 0.
        return CommonUtils.getAmountWithCurrency(this.amount);
    }

    @Override
    public String getOrderId() {
        return orderNo;
    }

    @Override
    public void gotoFinger() {
        // gotoFinger and gotoPin pass AUTH_MODE_TOUCH_OR_PIN rather than authMode, and they
        // replace whatever fragment the container currently holds.
        AuthFingerPrintFragment authfragment =
                AuthFingerPrintFragment.newInstance(AUTH_MODE_TOUCH_OR_PIN);
        FragmentUtils.replace(getSupportFragmentManager(), authfragment, ViewIds.fragment_container);

    }

    @Override
    public void gotoPin() {
        AuthPinFragment authfragment =
                AuthPinFragment.newInstance(AUTH_MODE_TOUCH_OR_PIN);
        FragmentUtils.replace(getSupportFragmentManager(), authfragment, ViewIds.fragment_container);
    }

    @Override
    public void verifyComplete(String authKey, String authValue) {
        finishWithResult(authKey, authValue, true);
    }

    @Override
    public void verifyFail() {
        finishWithResult(null, null, false);
    }


    @Override
    public void close() {
        // Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED
        // with no data.
        finish();
    }


    /**
     * On success, each extra is added only when it is non-empty. For example, token "abc" with
     * verifyType "" returns RESULT_OK carrying only extra_payment_token. On failure, both
     * arguments are ignored.
     */
    public void finishWithResult(String token, String verifyType, boolean success) {
        if (success) {
            Intent data = new Intent();
            if (!TextUtils.isEmpty(verifyType)) {
                data.putExtra("extra_verify_type", verifyType);
            }
            if (!TextUtils.isEmpty(token)) {
                data.putExtra("extra_payment_token",token);
            }
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // on API 26 the requested orientation is replaced by unspecified
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

}
