/*
 * Binds the BVN verification screen's views into the activity's fields and wires two debounced
 * click handlers. The confirm handler checks the BVN, the OTP and the stored transaction reference
 * in that order, then builds a BvnAddWithdrawCardReq. It sends the request on an IO thread and
 * hands the result to a BvnVerifyObserver on the main thread. The forget-BVN handler opens a
 * confirm dialog whose message shows a styled dial code. Both handlers read the bound fields, so
 * the lookups in the constructor come first; unbind clears everything and may run only once.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.graphics.Color;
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

public class SupporterBvnVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks bindings that are already
     * cleared.
     */
    public SupporterBvnVerifyActivity target;
    /**
     * The confirm view, kept only so unbind can detach its click listener.
     */
    public View view10d0;
    public View view10dc;

    /**
     * All lookups start from the window's decor view, so the activity's layout must already be set
     * or the required-view lookups throw.
     */
    public SupporterBvnVerifyActivity_ViewBinding(SupporterBvnVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its view fields can still
        // be cleared through it.
        SupporterBvnVerifyActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mEditTextBvnInput = null;
            target.mTextViewSendSms = null;
            target.mViewSmsCode = null;
            target.mTextViewConfirm = null;
            // Removing the listeners drops the anonymous handlers, which hold a reference to
            // target.
            this.view10d0.setOnClickListener(null);
            this.view10d0 = null;
            this.view10dc.setOnClickListener(null);
            this.view10dc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    public SupporterBvnVerifyActivity_ViewBinding(final SupporterBvnVerifyActivity target, View view) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.mEditTextBvnInput = Utils.findRequiredViewAsType(view, ViewIds.editTextBvnInput, "field 'mEditTextBvnInput'", TitleEditView.class);
        target.mTextViewSendSms = Utils.findRequiredViewAsType(view, ViewIds.textViewSendSms, "field 'mTextViewSendSms'", StateListTextView.class);
        target.mViewSmsCode = Utils.findRequiredViewAsType(view, ViewIds.viewSmsCode, "field 'mViewSmsCode'", TitleEditView.class);
        // The confirm view is looked up once as a plain View, then cast for the field and also
        // stored in view10d0 for unbinding.
        View confirmView = Utils.findRequiredView(view, ViewIds.textViewConfirm, "field 'mTextViewConfirm' and method 'onTextViewConfirmClicked'");
        target.mTextViewConfirm = Utils.castView(confirmView, ViewIds.textViewConfirm, "field 'mTextViewConfirm'", TextView.class);
        this.view10d0 = confirmView;
        // The debouncing listener collapses rapid repeat taps, so one burst of taps sends at most
        // one request.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // valid becomes true only when all three checks pass. Only the first failing check
                // shows an error.
                boolean valid = false;
                // BVN, OTP and the SMS transaction reference must all be present before verifying
                if (TextUtils.isEmpty(target.mEditTextBvnInput.getEditText())) {
                    // core_msg_sth_is_empty is a format string filled with a field label, here the
                    // BVN label.
                    String error = target.getString(StringResources.core_msg_sth_is_empty, target.getString(StringResources.core_bvn_code));
                    TitleEditView bvnInput = target.mEditTextBvnInput;
                    if (bvnInput != null) {
                        bvnInput.setError(error);
                    }
                } else if (TextUtils.isEmpty(target.mViewSmsCode.getEditText())) {
                    target.mViewSmsCode.setError(target.getString(StringResources.core_msg_sth_is_empty, new Object[]{target.getString(StringResources.core_otp)}));
                } else if (TextUtils.isEmpty(target.transactionReference)) {
                    // An empty transaction reference means no SMS reference has been stored yet,
                    // and this error is shown on the BVN input, not on the OTP field.
                    String error = target.getString(StringResources.p2p_msg_bvn_sms_not_send);
                    TitleEditView bvnInput = target.mEditTextBvnInput;
                    if (bvnInput != null) {
                        bvnInput.setError(error);
                    }
                } else {
                    valid = true;
                }
                if (valid) {
                    // At this point all three values are known to be non-empty.
                    BvnAddWithdrawCardReq bvnAddWithdrawCardReq = new BvnAddWithdrawCardReq();
                    bvnAddWithdrawCardReq.setBvn(target.mEditTextBvnInput.getEditText());
                    bvnAddWithdrawCardReq.setSmsCode(target.mViewSmsCode.getEditText());
                    bvnAddWithdrawCardReq.setTransactionReference(target.transactionReference);
                    BvnVerifyPresenter bvnVerifyPresenter = (BvnVerifyPresenter) target.presenter;
                    // The loading view is turned on before the request starts; nothing in this
                    // handler turns it off again.
                    bvnVerifyPresenter.view.showLoadingView(true);
                    // subscribeOn(io) keeps the network call off the UI thread, and
                    // observeOn(mainThread) delivers the result to the observer on the UI thread.
                    ApiClient.Holder.INSTANCE.apiService.bvnVerify(bvnAddWithdrawCardReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BvnVerifyObserver(bvnVerifyPresenter));
                }
            }
        });
        View forgetBvnView = Utils.findRequiredView(view, ViewIds.textViewForgetBvn, "method 'onTextViewForgetBvnClicked'");
        this.view10dc = forgetBvnView;
        forgetBvnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (target == null) {
                    throw null;
                }
                // The message is built from three segments, and only the middle dial-code segment
                // is bold and black.
                SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("Retrieve your BVN code by dialling").append(" *565*0# ").setBold().setForegroundColor(Color.BLACK).append("on your registered mobile number").create();
                ConfirmAlertDialog.ConfirmAlertDialogBuilder confirmAlertDialogBuilder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(target);
                confirmAlertDialogBuilder.setTitle(StringResources.core_msg_forget_bvn);
                confirmAlertDialogBuilder.message = spannableStringBuilder;
                // The OK button goes to DialCodeClickListener and the cancel button to
                // BvnVerifyClickListener, and both get the activity.
                confirmAlertDialogBuilder.setOkButton(StringResources.p2p_get_bvn, new DialCodeClickListener(target));
                confirmAlertDialogBuilder.setCancelButton(StringResources.core_cancel, new BvnVerifyClickListener(target));
                confirmAlertDialogBuilder.show();
            }
        });
    }
}
