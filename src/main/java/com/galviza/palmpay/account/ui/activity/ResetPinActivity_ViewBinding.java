/*
 * Binds ResetPinActivity's mobile and SMS-code views and the check-SMS click handler. The handler
 * requires a non-empty mobile number and a code of exactly six characters. It then shows a loading
 * dialog and posts a reset-PIN checkSmsCode request off the main thread. The response goes to
 * ResetPinCallback on the main thread. unbind clears the two input fields and the listener, and a
 * second call throws.
 */
package com.galviza.palmpay.account.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.account.AccountApi;
import account.ui.callback.ResetPinCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPinActivity_ViewBinding implements Unbinder {
    public ResetPinActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    public View textViewCheckSmsView;

    public ResetPinActivity_ViewBinding(ResetPinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPinActivity_ViewBinding(final ResetPinActivity target, View source) {
        this.target = target;

        View view;
        // Bound before the mobile and code views, which is fine because the handler reads them
        // only at click time.
        view = Utils.findRequiredView(source, ResourceIds.textViewCheckSms, "field 'textViewCheckSms' and method 'onTextViewCheckSmsClicked'");
        target.textViewCheckSms = Utils.castView(view, ResourceIds.textViewCheckSms, "field 'textViewCheckSms'", TextView.class);
        textViewCheckSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                String mobile = target.mViewMobile.getFullMobileNumber();
                String smsCode = target.mViewSmsCode.getEditText();
                // Checks run in order and stop at the first failure, so only one error is set per
                // click.
                if (TextUtils.isEmpty(mobile)) {
                    target.mViewMobile.setError(target.getString(StringResources.core_msg_sth_is_empty,
                            target.getString(StringResources.ac_mobile_number)));
                } else if (TextUtils.isEmpty(smsCode)) {
                    target.mViewSmsCode.setError(target.getString(StringResources.core_msg_sth_is_empty,
                            target.getString(StringResources.ac_one_time_code)));
                } else if (smsCode.length() != 6) {
                    target.mViewSmsCode.setError("Invalid " + target.getString(StringResources.ac_one_time_code));
                } else {
                    // The loading dialog is shown before the request; the response is handed to
                    // ResetPinCallback together with the activity.
                    target.showLoadingDialog(true);
                    SmsActionReq req = new SmsActionReq();
                    req.businessType = SmsActionReq.SMS_TYPE_RESET_PIN;
                    // phoneNo is the full number from the mobile view, including the country code.
                    req.phoneNo = mobile;
                    req.smsCode = smsCode;
                    // The check runs on the io scheduler and its result is delivered on the main
                    // thread.
                    AccountApi.SingletonHolder.instance.accountService.checkSmsCode(req).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResetPinCallback(target));
                }
            }
        });
        target.mViewMobile = Utils.findRequiredViewAsType(source, ResourceIds.viewMobile, "field 'mViewMobile'", MobileEditView.class);
        target.mViewSmsCode = Utils.findRequiredViewAsType(source, ResourceIds.viewSmsCode, "field 'mViewSmsCode'", TitleEditView.class);
    }

    @Override
    public void unbind() {
        ResetPinActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewMobile = null;
        target.mViewSmsCode = null;

        textViewCheckSmsView.setOnClickListener(null);
        textViewCheckSmsView = null;
    }
}
