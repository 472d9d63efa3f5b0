/*
 * Confirms a withdrawal to a bank account and starts its payment. The amount and remark come from
 * the launching intent. The user's withdraw accounts are loaded and one is chosen, and every
 * change of account or of the points switch fetches a new fee preview. That preview fills the fee,
 * VAT, total and points rows and the pay button's label. Tapping pay first queries the amount
 * limit for the chosen account type and hands the answer to TzAmountObserver. A payment token
 * returned for request 102 then pays the order held in orderId, so orderId must already be set,
 * for example through setOrderNo.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.cash_in.bean.OrderPayBean;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.bean.req.QueryWithdrawBankAccReq;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.blankj.utilcode.util.ToastUtils;

import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.cashin.callback.TzAmountObserver;
import app.cashin.callback.TzCashOutObserver;
import app.bill.select.BankCardAdapter;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;
import api.callback.BaseWithdrawPayActivity;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/cashout/confirm_withdrw_order_tz")
public class ConfirmAndPayWithdrawOrderActivity_TZ extends BaseWithdrawPayActivity
{
    /**
     * Local user, read in initData; loadBankCards reads its member id, so it must be set before
     * the accounts are loaded.
     */
    public User userInfo;

    /**
     * Amount in cents parsed from withdrawAmount; stays 0 when the string is not a number.
     */
    public long withdrawAmountValue = 0;
    public String withdrawAmount;
    public String remark;

    public ModelItemFee amountItem;
    public ModelItemFee feeItem;
    public ModelItemFee vatItem;
    public ModelItemFee totalPayItem;
    public ModelItemFee pointEarnedItem;

    public ModelUsePointsWithSwitch usePointsItem;

    public ModelBankCardItem2 bankCardItem;

    public Button completeButton;

    /**
     * Last preview response that carried data; it is kept when a later response has none, so the
     * rows then show the older values.
     */
    public PreviewPayInfoResp.DataBean previewData;

    @Override
    public void loadBankCards() {
        showLoadingDialog(true);
        QueryWithdrawBankAccReq req = new QueryWithdrawBankAccReq();
        req.memberId = userInfo.getMemberId();
        req.pageNum = 1;
        req.pageSize = 90;
        // The callback runs after the request finishes, and the loading dialog opened above is
        // closed on each of its three exits.
        ApiClient.Holder.INSTANCE.apiService.queryWithdrawBankAccTz().enqueue(new Callback<WithdrawBankAccRsp>() {
            @Override
            public void onResponse(Call<WithdrawBankAccRsp> call,
                    Response<WithdrawBankAccRsp> response) {
                WithdrawBankAccRsp rsp = response.body();
                if (rsp != null && rsp.data != null) {
                    new StringBuilder("onResponse:").append(rsp.data).toString();
                    // Page 0 or 1 means a fresh list, so old cards are dropped; any other page is
                    // appended, e.g. page 2 adds its cards after those of page 1.
                    if (rsp.data.curPage == 0 || rsp.data.curPage == 1) {
                        bankCards.clear();
                    }
                    bankCards.addAll(rsp.data.list);

                    // An open dialog is refreshed in place; a closed one is not touched here.
                    if (bankCardDialog.isShowing()) {
                        bankCardDialog.setBankCards(bankCards);
                    }

                    String TAG=ConfirmAndPayWithdrawOrderActivity_TZ.this.TAG;

                    // A card remembered by account number is looked up in the new list first; if
                    // no number is pending or the lookup gives null and cards exist, the first
                    // card is chosen.
                    if (!TextUtils.isEmpty(pendingBankAccountNo)) {
                        selectedBankCard = findBankCardByAccountNo(pendingBankAccountNo);
                    }

                    if (!bankCards.isEmpty() && selectedBankCard == null) {
                        selectedBankCard = bankCards.get(0);
                    }

                    // Updates the row and the dialog, and through updateSelectedBankCardView also
                    // requests a new fee preview.
                    updateSelectedBankCardView();
                    bankCardDialog.selectBankCard(bankCardDialog.selectedCard = selectedBankCard);

                    showLoadingDialog(false);

                } else {
                    Log.e(TAG, "queryWithdrawBankAcc response.body() == null");
                    showLoadingDialog(false);
                }
            }

            @Override
            public void onFailure(Call<WithdrawBankAccRsp> call, Throwable e) {
                e.getMessage();
                // On a network failure the previous card list and selection stay as they were.
                ToastUtils.showShort("query bankcard information fail");
                showLoadingDialog(false);
            }
        });
    }

    /**
     * No work here; this screen handles loaded cards inside the loadBankCards callback.
     */
    @Override
    public void onBankCardsLoaded() {

    }

    /**
     * Keeps the account row, the selection dialog and the pay button in step with
     * selectedBankCard. A chosen card is marked in the dialog and the add-account footer is
     * hidden; with no card, a placeholder row is shown, the footer is checked and the button
     * disabled. The method always ends by requesting a new preview, since the request carries the
     * card's account type.
     */
    @Override
    public void updateSelectedBankCardView() {
        //更新 bankCardItem
        if (selectedBankCard != null) {
            bankCardItem.setBankCardInfo(selectedBankCard);
            bankCardDialog.selectBankCard(bankCardDialog.selectedCard = selectedBankCard);
            bankCardDialog.showAddCard = false;
            BankCardAdapter adapter = bankCardDialog.adapter;
            if (adapter != null) {
                adapter.footerChecked = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            bankCardItem.bankIconIv.setImageResource(DrawableIds.default_bank_logo);
            bankCardItem.bankNameTv.setText("Bank account");
            bankCardDialog.showAddCard = true;
            BankCardAdapter adapter = bankCardDialog.adapter;
            if (adapter != null) {
                adapter.footerChecked = true;
                adapter.notifyDataSetChanged();
            }
        }

        if (selectedBankCard == null) {
            setCompleteButtonEnabled(false);
        } else {
            setCompleteButtonEnabled(true);
        }


        //更新preview pay info，刷新页面
        loadPreviewPayInfo();


    }


    @Override
    public int getLayoutId() {
        return ResLayouts.activity_withdraw_confirm_and_pay;
    }

    /**
     * amountItem must already be bound by setupView, since the parsed amount is written to it here
     * before the base initData runs.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        withdrawAmount = intent.getStringExtra("WITHDRAW_AMOUNT_STRING");
        remark = intent.getStringExtra("Remark");
        try {
            // Text such as "abc" throws NumberFormatException, caught below, which leaves
            // withdrawAmountValue at 0 and the amount row unset.
            double v = Double.parseDouble(withdrawAmount);
            withdrawAmountValue = CommonUtils.doubleToCents(v);
            amountItem.amountTv.setText(CommonUtils.formatAmountString(withdrawAmount));
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }
        userInfo = MainApplication.getInstance().getRepository().getLocalUser();

        super.initData();

        //TZ 特殊样式
        bankCardDialog.titleText = "Select withdrawal account";
        // The dialog's title view can be null at this point, and then only the stored titleText is
        // updated.
        if(bankCardDialog.titleView != null){
            bankCardDialog.titleView.setText(bankCardDialog.titleText);
        }
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        completeButton = (Button) findViewById(ViewIds.awcap_complete_btn);
        totalPayItem = (ModelItemFee) findViewById(ViewIds.acap_total_pay_item);
        pointEarnedItem = (ModelItemFee) findViewById(ViewIds.acap_point_earned_item);
        vatItem = (ModelItemFee) findViewById(ViewIds.acap_vat_item);
        feeItem = (ModelItemFee) findViewById(ViewIds.acap_fee_item);
        amountItem = (ModelItemFee) findViewById(ViewIds.acap_amount_item);
        usePointsItem = (ModelUsePointsWithSwitch) findViewById(ViewIds.acap_point_used_item);
        bankCardItem = (ModelBankCardItem2) findViewById(ViewIds.acap_bank_card_item);


        //TZ 特殊样式
        bankCardItem.bankNameTv.setText(StringResources.ci_select_bank_account);
        bankCardItem.titleTv.setText(StringResources.ci_withdrawal_account);


        // The button starts disabled until updateSelectedBankCardView or a preview response
        // enables it.
        setCompleteButtonEnabled(false);

        completeButton.setOnClickListener(clickListener);
        // Turning points on or off changes the redeemable amount, so each toggle fetches a new
        // preview.
        usePointsItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                loadPreviewPayInfo();
            }
        });
        bankCardItem.setOnClickListener(clickListener);
    }


    /**
     * Keeps the enabled state and the look together: purple drawable when enabled, gray color when
     * disabled.
     */
    public final void setCompleteButtonEnabled(boolean enabled) {
        completeButton.setEnabled(enabled);
        if (enabled) {
            completeButton.setBackground(getResources().getDrawable(DrawableIds.shape_rect_purple2));
        } else {
            completeButton.setBackgroundColor(getResources().getColor(CashInColors.gray_bg_color_e2e8ed));
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.awcap_complete_btn) {
                // A preview response can enable the button without any selected card, so the tap
                // is checked here as well.
                if (selectedBankCard == null){
                    ToastUtils.showShort("please select a bank account");
                    return;
                }
                // When isFastClick returns true the tap is dropped, so repeated taps do not send
                // several limit queries.
                if (!CommonUtils.isFastClick()) {
                    String payAccountType = String.valueOf(selectedBankCard.payeeAccountType);
                    showLoadingDialog(true);
                    QueryLimitAmountV2Req req = new QueryLimitAmountV2Req();
                    req.countryCode = MainApplication.getCountryLocale();
                    req.currency = MainApplication.getCurrency();
                    // transType and payerAccountType are fixed values; only payeeAccountType
                    // varies, taken from the chosen card.
                    req.transType = "70";
                    req.payeeAccountType = payAccountType;
                    req.payerAccountType = "1";
                    // Runs on the IO scheduler and delivers on the main thread; TzAmountObserver
                    // receives this activity and continues the payment while the loading dialog is
                    // still open.
                    ApiClient.Holder.INSTANCE.apiService
                            .queryLimitAmountV2(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TzAmountObserver(ConfirmAndPayWithdrawOrderActivity_TZ.this));
                    // Logged once per accepted tap, right after the request is subscribed,
                    // whatever its outcome.
                    AnalyticsTracker.InstanceHolder.instance.logEventName("Withdraw_Click_Pay");
                }
            } else if (id == ViewIds.acap_bank_card_item) {
                showBankCardDialog();
            }
        }
    };

    /**
     * Builds the preview request from the amount in cents, order type "3", the currency, the
     * points flag and, when a card is chosen, its account type, then draws the response into the
     * fee rows. It is called on every card change and every points toggle.
     */
    public final void loadPreviewPayInfo() {

        showLoadingDialog(true);
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.setAmount(CommonUtils.toCents(withdrawAmount));
        req.setOrderType("3");
        req.setCurrency(MainApplication.getCurrency());
        // A hidden points row counts as redeeming: hidden sends true, while a visible row sends
        // its switch state, e.g. visible and off sends false.
        req.setRedeemPoint(usePointsItem.getVisibility() != View.GONE ? usePointsItem.isSwitchChecked() : true);
        if (selectedBankCard != null) {
            req.setPayAccountType(String.valueOf(selectedBankCard.payeeAccountType));
        }

        ApiClient.Holder.INSTANCE.apiService.queryPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver() {

                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        PreviewPayInfoResp resp = (PreviewPayInfoResp) commonResult;
                        if (resp.getData() != null && resp.getData() != null) {
                            previewData = resp.getData();
                            // The button label shows the payable amount with the currency symbol.
                            completeButton.setText(getString(StringResources.core_withdraw_amount, MainApplication.getCurrencySymbol(), CommonUtils.formatAmount(previewData.payAmount)));

                        } else {
                            ToastUtils.showShort("server return null");
                        }
                        // With no data in this response, an earlier preview is reused: if the
                        // first call filled previewData and the second returns none, the toast
                        // appears and the rows are redrawn from the first result.
                        PreviewPayInfoResp.DataBean data = previewData;
                        if (data == null) {
                            showLoadingDialog(false);
                            return;
                        }
                        feeItem.amountTv.setText(CommonUtils.formatAmount(data.fee));
                        vatItem.amountTv.setText(CommonUtils.formatAmount(data.vat));
                        totalPayItem.amountTv.setText(CommonUtils.formatAmount(data.payAmount));
                        pointEarnedItem.amountTv.setText(data.returnPoint + "");

                        usePointsItem.setPointAndMoney(data.deductionPoint, CommonUtils.formatAmount(data.deductionPointAmount));
                        usePointsItem.setPointExchangeRate(data.exchangeRate);

                        // Visibility is only recomputed while the row is hidden or switched on; a
                        // row the user switched off stays visible even if the new deduction is 0,
                        // keeping its switch reachable.
                        if (usePointsItem.getVisibility() == View.GONE || usePointsItem.isSwitchChecked()) {
                            if (data.deductionPointAmount <= 0) {
                                usePointsItem.setVisibility(View.GONE);
                            } else {
                                usePointsItem.setVisibility(View.VISIBLE);
                            }
                        }
                        // The earned-points row shows only for a positive value; 0 or less hides
                        // it.
                        if (data.returnPoint <= 0) {
                            pointEarnedItem.setVisibility(View.GONE);
                        } else {
                            pointEarnedItem.setVisibility(View.VISIBLE);
                        }

                        // Enables the button directly, without the background change that
                        // setCompleteButtonEnabled makes.
                        completeButton.setEnabled(true);
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure message is shown, and the rows keep their previous values.
                        ToastUtils.showLong(msg);
                        showLoadingDialog(false);
                    }
                });

    }

    /**
     * Stores the order number in the base class's orderId, which the token result in
     * onActivityResult pays.
     */
    public void setOrderNo(String orderNo) {
        this.orderId = orderNo;
    }


    /**
     * Opens the withdrawal detail screen, which reads the "orderNo" extra in its initData.
     */
    public void navigateToResultDetail(String orderNo) {
        Intent intent = new Intent(ConfirmAndPayWithdrawOrderActivity_TZ.this, HandleResultDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    /**
     * Only request code 102 is handled here. RESULT_OK with data pays orderId using the
     * "extra_payment_token" extra, and TzCashOutObserver gets the response; any other result for
     * 102 just hides the loading dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String exPaymentToken = data.getStringExtra("extra_payment_token");
                showLoadingDialog(true);
                OrderPayBean req = new OrderPayBean();
                req.setOrderNo(orderId);
                req.setPayToken(exPaymentToken);
                RechargeServiceProvider.Holder.INSTANCE.rechargeService.payCashOutOrder(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TzCashOutObserver(this));

            } else {
                showLoadingDialog(false);
            }
        }
    }


    /**
     * EventBus delivers on the main thread; a null event is ignored, event type 8 closes this
     * screen and other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
        if (event==null){
            return;
        }
        if(event.getEventType()== 8){
            finish();
        }
    }


}
