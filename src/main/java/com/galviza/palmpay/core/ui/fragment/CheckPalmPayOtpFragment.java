/*
 * Shows an OTP entry screen in which continue is enabled only when exactly six characters are
 * typed. A 60-second countdown on the send-SMS button starts when the views are initialised. The
 * countdown keeps its start time in the button's tag and re-posts itself every second until
 * resetSendButton re-enables the button with the resend text. Bindings are made in getTitleResId,
 * which startCountdown depends on, since it does nothing while the button is unbound. Pausing the
 * fragment ends any running countdown straight away.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;
import app.res2.ViewIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.res2.LayoutRes;
import app.res2.StringResources;
import app.base2.BaseFragment;

public class CheckPalmPayOtpFragment extends BaseFragment {
    @BindView(ViewIds.editTextCodeInput)
    public TitleEditView mEditTextCodeInput;

    @BindView(ViewIds.textViewSendSms)
    public StateListTextView mTextViewSendSms;

    @BindView(ViewIds.textViewContinue)
    public StateListTextView mTextViewContinue;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_check_palm_pay_otp;
    }

    @Override
    public void initViews() {
        startCountdown();
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        // The binding is done here, before the input watcher is attached.
        unbinder = ButterKnife.bind(this, rootView);
        // Installed as TitleEditView's extraTextWatcher field instead of through
        // addTextChangedListener.
        mEditTextCodeInput.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String otp = s.toString();
                if (!TextUtils.isEmpty(otp)) {
                    // Only a length of exactly six enables continue: "12345" and a seven-character
                    // string both leave it disabled.
                    if (otp.length() == 6) {
                        mTextViewContinue.setEnabled(true);
                        return;
                    }
                }
                mTextViewContinue.setEnabled(false);
            }
        };

        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public final void startCountdown() {
        // Does nothing when the button is unbound, for example if the views are not bound yet.
        if (mTextViewSendSms != null) {
            mTextViewSendSms.setEnabled(false);
            // The tap time is stored before the first tick is posted, so that tick finds 60000 ms
            // left.
            mTextViewSendSms.setTag(SystemClock.elapsedRealtime());
            mTextViewSendSms.post(countdownRunnable);
        }
    }

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTextViewSendSms != null) {
                Long time = (Long) mTextViewSendSms.getTag();
                if (time == null) {
                    mTextViewSendSms.removeCallbacks(countdownRunnable);
                    return;
                }
                // Remaining time is measured from the stored start. With a start of 50000 and a
                // current time of 80500, 29500 ms remain, so the button shows "29s".
                long interval = time + 60000 - SystemClock.elapsedRealtime();
                if (interval > 0) {
                    mTextViewSendSms.setEnabled(false);
                    mTextViewSendSms.setText(String.valueOf(interval / 1000) + "s");
                    mTextViewSendSms.postDelayed(countdownRunnable, 1000);
                } else {
                    resetSendButton(CheckPalmPayOtpFragment.this);
                }
            }
        }
    };

    /**
     * Static helper shared by the end of the countdown and by onPause. It cancels pending ticks,
     * re-enables the button and shows the resend text.
     */
    public static void resetSendButton(CheckPalmPayOtpFragment fragment) {
        fragment.mTextViewSendSms.setEnabled(true);
        fragment.mTextViewSendSms.removeCallbacks(fragment.countdownRunnable);
        fragment.mTextViewSendSms.setText(StringResources.core_resend);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause ends the countdown early and leaves the button enabled as resend; nothing in
        // this class restarts the countdown on resume.
        resetSendButton(this);
    }
}
