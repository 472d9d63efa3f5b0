/*
 * Wires the OTP check screen's views and clicks into a CheckPalmPayOtpFragment. The constructor
 * looks up the code input and two text buttons in the inflated source view and stores them on the
 * target. It also keeps the two clickable views so that unbind can detach their listeners. The
 * send button asks the API for a verification SMS and hands the response to a
 * CheckPalmPayOtpObserver, and the continue button passes the code input to the host activity.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.KeyboardUtils;

import app.res2.ViewIds;
import app.merchant.api.ApiClient;
import pay.verification.fragment.CheckPalmPayOtpObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckPalmPayOtpFragment_ViewBinding implements Unbinder {
  public CheckPalmPayOtpFragment target;

  public View sendSmsView;

  public View continueView;

  public CheckPalmPayOtpFragment_ViewBinding(final CheckPalmPayOtpFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the view is missing or has another type, so the
    // layout must contain every ID used here.
    target.mEditTextCodeInput = Utils.findRequiredViewAsType(source, ViewIds.editTextCodeInput, "field 'mEditTextCodeInput'", TitleEditView.class);
    View view;
    view = Utils.findRequiredView(source, ViewIds.textViewSendSms, "field 'mTextViewSendSms' and method 'onTextViewSendSmsClicked'");
    target.mTextViewSendSms = Utils.castView(view, ViewIds.textViewSendSms, "field 'mTextViewSendSms'", StateListTextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The keyboard is hidden and loading is shown before the request starts; the request runs
        // on the io scheduler and its result arrives on the main thread, where the observer can
        // safely touch the fragment's views.
        KeyboardUtils.hideSoftInput(target.getActivity());
        target.showLoading2(true);
        ApiClient.Holder.INSTANCE.apiService.sendPayVerifySms(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CheckPalmPayOtpObserver(target));
      }
    });
    view = Utils.findRequiredView(source, ViewIds.textViewContinue, "field 'mTextViewContinue' and method 'onTextViewContinueClicked'");
    target.mTextViewContinue = Utils.castView(view, ViewIds.textViewContinue, "field 'mTextViewContinue'", StateListTextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((PayVerificationCallback) target.getActivity())
            .verifyPayMethod(target.mEditTextCodeInput.getEditText(), 8);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPalmPayOtpFragment target = this.target;
    // A second unbind finds target already null and throws, so the listeners below are detached
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCodeInput = null;
    target.mTextViewSendSms = null;
    target.mTextViewContinue = null;

    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
