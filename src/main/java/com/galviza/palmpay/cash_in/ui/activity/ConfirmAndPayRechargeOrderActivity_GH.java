/*
 * Confirms a recharge of the amount passed in the launching Intent and starts its payment.
 * initData reads the amount and remark extras, and setupView binds the fee rows, the points switch
 * and the pay button. refreshPaymentMethod shows the chosen method and calls loadPreviewPayInfo,
 * which asks the server for fee, total and points figures and then decides whether paying is
 * allowed. Toggling the points switch repeats that preview while a payment method is set. Tapping
 * pay sends a limit query whose reply goes to GhRechargeAmountObserver along with this activity,
 * and a MessageEvent of type 7 closes the screen.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.blankj.utilcode.util.ToastUtils;

import app.mobile.wallet.cashin.R;
import app.cashin.callback.GhRechargeAmountObserver;
import api.callback.BaseCashInActivity;
import payment.presenter.SelectPaymentPresenter;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path; the launching Intent is read for the "AmountNum" and
 * "Remark" string extras in initData.
 */
@Route(path = "/cashin/confirm_recharge_order")
public class ConfirmAndPayRechargeOrderActivity_GH extends BaseCashInActivity {

    /**
     * Points-redemption row; whether it is hidden or its switch is on decides the redeemPoint flag
     * of each preview request.
     */
    public ModelUsePointsWithSwitch pointUsedItem;
    public ModelItemFee pointEarnedItem;
    public ModelItemFee totalPayItem;
    public ModelItemFee feeItem;
    public ModelItemFee amountItem;
    public Button completeButton;
    /**
     * Payment-method row; setPaymentEnabled highlights it together with the pay button, and
     * tapping it calls selectBankCard.
     */
    public ModelBankCardItem2 bankCardItem;
    public ModelItemFee vatItem;

    public User user;

    /**
     * Raw amount text from the Intent; loadPreviewPayInfo converts it again with toCents on every
     * request rather than reusing amountValue.
     */
    public String amountText;
    /**
     * Stays 0 when the amount text cannot be parsed.
     */
    public long amountValue = 0;
    public String remark;

    /**
     * Data of the latest successful preview; null until one arrives, then replaced by each later
     * reply.
     */
    public PreviewPayInfoResp.DataBean previewPayInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_confirm_and_pay;
    }

    @Override
    public void initData() {
        // amountItem is dereferenced below, so setupView must already have bound the views when
        // this runs.
        Intent intent = getIntent();
        amountText = intent.getStringExtra("AmountNum");
        remark = intent.getStringExtra("Remark");

        try {
            amountValue = CommonUtils.doubleToCents(Double.parseDouble(amountText));
            amountItem.amountTv.setText(CommonUtils.formatAmountString(amountText));
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }

        user = MainApplication.getInstance().getRepository().getLocalUser();
        // The base initialization runs only after amount, remark and user are set.
        super.initData();
    }

    /**
     * Each call shows the loading dialog and both callbacks hide it. Quick repeated calls, such as
     * fast switch toggles, each send their own request, and whichever reply is handled last sets
     * the displayed figures.
     */
    public final void loadPreviewPayInfo() {
        showLoadingDialog(true);
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.setAmount(CommonUtils.toCents(amountText));
        req.setOrderType("2");
        req.setCurrency(MainApplication.getCurrency());
        // A hidden row counts as asking for redemption, so the first preview lets the server
        // report whether any points can be deducted; only a visible row switched off sends false.
        req.setRedeemPoint(pointUsedItem.getVisibility() == View.GONE || pointUsedItem.isSwitchChecked());

        // Without a payment method the pay account type is left unset in the request.
        if (paymentMethod != null) {
            req.setPayAccountType(toPayAccountType(paymentMethod.payType));
        }

        ApiClient.Holder.INSTANCE.apiService.queryPreviewPayInfo(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonResult result) {
                        // The cast assumes this endpoint answers with a PreviewPayInfoResp.
                        PreviewPayInfoResp resp = (PreviewPayInfoResp) result;
                        if (null != resp.getData()) {
                            previewPayInfo = resp.getData();
                            // Hands the server-computed total to the base class.
                            setPayAmount(previewPayInfo.payAmount);
                            completeButton.setText(getString(R.string.core_pay_amount, MainApplication.getCurrencySymbol(),
                                    CommonUtils.formatAmount(previewPayInfo.payAmount)));

                            feeItem.amountTv.setText(CommonUtils.formatAmount(previewPayInfo.fee));
                            vatItem.amountTv.setText(CommonUtils.formatAmount(previewPayInfo.vat));
                            totalPayItem.amountTv.setText(CommonUtils.formatAmount(previewPayInfo.payAmount));

                            // Visibility is recomputed only when redemption was requested: a zero
                            // or negative deduction hides the row, anything else shows it. A row
                            // the user switched off stays visible so it can be switched back on.
                            if (pointUsedItem.getVisibility() == View.GONE ||
                                    pointUsedItem.isSwitchChecked()) {
                                if (previewPayInfo.deductionPointAmount <= 0) {
                                    pointUsedItem.setVisibility(View.GONE);
                                } else {
                                    pointUsedItem.setVisibility(View.VISIBLE);
                                }
                            }
                            // The exchange rate is truncated to an int, so 2.9 becomes 2.
                            pointUsedItem.setPointExchangeRate((int)previewPayInfo.exchangeRate);
                            if (previewPayInfo.returnPoint <= 0) {
                                pointEarnedItem.setVisibility(View.GONE);
                            } else {
                                pointEarnedItem.setVisibility(View.VISIBLE);
                            }
                            StringBuilder builder =  new StringBuilder();
                            // Writes the earned points into the earned-points row's text view.
                            StringBuilderUtils.appendPointText(builder, previewPayInfo.returnPoint, "", pointEarnedItem.amountTv);
                            pointUsedItem.setPointAndMoney(previewPayInfo.deductionPoint,
                                    CommonUtils.formatAmount(previewPayInfo.deductionPointAmount));

                            // No method disables only the button. Sender account type 1 is allowed
                            // only if its balance covers payAmount: a balance of 5000 against 5200
                            // disables the button and highlight, while 5200 against 5200 enables
                            // them. Any other type is enabled.
                            if (paymentMethod == null) {
                                setCompleteButtonEnabled(false);
                            } else if (paymentMethod.senderAccountType == 1) {
                                if (previewPayInfo != null) {
                                    if (paymentMethod.availableBalance < previewPayInfo.payAmount) {
                                        setPaymentEnabled(false);
                                    } else {
                                        setPaymentEnabled(true);
                                    }
                                } else {
                                    setPaymentEnabled(true);
                                }
                            } else {
                                setPaymentEnabled(true);
                            }

                        } else {
                            ToastUtils.showShort("server return null");
                        }
                        // Reached from both branches, so a reply with a null data body still
                        // closes the dialog.
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                        showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared by the pay button and the payment-method row, dispatched by view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.arcap_complete_btn) {
                if (paymentMethod == null) {
                    ToastUtils.showShort("please select a payment method");
                    return;
                }
                // isFastClick drops repeated taps, so one burst sends a single limit query.
                if (CommonUtils.isFastClick()) return;
                String payAccountType = DisplayUtils.getStatusCode(paymentMethod.senderAccountType);

                showLoadingDialog(true);
                QueryLimitAmountV2Req req = new QueryLimitAmountV2Req();
                req.countryCode = MainApplication.getCountryLocale();
                req.currency = MainApplication.getCurrency();
                // These type codes are fixed strings; only the payer account type depends on the
                // selected method.
                req.transType = "69";
                req.payeeAccountType = "1";
                req.payerAccountType = payAccountType;
                ApiClient.Holder.INSTANCE.apiService.queryLimitAmountV2(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GhRechargeAmountObserver(ConfirmAndPayRechargeOrderActivity_GH.this));
                // Logged as soon as the query is sent, whatever its outcome.
                AnalyticsTracker.Holder.INSTANCE.logClickEvent("Fund_Click_Pay");

            } else if (id == R.id.acap_bank_card_item) {
                selectBankCard();
            }
        }
    };

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void setupView() {

        completeButton = (Button) findViewById(R.id.arcap_complete_btn);
        totalPayItem = (ModelItemFee) findViewById(R.id.acap_total_pay_item);
        pointEarnedItem = (ModelItemFee) findViewById(R.id.acap_point_earned_item);
        vatItem = (ModelItemFee) findViewById(R.id.acap_vat_item);
        feeItem = (ModelItemFee) findViewById(R.id.acap_fee_item);
        amountItem = (ModelItemFee) findViewById(R.id.acap_amount_item);
        pointUsedItem = (ModelUsePointsWithSwitch) findViewById(R.id.acap_point_used_item);
        bankCardItem = (ModelBankCardItem2) findViewById(R.id.acap_bank_card_item);

        vatItem.setVisibility(View.GONE);

        completeButton.setEnabled(false);
        completeButton.setOnClickListener(clickListener);

        // Each switch change reloads the preview so fee and total follow the redemption choice;
        // with no payment method the toggle only changes the switch.
        pointUsedItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AutoTrackEvents.trackViewOnClick(buttonView);
                if (paymentMethod != null) {
                    loadPreviewPayInfo();
                }
            }
        });

        bankCardItem.setOnClickListener(clickListener);

        // Placeholder label and icon until refreshPaymentMethod binds the real method.
        bankCardItem.bankNameTv.setText(R.string.core_use_mobile_wallet);
        bankCardItem.bankIconIv.setImageResource(R.drawable.mobile_wallet);

        // Also applies the gray disabled background, which setEnabled above does not change.
        setCompleteButtonEnabled(false);
    }

    /**
     * Static setter that writes the inherited checkResult field of the given activity.
     */
    public static void setCheckResult(ConfirmAndPayRechargeOrderActivity_GH activity, String checkResult) {
        activity.checkResult = checkResult;
    }

    /**
     * Keeps the row highlight and the pay button state in step.
     */
    public final void setPaymentEnabled(boolean enabled) {
        bankCardItem.setHighlighted(enabled);
        setCompleteButtonEnabled(enabled);
    }

    /**
     * The two states also differ in background: a purple drawable when enabled, a gray color when
     * disabled.
     */
    public final void setCompleteButtonEnabled(boolean enabled) {
        completeButton.setEnabled(enabled);
        if (enabled) {
            completeButton.setBackground(getResources().getDrawable(R.drawable.shape_rect_purple2));
        } else {
            completeButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_color_e2e8ed));
        }
    }

    @Override
    public void refreshPaymentMethod(boolean selectedFromLastTime) {
        bankCardItem.setPaymentMethod(paymentMethod);
        loadPreviewPayInfo();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SelectPaymentPresenter<>();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public String getOrderType() {
        return "2";
    }

    /**
     * EventBus delivers this on the main thread; type 7 finishes the activity and every other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event){
        if (event == null) {
            return;
        }
        switch (event.getEventType()) {
            case 7:{
                finish();
            } break;
        }
    }
}
