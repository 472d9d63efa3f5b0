/*
 * Shows a preview screen for paying a fixed deposit amount for a router, then creates the deposit
 * order and submits payment. setupView injects the intent extras and binds the views, and initData
 * then fills them, so initData needs setupView to have run first. Choosing a payment method calls
 * refreshPaymentView, which asks the presenter for a fee preview, and the presenter answers
 * through updatePreviewInfo. previewInfo decides what the next button does: with no preview it
 * queries again, and with one it posts a create-order request whose observer is built on the
 * presenter. handleCreateTellerOrderResult stores the new order number and calls submitPayment.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.raldarel.bean.req.CreateWifiOrderReq;
import com.galviza.palmpay.raldarel.bean.rsp.CreateWifiOrderRsp;
import com.galviza.palmpay.raldarel.contract.PalmWifiPayDepositContract;
import com.blankj.utilcode.util.SpanUtils;

import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.presenter.PalmWifiPayDepositPresenter;
import app.raldarel.presenter.CreateWifiOrderObserver;
import app.remote.RaldaRelApiProvider;
import app.base2.MainApplication;
import api.callback.BasePaySelectActivity;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * selectedMethod, orderId, previewPayInfoReq and autoSelectDefault are inherited from
 * BasePaySelectActivity and shared with its payment flow.
 */
public class PalmWifiPayDepositActivity
        extends BasePaySelectActivity<PalmWifiPayDepositPresenter>
        implements PalmWifiPayDepositContract.View {

    //region attribute
    @Autowired(name = "extra_data")
    public long amount = 0L;

    /**
     * Used only as the text of the merchant row; it is not sent in either request.
     */
    @Autowired(name = "extra_data_1")
    public String merchantId;

    /**
     * Used only in the create-order request.
     */
    @Autowired(name = "extra_data_2")
    public String routerId;
    //endregion

    //region view
    public TextView amountText;

    public ModelBankCardItem2 paymentMethodItem;

    public ModelItemFee merchantItem;
    public ModelItemFee amountItem;
    public ModelItemFee feeItem;
    public ModelItemFee vatItem;
    public ModelItemFee totalItem;

    public TextView payAmountText;
    public StateListTextView nextButton;
    //endregion

    //region data
    public PreviewPayInfoResp.DataBean previewInfo;

    @Override
    public void loadPayInfo() {

    }

    @Override
    public void initData() {
        // Runs the base setup before the rows below are filled.
        super.initData();

        merchantItem.setContent(merchantId);
        // Amount and total both show the requested amount until a preview supplies the real
        // payAmount.
        amountItem.setAmount(CommonUtils.formatAmount(amount));
        totalItem.setAmount(CommonUtils.formatAmount(amount));

        amountText.setText(CommonUtils.formatCurrencyAmountSpaced(amount));

        // Fee and VAT start in their inactive colour; updatePreviewInfo switches them to true once
        // a preview arrives.
        vatItem.applyTextColorState(false);
        feeItem.applyTextColorState(false);

        totalItem.applyBoldStyle();
        // init pay amount
        payAmountText.setText(formatAmountSpan(0L));
        //set listener
        paymentMethodItem.setOnClickListener(v -> showPaymentDialog());
        //set listener
        nextButton.setOnClickListener(v -> {
            // With no preview yet, a tap only queries it again, using "15" as the pay account type
            // when no method is selected.
            if (previewInfo == null) {
                presenter.queryPreviewInfo(buildPreviewRequest(false,
                        selectedMethod == null ? "15" : mapPayType(selectedMethod.payType)));
            } else {
                CreateWifiOrderReq reqBody = buildCreateOrderRequest();
                // The loading view is shown through the presenter's view before the request is
                // sent.
                presenter.view.showLoadingView(true);
                // The request runs on the io scheduler and its result is delivered on the main
                // thread to CreateWifiOrderObserver.
                RaldaRelApiProvider.SingletonHolder.INSTANCE.apiService.createWifiDepositOrder(reqBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CreateWifiOrderObserver(presenter));
            }
        });
        // The stored request asks to redeem points and, unlike later previews, sets
        // payerAccountType as well as payAccountType to "15".
        previewPayInfoReq = buildPreviewRequest(true, "15");
        previewPayInfoReq.payerAccountType = "15";
    }

    /**
     * Carries only amount and routerId; merchantId is left out.
     */
    private CreateWifiOrderReq buildCreateOrderRequest() {
        CreateWifiOrderReq reqBody = new CreateWifiOrderReq();
        reqBody.amount = amount;
        reqBody.routerId = routerId;
        return reqBody;
    }

    @Override
    public void setupView() {
        // Must come before initData, which reads amount, merchantId and routerId.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        setTitle(StringResources.core_preview);
        initStatusBar(Color.WHITE);

        amountText = findViewById(ViewIds.textViewAmount);

        paymentMethodItem = findViewById(ViewIds.itemPaymentMethod);

        merchantItem = findViewById(ViewIds.itemMerchantId);
        amountItem = findViewById(ViewIds.itemAmount);
        feeItem = findViewById(ViewIds.itemFee);
        vatItem = findViewById(ViewIds.itemVAT);
        totalItem = findViewById(ViewIds.itemTotal);
        payAmountText = findViewById(ViewIds.textViewPayAmount);
        nextButton = findViewById(ViewIds.textViewNext);

        autoSelectDefault = true;
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_palm_wifi_pay_deposit;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PalmWifiPayDepositPresenter();
    }

    /**
     * Each payment-method change shows the new method and asks for a fresh preview with its mapped
     * pay type, or with "15" when none is selected.
     */
    @Override
    public void refreshPaymentView(boolean isClear) {
        paymentMethodItem.setPaymentMethod(selectedMethod);
        presenter.queryPreviewInfo(buildPreviewRequest(false,
                selectedMethod == null ? "15" : mapPayType(selectedMethod.payType)));
    }

    /**
     * Uses the same extra keys that the ARouter injector reads, so both launch paths fill the same
     * fields.
     */
    public static void start(Context context, long amount, String merchantId, String routerId) {
        Intent starter = new Intent(context, PalmWifiPayDepositActivity.class);
        starter.putExtra("extra_data", amount);
        starter.putExtra("extra_data_1", merchantId);
        starter.putExtra("extra_data_2", routerId);
        context.startActivity(starter);
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void updatePreviewInfo(String payAccountType, PreviewPayInfoResp.DataBean data) {
        // A null preview leaves previewInfo, the rows and the next button as they were.
        if (data == null) {
            return;
        }

        this.previewInfo = data;

        updateAmountAndType(data.payAmount, payAccountType);
        feeItem.setAmount(CommonUtils.formatAmount(data.fee));
        vatItem.setAmount(CommonUtils.formatAmount(data.vat));
        totalItem.setAmount(CommonUtils.formatAmount(data.payAmount));

        // balance accounts must cover the amount to pay
        if (this.selectedMethod != null
                && (this.selectedMethod.senderAccountType != 1
                || this.selectedMethod.availableBalance >= data.payAmount)) {
            paymentMethodItem.setHighlighted(true);
            nextButton.setEnabled(true);
        } else {
            paymentMethodItem.setHighlighted(false);
            nextButton.setEnabled(false);
        }

        vatItem.applyTextColorState(true);
        feeItem.applyTextColorState(true);

        // The big amount at the bottom changes from 0 to the previewed payAmount.
        payAmountText.setText(formatAmountSpan(data.payAmount));
    }

    @Override
    public void handleCreateTellerOrderResult(CreateWifiOrderRsp response) {
        // Payment is submitted only when the response carries data, and the created order's number
        // is set as orderId before submitPayment is called.
        if (response != null && response.data != null) {
            //设置orderId
            orderId = response.data.orderNo;
            submitPayment();
        }
    }

    /**
     * Splits the formatted amount before its last three characters, so if formatAmount gives
     * "1,234.50", "1,234" is drawn at size 30 and ".50" at size 15 after the currency symbol. A
     * formatted string shorter than three characters makes substring throw.
     */
    public final SpannableStringBuilder formatAmountSpan(long amount) {
        String amountStr = CommonUtils.formatAmount(amount);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(MainApplication.getCurrencySymbol()).setFontSize(15, true)
                .append(" ")
                .append(amountStr.substring(0, amountStr.length() - 3)).setFontSize(30, true)
                .append(amountStr.substring(amountStr.length() - 3)).setFontSize(15, true);
        return spanUtils.create();
    }

    /**
     * Despite its name, orderType is written into payAccountType; the request's own order type is
     * always "27", the value resolveOrderType returns, and the transaction type is always "f0".
     */
    public final PreviewPayInfoReq buildPreviewRequest(boolean redeemPoint, String orderType){
        PreviewPayInfoReq reqBody = new PreviewPayInfoReq();
        reqBody.setAmount(this.amount);
        reqBody.setCurrency(MainApplication.getCurrency());
        reqBody.setOrderType("27");
        reqBody.setRedeemPoint(redeemPoint);
        reqBody.setPayAccountType(orderType);
        reqBody.setTransType("f0");
        return reqBody;
    }

    /**
     * Matches the order type set in every preview request.
     */
    @Override
    public String resolveOrderType() {
        return "27";
    }
}
