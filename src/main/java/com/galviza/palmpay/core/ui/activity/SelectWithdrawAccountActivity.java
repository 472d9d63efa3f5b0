/*
 * Lets the user pick a bank account for a withdrawal order and pay that order from it. initData
 * reads the amount and order id from the launching intent and loads the account list through
 * Retrofit, unless the stored account count is not positive, in which case it opens the
 * add-account route and finishes. setupView wires the account row, the add row and the next button
 * to one click listener, and a selection dialog whose callback updates selectedBankCard. Next
 * sends a PayByOrderReq through RxJava; a "CFRONT_400004" reply opens a fingerprint or PIN
 * fragment, and verifyComplete resends the request with that credential. The selected card, the
 * account list and the shared analytics ParamStore entries are the state these steps share.
 */
package com.galviza.palmpay.core.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.MessageBean;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.req.QueryWithdrawBankAccReq;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp;
import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.dialog.SelectPaymentBankCardDialog;
import com.galviza.palmpay.core.ui.fragment.AuthFingerPrintFragment;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.custom_view.model.ModelAddBankCard1;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.analytics.AnalyticsTracker;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import app.analytics.ReportParams;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import net.ralmero.callback.ResultObserver;
import app.prefs.UserPrefs;
import api.callback.CloseClickListener;
import app.dialog2.ConfirmAlertDialog;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class SelectWithdrawAccountActivity extends BaseActivity implements PaymentAuthCallback {
    /**
     * Read from the "pay_amount" extra, defaulting to 0; sent as the request amount and formatted
     * by getAmountString.
     */
    private long payAmount;
    /**
     * From the "order_id" extra; sent as orderNo and passed to the result page on success.
     */
    private String orderId;
    private SelectPaymentBankCardDialog paymentBankCardDialog;

    private ModelBankCardItem1 bankCardItem;
    private ModelAddBankCard1 addBankCardItem;

    /**
     * Filled by the query response and handed to the dialog; a first page replaces its contents,
     * later pages append.
     */
    private List<BankCardInfo> bankCards;
    /**
     * Stays null until the dialog, an EventBus message or the first queried account sets it;
     * payByOrder reads its card fields directly.
     */
    private BankCardInfo selectedBankCard;
    private User user;
    private FingerPrintHelper fingerPrintHelper;


    /**
     * One listener serves the account row, the add row and the next button, dispatching by view
     * id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.aspm_bank_card_item) {
                // The current list is passed on every open, so the dialog shows whatever the
                // latest query returned.
                paymentBankCardDialog.setBankCards(bankCards);
                paymentBankCardDialog.show();

            } else if (id == ViewIds.aspm_next_btn) {
                // This guard keeps payByOrder from reading fields of a null card.
                if (selectedBankCard == null) {
                    ToastUtils.showShort("please select a bank account");
                    return;
                }

                // A fresh request carries no PIN or touch fields; if the server then asks for
                // verification, verifyComplete sends a second request that includes them.
                payByOrder(new PayByOrderReq());
                AnalyticsTracker.InstanceHolder.instance.logEventName(AnalyticsTracker.getPaymentEventName("3",true));

            } else if (id == ViewIds.aspm_add_bank_card_item) {
                openAddBankCardPage();

            }
        }
    };

    private void openAddBankCardPage() {
        StringBuilderUtils.navigate("/core/use_new_bank_account");
        // Logs the payment event with a false flag; the next button logs the same event name with
        // true.
        AnalyticsTracker.InstanceHolder.instance.logEventName(AnalyticsTracker.getPaymentEventName("3",false));
    }

    private SelectPaymentBankCardDialog.CallBack paymentDialogCallback = new SelectPaymentBankCardDialog.CallBack() {
        @Override
        public void onAddBankcardClick() {
            paymentBankCardDialog.dismiss();
            openAddBankCardPage();
        }

        @Override
        public void onChooseBankClick(BankCardInfo bankCard) {
            // The choice is stored before the row is refreshed, so the row and a later payment use
            // the same card.
            selectedBankCard = bankCard;
            paymentBankCardDialog.dismiss();
            bankCardItem.setBankCardInfo(selectedBankCard);
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_select_withdraw_account;
    }

    @Override
    public void initData() {
        // Accounts are queried only when the count stored under "KEY_WITHDRAW_ACCOUNT_NUM" is
        // above zero; a zero or missing count sends the user straight to the add-account page and
        // closes this screen.
        if(SPUtils.getInstance().getInt("KEY_WITHDRAW_ACCOUNT_NUM")>0){
            EventBus.getDefault().register(this);
            Intent intent = getIntent();
            payAmount = intent.getLongExtra("pay_amount", 0);
            orderId = intent.getStringExtra("order_id");
            bankCards = new ArrayList<BankCardInfo>();
            user = MainApplication.getInstance().getRepository().getLocalUser();
            queryBankCards();

            // Records order type "3" and starts the pay timer; both are read back when a payment
            // succeeds.
            ParamStore.ParamStoreHolder.instance.values.put("PARAM_PAY_ORDER_TYPE", "3");
            EventTimer.EventTimerHolder.instance.markStart("KEY_PAY_DRUATION");
        }else{
            openAddBankCardPage();
            finish();
        }


    }

    @Override
    public void processLogic() {

    }


    @Override
    public void setupView() {
        bankCardItem = findViewById(ViewIds.aspm_bank_card_item);
        addBankCardItem = findViewById(ViewIds.aspm_add_bank_card_item);
        findViewById(ViewIds.aspm_next_btn).setOnClickListener(onClickListener);
        // The dialog is created here, and both the click listener and the query response use it.
        paymentBankCardDialog = new SelectPaymentBankCardDialog(this);
        // Each text is set on the field and, if the view already exists, on the view too, so the
        // label holds whether or not the dialog has built its views yet.
        paymentBankCardDialog.addCardText = "Add Bank Card";
        if (paymentBankCardDialog.addBankCardView != null) {
            paymentBankCardDialog.addBankCardView.titleText.setText("Add Bank Card");
        }
        paymentBankCardDialog.titleText = "Select Bank Account";
        if (paymentBankCardDialog.titleView != null) {
            paymentBankCardDialog.titleView.setText("Select Bank Account");
        }

        addBankCardItem.setTitle("Use bank account");

        paymentBankCardDialog.callBack = paymentDialogCallback;
        bankCardItem.setOnClickListener(onClickListener);
        addBankCardItem.setOnClickListener(onClickListener);
    }

    /**
     * Shows the loading dialog and asks for page 1 with 40 entries; the result arrives
     * asynchronously on Retrofit's callback, which on Android runs on the main thread.
     */
    private void queryBankCards() {
        showLoadingDialog(true);
        QueryWithdrawBankAccReq req = new QueryWithdrawBankAccReq();
        req.memberId = user.getMemberId();
        req.pageNum = 1;
        req.pageSize = 40;
        ApiClient.Holder.INSTANCE.apiService.queryWithdrawBankAcc().enqueue(new Callback<WithdrawBankAccRsp>() {
            @Override
            public void onResponse(Call<WithdrawBankAccRsp> call, Response<WithdrawBankAccRsp> response) {
                WithdrawBankAccRsp body = response.body();
                if (body != null && body.data != null) {
                    // Page 0 or 1 replaces the list; a later page appends, so a curPage of 2 with
                    // 5 entries leaves the old entries plus those 5.
                    if (body.data.curPage==0 || body.data.curPage==1)
                        bankCards.clear();
                    bankCards.addAll(body.data.list);

                    // An open dialog gets the new list at once instead of waiting for the next row
                    // click.
                    if (paymentBankCardDialog.isShowing())
                        paymentBankCardDialog.setBankCards(bankCards);

                    // The first account is picked only when nothing is selected yet, so a card
                    // chosen earlier or sent through EventBus survives a reload.
                    if (!bankCards.isEmpty() && selectedBankCard == null)
                        selectedBankCard = bankCards.get(0);


                    if (selectedBankCard != null){
                        paymentBankCardDialog.selectedCard = selectedBankCard;
                        paymentBankCardDialog.selectBankCard(selectedBankCard);
                    }
                    // Receives null when the list is empty and nothing was selected.
                    bankCardItem.setBankCardInfo(selectedBankCard);
                    showLoadingDialog(false);
                } else {
                    // A missing body, such as from a non-2xx response in Retrofit, or missing data
                    // ends here with a toast.
                    Log.e(TAG, "queryWithdrawBankAcc response.body() == null");
                    ToastUtils.showShort("query bankcard information fail");
                    showLoadingDialog(false);
                }
            }

            @Override
            public void onFailure(Call<WithdrawBankAccRsp> call, Throwable t) {
                ToastUtils.showShort("query bankcard information fail");
                showLoadingDialog(false);
            }
        });
    }

    /**
     * Fills the request from the selected card, the user's balance account and the intent extras;
     * a caller may pass a request that already holds verification fields. Amount, currency and
     * orderNo are assigned twice with the same values, and payType is set to 1 and then 2, so 2 is
     * what gets sent.
     */
    public void payByOrder(PayByOrderReq payByOrderReq) {

        showLoadingDialog(true);
        payByOrderReq.amount = payAmount;
        payByOrderReq.currency = MainApplication.getCurrency();
        payByOrderReq.orderNo = orderId;
        payByOrderReq.orderType = "3";
        payByOrderReq.payType = 1;
        payByOrderReq.payerAccountId = user.getBalanceAccountId();
        payByOrderReq.payerCardCvv = selectedBankCard.cvv;
        payByOrderReq.payerCardExpiryMon = selectedBankCard.expiryMonth;
        payByOrderReq.payerCardExpiryYear = selectedBankCard.expiryYear;
        payByOrderReq.payerBankAccountNo = selectedBankCard.bankAccountNo;
        payByOrderReq.payerBankCode = selectedBankCard.bankCode;
        payByOrderReq.reUseable = 1;
        payByOrderReq.amount = payAmount;
        payByOrderReq.currency = MainApplication.getCurrency();
        payByOrderReq.orderNo = orderId;
        payByOrderReq.payType = 2;

        // The call runs on the io scheduler and reports on the main thread, so the observer can
        // touch views and dialogs.
        ApiClient.Holder.INSTANCE.apiService.payByOrderNo(payByOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        // The cast relies on this endpoint's results being PayByOrderResp
                        // instances.
                        PayByOrderResp resp = (PayByOrderResp) commonResult;
                        if (resp.isSuccess()) {
                            if (resp.getData() == null) {
                                ToastUtils.showShort("server return null");
                                showLoadingDialog(false);
                                return;
                            }

                            // A false flag opens the cash-out result page for this order, posts an
                            // event and reports timing; a true flag skips all that, and both paths
                            // finish the activity.
                            if (!resp.getData().isFlag()) {
                                ARouter.getInstance().build("/cashout/resultdetail").withString("orderNo", orderId).navigation();
                                CommonUtils.postEventEight();
                                finish();

                                // Stops the pay timer, stores its elapsed seconds under
                                // "PARAM_PAY_DUAATION", hands a copy of the parameters to the
                                // report builder, then clears the store.
                                EventTimer.EventTimerHolder.instance.markEnd("KEY_PAY_DRUATION");
                                long timeDuration = EventTimer.EventTimerHolder.instance.elapsedSeconds("KEY_PAY_DRUATION");
                                ParamStore.ParamStoreHolder.instance.values.put("PARAM_PAY_DUAATION", String.valueOf(timeDuration));
                                ReportParams.ReportParamsHolder.instance.buildPayParams(MainApplication.getInstance().getCurrentUser(), ParamStore.ParamStoreHolder.instance.copyParams());
                                ParamStore.ParamStoreHolder.instance.values.clear();
                            }
                            finish();

                        } else if (resp.getRespCode().equals("CFRONT_400004")) {
                            // the payment has to be confirmed by fingerprint or PIN first
                            chooseAuthMethod();
                        } else {
                            // Any other failure code shows the server's message in an error
                            // dialog.
                            showErrorDialog(resp.getRespMsg());
                        }

                        // Runs after the success, verification and error branches alike, so the
                        // loading dialog is hidden even while a fingerprint or PIN fragment is
                        // open.
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingDialog(false);
                        showErrorDialog(e.getMessage());
                    }
                });
    }


    /**
     * Error dialog with a single Confirm button whose listener is built with this activity.
     */
    private void showErrorDialog(CharSequence content) {

        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(SelectWithdrawAccountActivity.this);
        builder.title = "Error Information";
        builder.message = content;
        CloseClickListener closeClickListener = new CloseClickListener(SelectWithdrawAccountActivity.this);
        builder.okText = "Confirm";
        builder.okListener = closeClickListener;
        builder.show();
    }


    /**
     * Delivered on the main thread; a key 19 message whose payload is a BankCardInfo becomes the
     * selection and triggers a reload, and because the selection is then non-null, the reload
     * keeps it rather than picking the first account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean event) {
        if (event == null) {
            return;
        }
        if (event.key == 19) {
            Object msg = event.msg;
            if (msg instanceof BankCardInfo) {
                selectedBankCard = (BankCardInfo) msg;
                queryBankCards();
            }
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void gotoFinger() {
        // authType is set by chooseAuthMethod just before this call; both fragments use the same
        // tag.
        AuthFingerPrintFragment authFingerPrintFragment = AuthFingerPrintFragment.newInstance(authType);
        authFingerPrintFragment.show(SelectWithdrawAccountActivity.this, "pin_fragment_tag");

    }



    @Override
    public void gotoPin() {
        AuthPinFragment authPinFragment = AuthPinFragment.newInstance(authType);
        authPinFragment.show(SelectWithdrawAccountActivity.this, "pin_fragment_tag");
    }


    /**
     * 0 means fingerprint and 1 means PIN; chooseAuthMethod sets it every time before opening a
     * fragment.
     */
    private int authType = 0;

    /**
     * Starts the password-input timer, creates the fingerprint helper once with the application
     * context and reuses it afterwards.
     */
    private void chooseAuthMethod() {
        EventTimer.EventTimerHolder.instance.markStart("KEY_INPUT_PW_DURATION");
        if (fingerPrintHelper == null) {
            fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        }

        // Fingerprint is used only when the device supports it and the user preference enables
        // touch ID; otherwise the PIN fragment opens.
        if (fingerPrintHelper.isFingerprintAvailable() && UserPrefs.getInstance().isTouchIdEnabled()) {
            authType = 0;
            gotoFinger();
        } else {
            authType = 1;
            gotoPin();
        }
    }


    @Override
    public void verifyComplete(String pwdOrTouch, String flag) {
        // Stores the seconds spent verifying, which the success branch of payByOrder later
        // includes in its report.
        EventTimer.EventTimerHolder.instance.markEnd("KEY_INPUT_PW_DURATION");
        long timeDuration = EventTimer.EventTimerHolder.instance.elapsedSeconds("KEY_INPUT_PW_DURATION");
        ParamStore.ParamStoreHolder.instance.values.put("PARAM_PW_INPUT_DURATION", String.valueOf(timeDuration));

        showLoadingDialog(true);
        // Only the credential and its flag are set here; payByOrder adds the amount, order and the
        // still-selected card before resending.
        PayByOrderReq req = new PayByOrderReq();
        req.payPinOrTouch = pwdOrTouch;
        req.payPinOrTouchFlag = flag;
        payByOrder(req);
    }

    @Override
    public void verifyFail() {
        // Counts the error and shows a toast; nothing is resent, so the user must verify again.
        EventTimer.EventTimerHolder.instance.count("KEY_INPUT_PW_ERROR_TIMES");
        ToastUtils.showLong("fail to verify password");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared parameters so a later payment does not report values from this one.
        ParamStore.ParamStoreHolder.instance.values.clear();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getAmountString() {
        // Formats payAmount with the currency for the callback's users.
        return CommonUtils.getAmountWithCurrency(payAmount);
    }
}
