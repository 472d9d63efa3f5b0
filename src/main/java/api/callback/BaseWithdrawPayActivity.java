/*
 * Pays a withdraw order (order type "3") from a chosen bank or wallet account. initData builds the
 * account picker, registers for EventBus messages, reads the local user and calls loadBankCards,
 * which fills bankCards, picks selectedBankCard and then calls the two subclass hooks. Both pay()
 * and verifyComplete go through submitPayment, which builds a PayByOrderReq from amount, orderId,
 * user and selectedBankCard. Depending on the reply, it opens PayVerificationActivity, routes to a
 * result screen through handlePayResult, asks for fingerprint or PIN through startAuth, or shows
 * an error dialog. Timing and order values gather in the shared ParamStore and are cleared after
 * reporting and in onDestroy.
 */
package api.callback;

import com.alibaba.android.arouter.launcher.ARouter;
import android.text.TextUtils;
import android.widget.TextView;

import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.MessageBean;
import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.req.QueryWithdrawBankAccReq;
import com.galviza.palmpay.core.bean.rsp.WithdrawBankAccRsp;
import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.dialog.SelectPaymentBankCardDialog;
import com.galviza.palmpay.core.ui.activity.PayVerificationActivity;
import com.galviza.palmpay.core.ui.fragment.AuthFingerPrintFragment;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.custom_view.model.ModelAddBankCard;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import app.analytics.ReportParams;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.dialog2.ConfirmAlertDialog;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWithdrawPayActivity extends BaseActivity implements PaymentAuthCallback {



    /**
     * The account the payment is drawn from. submitPayment reads its fields with no null check, so
     * pay() guards it, and each load falls back to the first account when nothing else is
     * selected.
     */
    public BankCardInfo selectedBankCard;
    /**
     * Created once in initData and refilled in place by loadBankCards, so the dialog and
     * findBankCardByAccountNo see the same list object.
     */
    public List<BankCardInfo> bankCards;

    /**
     * Created in initData, so showBankCardDialog, the dialog callback and loadBankCards must not
     * run before initData.
     */
    public SelectPaymentBankCardDialog bankCardDialog;


    public User user;
    public long amount;
    public String orderId;

    /**
     * Choosing "add" closes the dialog, routes to the new-account screen and logs the payment
     * event with flag false. Choosing an account replaces the selection and refreshes the
     * subclass's view.
     */
    public SelectPaymentBankCardDialog.CallBack bankCardCallback = new SelectPaymentBankCardDialog.CallBack() {
        @Override
        public void onAddBankcardClick() {
            bankCardDialog.dismiss();
            ARouter.getInstance().build("/core/use_new_bank_account").navigation();
            AnalyticsTracker.Holder.INSTANCE.logEventName(AnalyticsTracker.getPaymentEventName("3", false));
        }

        @Override
        public void onChooseBankClick(BankCardInfo card) {
            // Without this reset, the next reload would replace the user's choice with the pending
            // account again.
            pendingBankAccountNo = "";//选择银行卡后，重置pendingBankAccountNo
            selectedBankCard = card;
            bankCardDialog.dismiss();
            updateSelectedBankCardView();
        }
    };

    /**
     * Set from a key-19 event. While it is non-empty, each successful load selects the account
     * with this number; if no account has that number, the selection falls back to the first
     * account.
     */
    public String pendingBankAccountNo = "";

    @Override
    public void initData() {
        // Each label goes into the dialog's field and also straight into its view when that view
        // is non-null, so the text shows whether or not the view exists yet.
        bankCardDialog = new SelectPaymentBankCardDialog(this);
        bankCardDialog.addCardText = "Add Bank Card";
        ModelAddBankCard addCardView = bankCardDialog.addBankCardView;
        if (addCardView != null) {
            addCardView.titleText.setText("Add Bank Card");
        }
        bankCardDialog.titleText = "Select Bank Account";
        TextView titleView = bankCardDialog.titleView;
        if (titleView != null) {
            titleView.setText("Select Bank Account");
        }
        bankCardDialog.callBack = bankCardCallback;
        // Paired with the unregister in onDestroy. onMessageEvent receives nothing before this
        // point.
        EventBus.getDefault().register(this);
        bankCards = new ArrayList<>();
        // Must be read before loadBankCards, which takes the member id from it.
        user = MainApplication.getInstance().getRepository().getLocalUser();
        loadBankCards();
        // Stores the order type and starts the overall pay timer, which submitPayment ends only on
        // a direct result.
        ParamStore.Holder.INSTANCE.values.put("PARAM_PAY_ORDER_TYPE", "3");
        EventTimer.Holder.INSTANCE.markStart("KEY_PAY_DRUATION");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        // Key 19 carries a newly added account. Its number is kept and the list reloaded, so that
        // account is selected once it appears. Other keys and other payload types are ignored.
        if (messageBean.key == 19) {
            if (messageBean.msg instanceof BankCardInfo) {
                BankCardInfo cardInfo = (BankCardInfo) messageBean.msg;
                pendingBankAccountNo = cardInfo.bankAccountNo;
                loadBankCards();
            }
        }
    }
    @Override
    public void setupView() {
    }

    @Override
    public void close() {

    }
    @Override
    public void verifyComplete(String pinValue, String pinFlag) {
        // Ends the input timer started in startAuth, records the whole seconds, and resubmits in a
        // fresh request carrying the credential and its flag.
        EventTimer.Holder.INSTANCE.markEnd("KEY_INPUT_PW_DURATION");
        long inputDuration = EventTimer.Holder.INSTANCE.elapsedSeconds("KEY_INPUT_PW_DURATION");
        ParamStore.Holder.INSTANCE.values.put("PARAM_PW_INPUT_DURATION", String.valueOf(inputDuration));
        showLoadingDialog(true);
        PayByOrderReq req = new PayByOrderReq();
        req.payPinOrTouch = pinValue;
        req.payPinOrTouchFlag = pinFlag;
        submitPayment(req);
    }
    @Override
    public void verifyFail() {
        // Counts each failed check. The user can retry from the auth fragment, and no payment is
        // sent.
        EventTimer.Holder.INSTANCE.count("KEY_INPUT_PW_ERROR_TIMES");
        ToastUtils.showLong("Fail to verify password");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing here means the next payment screen starts with an empty set of shared
        // parameters.
        ParamStore.Holder.INSTANCE.values.clear();
    }

    public void showBankCardDialog() {
        // Passes the current list each time, so a dialog that was closed during a reload still
        // shows the latest accounts.
        bankCardDialog.setBankCards(bankCards);
        bankCardDialog.show();
    }

    public void loadBankCards() {
        showLoadingDialog(true);
        QueryWithdrawBankAccReq req = new QueryWithdrawBankAccReq();
        req.memberId = user.getMemberId();
        req.pageNum = 1;
        req.pageSize = 90;
        ApiClient.Holder.INSTANCE.apiService.queryWithdrawBankAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        WithdrawBankAccRsp resp = (WithdrawBankAccRsp) o;
                        showLoadingDialog(false);
                        if (resp.isSuccess()) {
                            if (resp.data != null) {
                                // A current page of 0 or 1 replaces the list, and any later page
                                // is appended. For example, curPage 2 adds its entries after the
                                // ones already held.
                                if (resp.data.curPage == 0 || resp.data.curPage == 1) {
                                    bankCards.clear();
                                }
                                bankCards.addAll(resp.data.list);
                                // Only an open dialog is refreshed here; a closed one receives the
                                // list in showBankCardDialog.
                                if (bankCardDialog.isShowing()) {
                                    bankCardDialog.setBankCards(bankCards);
                                }
                                // Selection order: first the pending account match, then the
                                // current selection, then the first account. For example, a
                                // pending number missing from the list yields null, so
                                // bankCards.get(0) is chosen.
                                if (!TextUtils.isEmpty(pendingBankAccountNo)) {
                                    selectedBankCard = findBankCardByAccountNo(pendingBankAccountNo);
                                }
                                if (!bankCards.isEmpty() && selectedBankCard == null) {
                                    selectedBankCard = bankCards.get(0);
                                }
                                if (selectedBankCard != null) {
                                    updateSelectedBankCardView();
                                    bankCardDialog.selectedCard = selectedBankCard;
                                    bankCardDialog.selectBankCard(selectedBankCard);
                                }
                                // Runs after every successful reply whose data is non-null, even
                                // when the list is empty and nothing is selected.
                                onBankCardsLoaded();
                            }
                        } else {
                            // On a rejected reply the list and selection stay as they were.
                            ToastUtils.showLong(resp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        showLoadingDialog(false);
                        ToastUtils.showLong("query bankcard information fail");
                    }
                });
    }


    public abstract void onBankCardsLoaded();

    public abstract void updateSelectedBankCardView();
    /**
     * Linear scan that returns the first account whose number matches exactly, or null.
     * bankAccountNo must be non-null because equals is called on it.
     */
    public BankCardInfo findBankCardByAccountNo(String bankAccountNo) {
        for (BankCardInfo card : bankCards) {
            if (bankAccountNo.equals(card.bankAccountNo)) {
                return card;
            }
        }
        return null;
    }

    /**
     * First attempt carries no credential. If the server answers CFRONT_400004, startAuth runs and
     * verifyComplete sends the request again with one.
     */
    public void pay() {
        if (selectedBankCard == null) {
            ToastUtils.showShort("please select a bank account");
            return;
        }
        PayByOrderReq req = new PayByOrderReq();
        submitPayment(req);
        AnalyticsTracker.Holder.INSTANCE.logEventName(AnalyticsTracker.getPaymentEventName("3", true));
    }

    @Override
    public String getAmountString() {
        return CommonUtils.getAmountWithCurrency(amount);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }
    @Override
    public void processLogic() {
    }

    /**
     * Needs non-null user and selectedBankCard. Every order and payer field comes from the
     * activity's current state, so changing the selection between attempts changes the account
     * that is charged.
     */
    public void submitPayment(PayByOrderReq req){
        req.amount = amount;
        req.currency = MainApplication.getCurrency();
        req.orderNo = orderId;
        req.orderType = "3";
        req.payType = 1;
        req.payerAccountId = user.getBalanceAccountId();

        req.payerCardCvv = selectedBankCard.cvv;
        req.payerCardExpiryMon = selectedBankCard.expiryMonth;
        req.payerCardExpiryYear = selectedBankCard.expiryYear;
        req.payerBankAccountNo = selectedBankCard.bankAccountNo;
        req.payerBankCode = selectedBankCard.bankCode;
        req.walletChannel = selectedBankCard.bankCode;
        req.walletPhone = selectedBankCard.phone;
        req.reUseable = 1;

        req.amount = amount;
        req.currency = MainApplication.getCurrency();
        req.orderNo = orderId;
        req.payType = 2;
        ApiClient.Holder.INSTANCE.apiService.payByOrderNo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(Object o) {
                        PayByOrderResp resp = (PayByOrderResp) o;
                        if (resp.isSuccess()) {
                            if (resp.getData() == null) {
                                ToastUtils.showShort("Server return null");
                                return;
                            }
                            // A true flag means more verification is needed. The reply's ids and
                            // url go into a CheckPayReq, and the receiver type is 8 for
                            // "MobileWallet" accounts, 5 for other accounts and 0 when none is
                            // selected.
                            if (resp.getData().isFlag()) {
                                CheckPayReq checkPayReq = new CheckPayReq();
                                checkPayReq.orderNo = orderId;
                                checkPayReq.orderType = "3";
                                checkPayReq.payId = resp.getData().payId;
                                checkPayReq.subPayId = resp.getData().subPayId;
                                checkPayReq.url = resp.getData().url;
                                checkPayReq.verifyMethod = resp.getData().verifyMethod;
                                checkPayReq.payRouteId = resp.getData().payRouteId;
                                int receiverType = 0;
                                if (selectedBankCard != null) {
                                    if ("MobileWallet".equals(selectedBankCard.accountType)) {
                                        receiverType = 8;
                                    } else {
                                        receiverType = 5;
                                    }
                                }
                                PayVerificationActivity.startWithReceiverType(BaseWithdrawPayActivity.this, checkPayReq, receiverType);
                            } else {
                                // Direct result: shows the result screen, posts the event, ends
                                // the pay timer, reports all collected parameters with the current
                                // user, then clears them.
                                handlePayResult(BaseWithdrawPayActivity.this, resp);
                                CommonUtils.postEventEight();
                                EventTimer.Holder.INSTANCE.markEnd("KEY_PAY_DRUATION");
                                long payDuration = EventTimer.Holder.INSTANCE.elapsedSeconds("KEY_PAY_DRUATION");
                                ParamStore.Holder.INSTANCE.values.put("PARAM_PAY_DUAATION", String.valueOf(payDuration));
                                ReportParams.Holder.INSTANCE.buildPayParams(MainApplication.getInstance().getCurrentUser(), ParamStore.Holder.INSTANCE.copyParams());
                                ParamStore.Holder.INSTANCE.values.clear();
                            }
                            // Reached after both branches of a successful reply, so the activity
                            // also closes after opening the verification screen.
                            finish();
                        } else if ("CFRONT_400004".equalsIgnoreCase(resp.getRespCode())) {
                            // The activity stays open so that verifyComplete can resubmit after
                            // the fingerprint or PIN check.
                            startAuth(BaseWithdrawPayActivity.this);
                        } else {
                            showErrorDialog(BaseWithdrawPayActivity.this, resp.getRespMsg());
                        }
                        // Runs for every branch of onSuccess except the null-data case, which
                        // returns before it.
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onFailure(String e) {
                        showLoadingDialog(false);
                        showErrorDialog(BaseWithdrawPayActivity.this, e);
                    }
                });
    }

    /**
     * Set by startAuth and passed to whichever auth fragment is shown.
     */
    public int authType = 0;// 默认指纹
    public FingerPrintHelper fingerPrintHelper;

    /**
     * Starts the input timer and creates the helper lazily. Fingerprint is used only when the
     * device reports it available and touch ID is enabled in user prefs; otherwise PIN is used.
     */
    public static void startAuth(BaseWithdrawPayActivity activity) {
        EventTimer.Holder.INSTANCE.markStart("KEY_INPUT_PW_DURATION");
        if (activity.fingerPrintHelper == null) {
            activity.fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        }
        // 检查指纹是否可用
        boolean shouldUseFingerprint = activity.fingerPrintHelper.isFingerprintAvailable() &&
                UserPrefs.getInstance().isTouchIdEnabled();
        if (shouldUseFingerprint) {
            activity.authType = 0; // 指纹
            activity.gotoFinger();
        } else {
            activity.authType = 1; // PIN
            activity.gotoPin();
        }
    }

    @Override
    public void gotoFinger() {
        // Both auth fragments use the same tag, so only one kind is shown per attempt.
        AuthFingerPrintFragment.newInstance(authType).show(BaseWithdrawPayActivity.this, "pin_fragment_tag");
    }

    @Override
    public void gotoPin() {
        AuthPinFragment.newInstance(authType).show(BaseWithdrawPayActivity.this, "pin_fragment_tag");
    }

    /**
     * A null business body becomes "". With org.json, an empty or malformed body throws
     * JSONException, which is caught below, so no result screen opens.
     */
    public static void handlePayResult(BaseWithdrawPayActivity activity, PayByOrderResp resp) {
        try {
            String businessData = resp.getData().getBusinessData() == null ? "" : resp.getData().getBusinessData();
            JSONObject jsonObject = new JSONObject(businessData);
            String orderStatus = jsonObject.optString("orderStatus");
            // Order status "4" opens the fail screen and "3" the success screen. Any other value,
            // including a missing one, opens the pending screen.
            if ("4".equals(orderStatus)) {
                ARouter.getInstance().build("/cash_in_out/result_fail")
                        .withString("orderType", "3")
                        .navigation();

                if (activity.selectedBankCard.isNewAdded == 1) {
                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Withdraw_New_Bank_Account_Result_Failed");
                }
            } else if ("3".equals(orderStatus)) {
                ARouter.getInstance().build("/cashin_out/result_success")
                        .withString("orderType", "3")
                        .withString("orderNo", activity.orderId)
                        .navigation();

                // Type 8 logs the wallet event. Otherwise an event is logged only for newly added
                // accounts (isNewAdded 1), except on the pending screen, which logs a
                // plain-account event as well.
                if (activity.selectedBankCard.payeeAccountType == 8) {
                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Withdraw_Wallet_Result_Success");
                } else {
                    if (activity.selectedBankCard.isNewAdded == 1) {
                        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Withdraw_New_Bank_Account_Result_Success");
                    }
                }
            } else {
                ARouter.getInstance().build("/cash_in_out/result_pending")
                        .withString("orderType", "3")
                        .withInt("receiver_account_type", activity.selectedBankCard.payeeAccountType)
                        .navigation();

                if (activity.selectedBankCard.payeeAccountType == 8) {
                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Withdraw_Wallet_Result_Pending");
                } else {
                    if (activity.selectedBankCard.isNewAdded == 1) {
                        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Withdraw_New_Bank_Account_Result_Pending");
                    } else {
                        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Withdraw_Bank_Account_Result_Pending");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for both rejected replies and network failures. Confirming closes the activity through
     * FinishClickListener.
     */
    public static void showErrorDialog(BaseWithdrawPayActivity activity, CharSequence message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.title = "Error Information";
        builder.message = message;
        FinishClickListener confirmListener = new FinishClickListener(activity);
        builder.okText = "Confirm";
        builder.okListener = confirmListener;
        builder.show();
    }
}
