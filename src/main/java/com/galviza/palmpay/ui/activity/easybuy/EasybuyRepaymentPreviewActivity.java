/*
 * Previews the repayment of an Easybuy loan and starts its payment. start() passes the loan as the
 * parcelable "easybuy_loan" extra. Each payment-method refresh or points-switch toggle sends a
 * preview request built from the loan's current due amount. The contract callbacks
 * showPreviewPayInfo and showPreviewPayInfoError then hand the result to renderPayInfo, which
 * stores payInfo and decides whether confirm is enabled. Confirm creates a repayment order from
 * the loan reference, and showEasybuyRepaymentOrder stores its orderId, sets the pay amount from
 * payInfo, and submits the payment unless a POS method is selected.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.rsp.EasybuyLoanResp;
import com.galviza.palmpay.core.bean.rsp.EasybuyPreOrderResp;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.ui.mvp.contract.EasybuyRepaymentPreviewContract$IView;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import api.callback.BasePaySelectActivity;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.coupon.history.EasybuyRepaymentPreviewPresenter;
import app.coupon.history.EasybuyPreOrderSubscriber;
import app.coupon.history.PreviewPayInfoSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Preview of easybuy repayment
 */
public class EasybuyRepaymentPreviewActivity extends BasePaySelectActivity implements EasybuyRepaymentPreviewContract$IView {
    /**
     * Bound by ButterKnife in setupView and set to null again by unbind in onDestroy.
     */
    @BindView(R.id.itemPaymentMethod)
    public ModelBankCardItem2 mItemPaymentMethod;
    @BindView(R.id.easybuy_amount)
    public ModelPreviewItem mAmountView;
    @BindView(R.id.easybuy_fee)
    public ModelPreviewItem mFeeView;
    @BindView(R.id.easybuy_vat)
    public ModelPreviewItem mVATView;
    @BindView(R.id.easybuy_points_use)
    public ModelUsePointsWithSwitch mPointUsedView;
    @BindView(R.id.easybuy_points_earn)
    public ModelPreviewItem mPointEarnedView;
    @BindView(R.id.cash_commision)
    public ModelPreviewItem mCashCommissionView;
    @BindView(R.id.easybuy_total_amount)
    public ModelPreviewItem mTotalAmountView;
    @BindView(R.id.pay_amount_tv)
    public TextView mPayAmountTv;
    @BindView(R.id.confirm_btn)
    public Button mConfirmBtn;
    public Unbinder unbinder;

    public EasybuyLoanResp.EasybuyLoan loan;
    /**
     * The last successful preview data, or null after an error; confirm requires both loan and
     * payInfo to be present.
     */
    public PreviewPayInfoResp.DataBean payInfo;

    /**
     * The loan travels as a Parcelable extra and is read back with getParcelableExtra in initData.
     */
    public static void start(Context context, EasybuyLoanResp.EasybuyLoan loan) {
        context.startActivity(new Intent(context, EasybuyRepaymentPreviewActivity.class)
                .putExtra("easybuy_loan", loan));
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_easybuy_repayment_preview_activity;
    }

    @Override
    public void initData() {
        super.initData();
        loan = getIntent().getParcelableExtra("easybuy_loan");
        autoSelectDefault = true;
    }

    @Override
    public String resolveOrderType() {
        // The same "17" is sent as orderType in the preview request.
        return "17";
    }

    @Override
    public void loadPayInfo() {
        // pay info is requested in refreshPaymentView
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);

        // Confirm stays disabled until renderPayInfo receives data and its balance check passes.
        mConfirmBtn.setEnabled(false);

        mPointUsedView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @AutoDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AutoTrackEvents.trackViewOnClick(buttonView);
                // The spinner is shown only when a method is selected, because
                // requestPreviewPayInfo returns without a request otherwise and nothing would
                // dismiss it.
                if (selectedMethod != null) {
                    showLoadingDialog(true);
                }
                requestPreviewPayInfo();
            }
        });

        mItemPaymentMethod.rightIv.setVisibility(View.INVISIBLE);
        mConfirmBtn.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Easybuy Repayment_Verufucation_Click_Pay");
            // Clicks are ignored until a loan is loaded and a preview has succeeded.
            if (loan == null || payInfo == null) {
                return;
            }
            showLoadingDialog(true);
            EasybuyRepaymentPreviewPresenter presenter = (EasybuyRepaymentPreviewPresenter) this.presenter;
            String reference = loan.getReference();
            // The order is created from the loan reference alone; the amount paid later is taken
            // from payInfo.
            ApiClient.Holder.INSTANCE.apiService.createEasybuyRepaymentOrder(reference)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EasybuyPreOrderSubscriber(presenter));
        });
    }

    /**
     * Builds the preview from the loan's current due amount, the app currency, fixed type codes,
     * the points-switch state, and the selected method's payType mapped by mapPayType. Without a
     * selected method it sends nothing and payInfo keeps its previous value.
     */
    public void requestPreviewPayInfo() {
        if (selectedMethod == null) {
            return;
        }
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.setAmount(loan.getCurrentDueAmount());
        req.setCurrency(MainApplication.getCurrency());
        req.payeeAccountType = "3";
        req.setOrderType("17");
        req.setRedeemPoint(mPointUsedView.pointSwitch.isChecked());

        req.setPayAccountType(mapPayType(selectedMethod.payType));
        req.setTransType("67");
        EasybuyRepaymentPreviewPresenter presenter = (EasybuyRepaymentPreviewPresenter) this.presenter;
        ApiClient.Holder.INSTANCE.apiService.queryNewPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewPayInfoSubscriber(presenter));
    }

    @Override
    public void refreshPaymentView(boolean trackClick) {
        mItemPaymentMethod.setPaymentMethod(selectedMethod);
        requestPreviewPayInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice, and the null check covers an activity destroyed before
        // setupView bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showPreviewPayInfo(PreviewPayInfoResp resp) {
        showLoadingDialog(false);
        // A rejected preview clears payInfo through renderPayInfo(null), which also disables
        // confirm.
        if (resp.isSuccess()) {
            renderPayInfo(resp.getData());
        } else {
            renderPayInfo(null);
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void showPreviewPayInfoError(String reqMsg) {
        showLoadingDialog(false);
        renderPayInfo(null);
        ToastUtils.showLong(reqMsg);
    }

    @Override
    public void showEasybuyRepaymentOrder(EasybuyPreOrderResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            // The pay amount comes from the last preview's payAmount, not from the order response.
            // Payment is submitted right away only when isPosPayMethod() is false.
            this.orderId = resp.getData().getOrderId();
            long amount = payInfo.payAmount;
            setPayAmount(amount);
            if (!isPosPayMethod()) {
                submitPayment();
            }
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void showEasybuyOrderRepaymentError(String msg) {
        showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }

    /**
     * With null it hides the detail rows, shows the loan's current due amount as the pay amount,
     * and disables confirm. With data it fills each row and recomputes whether confirm is allowed.
     */
    public final void renderPayInfo(PreviewPayInfoResp.DataBean dataBean) {
        payInfo = dataBean;
        if (payInfo == null) {
            //在错误情况请不要显示所有数据，免得显示很诡异
            mFeeView.setVisibility(View.GONE);
            mVATView.setVisibility(View.GONE);
            mPointUsedView.setVisibility(View.GONE);
            mPointEarnedView.setVisibility(View.GONE);
            mCashCommissionView.setVisibility(View.GONE);
            mTotalAmountView.setVisibility(View.GONE);

            mPayAmountTv.setText(CommonUtils.buildAmountSpan(loan.getCurrentDueAmount()));
            mConfirmBtn.setEnabled(false);
            return;
        }
        mAmountView.setContent(CommonUtils.formatCurrencyAmount(dataBean.orderAmount));

        /** Fee */
        mFeeView.setVisibility(View.VISIBLE);
        mFeeView.setContent(CommonUtils.formatCurrencyAmount(dataBean.fee));

        // Ghana shows no VAT row.
        if (MainApplication.isGhana()) {
            mVATView.setVisibility(View.GONE);
        } else {
            /** VAT */
            mVATView.setVisibility(View.VISIBLE);
            mVATView.setContent(CommonUtils.formatCurrencyAmount(dataBean.vat));
        }
        /** Points used */
        if (dataBean.deductionPoint <= 0 && mPointUsedView.pointSwitch.isChecked()) {
            mPointUsedView.setPointAndMoney(dataBean.deductionPoint, CommonUtils.formatAmount(dataBean.deductionPointAmount));
            mPointUsedView.setVisibility(View.GONE);
        } else {
            mPointUsedView.setPointAndMoney(dataBean.deductionPoint, CommonUtils.formatAmount(dataBean.deductionPointAmount));
            mPointUsedView.setVisibility(View.VISIBLE);
            mPointUsedView.setPointExchangeRate(dataBean.exchangeRate);
        }

        /** Points earned */
        final int returnPoint = dataBean.returnPoint;
        if (returnPoint > 0) {
            mPointEarnedView.setContent(CommonUtils.prefixWithP(returnPoint));
            mPointEarnedView.setVisibility(View.VISIBLE);
        } else {
            mPointEarnedView.setContent(CommonUtils.prefixWithP(returnPoint));
            mPointEarnedView.setVisibility(View.GONE);
        }

        /** Cash commission */
        mCashCommissionView.setContent(CommonUtils.formatCurrencyAmount(dataBean.returnAmount));
        mCashCommissionView.setVisibility(View.GONE);
        mPointEarnedView.setVisibility(View.GONE);

        /** Total amount */
        mTotalAmountView.makeBold();
        mTotalAmountView.setVisibility(View.VISIBLE);
        mTotalAmountView.setContent(CommonUtils.formatCurrencyAmount(dataBean.payAmount));

        mPayAmountTv.setText(CommonUtils.buildAmountSpan(dataBean.payAmount));

        if (selectedMethod != null) {
            // Only payType 1 is checked against the balance. For example, with payAmount 5000 and
            // availableBalance 3000, payType 1 disables confirm and unhighlights the method, while
            // payType 15 leaves it enabled.
            final int payType = selectedMethod.payType;
            final long cashAmountNeeded = dataBean.payAmount;//Pay amount needed
            final long balance = selectedMethod.availableBalance;//Available balance
            final boolean enabled = payType != 1 || cashAmountNeeded <= balance;
            mItemPaymentMethod.setHighlighted(enabled);
            mConfirmBtn.setEnabled(enabled);
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new EasybuyRepaymentPreviewPresenter();
    }
}
