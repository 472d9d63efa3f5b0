/*
 * Runs a payment-method selection screen and submits the payment for one order. Subclasses supply
 * the order type, the first load and the view refresh. This base creates the method dialog,
 * fetches either preview pay info or the method list through the presenter, chooses a method, and
 * sends a pay-by-order request. The presenter reports back through showPaymentMethod,
 * showPosEnable and showPayResult, which may ask for fingerprint or PIN and resend through
 * verifyComplete, or open a result page chosen by orderType. Fields such as selectedMethod,
 * payAmount, orderId and orderType are shared by all these paths, so initData must run before
 * setPayAmount or showPaymentDialog touch payMethodDialog.
 */
package api.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import app.analytics.ReportParams;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.callback.VerifyFragmentCallback;
import com.galviza.palmpay.core.dialog.SelectPayMethodDialog;
import com.galviza.palmpay.core.ui.activity.AddNewCardActivity;
import com.galviza.palmpay.core.ui.activity.PayVerificationActivity;
import com.galviza.palmpay.core.ui.fragment.AuthFingerPrintFragment;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.custom_view.model.ModelInputExtraAmount;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.ToastUtils;

import payment.presenter.PreviewPayInfoObserver;
import payment.presenter.SelectPaymentPresenter;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic over the presenter type so subclasses get a typed presenter. It implements the view
 * contract the presenter drives, and the auth callback the fingerprint and PIN fragments report
 * to.
 */
public abstract class BasePaySelectActivity<T extends SelectPaymentPresenter> extends BasePresenterDialogFragment<T> implements SelectPaymentContract.IView, PaymentAuthCallback {
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState, so both methods must
     * keep using the same constants.
     */
    private static final String KEY_SelectPAYMETHOD = "SELECT_PAY_METHOD";
    private static final String KEY_AMOUNT = "pay_amount";
    private static final String KEY_ORDER_ID = "order_id";
    private static final String KEY_ORDER_TYPE = "order_type";
    private static final String KEY_SUB_ORDER_TYPE = "sub_order_type";

    /**
     * Created in initData; setPayAmount, updateAmountAndType, showPaymentDialog, onMessageEvent
     * and payMethodCallback all dereference it without a null check.
     */
    public SelectPayMethodDialog payMethodDialog;
    /**
     * Method the next request is built from. It can be set by a dialog choice, by
     * showPaymentMethod or showPosEnable, by bus events 281 and 275, or by state restore;
     * submitPayment refuses to run while it is null.
     */
    public PaymentMethodResp.PaymentMethod selectedMethod;
    /**
     * Replaced by each successful showPaymentMethod and then filtered in place, so any holder of
     * the same list reference sees the removals.
     */
    public List<PaymentMethodResp.PaymentMethod> paymentMethods;
    /**
     * Copied unchanged into every PayByOrderReq; close() finishes the screen only when it is zero
     * or below.
     */
    public long payAmount;

    public String orderId;
    public String orderType;
    /**
     * Defaults to empty so the verification and quick-teller routes get a string even when a
     * subclass never sets it.
     */
    public String subOrderType = "";

    /**
     * Built lazily the first time the response code asks for payment authentication, then reused.
     */
    public FingerPrintHelper fingerPrintHelper;
    /**
     * 0--指纹验证
     * 1--PIN码验证
     */
    public int authType = 0;
    /**
     * When non-null, queryPreviewPayInfo sends this request instead of asking the presenter for
     * the method list; set through setPreviewPayInfo.
     */
    public PreviewPayInfoReq previewPayInfoReq;
    /**
     * Chooses how showPaymentMethod picks and filters methods when nothing is selected yet.
     */
    public boolean autoSelectDefault;

    //POS新增内容
    public ModelInputExtraAmount extraAmountView;
    /**
     * Filled from the amount screen's result in onActivityResult; the view is updated only when
     * the value is above zero.
     */
    public double extraAmount;

    /**
     * The dialog and its callback must exist before anything else reads them. The bus registration
     * here is paired with the unregister in onDestroy.
     */
    @Override
    public void initData() {
        payMethodDialog = new SelectPayMethodDialog(this);
        payMethodDialog.callBack = payMethodCallback;
        EventBus.getDefault().register(this);

        this.orderType = resolveOrderType();
        // Order type "2" with an agent user enables the add-card hint and footer; the adapter
        // fields are only set when the adapter already exists at this point.
        if ("2".equals(orderType)) {
            if (MainApplication.getInstance().getCurrentUser().isAgent()) {
                payMethodDialog.showAddCardHint = true;
                payMethodDialog.defaultTitle = "2";
                if (payMethodDialog.adapter != null) {
                    payMethodDialog.adapter.showFooter = true;
                    payMethodDialog.adapter.accountType = "2";
                    payMethodDialog.adapter.notifyDataSetChanged();
                }
            }
        }
        // Starts with an empty list, so showPosEnable and showPaymentDialog iterate nothing rather
        // than a stale list before the first response.
        paymentMethods = new ArrayList<>();

        //set order type for analytics
        ParamStore.Holder.INSTANCE.values.put("PARAM_PAY_ORDER_TYPE", orderType);
        //pay drution
        EventTimer.Holder.INSTANCE.markStart("KEY_PAY_DRUATION");
    }

    /**
     * Returns the order type of this payment page.
     */
    public abstract String resolveOrderType();

    /**
     * Wires the optional extra-amount view to open the amount screen with request code 99, which
     * onActivityResult matches. It then starts the preview or method query before the subclass's
     * own loadPayInfo.
     */
    @Override
    public void processLogic() {
        super.processLogic();
        extraAmountView = findViewById(ViewIds.input_extra_amount_view);
        if (extraAmountView != null) {
            extraAmountView.setOnClickListener((View v) -> {
                AutoTrackEvents.trackViewOnClick(v);
                ARouter.getInstance().build("/core/input_amount_pos").navigation(this, 99);
            });
        }
        queryPreviewPayInfo();
        loadPayInfo();
    }

    /**
     * load pay infomation
     * 在初次进入该界面后调用
     */
    public abstract void loadPayInfo();

    /**
     * Queries the preview pay info, or the pay methods when no preview request is set.
     */
    public final void queryPreviewPayInfo() {
        if (presenter != null) {
            PreviewPayInfoReq req = this.previewPayInfoReq;
            if (presenter.view != null) {
                ((SelectPaymentContract.IView) presenter.view).showLoadingView(true);
            }
            // A preview request set by setPreviewPayInfo takes priority over a plain method fetch.
            if (req != null) {
                ApiClient.Holder.INSTANCE.apiService.queryNewPreviewPayInfo(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PreviewPayInfoObserver(presenter));
            } else {
                presenter.fetchPaymentMethods();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            this.extraAmount = data.getDoubleExtra("extra_amount", 0);
            if (this.extraAmountView != null && this.extraAmount > 0) {
                // The double is turned into cents by CommonUtils.doubleToCents before formatting;
                // the view is marked activated and the payment view redrawn without the true flag.
                this.extraAmountView.amountText.setText(CommonUtils.formatCurrencyAmount(CommonUtils.doubleToCents(this.extraAmount)));
                this.extraAmountView.amountText.setActivated(true);
                refreshPaymentView(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        closeVerifyFragment();
        if (presenter != null) {
            presenter.detachView();
        }
        ParamStore.Holder.INSTANCE.values.clear();
    }

    /**
     * The guard order matters: a missing method shows a toast, while a missing presenter returns
     * silently. No PIN is sent here; when the response code asks for authentication, showPayResult
     * opens fingerprint or PIN and verifyComplete resends with the input.
     */
    public void submitPayment() {
        if (selectedMethod == null) {
            ToastUtils.showLong(StringResources.core_msg_select_payment_method);
            return;
        }
        if (presenter == null) {
            return;
        }
        PayByOrderReq req = new PayByOrderReq();
        req.amount = payAmount;
        req.currency = MainApplication.getCurrency();
        req.orderNo = orderId;
        req.orderType = orderType;
        // Card, account and wallet fields are copied straight from the selected method;
        // walletChannel reuses bankCode and walletPhone reuses bankAccountNo.
        req.payType = selectedMethod.payType;
        req.payerAccountId = selectedMethod.accountId;
        req.payerCardCvv = selectedMethod.cvv;
        req.payerCardExpiryMon = selectedMethod.expiryMonth;
        req.payerCardExpiryYear = selectedMethod.expiryYear;
        req.payerCardNo = selectedMethod.cardNo;
        req.payerBankCode = selectedMethod.bankCode;
        req.reUseable = selectedMethod.reUseable;
        req.walletChannel = selectedMethod.bankCode;
        req.walletPhone = selectedMethod.bankAccountNo;

        // POS payments, detected by payType 19, send posTradeResult as null.
        if (isPosPayMethod()) {
            req.posTradeResult = null;
        }
        showLoadingDialog(true);
        presenter.payByOrderNo(req);
        // The event name comes from the order type, with true passed for this submit step.
        AnalyticsTracker.Holder.INSTANCE.logEventName(AnalyticsTracker.getPaymentEventName(orderType, true));
    }

    /**
     * Both auth fragments use the tag "pin_fragment_tag", which lets closeVerifyFragment and the
     * CFRONT_300001 branch find whichever one is showing.
     */
    @Override
    public void gotoFinger() {
        AuthFingerPrintFragment.newInstance(authType).show(this, "pin_fragment_tag");
    }

    @Override
    public void gotoPin() {
        // authType is passed so the fragment knows which mode was chosen; showPayResult sets it to
        // 1 before calling here.
        AuthPinFragment.newInstance(authType).show(this, "pin_fragment_tag");
    }

    /**
     * Shows a one-button, non-cancelable dialog with no close icon, and pressing confirm finishes
     * the screen; used for pay failures and unhandled response codes.
     */
    public void showAlertDialog(CharSequence charSequence) {
        String title = getString(StringResources.core_payment_error_info);
        int confirmId = StringResources.core_payment_confirm;
        View.OnClickListener confirmClick = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                finish();
            }
        };
        String confirmText = getString(confirmId);
        ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
        confirmAlertDialog.message = charSequence;
        confirmAlertDialog.title = title;
        confirmAlertDialog.cancelText = null;
        confirmAlertDialog.okText = confirmText;
        confirmAlertDialog.okTextSize = -1.0F;
        confirmAlertDialog.cancelTextSize = -1.0F;
        confirmAlertDialog.cancelListener = null;
        confirmAlertDialog.okListener = confirmClick;
        confirmAlertDialog.closeListener = null;
        confirmAlertDialog.hideClose = true;
        confirmAlertDialog.gravity = 0;
        confirmAlertDialog.setCanceledOnTouchOutside(false);
        confirmAlertDialog.setCancelable(false);
        confirmAlertDialog.show();
    }

    @Override
    public void verifyComplete(String verifyInput, String verifyType) {
        EventTimer.Holder.INSTANCE.markEnd("KEY_INPUT_PW_DURATION");
        ParamStore.Holder.INSTANCE.values.put("PARAM_PW_INPUT_DURATION",
                String.valueOf(EventTimer.Holder.INSTANCE.elapsedSeconds("KEY_INPUT_PW_DURATION")));
        showLoadingDialog(true, false);
        PayByOrderReq req = new PayByOrderReq();
        req.amount = payAmount;
        req.currency = MainApplication.getCurrency();
        req.orderNo = orderId;
        req.orderType = orderType;
        req.payPinOrTouch = verifyInput;
        req.payPinOrTouchFlag = verifyType;
        if (selectedMethod != null) {
            req.payType = selectedMethod.payType;
            req.payerAccountId = selectedMethod.accountId;
            req.payerCardCvv = selectedMethod.cvv;
            req.payerCardExpiryMon = selectedMethod.expiryMonth;
            req.payerCardExpiryYear = selectedMethod.expiryYear;
            req.payerCardNo = selectedMethod.cardNo;
            req.payerBankCode = selectedMethod.bankCode;
            req.walletChannel = selectedMethod.bankCode;
            req.walletPhone = selectedMethod.bankAccountNo;
        }
        presenter.payByOrderNo(req);

    }

    @Override
    public void verifyFail() {
        // Counts failed password or fingerprint attempts under one timer key for analytics.
        EventTimer.Holder.INSTANCE.count("KEY_INPUT_PW_ERROR_TIMES");
    }

    @Override
    public void close() {
        //this close method is used for auth pwd fragment
        if (payAmount <= 0) {
            finish();
        }
    }

    /**
     * Looks the fragment up by the shared tag and casts it to VerifyFragmentCallback; it is closed
     * only when it reports itself as showing.
     */
    public final void closeVerifyFragment() {
        VerifyFragmentCallback dialogFragment = (VerifyFragmentCallback) getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        if (dialogFragment != null && dialogFragment.isShow()) {
            dialogFragment.close();
        }
    }

    /**
     * Left empty so subclasses that need the bank list can override it.
     */
    @Override
    public void handleBankList(List<BankInfo> list) {
    }

    @Override
    public void showPaymentMethod(PaymentMethodResp paymentMethodResp) {
        if (paymentMethodResp.isSuccess() && paymentMethodResp.data != null) {
            paymentMethods = paymentMethodResp.data;
            if ("2".equals(orderType)) {
                removeSenderType1(paymentMethods);
            }
            // With autoSelectDefault set, the first senderAccountType 1 entry is chosen. For order
            // type "2" those entries were just removed, so the selection stays null and only
            // loading is hidden.
            if (autoSelectDefault) {
                if (selectedMethod == null) {
                    selectedMethod = null;
                    if (paymentMethods != null) {
                        for (PaymentMethodResp.PaymentMethod method : paymentMethods) {
                            if (method.senderAccountType == 1) {
                                selectedMethod = method;
                                break;
                            }
                        }
                    }
                } else {
                    syncSelectedMethod();
                }
                // Types 5 and 6 are dropped after selection and in place, on the same list
                // showPaymentDialog hands to the dialog.
                removeBySenderType(paymentMethods, 5);
                removeBySenderType(paymentMethods, 6);
            } else {
                if (selectedMethod == null) {
                    // Without autoSelectDefault the choice is left to
                    // DisplayUtils.selectPaymentMethod, which also receives the current amount.
                    selectedMethod = DisplayUtils.selectPaymentMethod(payAmount, paymentMethods);
                } else {
                    syncSelectedMethod();
                }
            }

            if (selectedMethod != null) {
                refreshPaymentView(false);
            } else {
                showLoadingDialog(false);
            }
        } else {
            showLoadingDialog(false);
            ToastUtils.showLong(paymentMethodResp.getRespMsg());
        }
    }

    /**
     * Subclasses redraw the payment summary; callers pass true after a user-driven change (dialog
     * choice, POS enable, event 275) and false after loading or an extra-amount update.
     */
    public abstract void refreshPaymentView(boolean send_loghistor);

    @Override
    public void showLoadingView(boolean b) {
        showLoadingDialog(b);
    }

    @Override
    public void showPayFail(String message) {
        showLoadingDialog(false);
        showAlertDialog(message);
    }

    @Override
    public void showPaymentMethodError(String errorMessage) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = errorMessage;
        builder.setCancelText(StringResources.core_cancel);
        builder.setOkButton(StringResources.core_try_again, (View v) -> {
            AutoTrackEvents.trackViewOnClick(v);
            queryPreviewPayInfo();
        });
        builder.show();
    }

    @Override
    public void showPosEnable(boolean enable, String message) {
        showLoadingDialog(false);
        PaymentMethodResp.PaymentMethod posMethod = null;
        if (enable) {
            if (paymentMethods != null) {
                for (PaymentMethodResp.PaymentMethod method : paymentMethods) {
                    if (method.senderAccountType == 19) {
                        posMethod = method;
                        break;
                    }
                }
            }
            selectedMethod = posMethod;
            if (extraAmountView != null) {
                extraAmountView.setVisibility(isPosPayMethod() ? View.VISIBLE : View.GONE);
            }
            refreshPaymentView(true);
        } else {
            String title = getString(StringResources.core_title_attention);
            String confirmText = getString(StringResources.core_payment_confirm);
            ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
            confirmAlertDialog.message = message;
            confirmAlertDialog.title = title;
            confirmAlertDialog.cancelText = null;
            confirmAlertDialog.okText = confirmText;
            confirmAlertDialog.okTextSize = -1.0F;
            confirmAlertDialog.cancelTextSize = -1.0F;
            confirmAlertDialog.cancelListener = null;
            confirmAlertDialog.okListener = null;
            confirmAlertDialog.closeListener = null;
            confirmAlertDialog.hideClose = true;
            confirmAlertDialog.gravity = 0;
            confirmAlertDialog.setCanceledOnTouchOutside(false);
            confirmAlertDialog.setCancelable(false);
            confirmAlertDialog.show();
        }
    }

    @Override
    public void showPayResult(PayByOrderResp payByOrderResp) {
        showLoadingDialog(false);
        if (payByOrderResp.isSuccess() && payByOrderResp.getData() != null) {
            // The flag means the payment needs a verification step: the returned ids, url and
            // route go to PayVerificationActivity together with the selected method's account
            // type, and this screen finishes.
            if (payByOrderResp.getData().isFlag()) {
                /**
                 * 验证页面
                 */
                CheckPayReq req = new CheckPayReq();
                req.orderNo = orderId;
                req.orderType = orderType;
                req.payId = payByOrderResp.getData().payId;
                req.subPayId = payByOrderResp.getData().subPayId;
                req.url = payByOrderResp.getData().url;
                req.verifyMethod = payByOrderResp.getData().verifyMethod;
                req.payRouteId = payByOrderResp.getData().payRouteId;
                PayVerificationActivity.startWithPayerType(this, req, selectedMethod.senderAccountType, subOrderType);
                finish();
            } else {
                // payStatus is read from businessData; empty or malformed JSON leaves it empty.
                // Status "8" opens the manual-review result page and returns before the analytics
                // at the end.
                String statusData = payByOrderResp.getData().getBusinessData();
                String paybackStatus = "";
                if (!TextUtils.isEmpty(statusData)) {
                    try {
                        paybackStatus = new JSONObject(statusData).optString("payStatus");
                    } catch (JSONException e) {
                        Log.e(TAG, "parseBusinessDataJsonString: ", e);
                        paybackStatus = "";
                    }
                }
                if ("8".equals(paybackStatus)) {
                    ARouter.getInstance().build("/core/common_result").withInt("extra_result", 2)
                            .withString("extra_message", getString(StringResources.core_msg_manual_review))
                            .withString("extra_Btn1Text", getString(StringResources.core_complete))
                            .navigation();
                    finish();
                    return;
                }

                String verifyData = payByOrderResp.getData().getBusinessData();
                // -100 marks business data that is missing or unparsable, while optInt yields 0
                // for an absent key. Only 1 sends the user to the USSD page.
                int extVerifyMethod = -100;
                if (!TextUtils.isEmpty(verifyData)) {
                    try {
                        extVerifyMethod = new JSONObject(verifyData).optInt("extVerifyMethod");
                    } catch (JSONException e) {
                        Log.e(TAG, "parseBusinessDataJsonString: ", e);
                    }
                }
                // The USSD route finishes and returns early, posting event seven for order type
                // "2" and event six for order type "0".
                if (extVerifyMethod == 1) {
                    ARouter.getInstance().build("/core/result_pay_with_ussd")
                            .withString("orderType", orderType)
                            .withString("business_data", payByOrderResp.getData().getBusinessData())
                            .navigation();
                    if ("2".equals(orderType)) {
                        CommonUtils.postEventSeven();
                    }
                    if ("0".equals(orderType)) {
                        CommonUtils.postEventSix("SEND_PAGE_SELECT_PAYMENT_METHOD_PAGE");
                    }
                    finish();
                    return;
                }
                /**
                 * 结果页面
                 */
                if ("0".equals(orderType)) {//话费
                    String desc = "";
                    int payStatus = -1;
                    String payChannel = "";
                    try {
                        String businessData = payByOrderResp.getData().getBusinessData() != null ? payByOrderResp.getData().getBusinessData() : "";
                        JSONObject jsonObject = new JSONObject(businessData);
                        desc = DisplayUtils.nullToEmpty(jsonObject.optString("desc"));
                        JSONObject orderJSONObject = new JSONObject(payByOrderResp.getData().orderData);
                        payStatus = orderJSONObject.optInt("orderStatus");

                        int verifyMethod = jsonObject.optInt("extVerifyMethod");
                        payChannel = jsonObject.optString("payerWalletChannel");
                        if (verifyMethod == 1) {
                            ARouter.getInstance().build("/airtime/result_page")
                                    .withString("mobile_channel", payChannel)
                                    .withBoolean("pay_with_ussd", true)
                                    .navigation();
                            CommonUtils.postEventSix("SEND_PAGE_SELECT_PAYMENT_METHOD_PAGE");
                        } else {
                            ARouter.getInstance().build("/airtime/result_page")
                                    .withInt("orderState", payStatus)
                                    .withString("key_order_desc", desc)
                                    .withString("pay_result_data", payByOrderResp.getData().orderData)
                                    .navigation();
                            finish();
                            CommonUtils.postEventSix("SEND_PAGE_SELECT_PAYMENT_METHOD_PAGE");
                            // Status 7 logs the submitted event by account type. Statuses
                            // DisplayUtils treats as failed or cancelled log a failure only for
                            // type 1. Any other status logs pending for type 1 or 2.
                            if (payStatus == 7) {
                                reportResultSubmitted();
                            } else if (DisplayUtils.isFailedOrCancelled(payStatus)) {
                                //fail
                                if (selectedMethod.senderAccountType == 1) {
                                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Top_up_Airtime_PalmPay_Result_Failed");
                                }
                            } else {
                                if (selectedMethod.senderAccountType == 1) {
                                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Top_up_Airtime_PalmPay_Result_pending");
                                } else if (selectedMethod.senderAccountType == 2) {
                                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Top_up_Airtime_Bank_card_Result_pending");
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }
                } else if ("1".equals(orderType)) {//转账
                    ARouter.getInstance().build("/send/complete")
                            .withString("tf_result", payByOrderResp.getData().getBusinessData())
                            .navigation();
                    finish();
                } else if ("2".equals(orderType)) {//充值
                    // Parse errors here are only logged, so event seven is still posted and the
                    // screen still finishes.
                    try {
                        String businessData = payByOrderResp.getData().getBusinessData() != null ? payByOrderResp.getData().getBusinessData() : "";
                        JSONObject jsonObject = new JSONObject(businessData);
                        String payStatus = jsonObject.optString("orderStatus");
                        int verifyMethod = jsonObject.optInt("extVerifyMethod");
                        String payChannel = jsonObject.optString("walletChannel");
                        if (verifyMethod == 1) {
                            ARouter.getInstance().build("/core/result_pay_with_ussd")
                                    .withString("mobile_channel", payChannel)
                                    .navigation();
                        } else {
                            // orderStatus is compared as a string: "4" opens the failure page, "3"
                            // the success page, and anything else, including an empty value, the
                            // pending page.
                            if ("4".equals(payStatus)) {//订单失败
                                ARouter.getInstance().build("/cash_in_out/result_fail")
                                        .withString("orderNo", orderId)
                                        .navigation();
                                AnalyticsTracker.Holder.INSTANCE.logViewEvent("Fund_Bank_card_Result_Failed");
                            } else if ("3".equals(payStatus)) {//订单成功
                                ARouter.getInstance().build("/cashin_out/result_success")
                                        .withString("orderNo", orderId)
                                        .navigation();
                                // Type 8 splits the success event on isNewAdded == 1.
                                if (selectedMethod.senderAccountType == 8) {
                                    if (selectedMethod.isNewAdded == 1) {
                                        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Fund_New_Wallet_Result_Submitted");
                                    } else {
                                        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Fund_Old_Wallet_Result_Success");
                                    }
                                } else {
                                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Fund_Bank_card_Result_Success");
                                }
                            } else {//订单进行中
                                ARouter.getInstance().build("/cash_in_out/result_pending").navigation();
                                if (selectedMethod.senderAccountType == 8) {
                                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Fund_Old_Wallet_Result_Pending");
                                } else {
                                    AnalyticsTracker.Holder.INSTANCE.logViewEvent("Fund_Bank_card_Result_Pending");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CommonUtils.postEventSeven();
                    finish();
                } else if ("5".equals(orderType)) {
                    // The quick-teller result page gets the sub order type and the payer's account
                    // type, plus both the order data and the business data.
                    ARouter.getInstance().build("/quick_teller/handle_result_page")
                            .withString("SUB_ORDER_TYPE", subOrderType)
                            .withInt("payer_account_type", selectedMethod.senderAccountType)
                            .withString("pay_result_data", payByOrderResp.getData().orderData)
                            .withString("result", payByOrderResp.getData().getBusinessData())
                            .navigation();
                    finish();
                } else if ("10".equals(orderType)) {
                    ARouter.getInstance().build("/main/third_party_merchant_result")
                            .withString("merchant_result_info", payByOrderResp.getData().getBusinessData())
                            .navigation();
                    finish();
                } else if ("6".equals(orderType)) {
                    ARouter.getInstance().build("/tzb/handle_result_page")
                            .withString("result", payByOrderResp.getData().getBusinessData())
                            .navigation();
                    finish();
                } else if ("17".equals(orderType)) {//easy buy repayment
                    ARouter.getInstance().build("/main/easybuy_repayment_result")
                            .withString("tf_result", payByOrderResp.getData().getBusinessData())
                            .navigation();
                    finish();
                } else if ("13".equals(orderType)) {
                    ARouter.getInstance().build("/p2p/result_success")
                            .withString("orderNo", orderId)
                            .withString("p2p_orderType", "8")
                            .navigation();
                    finish();
                } else if ("27".equals(orderType)) {//palmwifi
                    ARouter.getInstance().build("/p2p/palmwifi_deposit_result")
                            .withString("tf_result", payByOrderResp.getData().getBusinessData())
                            .navigation();
                    finish();
                } else if ("31".equals(orderType)) {//pos deposit
                    ARouter.getInstance().build("/p2p/pay_deposit_success_page")
                            .navigation();
                    finish();
                }
                //analytics
                EventTimer.Holder.INSTANCE.markEnd("KEY_PAY_DRUATION");
                long payDrution = EventTimer.Holder.INSTANCE.elapsedSeconds("KEY_PAY_DRUATION");
                ParamStore.Holder.INSTANCE.values.put("PARAM_PAY_DUAATION", String.valueOf(payDrution));
                ReportParams.Holder.INSTANCE.buildPayParams(MainApplication.getInstance().getCurrentUser(), ParamStore.Holder.INSTANCE.copyParams());
                ParamStore.Holder.INSTANCE.values.clear();
            }
        } else if ("CFRONT_400004".equals(payByOrderResp.getRespCode())) {
            // This code asks for authentication: the input timer starts, and verifyFail and
            // verifyComplete later count against it and read it.
            EventTimer.Holder.INSTANCE.markStart("KEY_INPUT_PW_DURATION");
            if (fingerPrintHelper == null) {
                fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
            }
            // Fingerprint is used only when the device supports it and the user enabled touch ID;
            // otherwise PIN, with authType set to match (0 or 1).
            if (fingerPrintHelper.isFingerprintAvailable()
                    && UserPrefs.getInstance().isTouchIdEnabled()) {
                authType = 0;
                gotoFinger();

            } else {
                authType = 1;
                gotoPin();
            }

        } else if ("CFRONT_300001".equals(payByOrderResp.getRespCode())) {
            String error = payByOrderResp.getRespMsg();
            // Wrong input shows the server message inside the open auth fragment; if none is
            // showing, nothing happens.
            VerifyFragmentCallback callback = (VerifyFragmentCallback) getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
            if (callback != null && callback.isShow()) {
                callback.showFailMessage(error);
            }

        } else if ("CFRONT_300061".equals(payByOrderResp.getRespCode())) {
            ARouter.getInstance().build("/account/ask_apply_for_balance").navigation();
        } else {
            // Any other code closes the auth fragment before the finishing alert, so the alert is
            // not left under it.
            closeVerifyFragment();
            showAlertDialog(payByOrderResp.getRespMsg());
        }
    }

    /**
     * Expects a non-null selectedMethod. Types 1, 2 and 11 log events, with 11 split on isNewAdded
     * == 1; any other account type logs nothing.
     */
    public final void reportResultSubmitted() {
        if (selectedMethod.senderAccountType == 1) {
            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Top_up_Airtime_PalmPay_Result_Submitted");
        } else if (selectedMethod.senderAccountType == 2) {
            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Top_up_Airtime_Bank_card_Result_Submitted");
        } else if (selectedMethod.senderAccountType == 11) {
            if (selectedMethod.isNewAdded == 1) {
                AnalyticsTracker.Holder.INSTANCE.logViewEvent("Top_up_Airtime_New_Wallet_Result_Submitted");
            } else {
                AnalyticsTracker.Holder.INSTANCE.logViewEvent("Top_up_Airtime_Old_Wallet_Result_Success");
            }
        }
    }

    /**
     * Left empty so subclasses can react to the limit query.
     */
    @Override
    public void queryLimitAmountOK(QueryLimitAmountResp queryLimitAmountResp) {

    }

    /**
     * A field initializer, so it already exists when initData assigns it to the dialog.
     */
    public SelectPayMethodDialog.CallBack payMethodCallback = new SelectPayMethodDialog.CallBack() {
        @Override
        public void onChoosePayMethodClick(PaymentMethodResp.PaymentMethod target) {
            // Choosing an entry with payType 19 only closes the dialog and keeps the current
            // selection.
            if (target.payType == 19) {
                payMethodDialog.dismiss();
                return;
            }
            selectedMethod = target;
            payMethodDialog.dismiss();
            // The extra-amount input is visible only while the selection is a POS method.
            if (extraAmountView != null) {
                extraAmountView.setVisibility(isPosPayMethod() ? View.VISIBLE : View.GONE);
            }
            refreshPaymentView(true);
        }

        @Override
        public void onFooterClick(View view, RecyclerView.ViewHolder holder) {
            if (MainApplication.isGhana()) {
                gotoUseMobileWallet(BasePaySelectActivity.this);
            } else {
                if (view.getId() == ViewIds.pmlf_use_new_bank_card) {
                    gotoAddNewCard(BasePaySelectActivity.this);
                } else if (view.getId() == ViewIds.pmlf_use_new_bank_account) {
                    gotoUseNewBankAccount(BasePaySelectActivity.this);
                }
            }
            payMethodDialog.dismiss();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_SelectPAYMETHOD, selectedMethod);
        outState.putLong(KEY_AMOUNT, payAmount);
        outState.putString(KEY_ORDER_ID, orderId);
        outState.putString(KEY_ORDER_TYPE, orderType);
        outState.putString(KEY_SUB_ORDER_TYPE, subOrderType);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            selectedMethod = savedInstanceState.getParcelable(KEY_SelectPAYMETHOD);
            payAmount = savedInstanceState.getLong(KEY_AMOUNT);
            orderId = savedInstanceState.getString(KEY_ORDER_ID);
            orderType = savedInstanceState.getString(KEY_ORDER_TYPE);
            subOrderType = savedInstanceState.getString(KEY_SUB_ORDER_TYPE);
        }
    }

    @Override
    public String getAmountString() {
        return CommonUtils.getAmountWithCurrency(payAmount);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void setPayAmount(long amount) {
        payAmount = amount;
        payMethodDialog.selectedId = amount;
        if (payMethodDialog.adapter != null) {
            payMethodDialog.adapter.accountBalance = amount;
            payMethodDialog.adapter.notifyDataSetChanged();
        }
    }

    /**
     * payAmount always changes, but the dialog mirror is updated only for types "1" and "15"; for
     * example type "2" leaves the adapter's balance stale.
     */
    public void updateAmountAndType(long amount, String type) {
        payAmount = amount;
        if ("1".equals(type) || "15".equals(type)) {
            payMethodDialog.selectedId = amount;
            if (payMethodDialog.adapter != null) {
                payMethodDialog.adapter.accountBalance = amount;
                payMethodDialog.adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Delivered on the main thread, as the annotation asks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventType()) {
            // Event 281 can carry a new selection; either way the preview or method list is
            // fetched again so the view picks it up.
            case 281:
                if (messageEvent.getEventObj() instanceof PaymentMethodResp.PaymentMethod) {
                    selectedMethod = (PaymentMethodResp.PaymentMethod) messageEvent.getEventObj();
                }
                queryPreviewPayInfo();
                break;
            case 275:
                if (messageEvent.getEventType() == 275
                        && messageEvent.getEventObj() instanceof PaymentMethodResp.PaymentMethod) {
                    // The new method becomes the selection at once and is inserted into the dialog
                    // list.
                    PaymentMethodResp.PaymentMethod method = (PaymentMethodResp.PaymentMethod) messageEvent.getEventObj();
                    this.selectedMethod = method;
                    refreshPaymentView(true);
                    List<PaymentMethodResp.PaymentMethod> dialogMethods = payMethodDialog.payMethods;
                    if (dialogMethods != null) {
                        // the new method goes right after the balance entry if there is one
                        boolean hasBalanceMethod = false;
                        for (PaymentMethodResp.PaymentMethod item : dialogMethods) {
                            if (item.senderAccountType == 1) {
                                hasBalanceMethod = true;
                                break;
                            }
                        }
                        // Example: [type 1, card A] becomes [type 1, new, card A]; with no type-1
                        // entry the new method goes first. After showPaymentDialog this list is
                        // the same object as paymentMethods, so both change.
                        if (hasBalanceMethod) {
                            payMethodDialog.payMethods.add(1, method);
                        } else {
                            payMethodDialog.payMethods.add(0, method);
                        }
                        payMethodDialog.adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 6:
            case 7:
                // Events 6 and 7 close this screen only when they come from the verification page
                // or the new-card page.
                if ("SEND_PAGE_PAY_VERIFICATION_PAGE".equals(messageEvent.getEventContent())
                        || "SEND_PAGE_USE_NEW_CARD_PAGE".equals(messageEvent.getEventContent())) {
                    finish();
                }
                break;
        }

    }

    /**
     * Passes the current list object itself to the dialog and adapter, updates the list height
     * when the recycler exists, and preselects the current method. The dialog opens even when the
     * list is null.
     */
    public void showPaymentDialog() {
        if (paymentMethods != null) {
            payMethodDialog.payMethods = paymentMethods;
            if (payMethodDialog.adapter != null) {
                payMethodDialog.adapter.dataList = paymentMethods;
                payMethodDialog.adapter.notifyDataSetChanged();
            }
            if (payMethodDialog.recyclerView != null) {
                payMethodDialog.updateListHeight();
            }
            if (selectedMethod != null) {
                payMethodDialog.selectedMethod = selectedMethod;
                payMethodDialog.selectPayMethod(selectedMethod);
            }
        }
        payMethodDialog.show();
    }

    /**
     * Sets the first character and the last two characters to 15dp, leaving the middle at the
     * view's size; for example in "1250.00" only "1" and "00" change. The string must have at
     * least two characters, or setSpan gets an invalid range.
     */
    public void setSpannedText(TextView textView, String amount) {
        SpannableString ssb = new SpannableString(amount);
        ssb.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(15, true), ssb.length() - 2, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    /**
     * Tests payType, while showPosEnable picks its method by senderAccountType 19.
     */
    public boolean isPosPayMethod() {
        return selectedMethod != null && selectedMethod.payType == 19;
    }

    /**
     * Maps a payer account type to the code string used elsewhere: 1→"15", 2→"5", 7→"6", 11→"8",
     * 19→"19", and "" for anything else.
     */
    public String mapPayType(int currentPayerAccountType) {
        switch (currentPayerAccountType) {
            case 1:
                return "15";
            case 2:
                return "5";
            case 7:
                return "6";
            case 11:
                return "8";
            case 19:
                return "19";
            default:
                return "";
        }
    }

    /**
     * Replaces the selection with the object from the fresh list that has the same
     * senderAccountType and cardNo, so later reads use updated fields; with no match the old
     * object stays. paymentMethods and selectedMethod.cardNo must be non-null.
     */
    public final void syncSelectedMethod() {
        for (int i = 0; i < paymentMethods.size(); i++) {
            PaymentMethodResp.PaymentMethod method = paymentMethods.get(i);
            if (selectedMethod.senderAccountType == method.senderAccountType
                    && selectedMethod.cardNo.equals(method.cardNo)) {
                selectedMethod = method;
                break;
            }
        }
    }

    /**
     * Keeps the caller's object and overwrites its payerAccountType with "15", so the caller sees
     * the change; the request must not be null.
     */
    public void setPreviewPayInfo(PreviewPayInfoReq req) {
        previewPayInfoReq = req;
        previewPayInfoReq.payerAccountType = "15";
    }

    /**
     * Removes through the iterator so the list can be edited while it is walked; a null list is
     * ignored.
     */
    public void removeSenderType1(List<PaymentMethodResp.PaymentMethod> methodList) {
        if (null == methodList) {
            return;
        }
        Iterator<PaymentMethodResp.PaymentMethod> iterator = methodList.iterator();
        while (iterator.hasNext()) {
            PaymentMethodResp.PaymentMethod next = iterator.next();
            if (next.senderAccountType == 1) {
                iterator.remove();
            }
        }
    }


    /**
     * Same in-place removal as removeSenderType1, but for any sender type; showPaymentMethod uses
     * it for types 5 and 6.
     */
    public void removeBySenderType(List<PaymentMethodResp.PaymentMethod> methodList, int senderType) {
        if (null == methodList) {
            return;
        }
        Iterator<PaymentMethodResp.PaymentMethod> iterator = methodList.iterator();
        while (iterator.hasNext()) {
            PaymentMethodResp.PaymentMethod next = iterator.next();
            if (next.senderAccountType == senderType) {
                iterator.remove();
            }
        }
    }

    /**
     * Passes the subclass's order type as business_type and navigates from the given activity.
     */
    public static void gotoUseMobileWallet(BasePaySelectActivity<?> activity) {
        String OrderType = activity.resolveOrderType();
        ARouter.getInstance().build("/core/use_mobile_wallet")
                .withString("business_type", OrderType)
                .navigation(activity);
    }

    public static void gotoUseNewBankAccount(BasePaySelectActivity<?> activity) {
        ARouter.getInstance().build("/core/use_new_bank_account_by_fund").navigation();
    }

    /**
     * Starts AddNewCardActivity with an explicit intent from the given activity.
     */
    public static void gotoAddNewCard(BasePaySelectActivity<?> activity) {
        Intent intent = new Intent(activity, AddNewCardActivity.class);
        activity.startActivity(intent);
    }
}
