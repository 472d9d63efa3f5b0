/*
 * Screen where the user enters a six-character one-time code for an order and can ask for a new
 * one. setupView binds the views and fills orderId and orderType from the Intent, and a text
 * watcher enables Continue only at exactly six characters. processLogic starts a 60-second resend
 * countdown: the start time is kept in the send button's tag and a Runnable reposts itself once a
 * second. Results come back through the contract View methods. A valid response closes the screen,
 * posting an OrderMatchingEvent first if risk control passed. An error clears the input and
 * re-enables resend.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.raldarel.bean.OrderMatchingEvent;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerPreOrderResp;
import com.galviza.palmpay.raldarel.contract.P2PCheckPalmPayOtpContract;

import app.base2.BasePresenterDialogFragment;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.raldarel.presenter.PalmPayOtpPresenter;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/p2p/check_palmpay_otp")
public class P2PCheckPalmPayOtpActivity extends BasePresenterDialogFragment implements P2PCheckPalmPayOtpContract.View {
    @BindView(ViewIds.editTextCodeInput)
    public TitleEditView mEditTextCodeInput;
    @BindView(ViewIds.textViewSendSms)
    public StateListTextView mTextViewSendSms;
    @BindView(ViewIds.textViewContinue)
    public StateListTextView mTextViewContinue;

    @Autowired(name = "orderId")
    public String orderId;
    /**
     * The Intent injector uses this value as its fallback, so an absent order_type extra leaves it
     * at 1.
     */
    @Autowired(name = "order_type")
    public int orderType = 1;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_check_palmpay_otp;
    }

    @Override
    public void setupView() {
        // Binding has to happen before the watcher below is attached, because it writes to
        // mEditTextCodeInput.
        unbinder = ButterKnife.bind(this);
        // This fills orderId and orderType, which the send and continue click handlers read later.
        ARouter.getInstance().inject(this);

        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0);

        mEditTextCodeInput.extraTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String smsCode = s.toString();
                // For example, "12345" or "1234567" keep Continue disabled. Only length is
                // checked, not whether the characters are digits.
                if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
                    mTextViewContinue.setEnabled(false);
                } else {
                    mTextViewContinue.setEnabled(true);
                }
            }
        };

    }

    @Override
    public void processLogic() {
        super.processLogic();
        // The countdown starts as soon as the screen opens, so resend stays blocked for the first
        // 60 seconds.
        startSmsCountdown();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PalmPayOtpPresenter();
    }


    @Override
    public void initData() {

    }

    @Override
    public void handleResult(CustomerPreOrderResp resp) {
        // A null response or null data leaves the screen open with no feedback from this method.
        if (resp != null && resp.getData() != null) {
            if(resp.getData().isPassRiskControl()){
                EventBus.getDefault().post(new OrderMatchingEvent(resp.getData().getOrderId()));
            }
            // The screen finishes whenever data is present, whether or not risk control passed.
            finish();
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Views are set to null by unbind in onDestroy, so this check makes later callbacks do
        // nothing.
        if (mEditTextCodeInput != null) {
            // After an error the user can request a new code at once instead of waiting out the
            // countdown.
            enableSendSmsButton();
            mEditTextCodeInput.setEditText("");
            mEditTextCodeInput.setError(errorMessage);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DisplayUtils.navigateToHome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the countdown and shows Resend, so the timer never runs while the screen
        // is in the background.
        enableSendSmsButton();
    }

    public final void startSmsCountdown() {
        if (mTextViewSendSms != null) {
            mTextViewSendSms.setEnabled(false);
            // The start time comes from the monotonic clock and is re-read on every tick, so
            // calling this again resets the 60-second window.
            mTextViewSendSms.setTag(SystemClock.elapsedRealtime());
            mTextViewSendSms.post(smsCountdownTask);
        }
    }

    @Override
    public void enableSendSmsButton() {
        if (mTextViewSendSms != null) {
            mTextViewSendSms.setEnabled(true);
            // Removing the queued callback stops the countdown loop.
            mTextViewSendSms.removeCallbacks(smsCountdownTask);
            mTextViewSendSms.setText(StringResources.core_resend);
        }
    }

    public Runnable smsCountdownTask = new Runnable() {
        @Override
        public void run() {
            if (mTextViewSendSms == null) {
                return;
            }

            Object startTime = mTextViewSendSms.getTag();
            // With no start time stored there is no deadline to measure, so the loop stops.
            if (startTime == null) {
                mTextViewSendSms.removeCallbacks(smsCountdownTask);
                return;
            }

            // the code can be sent again 60 s after the countdown started
            long deadline = (long) startTime + 60000L;
            long now = SystemClock.elapsedRealtime();
            long remainingTimeInMs = deadline - now;
            if (remainingTimeInMs > 0) {
                mTextViewSendSms.setEnabled(false);
                // Integer division truncates. 59,400 ms remaining shows "59s", and 400 ms shows
                // "0s" for one last tick before resend is enabled.
                mTextViewSendSms.setText(String.valueOf(remainingTimeInMs / DateUtils.SECOND_IN_MILLIS) + "s");
                // The task reposts itself every second until the deadline passes.
                mTextViewSendSms.postDelayed(smsCountdownTask, DateUtils.SECOND_IN_MILLIS);
            } else {
                enableSendSmsButton();
            }
        }
    };

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingDialog(isShow);
    }

    @Override
    public void showErrorDialog(String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = message;
        // After the click is tracked, confirming the error closes the screen.
        builder.setOkButton(StringResources.core_confirm, v -> {
            AutoTrackEvents.trackViewOnClick(v);
            finish();
        });
        builder.show();
    }
}
