/*
 * Collects a card's security code and submits a pay-by-order request for the routed order, then
 * acts on the reply. setupView creates the request and presenter, injects the routed extras and
 * shows the card. The next button fills the request and sends it through the presenter, which
 * reports back through showPayResult or showPayFail. A success either opens a verification screen
 * or a result page chosen by orderType. A "CFRONT_400004" reply starts fingerprint or PIN
 * authentication, and verifyComplete then resends the order with the credential. EventBus events
 * of type 6 or 7 close the screen.
 */
package com.galviza.palmpay.core.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.callback.VerifyFragmentCallback;
import com.galviza.palmpay.core.ui.fragment.AuthFingerPrintFragment;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.core.viewmodel.TitleTextImg;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.StringResources;
import app.res2.ViewIds;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import payment.presenter.SelectPaymentPresenter;
import app.prefs.UserPrefs;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;
import app.util.CommonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the presenter's view (showPayResult, showPayFail, showLoadingView) and as the
 * PaymentAuthCallback answered by verifyComplete, close and verifyFail.
 */
@Deprecated
@Route(path = "/core/input_cvv")
public class InputCvvActivity extends BaseActivity implements SelectPaymentContract.IView, PaymentAuthCallback {

    /**
     * These four fields are filled from intent extras by the inject call in setupView. Before that
     * call they hold null, or 0 for amount.
     */
    @Autowired(name = "PAY_TYPE")
    public PaymentMethodResp.PaymentMethod paymentMethod;
    @Autowired(name = "AmountNum")
    public long amount;
    @Autowired(name = "orderNo")
    public String orderNo;
    @Autowired(name = "orderType")
    public String orderType;

    /**
     * cvvInput, payByOrderReq and paymentPresenter are created in setupView, so any code that runs
     * before setupView finds them null.
     */
    public TitleEditView cvvInput;
    public PayByOrderReq payByOrderReq;
    public SelectPaymentPresenter paymentPresenter;

    /**
     * The text shown in this item is the card number sent on the first payment attempt.
     */
    public TitleTextImg cardItem;

    @Override
    public void processLogic() {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_input_cvv;
    }

    @Override
    public void initData() {
        // Must stay paired with the unregister in onDestroy. Otherwise EventBus keeps delivering
        // events to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent messageEvent) {
        if (messageEvent == null) return;
        // Only event types 7 and 6 close the screen. Every other type is ignored.
        if (messageEvent.getEventType() == 7 ||
                messageEvent.getEventType() == 6) {
            finish();
        }
    }

    @Override
    public void setupView() {
        // A single request object is reused, so each tap on next overwrites the same fields before
        // sending.
        payByOrderReq = new PayByOrderReq();
        cvvInput = findViewById(ViewIds.aic_cvv_item);
        cardItem = findViewById(ViewIds.aic_bank_card_item);
        findViewById(ViewIds.aunc_next_btn).setOnClickListener(nextButtonListener);
        paymentPresenter = new SelectPaymentPresenter<>();
        // Setting the view lets the presenter report results back to this activity through
        // showPayResult and showPayFail.
        paymentPresenter.view = this;
        // Must run before setPaymentMethod below, because paymentMethod comes from the intent.
        // Without it the card item would receive null.
        ARouter.getInstance().inject(this);

        cardItem.setPaymentMethod(paymentMethod);
    }

    public View.OnClickListener nextButtonListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.aunc_next_btn) {
                boolean valid = true;
                // The only check is that the code is non-empty. Length and digits are not
                // validated, and an empty field shows a toast and sends nothing.
                if (TextUtils.isEmpty(cvvInput.getEditText())) {
                    ToastUtils.showShort("please input security code");
                    valid = false;
                }
                if (!valid) {
                    return;
                }
                payByOrderReq.amount = amount;
                payByOrderReq.currency = MainApplication.getCurrency();
                payByOrderReq.orderNo = orderNo;
                payByOrderReq.orderType = orderType;
                // payType 2 is used both here and in the resend from verifyComplete.
                payByOrderReq.payType = 2;
                payByOrderReq.payerCardCvv = cvvInput.getEditText();
                payByOrderReq.payerCardExpiryMon = paymentMethod.expiryMonth;
                payByOrderReq.payerCardExpiryYear = paymentMethod.expiryYear;
                // On the first attempt the card number is read from the displayed card item.
                // verifyComplete uses paymentMethod.cardNo instead, and only this path sets
                // reUseable.
                payByOrderReq.payerCardNo = cardItem.contentTv.getText().toString();
                payByOrderReq.payerBankCode = paymentMethod.bankCode;
                payByOrderReq.reUseable = paymentMethod.reUseable;
                if (paymentPresenter != null) {
                    // The loader is shown before sending. showPayResult and showPayFail both hide
                    // it.
                    showLoadingDialog(true);
                    paymentPresenter.payByOrderNo(payByOrderReq);
                    //Track埋点
                    AnalyticsTracker.InstanceHolder.instance.logEventName(
                            AnalyticsTracker.getPaymentEventName(orderType,true));
                }
            }
        }
    };

    @Override
    public void showPaymentMethod(PaymentMethodResp paymentMethodResp) {

    }

    @Override
    public void showPaymentMethodError(String message) {

    }

    @Override
    public void handleBankList(List<BankInfo> bankInfoList) {

    }

    @Override
    public void showPayResult(PayByOrderResp payByOrderResp) {
        // The loader is hidden first so that every branch below starts without it.
        showLoadingDialog(false);
        // This branch runs only when the reply is a success with data. A failure, or a success
        // without data, falls to the response-code handling at the end.
        if (payByOrderResp.isSuccess() && payByOrderResp.getData() != null) {
            // When flag is set, the payment needs another step. The ids, URL and verify method are
            // copied into a CheckPayReq, and this screen is replaced by PayVerificationActivity.
            if (payByOrderResp.getData().isFlag()) {
                //需要跳转页面验证
                CheckPayReq checkPayReq = new CheckPayReq();
                checkPayReq.orderNo = orderNo;
                checkPayReq.orderType = orderType;
                checkPayReq.payId = payByOrderResp.getData().payId;
                checkPayReq.subPayId = payByOrderResp.getData().subPayId;
                checkPayReq.url = payByOrderResp.getData().url;
                checkPayReq.verifyMethod = payByOrderResp.getData().verifyMethod;
                checkPayReq.payRouteId = payByOrderResp.getData().payRouteId;
                PayVerificationActivity.start(this, checkPayReq);
                finish();
            } else {
                // The branch taken depends on orderType: "0", "1" and "2" each open their own
                // result page. Any other value opens nothing and leaves the screen as it is.
                if ("0".equals(orderType)) {
                    try {
                        // A null business payload becomes "", which org.json rejects with a
                        // JSONException. The catch below then opens the result page without a state.
                        String businessData ="";
                        if (payByOrderResp.getData().getBusinessData() != null) {
                            businessData = payByOrderResp.getData().getBusinessData();
                        }
                        JSONObject dataJson = new JSONObject(businessData);
                        String orderDesc = dataJson.optString("orderDesc");
                        // optInt yields 0 when orderStatus is missing, and that 0 is what gets
                        // passed on as orderState.
                        int orderStatus = dataJson.optInt("orderStatus");
                        //显示失败页，或提示弹窗
                        if (DisplayUtils.isFailedOrCancelled(orderStatus)) {
                            ARouter.getInstance().build("/airtime/result_page")
                                    .withInt("orderState", orderStatus)
                                    .navigation();
                            finish();
                        } else if (TextUtils.isEmpty(orderDesc)) {
                            ARouter.getInstance().build("/airtime/result_page")
                                    .withInt("orderState", orderStatus)
                                    .navigation();
                            finish();
                        } else {
                            // The alert's confirm button finishes the activity, so this screen
                            // closes only when the user confirms.
                            showAlertDialog(orderDesc);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ARouter.getInstance().build("/airtime/result_page")
                                .navigation();
                        finish();
                    }
                } else if ("1".equals(orderType)) {
                    // The raw businessData string, which may be null, is passed unparsed as
                    // "tf_result".
                    ARouter.getInstance().build("/send/complete")
                            .withString("tf_result",
                                    payByOrderResp.getData().getBusinessData())
                            .navigation();
                    finish();
                } else if ("2".equals(orderType)) {
                    try {
                        String businessData ="";
                        if (payByOrderResp.getData().getBusinessData() != null) {
                            businessData = payByOrderResp.getData().getBusinessData();
                        }
                        JSONObject dataJson = new JSONObject(businessData);
                        // This local orderNo comes from businessData and hides the routed field of
                        // the same name within this block.
                        String orderNo = dataJson.optString("orderNo");
                        String orderStatus = dataJson.optString("orderStatus");
                        //4失败 3成功 其余处理中
                        if ("4".equals(orderStatus)) {
                            ARouter.getInstance().build("/cash_in_out/result_fail")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                        } else if ("3".equals(orderStatus)) {
                            ARouter.getInstance().build("/cashin_out/result_success")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/cash_in_out/result_pending")
                                    .navigation();
                        }
                    } catch (JSONException e) {
                        // On a parse failure no result page opens, but postEventSeven and finish
                        // below still run.
                        e.printStackTrace();
                    }
                    // Runs for every "2" outcome, whatever the status or parse result, and just
                    // before finishing.
                    CommonUtils.postEventSeven();
                    finish();
                }
            }
        } else {
            // A "CFRONT_400004" reply asks for authentication. Fingerprint is used only when the
            // hardware is available and touch ID is enabled in the user's prefs; otherwise PIN is
            // used.
            if (payByOrderResp.getRespCode().equals("CFRONT_400004")) {
                if (fingerPrintHelper == null) {
                    // The helper is created on the first such reply and reused after that.
                    fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
                }
                if (fingerPrintHelper.isFingerprintAvailable() && UserPrefs.getInstance().isTouchIdEnabled()) {
                    // authMode is set before gotoFinger or gotoPin because both pass it to the
                    // fragment's newInstance.
                    authMode = 0;
                    gotoFinger();
                } else {
                    authMode = 1;
                    gotoPin();
                }
            } else if (payByOrderResp.getRespCode().equals("CFRONT_300001")) {
                // "CFRONT_300001" is handed to the open auth fragment so the user can retry. If no
                // fragment is showing under that tag, the message is dropped.
                String message = payByOrderResp.getRespMsg();
                VerifyFragmentCallback fragment = (VerifyFragmentCallback) getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
                if (fragment != null && fragment.isShow()) {
                    fragment.showFailMessage(message);
                }
            } else {
                // Any other failure closes the open auth fragment, if there is one, and then shows
                // the error in an alert that finishes the activity on confirm.
                VerifyFragmentCallback fragment = (VerifyFragmentCallback) getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
                if (fragment != null && fragment.isShow()) {
                    fragment.close();
                }
                showAlertDialog(payByOrderResp.getRespMsg());
            }
        }
    }


    @Override
    public void queryLimitAmountOK(QueryLimitAmountResp respBody) {

    }

    @Override
    public void showPosEnable(boolean isPosEnable, String respMsg) {

    }

    /**
     * Back and outside touch cannot dismiss this dialog. Its confirm button finishes the activity,
     * and it shows a close icon with no listener set here and no cancel button.
     */
    public final void showAlertDialog(CharSequence message) {
        String title = getString(StringResources.core_payment_error_info);
        int confirmBtnText = StringResources.core_payment_confirm;
        View.OnClickListener onConfirmClickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                finish();
            }
        };
        String cancelText = null;
        View.OnClickListener onCancelClickListener = null;
        String okText = getString(confirmBtnText);
        View.OnClickListener onOkClickListener = onConfirmClickListener;
        View.OnClickListener onCloseClickListener = null;
        float cancelTextSize = -1;
        float transContentTextSize = -1;
        boolean bCloseIconVisible = true;
        boolean cancelable = false;
        boolean canceledOnTouchOutside = false;
        ConfirmAlertDialog mAlertDialog = null;
        mAlertDialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
        mAlertDialog.message = message;
        mAlertDialog.title = title;
        mAlertDialog.cancelText = cancelText;
        mAlertDialog.okText = okText;
        mAlertDialog.cancelTextSize = cancelTextSize;
        mAlertDialog.okTextSize = transContentTextSize;
        mAlertDialog.cancelListener = onCancelClickListener;
        mAlertDialog.okListener = onOkClickListener;
        mAlertDialog.closeListener = onCloseClickListener;
        mAlertDialog.hideClose = !bCloseIconVisible;
        mAlertDialog.gravity = Gravity.NO_GRAVITY;
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mAlertDialog.setCancelable(cancelable);
        mAlertDialog.show();
    }


    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showPayFail(String respMsg) {
        // The screen stays open after the toast, so the user can edit the code and tap next again.
        showLoadingDialog(false);
        ToastUtils.showLong(respMsg);
    }

    @Override
    public void setPayAmount(long amount) {

    }

    /**
     * Both getOrderId and getAmountString return null in this class.
     */
    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getAmountString() {
        return null;
    }


    /**
     * Created lazily in showPayResult, so it stays null until a "CFRONT_400004" reply arrives.
     */
    public FingerPrintHelper fingerPrintHelper;
    // 0: fingerprint, 1: pin
    public int authMode = 0;

    @Override
    public void gotoFinger() {
        // Both auth fragments are shown under "pin_fragment_tag", which is the tag showPayResult
        // looks up to pass on retry messages or to close the fragment.
        AuthFingerPrintFragment.newInstance(authMode).show(this, "pin_fragment_tag");
    }

    @Override
    public void gotoPin() {
        AuthPinFragment.newInstance(authMode).show(this, "pin_fragment_tag");
    }

    @Override
    public void verifyComplete(String authKey, String authValue) {
        // The reply to this resend comes back through showPayResult, so a "CFRONT_300001" reply
        // reaches the auth fragment that is still showing. authKey and authValue are sent as
        // payPinOrTouch and payPinOrTouchFlag.
        showLoadingDialog(true, false);
        // This is a new request, not the field used by the first attempt. The card number comes
        // from paymentMethod here and the CVV from the input field.
        PayByOrderReq payByOrderReq = new PayByOrderReq();
        payByOrderReq.amount = amount;
        payByOrderReq.currency = MainApplication.getCurrency();
        payByOrderReq.orderNo = orderNo;
        payByOrderReq.orderType = orderType;
        payByOrderReq.payPinOrTouch = authKey;
        payByOrderReq.payPinOrTouchFlag = authValue;
        payByOrderReq.payType = 2;
        payByOrderReq.payerCardCvv = cvvInput.getEditText();
        payByOrderReq.payerCardExpiryMon = paymentMethod.expiryMonth;
        payByOrderReq.payerCardExpiryYear = paymentMethod.expiryYear;
        payByOrderReq.payerCardNo = paymentMethod.cardNo;
        payByOrderReq.payerBankCode = paymentMethod.bankCode;
        paymentPresenter.payByOrderNo(payByOrderReq);
    }

    @Override
    public void close() {
        // Finishes only when amount is 0 or less. With a positive amount, for example 5000,
        // closing the auth fragment leaves the user on the CVV screen.
        if (amount <= 0) {
            finish();
        }
    }

    @Override
    public void verifyFail() {

    }

}
