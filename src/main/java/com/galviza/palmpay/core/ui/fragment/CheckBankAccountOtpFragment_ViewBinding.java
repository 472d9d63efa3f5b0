/*
 * Binds CheckBankAccountOtpFragment's three views and the continue tap, which unbind later
 * detaches. Continue passes the text currently typed in the OTP input, together with the constant
 * 10, to the host activity's verifyPayMethod.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.model.ModelSendSms;

import app.res2.ViewIds;

public class CheckBankAccountOtpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so it also records whether unbind has already run.
   */
  public CheckBankAccountOtpFragment target;

  /**
   * Kept only so unbind can detach the continue listener.
   */
  public View continueView;

  public CheckBankAccountOtpFragment_ViewBinding(final CheckBankAccountOtpFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the fragment's getTitleResId then reads
    // inputEt and sendSmsTv from this view.
    target.mSendSmsView = Utils.findRequiredViewAsType(source, ViewIds.send_opt_mss, "field 'mSendSmsView'", ModelSendSms.class);
    target.mInvalidateTv = Utils.findRequiredViewAsType(source, ViewIds.invalidate_otp_tip_tv, "field 'mInvalidateTv'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.textViewContinue, "field 'mTextViewContinue' and method 'onTextViewContinueClicked'");
    target.mTextViewContinue = Utils.castView(view, ViewIds.textViewContinue, "field 'mTextViewContinue'", StateListTextView.class);
    continueView = view;
    // The continue tap casts the host activity to PayVerificationCallback, so a host that does not
    // implement it throws ClassCastException here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((PayVerificationCallback) target.getActivity())
            .verifyPayMethod(target.mSendSmsView.inputEt.getText().toString(), 10);
      }
    });
  }

  @Override
  public void unbind() {
    CheckBankAccountOtpFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSendSmsView = null;
    target.mInvalidateTv = null;
    target.mTextViewContinue = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
