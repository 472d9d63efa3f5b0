package com.galviza.palmpay.raldarel.ui.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.SpanUtils;

import app.dialog2.ConfirmAlertDialog;
import app.res3.ViewIds;
import app.res3.StringResources;
import app.raldarel.presenter.BvnVerifyPresenter;
import app.raldarel.presenter.BvnVerifyObserver;
import app.p2p.order.callbacks.BvnVerifyClickListener;
import app.p2p.order.callbacks.DialCodeClickListener;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds the BVN verify screen's views into the activity and wires the confirm and forget-BVN
 * clicks. unbind() releases them again.
 */
public class SupporterBvnVerifyActivity_ViewBinding implements Unbinder {
    public SupporterBvnVerifyActivity target;
    public View view10d0;
    public View view10dc;

    public SupporterBvnVerifyActivity_ViewBinding(SupporterBvnVerifyActivity supporterBvnVerifyActivity) {
        // Looks up every bound id in the activity's whole window, via its decor view.
        this(supporterBvnVerifyActivity, supporterBvnVerifyActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        SupporterBvnVerifyActivity supporterBvnVerifyActivity = this.target;
        if (supporterBvnVerifyActivity != null) {
            this.target = null;
            supporterBvnVerifyActivity.mEditTextBvnInput = null;
            supporterBvnVerifyActivity.mTextViewSendSms = null;
            supporterBvnVerifyActivity.mViewSmsCode = null;
            supporterBvnVerifyActivity.mTextViewConfirm = null;
            this.view10d0.setOnClickListener(null);
            this.view10d0 = null;
            this.view10dc.setOnClickListener(null);
            this.view10dc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Each findRequired* call throws if its id is missing or has the wrong type, so the layout
     * must hold all bound views plus the forget-BVN view.
     */
    public SupporterBvnVerifyActivity_ViewBinding(final SupporterBvnVerifyActivity supporterBvnVerifyActivity, View view) {
        this.target = supporterBvnVerifyActivity;
        supporterBvnVerifyActivity.mEditTextBvnInput = Utils.findRequiredViewAsType(view, ViewIds.editTextBvnInput, "field 'mEditTextBvnInput'", TitleEditView.class);
        supporterBvnVerifyActivity.mTextViewSendSms = Utils.findRequiredViewAsType(view, ViewIds.textViewSendSms, "field 'mTextViewSendSms'", StateListTextView.class);
        supporterBvnVerifyActivity.mViewSmsCode = Utils.findRequiredViewAsType(view, ViewIds.viewSmsCode, "field 'mViewSmsCode'", TitleEditView.class);
        // The confirm view is both a field and a click target. It is looked up once and kept in
        // view10d0 so unbind can detach its listener.
        View confirmView = Utils.findRequiredView(view, ViewIds.textViewConfirm, "field 'mTextViewConfirm' and method 'onTextViewConfirmClicked'");
        supporterBvnVerifyActivity.mTextViewConfirm = Utils.castView(confirmView, ViewIds.textViewConfirm, "field 'mTextViewConfirm'", TextView.class);
        this.view10d0 = confirmView;
        // The debouncing listener filters rapid repeat taps, which limits duplicate verify
        // requests.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                SupporterBvnVerifyActivity supporterBvnVerifyActivity2 = supporterBvnVerifyActivity;
                // z becomes true only when all three checks pass. Only the first failing check
                // shows an error.
                boolean z = false;
                // BVN, OTP and the SMS transaction reference must all be present before verifying
                if (TextUtils.isEmpty(supporterBvnVerifyActivity2.mEditTextBvnInput.getEditText())) {
                    String string = supporterBvnVerifyActivity2.getString(StringResources.core_msg_sth_is_empty, supporterBvnVerifyActivity2.getString(StringResources.core_bvn_code));
                    TitleEditView titleEditView = supporterBvnVerifyActivity2.mEditTextBvnInput;
                    if (titleEditView != null) {
                        titleEditView.setError(string);
                    }
                } else if (TextUtils.isEmpty(supporterBvnVerifyActivity2.mViewSmsCode.getEditText())) {
                    supporterBvnVerifyActivity2.mViewSmsCode.setError(supporterBvnVerifyActivity2.getString(StringResources.core_msg_sth_is_empty, new Object[]{supporterBvnVerifyActivity2.getString(StringResources.core_otp)}));
                } else if (TextUtils.isEmpty(supporterBvnVerifyActivity2.transactionReference)) {
                    // A missing transactionReference is shown on the BVN field with the
                    // SMS-not-sent message, not on the OTP field.
                    String string = supporterBvnVerifyActivity2.getString(StringResources.p2p_msg_bvn_sms_not_send);
                    TitleEditView titleEditView = supporterBvnVerifyActivity2.mEditTextBvnInput;
                    if (titleEditView != null) {
                        titleEditView.setError(string);
                    }
                } else {
                    z = true;
                }
                if (z) {
                    BvnAddWithdrawCardReq bvnAddWithdrawCardReq = new BvnAddWithdrawCardReq();
                    bvnAddWithdrawCardReq.setBvn(supporterBvnVerifyActivity2.mEditTextBvnInput.getEditText());
                    bvnAddWithdrawCardReq.setSmsCode(supporterBvnVerifyActivity2.mViewSmsCode.getEditText());
                    bvnAddWithdrawCardReq.setTransactionReference(supporterBvnVerifyActivity2.transactionReference);
                    BvnVerifyPresenter bvnVerifyPresenter = (BvnVerifyPresenter) supporterBvnVerifyActivity2.presenter;
                    // The loading view is shown before subscribing. The outcome is handed to
                    // BvnVerifyObserver together with the presenter.
                    bvnVerifyPresenter.view.showLoadingView(true);
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread, where views may be updated.
                    ApiClient.Holder.INSTANCE.apiService.bvnVerify(bvnAddWithdrawCardReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BvnVerifyObserver(bvnVerifyPresenter));
                }
            }
        });
        View forgetBvnView = Utils.findRequiredView(view, ViewIds.textViewForgetBvn, "method 'onTextViewForgetBvnClicked'");
        this.view10dc = forgetBvnView;
        forgetBvnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                SupporterBvnVerifyActivity supporterBvnVerifyActivity2 = supporterBvnVerifyActivity;
                if (supporterBvnVerifyActivity2 == null) {
                    throw null;
                }
                // The dial code is set bold and coloured. The spaces around it keep it apart from
                // the surrounding text.
                SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("Retrieve your BVN code by dialling").append(" *565*0# ").setBold().setForegroundColor(-16777216).append("on your registered mobile number").create();
                ConfirmAlertDialog.ConfirmAlertDialogBuilder confirmAlertDialogBuilder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(supporterBvnVerifyActivity2);
                confirmAlertDialogBuilder.setTitle(StringResources.core_msg_forget_bvn);
                confirmAlertDialogBuilder.message = spannableStringBuilder;
                // OK goes to DialCodeClickListener and cancel to BvnVerifyClickListener, both
                // given this activity.
                confirmAlertDialogBuilder.setOkButton(StringResources.p2p_get_bvn, new DialCodeClickListener(supporterBvnVerifyActivity2));
                confirmAlertDialogBuilder.setCancelButton(StringResources.core_cancel, new BvnVerifyClickListener(supporterBvnVerifyActivity2));
                confirmAlertDialogBuilder.show();
            }
        });
    }
}
