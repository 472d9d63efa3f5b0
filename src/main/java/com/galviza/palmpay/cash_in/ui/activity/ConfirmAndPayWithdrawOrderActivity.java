/*
 * Runs the withdrawal confirmation screen: it reads the amount and remark from the launching
 * intent, fetches a fee, VAT and points preview from the server, and shows it with the chosen bank
 * account. Each bank card selection and each points-switch toggle calls loadPreviewPayInfo again,
 * so the totals follow the request it sends. The pay button first checks a card is selected, then
 * sends a limit query whose response goes to WithdrawAmountObserver. A result for request code 102
 * carries a payment token, which is sent with orderId to pay the cash-out order. A message event
 * of type 8 closes the screen.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.cash_in.bean.OrderPayBean;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res.drawable.ViewIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import cashin.recharge.api.RechargeServiceProvider;
import app.cashin.callback.WithdrawCashOutObserver;
import app.cashin.callback.WithdrawAmountObserver;
import api.callback.BaseWithdrawPayActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.analytics.AnalyticsTracker;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers the screen under this path string as written, so any caller must use the exact
 * same spelling.
 */
@Route(path = "/cashout/confirm_withdrw_order")
public class ConfirmAndPayWithdrawOrderActivity extends BaseWithdrawPayActivity {

    /**
     * Fee-list rows bound in setupView; loadPreviewPayInfo writes the formatted preview amounts
     * into their amountTv fields.
     */
    public ModelItemFee vatItem;
    public ModelItemFee feeItem;
    public ModelItemFee totalPayItem;
    public ModelItemFee amountItem;
    public ModelItemFee pointEarnedItem;
    public ModelUsePointsWithSwitch pointUsedItem;

    public ModelBankCardItem2 bankCardItem;

    public TextView payAmountText;

    public User user2;

    /**
     * Raw amount string from the intent; initData parses it into amountValue, and
     * loadPreviewPayInfo converts it to cents separately for every preview request.
     */
    public String withdrawAmount;
    public String remark;
    public Button completeButton;
    /**
     * Withdrawal amount in cents; it stays 0 when the intent amount is not a number.
     */
    public long amountValue = 0;

    /**
     * Data from the last successful preview response; null until the first preview succeeds.
     */
    public PreviewPayInfoResp.DataBean previewData;

    /**
     * One listener serves both the pay button and the bank card row, telling them apart by view
     * id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.awcap_complete_btn) {
                // Without a selected card no request is sent and only a toast is shown.
                if (selectedBankCard == null) {
                    ToastUtils.showShort("please select a bank account");
                    return;
                }
                // Skips the request when isFastClick reports a rapid repeat tap, so a double tap
                // does not send two limit queries.
                if (!CommonUtils.isFastClick()) {
                    showLoadingDialog(true);
                    // Transaction and account type codes are fixed strings sent exactly as given.
                    QueryLimitAmountV2Req req = new QueryLimitAmountV2Req();
                    req.countryCode = MainApplication.getCountryLocale();
                    req.currency = MainApplication.getCurrency();
                    req.transType = "70";
                    req.payeeAccountType = "6";
                    req.payerAccountType = "1";
                    // The limit response is handled by WithdrawAmountObserver, which receives this
                    // activity; the loading dialog shown above is not hidden here.
                    ApiClient.Holder.INSTANCE.apiService.queryLimitAmountV2(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WithdrawAmountObserver(ConfirmAndPayWithdrawOrderActivity.this));
                    // The analytics event is logged when the request is sent, not when it
                    // completes.
                    AnalyticsTracker.InstanceHolder.instance.logEventName("Withdraw_Click_Pay");
                }
            } else if (id == ViewIds.acap_bank_card_item) {
                showBankCardDialog();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return ResLayouts.activity_withdraw_confirm_and_pay;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onBankCardsLoaded() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        withdrawAmount = intent.getStringExtra("WITHDRAW_AMOUNT_STRING");
        remark = intent.getStringExtra("Remark");
        // A non-numeric amount is caught and logged, leaving amountValue at 0 and the amount row
        // unfilled.
        try {
            double drawAmount = Double.parseDouble(withdrawAmount);
            amountValue = CommonUtils.doubleToCents(drawAmount);
            amountItem.amountTv.setText(CommonUtils.formatAmountString(withdrawAmount));
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }
        user2 = MainApplication.getInstance().getRepository().getLocalUser();
        // The superclass setup runs after the amount and local user are stored. The dialog title
        // is set both as titleText and on titleView, because titleView may not exist yet.
        super.initData();
        bankCardDialog.titleText = "Select withdrawal account";
        TextView titleView = bankCardDialog.titleView;
        if (titleView != null) {
            titleView.setText("Select withdrawal account");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 102 are handled here; other codes go only to the
        // superclass.
        if (requestCode == 102) {

            if (resultCode == RESULT_OK && data != null) {
                String payToken = data.getStringExtra("extra_payment_token");
                showLoadingDialog(true);

                OrderPayBean orderPayBean = new OrderPayBean();
                // orderId must already have been set, for example through setOrderId, or the pay
                // request carries whatever value the field holds.
                orderPayBean.setOrderNo(orderId);
                orderPayBean.setPayToken(payToken);
                RechargeServiceProvider.Holder.INSTANCE.rechargeService.payCashOutOrder(orderPayBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WithdrawCashOutObserver(this));
            } else {
                // A cancelled result or one without data only hides the loading dialog.
                showLoadingDialog(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent messageEvent) {
        // Null events are ignored; of all event types, only type 8 closes this screen.
        if (null == messageEvent) {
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
        payAmountText = findViewById(ViewIds.awcap_pay_amount_tv);

        // The bank row starts with placeholder texts until updateSelectedBankCardView fills in a
        // real card.
        bankCardItem.bankNameTv.setText(StringResources.ci_select_bank_account);
        bankCardItem.titleTv.setText(StringResources.ci_withdrawal_account);

        completeButton.setEnabled(false);//初始时因为没有选择银行卡，设置为false

        completeButton.setOnClickListener(clickListener);
        // Toggling the points switch reloads the preview, so the server recalculates the pay
        // amount with or without points redemption.
        pointUsedItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loadPreviewPayInfo();
            }
        });
        bankCardItem.setOnClickListener(clickListener);
        BarUtils.setStatusBarLightMode(this, true);

    }

    @Override
    public void updateSelectedBankCardView() {
        // Shows the chosen card and enables paying. It then reloads the preview, because the
        // request includes the card's payeeAccountType.
        bankCardItem.setBankCardInfo(selectedBankCard);
        completeButton.setEnabled(true);//选择了银行卡后，设置为true
        //更新费用列表信息
        loadPreviewPayInfo();
    }

    /**
     * Builds a preview request from the amount in cents, order type "3", the currency, the redeem
     * flag and the selected card's account type, then renders the response.
     */
    public final void loadPreviewPayInfo() {
        showLoadingDialog(true);
        PreviewPayInfoReq payInfoReq = new PreviewPayInfoReq();
        payInfoReq.setAmount(CommonUtils.toCents(withdrawAmount));
        payInfoReq.setOrderType("3");
        payInfoReq.setCurrency(MainApplication.getCurrency());
        // While the points row is hidden, redemption is always requested, so the server reports
        // how much points could deduct; once the row is visible, the user's switch decides.
        payInfoReq.setRedeemPoint(pointUsedItem.getVisibility() == View.GONE ? true : pointUsedItem.isSwitchChecked());
        if (selectedBankCard != null) {
            payInfoReq.payeeAccountType = String.valueOf(selectedBankCard.payeeAccountType);
        }

        // Runs on the IO scheduler and returns to the main thread, so the view updates in
        // onSuccess are made on the UI thread.
        ApiClient.Holder.INSTANCE.apiService.queryPreviewPayInfo(payInfoReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<PreviewPayInfoResp>() {
                    @Override
                    public void onSuccess(PreviewPayInfoResp value) {
                        if (null != value.getData() && null != value.getData()) {
                            previewData = value.getData();
                            // The pay amount is shown with the currency symbol in front, which
                            // setPayAmount relies on when it shrinks the first character.
                            String payAmount = MainApplication.getCurrencySymbol()
                                    + CommonUtils.formatAmount(previewData.payAmount);
                            //设置payAmountText的字体大小
                            setPayAmount(payAmount);

                            if (previewData != null) {
                                feeItem.amountTv.setText(CommonUtils.formatAmount(previewData.fee));
                                vatItem.amountTv.setText(CommonUtils.formatAmount(previewData.vat));
                                totalPayItem.amountTv.setText(CommonUtils.formatAmount(previewData.payAmount));

                                pointEarnedItem.amountTv.setText(previewData.returnPoint + "");

                                pointUsedItem.setPointAndMoney(previewData.deductionPoint,
                                        CommonUtils.formatAmount(previewData.deductionPointAmount));
                                pointUsedItem.setPointExchangeRate(previewData.exchangeRate);

                                // Visibility is recomputed only when the row is hidden or switched
                                // on. If the user turns the switch off, the row stays visible so
                                // it can be turned back on.
                                if (pointUsedItem.getVisibility() == View.GONE || pointUsedItem.isSwitchChecked()) {
                                    //如果积分可抵扣金额小于等于0，那么隐藏积分抵扣布局
                                    if (previewData.deductionPointAmount <= 0) {
                                        pointUsedItem.setVisibility(View.GONE);
                                    } else {
                                        pointUsedItem.setVisibility(View.VISIBLE);
                                    }
                                }
                                //如果点数小于等于0，那么隐藏点数布局
                                if (previewData.returnPoint <= 0) {
                                    pointEarnedItem.setVisibility(View.GONE);
                                } else {
                                    pointEarnedItem.setVisibility(View.VISIBLE);
                                }
                            }
                            // The button is enabled after any non-empty preview, even before a
                            // card has been chosen.
                            completeButton.setEnabled(true);
                        } else {
                            ToastUtils.showShort("server return null");
                        }
                        // The loading dialog is hidden on both the data and the empty-response
                        // paths.
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the activity's addSubscription, keeping the
                        // request tied to this screen.
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                        showLoadingDialog(false);
                    }
                });
    }

    //分层显示文本的字体大小，将货币符号和最后两位显示小一些
    private void setPayAmount(String amountText) {
        // Shrinks the first character and the last two characters to 15dp, the true flag meaning
        // device-independent pixels. For "$1,234.50", "$" and "50" become small while "1,234."
        // keeps the view's size. This assumes a one-character symbol and a two-digit fraction.
        SpannableString ss = new SpannableString(amountText);
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(15, true);
        ss.setSpan(smallSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(15, true), ss.length() - 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payAmountText.setText(ss);
    }

    // Opens the result detail page for the given order
    public static void startResultDetail(ConfirmAndPayWithdrawOrderActivity activity, String orderNo) {
        // Opens HandleResultDetailActivity from the given activity, passing the order number under
        // the "orderNo" key.
        Intent intent = new Intent(activity, HandleResultDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    /**
     * Stores the id on the given activity and returns it unchanged, so callers can assign and use
     * it in one expression.
     */
    public static String setOrderId(ConfirmAndPayWithdrawOrderActivity activity, String orderId) {
        activity.orderId = orderId;
        return orderId;
    }

}
