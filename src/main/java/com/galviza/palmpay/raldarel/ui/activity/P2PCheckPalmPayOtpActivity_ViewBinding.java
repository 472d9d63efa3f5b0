/*
 * Connects the OTP screen's three views to the activity and attaches the click handlers that make
 * the network calls. Send hides the keyboard, restarts the countdown and requests an SMS whose
 * type depends on orderType, with the result going to PalmPaySendSmsObserver. Continue rejects
 * empty input; otherwise it shows loading and submits orderId and the code, with the result going
 * to PalmPayCheckSmsObserver. Both handlers are debounced, so rapid repeat taps are ignored.
 * unbind may run only once.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.raldarel.bean.req.VerifyRiskControlSmsReq;
import com.blankj.utilcode.util.KeyboardUtils;

import app.res2.ViewIds;
import app.merchant.api.ApiClient;
import app.res3.StringResources;
import app.remote.RaldaRelApiProvider;
import app.raldarel.presenter.PalmPayCheckSmsObserver;
import app.raldarel.presenter.PalmPayOtpPresenter;
import app.raldarel.presenter.PalmPaySendSmsObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class P2PCheckPalmPayOtpActivity_ViewBinding implements Unbinder {
  public P2PCheckPalmPayOtpActivity target;

  public View viewSendSms;

  public View viewContinue;

  public P2PCheckPalmPayOtpActivity_ViewBinding(P2PCheckPalmPayOtpActivity target) {
    // View lookups use the window's decor view as their root.
    this(target, target.getWindow().getDecorView());
  }

  public P2PCheckPalmPayOtpActivity_ViewBinding(final P2PCheckPalmPayOtpActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEditTextCodeInput = Utils.findRequiredViewAsType(source, ViewIds.editTextCodeInput, "field 'mEditTextCodeInput'", TitleEditView.class);
    view = Utils.findRequiredView(source, ViewIds.textViewSendSms, "field 'mTextViewSendSms' and method 'onTextViewSendSmsClicked'");
    target.mTextViewSendSms = Utils.castView(view, ViewIds.textViewSendSms, "field 'mTextViewSendSms'", StateListTextView.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        KeyboardUtils.hideSoftInput(target);
        // The countdown starts before the request is sent, so the button is disabled immediately
        // whatever the outcome.
        target.startSmsCountdown();
        PalmPayOtpPresenter presenter = (PalmPayOtpPresenter) target.presenter;
        // the SMS type depends on the order type
        int smsType = target.orderType == 1 ? 9 : 10;
        // The request runs on the IO scheduler, and the observer runs on the main thread so it can
        // update views.
        ApiClient.Holder.INSTANCE.apiService.sendPayVerifySms(smsType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PalmPaySendSmsObserver(presenter));
      }
    });
    view = Utils.findRequiredView(source, ViewIds.textViewContinue, "field 'mTextViewContinue' and method 'onTextViewContinueClicked'");
    target.mTextViewContinue = Utils.castView(view, ViewIds.textViewContinue, "field 'mTextViewContinue'", StateListTextView.class);
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only emptiness is checked here; the six-character rule is enforced through Continue's
        // enabled state.
        if (TextUtils.isEmpty(target.mEditTextCodeInput.getEditText())) {
          target.mEditTextCodeInput.setError(target.getString(StringResources.core_msg_sth_is_empty,
              target.getString(StringResources.core_one_time_code)));
        } else {
          PalmPayOtpPresenter presenter = (PalmPayOtpPresenter) target.presenter;
          String smsCode = target.mEditTextCodeInput.getEditText();
          String orderId = target.orderId;
          presenter.view.showLoadingView(true);
          VerifyRiskControlSmsReq req = new VerifyRiskControlSmsReq();
          // orderId is whatever the Intent supplied, which is null when the extra was absent.
          req.orderId = orderId;
          req.smsCode = smsCode;
          RaldaRelApiProvider.Holder.INSTANCE.service.verifyRiskControlSms(req).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new PalmPayCheckSmsObserver(presenter));
        }
      }
    });
  }

  @Override
  public void unbind() {
    P2PCheckPalmPayOtpActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity checks these fields for null, so later countdown or error callbacks do nothing
    // once they are cleared.
    target.mEditTextCodeInput = null;
    target.mTextViewSendSms = null;
    target.mTextViewContinue = null;

    // Clearing the listeners drops the handlers' references to the activity.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
