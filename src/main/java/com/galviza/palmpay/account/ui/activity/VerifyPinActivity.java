/*
 * Screen that takes a four-character PIN, encrypts it and sends it to the checkPin endpoint, then
 * hands the response to VerifyPinCallback. setupView injects the forChangePin route extra and
 * binds the views before anything else uses them. The static isPinValid turns a CheckPinRsp into
 * yes or no and shows a failure dialog for a locked or wrong PIN. handleCheckResult either opens
 * the set-new-pin route with the old PIN, or finishes with RESULT_OK or RESULT_CANCELED. The
 * keyboard is raised 500 ms after processLogic, and that pending request is dropped in onPause.
 */
package com.galviza.palmpay.account.ui.activity;

import app.resources3.ResourceIds;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.account.CheckPinRsp;
import com.galviza.palmpay.custom_view.PinEntryView;
import com.galviza.palmpay.security.utils.SecurityUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import app.base.BaseActivity;
import account.ui.callback.VerifyPinCallback;
import app.merchant.api.ApiClient;
import app.dialog2.ResultDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/account/verifypin")
public class VerifyPinActivity extends BaseActivity {
    // go on to set a new pin after the pin is verified
    @Autowired
    public Boolean forChangePin = false; // default false

    @BindView(ResourceIds.pinView)
    public PinEntryView mPinView;

    /**
     * Despite its name, this only raises the PIN keyboard. It is posted with a delay from
     * processLogic.
     */
    public Runnable clearPinRunnable = new Runnable() {
        @Override
        public void run() {
            mPinView.showKeyboard();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (mPinView != null) {
            // Removing the pending runnable stops the keyboard from appearing after the screen has
            // gone to the background. The null check covers a pause that happens before binding.
            mPinView.removeCallbacks(clearPinRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_verify_pin;
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {
        // The runnable is posted on the pin view so that onPause can cancel it through the same
        // view.
        mPinView.postDelayed(clearPinRunnable, 500L);
    }

    @Override
    public void setupView() {
        // Injection must come before any read of forChangePin. ButterKnife.bind fills mPinView,
        // which the listener below and processLogic both need.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        showCustomHomeAsUp(false);
        initStatusBar(Color.WHITE);
        setTitle("");
        getSupportActionBar().setElevation(0f);
        mPinView.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String pin) {
                // Only exactly 4 characters start a request; shorter or longer input is ignored.
                // The loading dialog is shown before the network call starts.
                if (!TextUtils.isEmpty(pin) && pin.length() == 4) {
                    showLoadingDialog(true);
                    String encryptPin = SecurityUtils.encryptPin(pin);
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread, because the callback touches the UI. The callback also receives the
                    // unencrypted PIN, which is the form handleCheckResult sends on as old_pin.
                    ApiClient.Holder.INSTANCE.apiService.checkPin(encryptPin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new VerifyPinCallback(VerifyPinActivity.this,VerifyPinActivity.this, pin));
                }
            }
        });
    }

    /**
     * Decides how the screen ends after a check, and every path finishes the activity. A valid PIN
     * with forChangePin opens /account/setnewpin with the PIN as old_pin and mode 0, then finishes
     * without setting a result. Any other valid PIN returns RESULT_OK, and an invalid one returns
     * RESULT_CANCELED.
     */
    public static void handleCheckResult(VerifyPinActivity activity, boolean isPinValid, String pin) {
        if (isPinValid) {
            if (activity.forChangePin) {
                ARouter.getInstance().build("/account/setnewpin")
                    .withString("old_pin", pin)
                    .withInt("mode", 0)
                    .navigation(activity);
                activity.finish();
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    /**
     * Returns true only when data reports validate and not lock; lock takes priority over
     * validate. A null response or null data gives false with no dialog. A locked or wrong PIN
     * also gives false but shows a failure dialog that dismisses itself.
     */
    public static boolean isPinValid(VerifyPinActivity activity,CheckPinRsp resp) {
        boolean isPinValid = false;
        if (resp != null && resp.getData() != null) {
            CheckPinRsp.DataBean data = resp.getData();
            if (data.isLock()) {
                String message = activity.getString(StringResources.ac_msg_account_locked);
                ResultDialog.Builder builder = new ResultDialog.Builder(activity);
                builder.setFailStyle();
                builder.message = message;
                builder.showAutoDismiss(true);
            } else if (data.isValidate()) {
                isPinValid = true;
            } else {
                String message = "Old PIN not match\n";
                // For example, a getValidateCount of 2 gives "Old PIN not match" and, on the next
                // line, "2 retry times left".
                message += data.getValidateCount() + " retry times left";
                ResultDialog.Builder builder = new ResultDialog.Builder(activity);
                builder.setFailStyle();
                builder.message = message;
                builder.showAutoDismiss(true);
            }
        }
        return isPinValid;
    }
}
