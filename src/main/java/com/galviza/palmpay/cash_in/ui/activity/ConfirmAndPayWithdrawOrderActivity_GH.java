/*
 * Confirms a withdrawal and pays it. The amount text and remark come from the launching intent,
 * and the amount is parsed into cents in totalAmount. The user picks a payee account, either a
 * mobile wallet or a bank account. Each account choice or points toggle requests a fee preview,
 * which fills the rows and is kept in payInfo. On confirm, the server's min/max limits are checked
 * first, and only then is a cash-out order created from the user, the selected account and
 * payInfo. A result for request code 102 with a payment token then pays the order that orderId
 * names.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.cash_in.bean.OrderPayBean;
import com.galviza.palmpay.cash_in.bean.request.CreateCashOutOrderReq;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.bean.req.QueryWithdrawBankAccReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp1;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.dialog.SelectPaymentBankCardDialog;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.blankj.utilcode.util.ToastUtils;

import app.util.StringBuilderUtils;
import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.cashin.callback.GhCashInObserver;
import app.cashin.callback.GhCashOutObserver;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.autotrack.AutoTrackEvents;
import app.analytics.AnalyticsTracker;
import api.callback.BaseWithdrawPayActivity;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cashout/confirm_withdrw_order")
public class ConfirmAndPayWithdrawOrderActivity_GH extends BaseWithdrawPayActivity {
    public Button completeButton;
    public ModelItemFee totalPayItem;
    public ModelItemFee feeItem;
    public ModelItemFee vatItem;
    public ModelItemFee amountItem;
    public ModelItemFee pointEarnedItem;
    public ModelUsePointsWithSwitch pointUsedItem;
    public ModelBankCardItem2 bankCardItem;
    /**
     * Raw amount text from the intent. It is parsed into totalAmount for the limit check and the
     * order, and CommonUtils.toCents converts it again for each preview request.
     */
    public String withdrawAmountString;
    /**
     * Last successful fee preview. It is kept when a later preview returns no data, and
     * createOrder copies it into the order. It is null until a preview succeeds; in that case the
     * order carries no fee, VAT or point fields.
     */
    public PreviewPayInfoResp.DataBean payInfo;
    /**
     * Locally stored user read in initData. It supplies the payer account, member id and payee
     * name to createOrder and the member id in loadBankCards.
     */
    public User user3;
    /**
     * Withdrawal amount in cents, compared against the server limits and sent as the order total.
     * It stays 0 when the amount text fails to parse.
     */
    public long totalAmount = 0;
    public String remark;

    @Override
    public int getLayoutId() {
        return ResLayouts.activity_withdraw_confirm_and_pay;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras are read by key. A missing remark stays null and goes into the order
        // unchanged.
        withdrawAmountString = intent.getStringExtra("WITHDRAW_AMOUNT_STRING");
        remark = intent.getStringExtra("Remark");
        try {
            totalAmount = CommonUtils.doubleToCents(Double.parseDouble(withdrawAmountString));
            // amountItem must already be bound by setupView when this runs, or this line fails.
            amountItem.amountTv.setText(CommonUtils.formatAmountString(withdrawAmountString));
        } catch (NumberFormatException e) {
            // After a parse failure the amount row stays unset and totalAmount keeps its earlier
            // value, so the flow carries on with that amount.
            Log.e(TAG, e.getMessage());
        }

        // Read before super.initData() so user3 is set before the base class continues.
        user3 = MainApplication.getInstance().getRepository().getLocalUser();
        super.initData();
        // The title is set on the stored text and also on the view when the view already exists,
        // because titleView may still be null here.
        bankCardDialog.titleText = "Select withdrawal account";
        TextView titleTv = bankCardDialog.titleView;
        if (titleTv != null) {
            titleTv.setText("Select withdrawal account");
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onBankCardsLoaded() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 is handled. A cancelled result or missing intent hides the loading
        // dialog and sends no payment; otherwise the token pays orderId, which is held by the base
        // class.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK && data != null) {
                String paymentToken = data.getStringExtra("extra_payment_token");
                payOrder(orderId, paymentToken);
            } else {
                showLoadingDialog(false);
            }
        }

    }

    /**
     * 支付订单
     *
     * @param orderNo    订单号
     * @param paymentToken 参数
     */
    private void payOrder(String orderNo, String paymentToken) {
        // The pay call runs on an IO thread, and its result is delivered on the main thread to
        // GhCashOutObserver with this activity.
        showLoadingDialog(true);
        OrderPayBean bean = new OrderPayBean();
        bean.setOrderNo(orderNo);
        bean.setPayToken(paymentToken);
        RechargeServiceProvider.Holder.INSTANCE.rechargeService.payCashOutOrder(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GhCashOutObserver(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent messageEvent) {
        // Runs on the main thread. Null events and every type other than 8 are ignored; type 8
        // closes this screen.
        if (messageEvent == null) {
            return;
        }

        if (messageEvent.getEventType() == 8) {
            finish();
        }
    }

    @Override
    public void setupView() {
        completeButton = findViewById(ViewIds.awcap_complete_btn);
        totalPayItem = findViewById(ViewIds.acap_total_pay_item);
        pointEarnedItem = findViewById(ViewIds.acap_point_earned_item);
        vatItem = findViewById(ViewIds.acap_vat_item);
        feeItem = findViewById(ViewIds.acap_fee_item);
        amountItem = findViewById(ViewIds.acap_amount_item);
        pointUsedItem = findViewById(ViewIds.acap_point_used_item);
        bankCardItem = findViewById(ViewIds.acap_bank_card_item);
        bankCardItem.bankNameTv.setText(StringResources.ci_select_bank_account);
        bankCardItem.titleTv.setText(StringResources.ci_withdrawal_account);

        // The VAT row starts hidden, and loadPreviewInfo writes its value but never changes its
        // visibility.
        vatItem.setVisibility(View.GONE);
        // Complete stays disabled until an account is selected; updateSelectedBankCardView enables
        // it.
        updateCompleteButton(false);

        completeButton.setOnClickListener(clickListener);

        // Flipping the points switch re-runs the preview, so fee, total and points reflect the new
        // redeem choice.
        pointUsedItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AutoTrackEvents.trackViewOnClick(buttonView);
                refreshPreviewInfo();
            }
        });
        bankCardItem.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.awcap_complete_btn) {
                // With no selected account the click ends with a toast, before any request.
                if (getBankCardInfo() == null) {
                    ToastUtils.showShort("please select a bank account");
                    return;
                }
                // The limit check and the analytics event run only when CommonUtils.isFastClick()
                // returns false.
                if (!CommonUtils.isFastClick()) {
                    //判断账权类型
                    if ("MobileWallet".equals(selectedBankCard.accountType)) {
                        //钱包
                        checkLimitAndCreateOrder("70", "8", "1");
                    } else {
                        //银行卡
                        checkLimitAndCreateOrder("70", "6", "1");
                    }
                    AnalyticsTracker.InstanceHolder.instance.logEventName("Withdraw_Click_Pay");
                }
            } else if (id == ViewIds.acap_bank_card_item) {
                showBankCardDialog();
            }
        }
    };

    /**
     * Shows loading and asks for the limits for this country, currency and account types. On
     * success it leaves loading shown and hands over to createOrder; on a rejected amount, empty
     * data or failure it hides loading.
     */
    public void checkLimitAndCreateOrder(final String transType, final String payeeAccountType, final String payerAccountType) {
        showLoadingDialog(true);

        QueryLimitAmountV2Req req = new QueryLimitAmountV2Req();
        req.countryCode = MainApplication.getCountryLocale();
        req.currency = MainApplication.getCurrency();
        req.transType = transType;
        req.payeeAccountType = payeeAccountType;
        req.payerAccountType = payerAccountType;

        ApiClient.Holder.INSTANCE.apiService
            .queryLimitAmountV2(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<QueryLimitAmountResp>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onSuccess(QueryLimitAmountResp resp) {
                    if(resp != null && resp.data != null){
                        // Both bounds are inclusive. Example: with max 100000, a totalAmount of
                        // 100000 passes, but 150000 shows the formatted max in a toast and creates
                        // no order. The min check below works the same way.
                        if(totalAmount > resp.data.getMaxAmount()){
                            ToastUtils.showLong(getString(StringResources.core_msg_amount_below_desc, CommonUtils.formatCurrencyAmount(resp.data.getMaxAmount())));
                            showLoadingDialog(false);
                            return;
                        }
                        if(totalAmount < resp.data.getMinAmount()){
                            ToastUtils.showLong(getString(StringResources.core_msg_amount_above_desc, CommonUtils.formatCurrencyAmount(resp.data.getMinAmount())));
                            showLoadingDialog(false);
                            return;
                        }
                        createOrder(user3);
                    } else {
                        showLoadingDialog(false);
                    }
                }

                @Override
                public void onFailure(String error) {
                    ToastUtils.showLong(error);
                    showLoadingDialog(false);
                }
            });
    }

    /**
     * Builds the order from the user and the selected account, with a fixed title. The payee name
     * is the user's own full name, and the payee type is 8 for a MobileWallet account or 5
     * otherwise.
     */
    private void createOrder(User user) {

        CreateCashOutOrderReq req = new CreateCashOutOrderReq();
        req.currency = MainApplication.getCurrency();
        req.orderTitle = "title";
        req.payerAccountId = user.getBalanceAccountId();

        //判断账权类型
        if ("MobileWallet".equals(selectedBankCard.accountType)) {
            //钱包
            req.payeeAccountType = 8;
        } else {
            //银行卡
            req.payeeAccountType = 5;
        }
        req.payerMemberId = user.getMemberId();
        req.totalAmount = totalAmount;
        req.remark = remark;

        req.payeeName = user.getFullName();
        // Fee, VAT, points and payee/platform amounts are copied only from a preview already
        // received. Without one they keep their defaults.
        if (payInfo != null) {

            req.loyaltyPoint = payInfo.deductionPoint;
            req.loyaltyAmount = payInfo.deductionPointAmount;
            req.returnPoint = payInfo.returnPoint;
            req.businessAmount = payInfo.payAmount;
            req.payFee = payInfo.fee;
            req.vat = payInfo.vat;
            req.reciveFee = payInfo.payeeFee;    //收款方手续费
            req.reciveTaxFee = payInfo.payeeVat; //收款方增值税
            req.platformFee = payInfo.platformFee; //平台手续费
            req.platformTaxFee = payInfo.platformVat; //平台增值税
            req.reciveAmount = payInfo.payeeAmount;
        }

        // The response goes to GhCashInObserver with this activity. Nothing in this method hides
        // the loading dialog that checkLimitAndCreateOrder showed.
        RechargeServiceProvider.Holder.INSTANCE.rechargeService.createCashOutOrder(req).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new GhCashInObserver(this));
    }

    @Override
    public void updateSelectedBankCardView() {
        bankCardItem.setBankCardInfo(selectedBankCard);
        updateCompleteButton(true);
        loadPreviewInfo();
    }

    @Override
    public void loadBankCards(){
        showLoadingDialog(true);
        QueryWithdrawBankAccReq req = new QueryWithdrawBankAccReq();
        req.memberId = user3.getMemberId();
        req.pageNum = 1;
        req.pageSize = 90;
        ApiClient.Holder.INSTANCE.apiService
            .queryWithdrawBankAccGh()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WithdrawBankAccRsp1>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WithdrawBankAccRsp1 rsp) {
                // Loading is hidden before the response is examined, so every success path ends
                // with it hidden.
                showLoadingDialog(false);
                if(rsp.isSuccess()){
                    if (rsp.data == null) {
                        Log.e(TAG, "queryWithdrawBankAcc response.body() == null");
                    } else {
                        StringBuilderUtils.newBuilder("onResponse:").append(rsp.data).toString();
                        // The list is replaced, not appended, so repeated loads do not duplicate
                        // accounts. An open dialog is given the new list.
                        bankCards.clear();
                        bankCards.addAll(rsp.data);
                        if (bankCardDialog.isShowing()) {
                            bankCardDialog.setBankCards(bankCards);
                        }

                        // Selection order: a non-empty pending account number replaces the current
                        // choice with its match. If that match is null, or nothing was selected,
                        // the first account is taken. Example: pending "123" with no match and
                        // three accounts selects the first of the three.
                        if (!TextUtils.isEmpty(pendingBankAccountNo)) {
                            selectedBankCard = findBankCardByAccountNo(pendingBankAccountNo);
                        }
                        if (!bankCards.isEmpty() && selectedBankCard == null) {
                            selectedBankCard = bankCards.get(0);
                        }
                        // Any selected account updates the row, triggers a preview and marks the
                        // same card in the dialog.
                        if (selectedBankCard != null) {
                            updateSelectedBankCardView();
                            SelectPaymentBankCardDialog bankCardDialog = ConfirmAndPayWithdrawOrderActivity_GH.this.bankCardDialog;
                            bankCardDialog.selectedCard = selectedBankCard;
                            bankCardDialog.selectBankCard(bankCardDialog.selectedCard);
                        }

                    }
                }else{
                    // On a non-success response the list and selection are left unchanged.
                    ToastUtils.showShort("query bankcard information fail");
                }
            }

            @Override
            public void onFailure(String error) {
                showLoadingDialog(false);
                ToastUtils.showShort(error);
            }
        });
    }

    private BankCardInfo getBankCardInfo() {
        return selectedBankCard;
    }

    public final void loadPreviewInfo() {
        // Without an account no preview is sent. Otherwise the request carries the amount in
        // cents, order type 3 and payee type 8 for a wallet or 6 otherwise.
        if (getBankCardInfo() == null) {
            return;
        }
        showLoadingDialog(true);
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.setAmount(CommonUtils.toCents(withdrawAmountString));
        req.setOrderType("3");
        req.setCurrency(MainApplication.getCurrency());
        // While the points row is hidden, as on the first preview, redeem is sent as true. Once
        // the row is shown, the switch state is sent.
        req.setRedeemPoint(pointUsedItem.getVisibility() != View.GONE ? pointUsedItem.isSwitchChecked() : true);
        if ("MobileWallet".equals(selectedBankCard.accountType)) {
            //钱包
            req.payeeAccountType = "8";
        } else {
            //银行卡
            req.payeeAccountType = "6";
        }
        ApiClient.Holder.INSTANCE.apiService
                .queryPreviewPayInfo(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessObserver<PreviewPayInfoResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(PreviewPayInfoResp previewPayInfoResp) {
                // New data replaces payInfo and sets the button to the currency symbol plus the
                // pay amount. With null data, an earlier payInfo still fills the rows; with none,
                // the method only hides loading.
                if (previewPayInfoResp.getData() != null) {
                    payInfo = previewPayInfoResp.getData();
                    completeButton.setText(getString(StringResources.core_withdraw_amount, MainApplication.getCurrencySymbol(),
                        CommonUtils.formatAmount(payInfo.payAmount)));

                } else {
                    ToastUtils.showShort("server return null");
                    if (payInfo == null) {
                        showLoadingDialog(false);
                        return;
                    }
                }

                PreviewPayInfoResp.DataBean data = payInfo;
                feeItem.amountTv.setText(CommonUtils.formatAmount(data.fee));
                vatItem.amountTv.setText(CommonUtils.formatAmount(data.vat));
                totalPayItem.amountTv.setText(CommonUtils.formatAmount(data.payAmount));
                StringBuilderUtils.appendAndSetText(new StringBuilder(), data.returnPoint, "", pointEarnedItem.amountTv);

                pointUsedItem.setPointAndMoney(data.deductionPoint, CommonUtils.formatAmount(data.deductionPointAmount));
                pointUsedItem.setPointExchangeRate(data.exchangeRate);

                // Row visibility is recomputed only when the row is hidden or switched on.
                // Example: deductionPointAmount 0 hides it and a positive value shows it. Once the
                // user switches it off it stays visible, with the new point values written.
                if (pointUsedItem.getVisibility() == View.GONE || pointUsedItem.isSwitchChecked()) {
                    if (data.deductionPointAmount <= 0) {
                        pointUsedItem.setVisibility(View.GONE);
                    } else {
                        pointUsedItem.setVisibility(View.VISIBLE);
                    }

                }

                // The earned-points row is shown only for a positive returnPoint.
                if (data.returnPoint <= 0) {
                    pointEarnedItem.setVisibility(View.GONE);
                } else {
                    pointEarnedItem.setVisibility(View.VISIBLE);
                }

                // Enables the button without changing the background that updateCompleteButton
                // last set.
                completeButton.setEnabled(true);
                showLoadingDialog(false);
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showLong(error);
                showLoadingDialog(false);
            }
        });

    }

    private void refreshPreviewInfo() {
        loadPreviewInfo();
    }

    /**
     * Sets both the enabled state and the look: the purple drawable when enabled, the gray color
     * when disabled.
     */
    public final void updateCompleteButton(boolean enabled) {
        completeButton.setEnabled(enabled);
        if (enabled) {
            completeButton.setBackground(getResources().getDrawable(DrawableIds.shape_rect_purple2));
        } else {
            completeButton.setBackgroundColor(getResources().getColor(CashInColors.gray_bg_color_e2e8ed));
        }
    }

    /**
     * 跳转到收支结果界面
     *
     * @param orderNo 订单号
     */
    public void openResultDetail(String orderNo) {
        // The order number is passed under the key "orderNo" to the result screen.
        Intent intent = new Intent(this, HandleResultDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }
}
