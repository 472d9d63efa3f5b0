package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.model.ModelSendSms;

import app.res2.ViewIds;

public class CheckBankAccountOtpFragment_ViewBinding implements Unbinder {
  public CheckBankAccountOtpFragment target;

  public View continueView;

  public CheckBankAccountOtpFragment_ViewBinding(final CheckBankAccountOtpFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSendSmsView = c_2.b(source, ViewIds.send_opt_mss, "field 'mSendSmsView'", ModelSendSms.class);
    target.mInvalidateTv = c_2.b(source, ViewIds.invalidate_otp_tip_tv, "field 'mInvalidateTv'", TextView.class);
    view = c_2.a(source, ViewIds.textViewContinue, "field 'mTextViewContinue' and method 'onTextViewContinueClicked'");
    target.mTextViewContinue = c_2.a(view, ViewIds.textViewContinue, "field 'mTextViewContinue'", StateListTextView.class);
    continueView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        ((PayVerificationCallback) target.getActivity())
            .verifyPayMethod(target.mSendSmsView.inputEt.getText().toString(), 10);
      }
    });
  }

  @Override
  public void unbind() {
    CheckBankAccountOtpFragment target = this.target;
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
