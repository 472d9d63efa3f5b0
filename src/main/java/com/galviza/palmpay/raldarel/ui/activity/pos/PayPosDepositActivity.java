/*
 * Pays the deposit for a POS order and then hands off to the payment submission inherited from
 * BasePaySelectActivity. setupView binds the amount, fee, VAT, total and payment-method rows;
 * initData then fills them from the intent with zero fee and VAT. Each payment-method refresh
 * makes the presenter request a fee preview, and updatePreviewInfo stores it, fills the rows and
 * enables paying only when the method can cover the amount. Pressing pay either re-requests the
 * preview or creates a deposit order whose number handleOrder sets as orderId before calling
 * submitPayment.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.raldarel.bean.req.CreatePosDepositOrderReq;
import com.galviza.palmpay.raldarel.bean.rsp.CreatePosDepositOrderRsp;
import com.galviza.palmpay.raldarel.contract.PosPayDepositContract;
import com.blankj.utilcode.util.SpanUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import api.callback.BasePaySelectActivity;
import app.wallet.modules.p2p.R;
import app.remote.RaldaRelApiProvider;
import app.raldarel.presenter.CreatePosOrderObserver;
import app.raldarel.presenter.PosPayDepositPresenter;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayPosDepositActivity extends BasePaySelectActivity implements PosPayDepositContract.View {

    public String routerId;
    /**
     * Default amount; initData replaces it with KEY_DEPOSIT_ORDER_AMOUNT, which falls back to the
     * same value.
     */
    public long depositAmount = 2000000;
    /**
     * Payable amount from the latest preview, also copied into the success screen.
     */
    public long paidAmount;
    /**
     * Stays null until a preview arrives; the pay button uses that null to decide between fetching
     * a preview and creating the order.
     */
    public PreviewPayInfoResp.DataBean previewInfo;

    public ModelItemFee amountItem, feeItem, vatItem, totalItem;
    public TextView moneyText;
    public ModelBankCardItem2 paymentMethodItem;
    public TextView payButton;


    @Override
    public IBasePresenter createPresenter() {
        return new PosPayDepositPresenter();
    }

    @Override
    public void loadPayInfo() {
    }

    @Override
    public void refreshPaymentView(boolean clearSelectionIfAbsent) {
        paymentMethodItem.setPaymentMethod(selectedMethod);
        // With no method selected, "15" is sent as the account type; otherwise the method's
        // payType goes through mapPayType.
        String payType = selectedMethod == null ? "15" : mapPayType(selectedMethod.payType);
        ((PosPayDepositPresenter) presenter).queryPreviewInfo(buildPreviewRequest(false, payType));
    }

    /**
     * Builds the fee-preview request for depositAmount with order type "31" and trans type "g5";
     * resolveOrderType returns the same "31", so the two must stay in step.
     */
    public final PreviewPayInfoReq buildPreviewRequest(boolean redeemPoint, String payType) {
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.setAmount(depositAmount);
        req.setCurrency(MainApplication.getCurrency());
        req.setOrderType("31");
        req.setRedeemPoint(redeemPoint);
        req.setPayAccountType(payType);
        req.setTransType("g5");
        return req;
    }

    @Override
    public String resolveOrderType() {
        return "31";
    }

    @Override
    public void updatePreviewInfo(String payType, PreviewPayInfoResp.DataBean data) {
        // A null preview leaves the rows, the button state and previewInfo unchanged.
        if (data == null) {
            return;
        }

        previewInfo = data;

        paidAmount = data.payAmount;
        // The success screen reads these static fields instead of intent extras, so they are
        // written here, before payment is submitted; the last preview received wins.
        PayPosDepositSuccessActivity.successAmount = paidAmount;
        PayPosDepositSuccessActivity.referenceNo = routerId;

        updateAmountAndType(paidAmount, payType);

        feeItem.setAmount(CommonUtils.formatAmount(data.fee));
        vatItem.setAmount(CommonUtils.formatAmount(data.vat));
        totalItem.setAmount(CommonUtils.formatAmount(data.payAmount));
        // a method is required; with sender account type 1 its available balance must cover the payment
        boolean canPay
                = selectedMethod != null
                && (selectedMethod.senderAccountType != 1
                || selectedMethod.availableBalance >= data.payAmount);

        // Example: with sender account type 1, available balance 1,500 and payAmount 2,000, canPay
        // is false, so the row is unhighlighted and pay is disabled; any other account type passes
        // as long as a method is selected.
        if (canPay) {
            paymentMethodItem.setHighlighted(true);
            payButton.setEnabled(true);
        } else {
            paymentMethodItem.setHighlighted(false);
            payButton.setEnabled(false);
        }

        // Switches fee and VAT out of the false colour state initData gave them now that real
        // values are shown.
        vatItem.applyTextColorState(true);
        feeItem.applyTextColorState(true);
        moneyText.setText(formatAmount(data.payAmount));
    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_layout_pay_pos_deposit_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // routerId is null when the extra is missing; it is sent as the order's routerId and shown
        // as the reference number.
        routerId = getIntent().getStringExtra("KEY_ROUTER_ID");
        depositAmount = getIntent().getLongExtra("KEY_DEPOSIT_ORDER_AMOUNT", 2000000);
        // Until a preview arrives, fee and VAT read 0 and the total equals the deposit; these
        // calls need the views bound in setupView.
        amountItem.setAmount(CommonUtils.formatAmount(depositAmount));
        feeItem.setAmount(CommonUtils.formatAmount(0L));
        vatItem.setAmount(CommonUtils.formatAmount(0L));
        totalItem.setAmount(CommonUtils.formatAmount(depositAmount));
        vatItem.applyTextColorState(false);
        feeItem.applyTextColorState(false);
        totalItem.applyBoldStyle();
        moneyText.setText(formatAmount(depositAmount));
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void setupView() {
        amountItem = findViewById(R.id.itemAmount);
        feeItem = findViewById(R.id.itemFee);
        vatItem = findViewById(R.id.itemVAT);
        totalItem = findViewById(R.id.itemTotal);
        moneyText = findViewById(R.id.money_txt);
        paymentMethodItem = findViewById(R.id.itemPaymentMethod);
        payButton = findViewById(R.id.pay_btn);

        paymentMethodItem.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            showPaymentDialog();
        });

        findViewById(R.id.pay_btn).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // Without a preview there is no payable amount yet, so this press only fetches it and
            // a later press creates the order.
            if (previewInfo == null) {
                String payType = selectedMethod == null ? "15" : mapPayType(selectedMethod.payType);
                ((PosPayDepositPresenter) presenter).queryPreviewInfo(buildPreviewRequest(false, payType));
            } else {
                CreatePosDepositOrderReq req = new CreatePosDepositOrderReq();
                // The order is created for the previewed payAmount, not for depositAmount.
                req.amount = previewInfo.payAmount;
                req.routerId = routerId;
                PosPayDepositPresenter depositPresenter = (PosPayDepositPresenter) presenter;
                // The loading view is shown through the presenter's view, and
                // CreatePosOrderObserver gets the response on the main thread.
                depositPresenter.view.showLoadingView(true);
                RaldaRelApiProvider.Holder.INSTANCE.apiService
                        .createPosPayDepositOrder(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CreatePosOrderObserver(depositPresenter));
            }
        });
        autoSelectDefault = true;
    }

    /**
     * Draws the currency symbol at 15sp, then all but the last three characters of the formatted
     * amount at 30sp and those last three at 15sp; if formatAmount gave "20,000.00", "20,000" is
     * large and ".00" small. The string must be at least three characters long or substring
     * throws.
     */
    public final SpannableStringBuilder formatAmount(long amount){
        String money = CommonUtils.formatAmount(amount);
        return new SpanUtils().append(MainApplication.getCurrencySymbol())
                .setFontSize(15, true)
                .append(" ")
                .append(money.substring(0, money.length() - 3))
                .setFontSize(30, true)
                .append(money.substring(money.length() - 3))
                .setFontSize(15, true)
                .create();
    }

    @Override
    public void handleOrder(CreatePosDepositOrderRsp data) {
        // Payment only goes ahead when both the response and its data are present. The created
        // order's number becomes orderId for submitPayment.
        if (data != null && data.data != null) {
            orderId = data.data.orderNo;
            submitPayment();
        }
    }
}
