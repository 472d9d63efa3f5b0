/*
 * Confirms and pays an airtime top-up. It reads the amount and phone number from the launching
 * intent and asks the server for a payment preview with the fee, VAT, total and points. When the
 * pay button is pressed, it queries a transaction limit and passes the response to
 * TzAirtimeOrderSubscriber. The presenter delivers payment methods to showPaymentMethod; picking
 * one goes through refreshPaymentMethod, which reloads the preview, and toggling the points switch
 * reloads it as well. Each preview result decides whether the pay button is enabled. initData
 * writes into views that setupView binds, so the views must be bound first.
 */
package com.galviza.palmpay.airtime.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.R;
import com.galviza.palmpay.airtime.bean.AirtimeOrderStatusRsp;
import airtime.loan.callbacks.TzAirtimeOrderSubscriber;
import app.base2.MainApplication;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.db.entity.User;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import payment.presenter.SelectPaymentPresenter;
import api.callback.BaseCashInActivity;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmAndPayAirtimeOrderActivity_TZ extends BaseCashInActivity {

    public ModelItemFee pointEarnedItem;

    public Button nextButton;
    public User user;
    /**
     * Amount string from the intent, forced to "0" when missing or empty, and converted with
     * CommonUtils.toCents before it goes into requests.
     */
    public String amountNum;
    public String phoneNumber;

    public ModelItemFee totalPayItem;
    public ModelItemFee vatItem;
    public ModelItemFee feeItem;
    public ModelItemFee amountItem;
    public ModelItemFee phoneNumberItem;
    public ModelUsePointsWithSwitch pointUsedItem;
    public ModelBankCardItem2 bankCardItem;
    public AirtimeOrderStatusRsp airtimeOrderStatus;
    /**
     * Latest successful preview; it is replaced only when a response carries non-null data, so a
     * failed reload keeps the previous values.
     */
    public PreviewPayInfoResp.DataBean previewPayInfo;
    /**
     * Stays empty when reading the id throws SecurityException.
     */
    public String uniqueId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_and_pay;
    }

    @Override
    public void initData() {
        user = MainApplication.getInstance().getRepository().getLocalUser();
        Intent intent = getIntent();
        amountNum = intent.getStringExtra("AmountNum");
        phoneNumber = intent.getStringExtra("PHONE_NUMBER");
        // Both a null and an empty extra become "0", so later formatting and cent conversion
        // always receive a numeric string.
        if (TextUtils.isEmpty(amountNum)) {
            amountNum = "0";
        }
        amountItem.amountTv.setText(CommonUtils.formatAmountString(amountNum));
        phoneNumberItem.setContent(phoneNumber);

        // Without READ_PHONE_STATE the call throws, so the permission is requested and uniqueId
        // keeps its empty value; nothing here retries the read after the user answers.
        try {
            uniqueId = PhoneUtils.getUniqueId();
        } catch (SecurityException e) {
            PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE).request();
        }

        // Called only after the fields above are filled, so anything the base class runs from here
        // already sees the amount and phone number.
        super.initData();
    }

    /**
     * Each call shows the loading dialog and sends a fresh preview request. Every path hides the
     * dialog again: error, null data and success. The error and null-data paths also disable the
     * pay button.
     */
    public final void loadPreviewPayInfo() {
        showLoadingDialog(true);
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.setAmount(CommonUtils.toCents(amountNum));
        // Same order type that getOrderType reports.
        req.setOrderType("0");
        req.setCurrency(MainApplication.getCurrency());
        // A hidden points switch counts as redeeming points
        boolean redeemPoint = pointUsedItem.getVisibility() != View.GONE ? pointUsedItem.isSwitchChecked() : true;
        req.setRedeemPoint(redeemPoint);
        // Without a selected method the request carries no pay account type; the preview still
        // runs and the button ends up disabled.
        if (paymentMethod != null) {
            req.setPayAccountType(toPayAccountType(paymentMethod.payType));
        }

        ApiClient.Holder.INSTANCE.apiService.queryPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<PreviewPayInfoResp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                        updateNextButtonState(false);
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to the base class so the request is tracked
                        // with the activity's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PreviewPayInfoResp response) {
                        PreviewPayInfoResp.DataBean data = response.getData();
                        // Null data is treated like a failure: the pay button is disabled and the
                        // figures shown so far stay on screen.
                        if (data == null || response.getData() == null) {
                            ToastUtils.showShort("server return null");
                            updateNextButtonState(false);
                            showLoadingDialog(false);
                            return;
                        }
                        previewPayInfo = response.getData();
                        setPayAmount(previewPayInfo.payAmount);
                        nextButton.setText(getString(R.string.core_pay_amount, MainApplication.getCurrencySymbol(), CommonUtils.formatAmountString(amountText)));
                        feeItem.amountTv.setText(CommonUtils.formatAmount(previewPayInfo.fee));
                        vatItem.amountTv.setText(CommonUtils.formatAmount(previewPayInfo.vat));
                        totalPayItem.amountTv.setText(CommonUtils.formatAmount(previewPayInfo.payAmount));
                        pointEarnedItem.amountTv.setText(previewPayInfo.returnPoint + "");
                        pointUsedItem.setPointAndMoney(previewPayInfo.deductionPoint, CommonUtils.formatAmount(previewPayInfo.deductionPointAmount));

                        // The row's visibility is recalculated only when the switch is hidden or
                        // checked. A visible, unchecked switch stays visible even when nothing can
                        // be deducted, so the user can turn redeeming back on. Example: with the
                        // switch checked and deductionPointAmount 0, the row is hidden, and the
                        // next request then sends redeemPoint true.
                        if (pointUsedItem.getVisibility() == View.GONE || pointUsedItem.isSwitchChecked()) {
                            if (previewPayInfo.deductionPointAmount <= 0) {
                                pointUsedItem.setVisibility(View.GONE);
                            } else {
                                pointUsedItem.setVisibility(View.VISIBLE);
                            }
                        }

                        // The cast narrows the long rate to an int before the view widens it back.
                        pointUsedItem.setPointExchangeRate((int) previewPayInfo.exchangeRate);
                        // Hides the points-earned row unless the preview returns at least one
                        // point.
                        if (previewPayInfo.returnPoint <= 0) {
                            pointEarnedItem.setVisibility(View.GONE);
                        } else {
                            pointEarnedItem.setVisibility(View.VISIBLE);
                        }

                        if (paymentMethod == null) {
                            updateNextButtonState(false);
                        } else {
                            // Only sender account type 1 is checked against its balance. For
                            // example, availableBalance 500 with payAmount 800 disables paying,
                            // while 800 against 800 enables it. Every other account type is
                            // enabled without a balance check.
                            if (paymentMethod.senderAccountType == 1) {
                                if (previewPayInfo != null) {
                                    if (paymentMethod.availableBalance < previewPayInfo.payAmount) {
                                        setPayEnabled(false);
                                    } else {
                                        setPayEnabled(true);
                                    }
                                } else {
                                    setPayEnabled(true);
                                }
                            } else {
                                setPayEnabled(true);
                            }
                        }
                        showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread. A null event is ignored, and a PAY_AIR_TIME_FINISH event closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getEventType() == MessageEvent.PAY_AIR_TIME_FINISH) {
            finish();
        }
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void setupView() {
        nextButton = findViewById(R.id.acap_next_btn);
        totalPayItem = findViewById(R.id.acap_total_pay_item);
        pointEarnedItem = findViewById(R.id.acap_point_earned_item);
        vatItem = findViewById(R.id.acap_vat_item);
        feeItem = findViewById(R.id.acap_fee_item);
        amountItem = findViewById(R.id.acap_amount_item);
        pointUsedItem = findViewById(R.id.acap_point_used_item);
        bankCardItem = findViewById(R.id.acap_bank_card_item);
        phoneNumberItem = findViewById(R.id.acap_phone_number_item);

        // The button starts disabled and becomes enabled only through a successful preview with a
        // payment method selected.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);
        // Every toggle requests a new preview, and loadPreviewPayInfo reads the switch state to
        // decide redeemPoint.
        pointUsedItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AutoTrackEvents.trackViewOnClick(buttonView);
                loadPreviewPayInfo();
            }
        });
        bankCardItem.setOnClickListener(clickListener);
        updateNextButtonState(false);

        totalPayItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalPayItem.feePercentTv.setTextColor(getResources().getColor(R.color.text_color_black));
        totalPayItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalPayItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * One listener serves both the pay button and the bank card row, branching on the view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.acap_next_btn) {
                // With no method selected, the limit query is never sent.
                if (paymentMethod == null) {
                    ToastUtils.showShort("please select a payment method");
                    return;
                }
                // Rapid repeated taps are dropped, so only one limit query starts per quick burst
                // of clicks.
                if (!CommonUtils.isFastClick()) {
                    String payerAccountType = DisplayUtils.getStatusCode(paymentMethod.senderAccountType);
                    showLoadingDialog(true, false);
                    QueryLimitAmountV2Req req = new QueryLimitAmountV2Req();
                    req.countryCode = MainApplication.getCountryLocale();
                    req.currency = MainApplication.getCurrency();
                    req.transType = "71";
                    req.payeeAccountType = "3";
                    req.payerAccountType = payerAccountType;
                    // The subscriber receives this activity and handles the limit response. The
                    // analytics click event is logged as soon as the request is subscribed, not
                    // after it returns.
                    ApiClient.Holder.INSTANCE.apiService.queryLimitAmountV2(req)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TzAirtimeOrderSubscriber(ConfirmAndPayAirtimeOrderActivity_TZ.this));
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("Top_up_Airtime_Promoter_Click_Pay");
                }
            } else if (id == R.id.acap_bank_card_item) {
                selectBankCard();
            }
        }
    };

    @Override
    public IBasePresenter createPresenter() {
        return new SelectPaymentPresenter<>();
    }

    @Override
    public void showPaymentMethod(PaymentMethodResp response) {
        // A response only counts as usable if it is marked successful and carries a non-null
        // method list; otherwise the dialog is closed and the server message is shown.
        if(response.isSuccess() && response.data != null) {
            paymentMethods = response.data;
            // The method list is passed through applyPaymentMethods only for payment scene "2".
            if ("2".equals(paymentScene)) {
                applyPaymentMethods(paymentMethods);
            }
            // The default method is chosen against the amount in cents.
            paymentMethod = DisplayUtils.selectPaymentMethod(CommonUtils.toCents(amountNum), paymentMethods);
            if (paymentMethod != null) {
                // A picked method triggers a new preview through refreshPaymentMethod, and that
                // preview hides the loading dialog.
                refreshPaymentMethod(false);
            }else {
                // No usable method: there is no preview to hide the dialog, so it is hidden here.
                // The pay amount falls back to the plain amount in cents, and the button stays
                // disabled.
                showLoadingDialog(false);
                setPayAmount(CommonUtils.toCents(amountNum));
            }
        } else {
            showLoadingDialog(false);
            ToastUtils.showShort(response.getRespMsg());
        }
    }

    @Override
    public void refreshPaymentMethod(boolean same) {
        bankCardItem.setPaymentMethod(paymentMethod);
        loadPreviewPayInfo();
    }

    /**
     * Keeps the card row's highlight and the pay button's enabled state in step.
     */
    public final void setPayEnabled(boolean enabled) {
        bankCardItem.setHighlighted(enabled);
        updateNextButtonState(enabled);
    }

    /**
     * Enabled uses the purple drawable and disabled a flat gray color, so the button's look always
     * follows its clickable state.
     */
    public final void updateNextButtonState(boolean enabled) {
        nextButton.setEnabled(enabled);
        if (enabled) {
            nextButton.setBackground(getResources().getDrawable(R.drawable.shape_rect_purple2));
        } else {
            nextButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_color_e2e8ed));
        }
    }

    @Override
    public void reloadData() {
    }

    @Override
    public String getOrderType() {
        // Matches the order type sent in the preview request.
        return "0";
    }
}
