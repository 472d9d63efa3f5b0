/*
 * Collects a phone number and a six-character one-time code, lets the user request that code by
 * SMS, and then queries the Easybuy loan for the phone. setupView wires every listener. Two text
 * listeners keep the apply button's enabled state in step with both fields. The send-code and
 * apply clicks each build a request, send it through the shared ApiClient service, and pass the
 * presenter from createPresenter to the subscriber. The showSendSmsResp, showEasybuyLoanResp and
 * showError callbacks then toast the outcome or open the loan statement screen.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.EasybuyLoanReq;
import com.galviza.palmpay.core.bean.req.SendSmsReq;
import com.galviza.palmpay.core.bean.rsp.EasybuyLoanResp;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.ui.mvp.contract.EasybuyRepaymentContract$IView;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.merchant.api.ApiClient;
import app.coupon.history.EasybuyRepaymentPresenter;
import app.coupon.history.EasybuyLoanSubscriber;
import app.coupon.history.SendSmsSubscriber;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/easybuy_repayment")
public class EasyBuyRepaymentActivity extends BasePresenterDialogFragment
        implements EasybuyRepaymentContract$IView {

    @BindView(R.id.mobileEditView)
    public MobileEditView mMobileEditView;
    @BindView(R.id.titleEditViewSms)
    public TitleEditView mTitleEditViewSms;
    @BindView(R.id.apply_btn)
    public Button mApplyBtn;

    /**
     * Sets up the views of the instance.
     */
    @Override
    public void setupView() {
        ButterKnife.bind(this);

        // The button starts disabled, and only the listeners below turn it on once both fields
        // pass their checks.
        mApplyBtn.setEnabled(false);

        mMobileEditView.setArrowViewVisible(false);

        mMobileEditView.getEditTextMobile().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the phone text changes, the button is enabled only if the phone is
                // non-empty and the code has at least 6 characters. For example, a code of "12345"
                // keeps it disabled.
                if (TextUtils.isEmpty(mMobileEditView.getEditTextMobile().getText().toString()) ||
                        TextUtils.isEmpty(mTitleEditViewSms.getEditText()) ||
                        mTitleEditViewSms.getEditText().length() < 6) {
                    mApplyBtn.setEnabled(false);
                } else {
                    mApplyBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The code is sent to the number returned by getFullMobileNumber, the same number the
        // apply request uses later.
        mMobileEditView.setSendSmsClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            AnalyticsTracker.Holder.INSTANCE.logEventName("Easybuy Repayment_Click_Send_code");
            SendSmsReq req = new SendSmsReq();
            req.setBusinessType(9L);
            req.setPhoneNo(mMobileEditView.getFullMobileNumber());
            req.setVoiceSms(0);
            // The cast holds because createPresenter always returns an EasybuyRepaymentPresenter.
            EasybuyRepaymentPresenter presenter = (EasybuyRepaymentPresenter) this.presenter;
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // so the subscriber can safely update views.
            ApiClient.Holder.INSTANCE.apiService.sendSms(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendSmsSubscriber(presenter));
        });

        mTitleEditViewSms.setOnTextInputListener(s -> {
            // This check is stricter than the phone watcher: the code must be exactly 6
            // characters. A 7-character code disables the button here, while the phone watcher
            // would enable it.
            if (TextUtils.isEmpty(s) ||
                    s.length() != 6 ||
                    TextUtils.isEmpty(mMobileEditView.getEditTextMobile().getText().toString())) {
                mApplyBtn.setEnabled(false);
            } else {
                mApplyBtn.setEnabled(true);
            }
        });

        mApplyBtn.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            AnalyticsTracker.Holder.INSTANCE.logEventName("Easybuy Repayment_Click_Apply");
            // A rapid repeat tap returns before the loading dialog is shown, so a skipped tap
            // never leaves a spinner open.
            if (CommonUtils.isFastClick()) {
                return;
            }
            // The loading dialog stays up until showEasybuyLoanResp or showError hides it.
            showLoadingDialog(true);

            EasybuyLoanReq req = new EasybuyLoanReq();
            req.setPhone(mMobileEditView.getFullMobileNumber());
            req.setCode(mTitleEditViewSms.getEditText());
            EasybuyRepaymentPresenter presenter = (EasybuyRepaymentPresenter) this.presenter;
            ApiClient.Holder.INSTANCE.apiService.queryEasybuyLoan(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EasybuyLoanSubscriber(presenter));
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_easybuy_repayment_activity;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new EasybuyRepaymentPresenter();
    }

    @Override
    public void showEasybuyLoanResp(EasybuyLoanResp easybuyLoanResp) {
        // The spinner is hidden before branching, so it closes on both success and failure.
        showLoadingDialog(false);
        if (easybuyLoanResp.isSuccess()) {
            // On success, the response's data is handed to the statement screen, which reads it
            // back from the intent.
            EasybuyLoanStatementActivity.start(this, easybuyLoanResp.getData());
        } else {
            ToastUtils.showLong(easybuyLoanResp.getRespMsg());
        }
    }

    @Override
    public void showError(String errMsg) {
        // Hides the spinner opened by the apply click, then shows the error text.
        showLoadingDialog(false);
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void showSendSmsResp(CommonResult commonResult) {
        // The SMS callback never touches the loading dialog, because sending a code does not open
        // one.
        if (commonResult.isSuccess()) {
            ToastUtils.showLong(getString(R.string.core_one_time_code_sent));
        } else {
           ToastUtils.showLong(commonResult.getRespMsg());
        }
    }
}
