/*
 * Handles the step where the user asks for an OTP to verify a bank account and then types it in.
 * Tapping the send button sends a request with the reference taken from the arguments and starts a
 * 60-second countdown on that button. Typing enables continue whenever the input is not empty; the
 * continue tap, handled in the binding class, passes the code to the host. View setup lives in
 * getTitleResId because initViews is empty. The countdown's only state is the send view's tag,
 * which holds the elapsedRealtime of the last tap.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import app.res2.ViewIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.FundSendOtpReq;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.model.ModelSendSms;

import app.res2.LayoutRes;
import app.res2.StringResources;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.merchant.api.ApiClient;
import pay.verification.fragment.CheckBankAccountOtpObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckBankAccountOtpFragment extends BaseFragment implements View.OnClickListener,
    TextWatcher {
  @BindView(ViewIds.send_opt_mss)
  public ModelSendSms mSendSmsView;
  @BindView(ViewIds.invalidate_otp_tip_tv)
  public TextView mInvalidateTv;
  @BindView(ViewIds.textViewContinue)
  public StateListTextView mTextViewContinue;
  /**
   * This is the send button inside mSendSmsView, aliased in getTitleResId and shared by onClick
   * and the countdown.
   */
  public TextView sendCodeView;

  public Unbinder unbinder;

  /**
   * Read from the "otp_reference" argument in onCreate; it stays null when there are no arguments.
   * It is sent with every OTP request.
   */
  public String otpReference;

  /**
   * Counts down 60 seconds from the time stored in the tag. With a tag of 100000 and a current
   * time of 125400, 34600 ms remain, so the button shows "34s" and the runnable runs again in one
   * second. At zero or below, the button is re-enabled with the send-code text; with no tag, the
   * countdown just stops.
   */
  public Runnable countdownRunnable = new Runnable() {
    @Override
    public void run() {
      if (sendCodeView != null) {
        Long time = (Long) sendCodeView.getTag();
        if (time == null) {
          sendCodeView.removeCallbacks(CheckBankAccountOtpFragment.this.countdownRunnable);
          return;
        }
        long interval = time + 60000 - SystemClock.elapsedRealtime();
        if (interval > 0) {
          sendCodeView.setEnabled(false);
          // Integer division truncates, so 999 ms left shows "0s" for the final tick.
          sendCodeView.setText(String.valueOf(interval / 1000) + "s");
          sendCodeView.postDelayed(CheckBankAccountOtpFragment.this.countdownRunnable, 1000);
        } else {
          sendCodeView.setEnabled(true);
          sendCodeView.removeCallbacks(CheckBankAccountOtpFragment.this.countdownRunnable);
          sendCodeView.setText(StringResources.core_send_code);
        }
      }
    }
  };

  @Override
  public int getLayoutId() {
    return LayoutRes.fragment_check_bank_account_otp;
  }

  @Override
  public void initViews() {

  }

  @Override
  public int getStyleResId() {
    return 0;
  }

  @Override
  public int getTitleResId() {
    // Binding and listener setup happen here, so onClick, onTextChanged and the countdown depend
    // on this method having run.
    unbinder = ButterKnife.bind(this, rootView);
    sendCodeView = mSendSmsView.sendSmsTv;
    sendCodeView.setOnClickListener(this);
    mSendSmsView.inputEt.addTextChangedListener(this);
    sendCodeView.setEnabled(true);
    // This cancels any pending tick and puts the button into its ready-to-send state.
    sendCodeView.removeCallbacks(countdownRunnable);
    sendCodeView.setText(StringResources.core_send_code);
    return 0;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The bindings are released in onDestroy rather than onDestroyView.
    unbinder.unbind();
  }

  @AutoDataInstrumented
  @Override
  public void onClick(View v) {
    AutoTrackEvents.trackViewOnClick(v);

    // Hides the invalid-OTP tip whenever a new code is requested.
    mInvalidateTv.setVisibility(View.GONE);
    sendCodeView.setEnabled(false);
    // The tag is set before the first tick is posted, so that tick finds 60000 ms left and shows
    // "60s".
    sendCodeView.setTag(SystemClock.elapsedRealtime());
    sendCodeView.post(countdownRunnable);
    FundSendOtpReq fundSendOtpReq = new FundSendOtpReq();
    fundSendOtpReq.reference = otpReference;

    // The request runs on the io scheduler, and its result is delivered on the main thread to a
    // CheckBankAccountOtpObserver that holds this fragment.
    ApiClient.Holder.INSTANCE
        .apiService
        .fundSendOtp(fundSendOtpReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CheckBankAccountOtpObserver(this));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The input field is read directly instead of s; continue is enabled exactly when at least one
    // character is present.
    String etStr = mSendSmsView.inputEt.getText().toString();
    if (!TextUtils.isEmpty(etStr)) {
      mTextViewContinue.setEnabled(true);
    } else {
      mTextViewContinue.setEnabled(false);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, otpReference stays null.
    if (getArguments() != null) {
      otpReference = getArguments().getString("otp_reference");
    }
  }
}
