/*
 * Runs a payment's step-by-step verification screen. A serialized CheckPayReq arrives in the
 * launch intent, and its verifyMethod picks which verification fragment is added to the single
 * container. Codes the fragments collect come back through verifyPayMethod or the two query
 * methods, which send that same request object to the server. Responses arrive in
 * showCheckPayResult or showQueryPayResult. Each either copies the next step's ids into the
 * request and dispatches again, shows an inline error or an alert, or leaves the flow through
 * navigateByOrderType, which picks a result route from the request's orderType and finishes this
 * activity.
 */
package com.galviza.palmpay.core.ui.activity;

import app.util.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.CheckPayResp;
import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.core.ui.fragment.CheckBankAccountOtpFragment;
import com.galviza.palmpay.core.ui.fragment.CheckPalmPayOtpFragment;
import com.galviza.palmpay.core.ui.fragment.CheckPalmPayPinFragment;
import com.galviza.palmpay.core.ui.mvp.contract.CheckPayContract;
import com.blankj.utilcode.util.ToastUtils;

import app.shared.modules.core.R;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import pay.verification.fragment.BindCardWebFragment;
import pay.verification.fragment.BirthdayFragment;
import pay.verification.fragment.CvvFragment;
import pay.verification.fragment.LoadingFragment;
import pay.verification.fragment.MobileCheckFragment;
import pay.verification.fragment.OtpFragment;
import pay.verification.fragment.PinCheckFragment;
import pay.verification.fragment.TransactionResultFragment;
import pay.verification.fragment.VoucherCodeFragment;
import payment.presenter.CheckPayObserver;
import payment.presenter.CheckPayPresenter;
import app.analytics.DisplayUtils;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import app.analytics.ReportParams;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path; the three static starters below all place the request
 * under the verify_content extra, which initData requires.
 */
@Route(path = "/core/pay_verification_page")
public class PayVerificationActivity extends BaseActivity implements PayVerificationCallback, CheckPayContract.IView {

    /**
     * Assigned in processLogic; every method that talks to the server returns early while it is
     * still null, and onDestroy detaches it only when it was created.
     */
    public CheckPayPresenter payPresenter;
    /**
     * One request object for the whole flow, mutated in place by each submission and each
     * response, so fields set in an earlier round (token, payId, payRouteId, endFlag) are still
     * present in later submissions.
     */
    public CheckPayReq payRequest;
    /**
     * Only assigned once in initData; later steps read and update payRequest.verifyMethod instead.
     */
    public int currentVerifyMethod;
    /**
     * Only assigned from a flagged check-pay response; passed to CheckBankAccountOtpFragment and
     * attached to the request only when method 10 is submitted.
     */
    public String otpReference;
    /**
     * Stays 0 unless the activity was launched through startWithReceiverType; forwarded only to
     * the pending page for orderType "3".
     */
    public int receiverAccountType;
    /**
     * Stays 0 unless the activity was launched through startWithPayerType; forwarded to the cash
     * pending page for orderType "2" and to the result page for orderType "5".
     */
    public int payerAccountType;
    /**
     * Null unless set by startWithPayerType; forwarded only for orderType "5".
     */
    public String subOrderType;//use with payerAccountType

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_verification;
    }

    @Override
    public void initData() {
        // Missing extras fall back to 0, so a plain start() call leaves both account types at 0
        // and subOrderType null.
        receiverAccountType = getIntent().getIntExtra("receiver_account_type", 0);
        payerAccountType = getIntent().getIntExtra("payer_account_type", 0);
        subOrderType = getIntent().getStringExtra("SUB_ORDER_TYPE");
        // The request must be present here: its verifyMethod is read on the next line and
        // immediately chooses the first fragment.
        payRequest = (CheckPayReq) getIntent().getSerializableExtra("verify_content");
        currentVerifyMethod = payRequest.verifyMethod;
        dispatchVerifyMethod(currentVerifyMethod);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because payPresenter is only created in processLogic.
        if (null != payPresenter) {
            payPresenter.detachView();
        }
    }

    @Override
    public void processLogic() {
        payPresenter = new CheckPayPresenter();
        // The presenter's view field is set directly to this activity, which implements
        // CheckPayContract.IView.
        payPresenter.view = this;
    }

    @Override
    public void setupView() {
        // The status bar starts white; gotoCheckCVV is the only place here that switches it to
        // transparent.
        initStatusBar(Color.WHITE);
        // Adds an OtpFragment to the container on every setup, whatever verifyMethod initData
        // dispatched.
        gotoCheckOTC();
    }

    @Override
    public void verifyPayMethod(String verifyCode, int verifyMethod) {
        // Returns without showing the loading dialog, so the fragment sees no reaction when the
        // presenter is missing.
        if (null == payPresenter) {
            return;
        }

        // The loading dialog is hidden again by showLoadingDialog(false) in showCheckPayResult and
        // checkPayFail.
        showLoadingDialog(true, false);
        payRequest.verifyCode = verifyCode;
        payRequest.verifyMethod = verifyMethod;
        // Example: a call with verifyMethod Integer.MAX_VALUE and code "abc" sends verifyMethod 7
        // with "abc" in both verifyCode and touchId.
        if (verifyMethod == Integer.MAX_VALUE) {
            // touch id verification is submitted as PIN verification
            payRequest.verifyMethod = 7;
            payRequest.touchId = verifyCode;
        } else if (verifyMethod == 10) {
            payRequest.otpReference = otpReference;
        }
        // The RxJava call runs on the io scheduler and is observed on the Android main thread, so
        // the observer can update the UI; it receives both the presenter and the request it was
        // built from.
        ApiClient.Holder.INSTANCE.apiService.checkPay(payRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPayObserver(payPresenter, payRequest));
    }

    @Override
    public void queryPayResult(String token, String payDetailQueryUrl) {
        // Same guard as verifyPayMethod: no dialog and no query while the presenter is missing.
        if (null == payPresenter) {
            return;
        }
        showLoadingDialog(true, false);
        payRequest.token = token;
        // The query url is carried in channelTransactionId, overwriting whatever that field held
        // before.
        payRequest.channelTransactionId = payDetailQueryUrl;
        // endFlag false is the only difference from queryDefinitePayResult.
        payRequest.endFlag = false;
        payPresenter.queryPayResult(payRequest);
    }


    @Override
    public void queryDefinitePayResult(String token, String payDetailQueryUrl) {
        if (null == payPresenter) {
            return;
        }
        showLoadingDialog(true, false);
        payRequest.token = token;
        payRequest.channelTransactionId = payDetailQueryUrl;
        // Marks this query as the definite one; the flag stays on payRequest for later
        // submissions.
        payRequest.endFlag = true;
        payPresenter.queryPayResult(payRequest);
    }

    @Override
    public void gotoAddCardWebPage(String wedUrl) {
        // Reached for method 5 with payRequest.url, which a flagged response may have replaced.
        Fragment addCardWebFragment = new BindCardWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", wedUrl);
        addCardWebFragment.setArguments(bundle);
        // Fragments are added, not replaced, so earlier steps stay in the container underneath the
        // new one.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, addCardWebFragment).commit();
    }

    @Override
    public void gotoCheckBirthday() {
        // No duplicate guard here, so each dispatch of method 3 adds another BirthdayFragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, new BirthdayFragment()).commit();
    }

    @Override
    public void gotoCheckCVV() {
        // Skips when a CvvFragment is already the current fragment; the guard runs before the
        // status bar change, so a repeated dispatch changes nothing.
        if (getCurrentFragment() instanceof CvvFragment) return;
        initStatusBar(Color.TRANSPARENT);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, new CvvFragment()).commit();
    }

    @Override
    public void gotoCheckMobile() {
        // The card number from the request is handed to the fragment as card_no.
        String cardNo = payRequest.bankCardNo;
        Fragment mobileCheckFragment = new MobileCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("card_no", cardNo);
        mobileCheckFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, mobileCheckFragment).commit();
    }

    @Override
    public void gotoCheckOTC() {
        // Unguarded; both setupView and method 2 add a fresh OtpFragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, new OtpFragment()).commit();
    }

    @Override
    public void gotoCheckPin() {
        // Unguarded like the other plain steps; only CVV, PalmPay PIN, PalmPay OTP, bank-account
        // OTP and the result-wait screen check for themselves.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, new PinCheckFragment()).commit();
    }

    @Override
    public void gotoCheckVoucherCode() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, new VoucherCodeFragment()).commit();
    }


    /**
     * Maps a verify method code to the step that collects it. Codes not listed here, including the
     * 0 default, leave the container unchanged. Example: a flagged response with verifyMethod 9
     * calls gotoCheckCVV, which does nothing if a CvvFragment is already on top.
     */
    public final void dispatchVerifyMethod(int verifyMethod) {
        switch (verifyMethod) {
            case 5:
                gotoAddCardWebPage(payRequest.url);
                break;
            case 2:
                gotoCheckOTC();
                break;
            case 4:
                gotoCheckMobile();
                break;
            case 9:
                gotoCheckCVV();
                break;
            case 3:
                gotoCheckBirthday();
                break;
            case 1:
                gotoCheckPin();
                break;
            case 6:
                gotoCheckVoucherCode();
                break;
            case 99:
                // wait for the transaction result
                gotoWaitingQueryTransactionResult(payRequest.queryMaxSec);
                break;
            // Also the method a touch id submission is recorded as, per verifyPayMethod.
            case 7:
                gotoCheckPalmPayPIN();
                break;
            case 8:
                gotoCheckPalmPayOTP();
                break;
            case 10:
                // Relies on otpReference, so showCheckPayResult assigns that field before it
                // dispatches.
                gotoCheckBankAccountOTP();
                break;
            default:
                break;
        }
    }


    @Override
    public void gotoCheckPalmPayPIN() {
        // Skips when the PIN fragment is already the current fragment, so a repeated dispatch of
        // method 7 adds nothing.
        if (getCurrentFragment() instanceof CheckPalmPayPinFragment) return;
        String orderNo = payRequest.orderNo;
        Fragment pinFragment = new CheckPalmPayPinFragment();
        Bundle bundle = new Bundle();
        // The order number is the only argument, under the key param1.
        bundle.putString("param1", orderNo);
        pinFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, pinFragment).commit();
    }

    @Override
    public void gotoCheckPalmPayOTP() {
        if (getCurrentFragment() instanceof CheckPalmPayOtpFragment) return;
        Fragment palmPayOtpFragment = new CheckPalmPayOtpFragment();
        Bundle bundle = new Bundle();
        // The bundle is attached with no entries.
        palmPayOtpFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, palmPayOtpFragment).commit();
    }

    @Override
    public void gotoCheckBankAccountOTP() {
        if (getCurrentFragment() instanceof CheckBankAccountOtpFragment) return;
        Fragment bankAccountOtpFragment = new CheckBankAccountOtpFragment();
        Bundle bundle = new Bundle();
        // Is null when reached from initData, because the field is only assigned from a flagged
        // check-pay response.
        bundle.putString("otp_reference", otpReference);
        bankAccountOtpFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, bankAccountOtpFragment).commit();
    }


    @Override
    public void payLoading() {
        // Unguarded; each call stacks another LoadingFragment in the container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, new LoadingFragment()).commit();
    }

    @Override
    public void gotoWaitingQueryTransactionResult(int queryMaxSec) {
        // Only one result-wait screen is added while it is the current fragment.
        if (getCurrentFragment() instanceof TransactionResultFragment) return;
        Fragment transactionResultFragment = new TransactionResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("_wait_time", queryMaxSec);
        // The whole request is handed over as a Serializable so the fragment can run its own
        // result queries.
        bundle.putSerializable("_checkpayreq", payRequest);
        transactionResultFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.apv_fragment_container, transactionResultFragment).commit();
    }

    @Override
    public void showAlertDialog(CharSequence message) {
        String title = getString(R.string.core_title_error_info);
        // The button labelled try-again records the click and then closes this activity rather
        // than retrying.
        View.OnClickListener listener = view -> {
            AutoTrackEvents.trackViewOnClick(view);
            finish();
        };

        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this,
                app.shared.modules.widget.R.layout.cv_layout_alert_dialog);
        dialog.message = message;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = getString(R.string.core_try_again);
        dialog.okTextSize = -1.0F;
        dialog.cancelTextSize = -1.0F;
        dialog.cancelListener = null;
        dialog.okListener = listener;
        dialog.closeListener = null;
        // The close icon is hidden and cancelling is disabled, so the OK button is the only way
        // out, and it always finishes the activity.
        dialog.hideClose = true;
        dialog.gravity = Gravity.NO_GRAVITY;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showCheckPayResult(int verifyType, CheckPayResp checkPayResp) {
        // The loading dialog from the submission is hidden before any branch.
        showLoadingDialog(false);
        // Treated as a failure when the call was not successful or carried no data.
        if (!checkPayResp.isSuccess() || (null == checkPayResp.getData())) {
            Fragment currentFragment = getCurrentFragment();
            boolean hasHandled = false;

            // Inline handling only applies when the current fragment matches the submitted verify
            // type. Example: type 7 with the PIN fragment on top and code pin_300001 clears the
            // PIN and shows a toast with no dialog; any other code clears the PIN and falls
            // through to the alert.
            if (verifyType == 8) {
                if (currentFragment instanceof CheckPalmPayOtpFragment) {
                    String respCode = checkPayResp.getRespCode();
                    // Codes are compared case-insensitively. Methods 8 and 10 use the same three
                    // codes but show them differently: as an input error here, as a visible label
                    // for method 10.
                    if ("VL000003".equalsIgnoreCase(respCode) || "VL000004".equalsIgnoreCase(respCode)
                            || "VL000005".equalsIgnoreCase(respCode)) {
                        ((CheckPalmPayOtpFragment) currentFragment).mEditTextCodeInput.setError(checkPayResp.getRespMsg());
                        hasHandled = true;
                    }
                }
            } else if (verifyType == 7) {
                if (currentFragment instanceof CheckPalmPayPinFragment) {
                    ((CheckPalmPayPinFragment) currentFragment).mPinView.setText("");
                    String respCode = checkPayResp.getRespCode();
                    if ("pin_300001".equalsIgnoreCase(respCode) || "pin_300026".equalsIgnoreCase(respCode)) {
                        ToastUtils.showLong(checkPayResp.getRespMsg());
                        hasHandled = true;
                    }
                }
            } else if (verifyType == 10) {
                if (currentFragment instanceof CheckBankAccountOtpFragment) {
                    String respCode = checkPayResp.getRespCode();
                    if ("VL000003".equalsIgnoreCase(respCode) || "VL000004".equalsIgnoreCase(respCode)
                            || "VL000005".equalsIgnoreCase(respCode)) {
                        ((CheckBankAccountOtpFragment) currentFragment).mInvalidateTv.setVisibility(View.VISIBLE);
                        hasHandled = true;
                    }
                }
            }
            // Anything not handled inline ends in showAlertDialog, whose only button finishes the
            // activity.
            if (!hasHandled) {
                showAlertDialog(checkPayResp.getRespMsg());
            }
        } else {
            // A set flag means another verification step is required: the next step's ids are
            // copied into the shared request and dispatched. Unlike showQueryPayResult, this path
            // also copies payRouteId and otpReference.
            if (checkPayResp.getData().isFlag()) {
                payRequest.payId = checkPayResp.getData().payId;
                payRequest.subPayId = checkPayResp.getData().subPayId;
                payRequest.url = checkPayResp.getData().url;
                payRequest.verifyMethod = checkPayResp.getData().verifyMethod;
                payRequest.payRouteId = checkPayResp.getData().payRouteId;
                otpReference = checkPayResp.getData().otpReference;
                dispatchVerifyMethod(payRequest.verifyMethod);
            } else {
                // getJsonString returns an empty string for missing or invalid business data, so
                // this check cannot throw. Only a payStatus of "8" takes the manual-review result
                // route and ends here.
                if ("8".equals(getJsonString(checkPayResp.getData().getBusinessData(), "payStatus"))) {
                    ARouter.getInstance().build("/core/common_result")
                            .withInt("extra_result", 2)
                            .withString("extra_message", getString(R.string.core_msg_manual_review))
                            .withString("extra_Btn1Text", getString(R.string.core_complete))
                            .navigation();
                    finish();
                    return;
                }
                String businessData = checkPayResp.getData().getBusinessData();
                // The -100 default survives when businessData is empty or not JSON; optInt yields
                // 0 for a missing key, so only an explicit 1 takes the USSD route.
                int extVerifyMethod = -100;
                if (!TextUtils.isEmpty(businessData)) {
                    try {
                        extVerifyMethod = new JSONObject(businessData).optInt("extVerifyMethod");
                    } catch (JSONException e) {
                        Log.e(TAG, "parseBusinessDataJsonString: ", e);
                    }
                }
                // The USSD exit posts an event only for orderType "2" or "0" and does not call
                // reportPayDuration.
                if (extVerifyMethod == 1) {
                    ARouter.getInstance().build("/core/result_pay_with_ussd")
                            .withString("orderType", payRequest.orderType)
                            .withString("business_data", checkPayResp.getData().getBusinessData())
                            .navigation();
                    if ("2".equals(payRequest.orderType)) {
                        CommonUtils.postEventSeven();
                    }

                    if ("0".equals(payRequest.orderType)) {
                        CommonUtils.postEventSix("SEND_PAGE_SELECT_PAYMENT_METHOD_PAGE");
                    }
                    finish();
                    return;
                }
                // navigateByOrderType calls finish, but finish does not stop this method, so
                // reportPayDuration still runs afterwards.
                navigateByOrderType(checkPayResp);
                reportPayDuration();
            }
        }
    }

    /**
     * Ends the pay-duration timer and stores its elapsed seconds as a string in the shared
     * ParamStore. It then passes the current user and copyParams() to ReportParams and empties the
     * store.
     */
    public final void reportPayDuration() {
        EventTimer eventTimer = EventTimer.EventTimerHolder.instance;
        eventTimer.markEnd("KEY_PAY_DRUATION");
        long duration = eventTimer.elapsedSeconds("KEY_PAY_DRUATION");
        ParamStore paramStore = ParamStore.ParamStoreHolder.instance;
        paramStore.values.put("PARAM_PAY_DUAATION", String.valueOf(duration));

        ReportParams.ReportParamsHolder.instance.buildPayParams(MainApplication.getInstance().getCurrentUser(),
                ParamStore.ParamStoreHolder.instance.copyParams());
        // Cleared only after buildPayParams has received copyParams()'s result; clearing first
        // would send no parameters.
        ParamStore.ParamStoreHolder.instance.values.clear();
    }


    @Override
    public void checkPayFail(String errorMsg) {
        // Also hides the loading dialog, then shows the same non-cancelable dialog shape as
        // showAlertDialog, with a confirm label; its button finishes the activity.
        showLoadingDialog(false);

        String title = getString(R.string.core_title_error_info);
        String confirmText = getString(R.string.core_confirm);
        View.OnClickListener confirmOnclickListener = view -> {
            AutoTrackEvents.trackViewOnClick(view);
            finish();
        };

        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this,
                app.shared.modules.widget.R.layout.cv_layout_alert_dialog);
        dialog.message = errorMsg;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = confirmText;
        dialog.okTextSize = -1.0F;
        dialog.cancelTextSize = -1.0F;
        dialog.cancelListener = null;
        dialog.okListener = confirmOnclickListener;
        dialog.closeListener = null;
        dialog.hideClose = true;
        dialog.gravity = Gravity.NO_GRAVITY;
        // With cancelling and touch-outside disabled, the confirm button is the only way to leave
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showQueryPayResult(CheckPayResp checkPayResp) {
        // Same shape as showCheckPayResult, but with no inline per-fragment errors, no
        // manual-review or USSD checks, and no reportPayDuration call.
        showLoadingDialog(false);
        if (!checkPayResp.isSuccess() || (null == checkPayResp.getData())) {
            showAlertDialog(checkPayResp.getRespMsg());
        } else {
            // Only payId, subPayId, url and verifyMethod are copied here; payRouteId and
            // otpReference keep their earlier values.
            if (checkPayResp.getData().isFlag()) {
                payRequest.payId = checkPayResp.getData().payId;
                payRequest.subPayId = checkPayResp.getData().subPayId;
                payRequest.url = checkPayResp.getData().url;
                payRequest.verifyMethod = checkPayResp.getData().verifyMethod;
                dispatchVerifyMethod(payRequest.verifyMethod);
            } else {
                navigateByOrderType(checkPayResp);
            }
        }
    }

    /**
     * Launches with only the request, so both account types stay 0 and subOrderType stays null.
     */
    public static void start(Context context, CheckPayReq checkPayReq) {
        Intent intent = new Intent(context, PayVerificationActivity.class).putExtra("verify_content", checkPayReq);
        context.startActivity(intent);
    }

    /**
     * Adds only the receiver type, which is used for the orderType "3" pending page.
     */
    public static void startWithReceiverType(Context context, CheckPayReq checkPayReq, int receiverAccountType) {
        Intent intent = new Intent(context, PayVerificationActivity.class)
                .putExtra("verify_content", checkPayReq)
                .putExtra("receiver_account_type", receiverAccountType);
        context.startActivity(intent);
    }

    /**
     * Adds the payer type and sub-order type, which are read for orderTypes "2" and "5".
     */
    public static void startWithPayerType(Context context, CheckPayReq checkPayReq, int payerAccountType, String subOrderType) {
        Intent intent = new Intent(context, PayVerificationActivity.class)
                .putExtra("verify_content", checkPayReq)
                .putExtra("payer_account_type", payerAccountType)
                .putExtra("SUB_ORDER_TYPE", subOrderType);
        context.startActivity(intent);
    }

    /**
     * Returns "" for an empty input or field, for invalid JSON (after logging), and, through
     * optString, for a missing key. Example: {"payStatus":"8"} with payStatus gives "8", while
     * text that is not JSON gives "".
     */
    public final String getJsonString(String jsonString, String field) {
        if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(field)) return "";
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.optString(field);
        } catch (JSONException e) {
            Log.e(TAG, "parseBusinessDataJsonString: ", e);
        }
        return "";
    }

    /**
     * Chooses the result route from payRequest.orderType. Every listed branch finishes the
     * activity. An orderType matching none of them, including null, does nothing and leaves this
     * screen open.
     */
    public final void navigateByOrderType(CheckPayResp checkPayResp) {
        if ("0".equals(payRequest.orderType)) {
            try {
                String businessData;
                // Null business data becomes "", which new JSONObject rejects with JSONException,
                // so the catch below finishes without navigating; invalid orderData ends there the
                // same way.
                if (null != checkPayResp.getData().getBusinessData()) {
                    businessData = checkPayResp.getData().getBusinessData();
                } else {
                    businessData = "";
                }
                JSONObject jsonObject = new JSONObject(businessData);
                String descString = DisplayUtils.nullToEmpty(jsonObject.optString("desc"));
                JSONObject orderDataJsonString = new JSONObject(checkPayResp.getData().orderData);
                int orderState = orderDataJsonString.optInt("orderStatus");
                int extVerifyMethod = jsonObject.optInt("extVerifyMethod");
                String payerWalletChannel = jsonObject.optString("payerWalletChannel");

                // Posted before either route is chosen, including on the USSD route.
                CommonUtils.postEventSix("SEND_PAGE_SELECT_PAYMENT_METHOD_PAGE");
                if (extVerifyMethod == 1) {
                    //router to ussd page if extVerifyMethod=1
                    ARouter.getInstance().build("/airtime/result_page")
                            .withString("mobile_channel", payerWalletChannel)
                            .withBoolean("pay_with_ussd", true)
                            .navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/airtime/result_page")
                            .withInt("orderState", orderState)
                            .withString("key_order_desc", descString)
                            .withString("pay_result_data", checkPayResp.getData().orderData)
                            .navigation();
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }
        } else if ("1".equals(payRequest.orderType)) {
            ARouter.getInstance().build("/send/complete")
                    .withString("tf_result", checkPayResp.getData().getBusinessData())
                    .navigation();
            finish();
        } else if ("2".equals(payRequest.orderType)) {
            try {
                String businessData;
                if (null != checkPayResp.getData().getBusinessData()) {
                    businessData = checkPayResp.getData().getBusinessData();
                } else {
                    businessData = "";
                }
                JSONObject jsonObject = new JSONObject(businessData);

                // A non-empty orderStatus takes priority, and payStatus is consulted only when
                // orderStatus is empty. Example: orderStatus "3" with payStatus "2" opens the
                // success page; orderStatus "" with payStatus "1" does too.
                String orderStatus = jsonObject.optString("orderStatus");
                String payStatus = jsonObject.optString("payStatus");
                int extVerifyMethod = jsonObject.optInt("extVerifyMethod");
                String walletChannel = jsonObject.optString("walletChannel");
                String orderDesc = DisplayUtils.nullToEmpty(jsonObject.optString("orderDesc"));

                if (extVerifyMethod == 1) {//router to ussd page if extVerifyMethod=1
                    ARouter.getInstance().build("/core/result_pay_with_ussd")
                            .withString("mobile_channel", walletChannel)
                            .navigation();
                } else if (!TextUtils.isEmpty(orderStatus)) {    //order state check
                    if ("4".equals(orderStatus)) {//fail
                        ARouter.getInstance().build("/cash_in_out/result_fail")
                                .withString("orderNo", payRequest.orderNo)
                                .withString("key_order_desc", orderDesc)
                                .withString("orderType", "2").navigation();
                    } else if ("3".equals(orderStatus)) {//successful
                        ARouter.getInstance().build("/cashin_out/result_success")
                                .withString("orderNo", payRequest.orderNo)
                                .navigation();
                    } else if ("1".equals(orderStatus) || "2".equals(orderStatus)) {//pending
                        ARouter.getInstance().build("/cash_in_out/result_pending")
                                .withInt("payer_account_type", payerAccountType)
                                .navigation();
                    } else {
                        // An unrecognised orderStatus only shows a toast; the activity is still
                        // finished below.
                        ToastUtils.showShort("unknow order status");
                    }

                    //pay state check
                } else if (!TextUtils.isEmpty(payStatus)) {
                    if ("2".equals(payStatus)) {//fail
                        ARouter.getInstance().build("/cash_in_out/result_fail")
                                .withString("orderNo", payRequest.orderNo)
                                .withString("key_order_desc", orderDesc)
                                .withString("orderType", "2").navigation();
                    } else if ("1".equals(payStatus)) {//successful
                        ARouter.getInstance().build("/cashin_out/result_success")
                                .withString("orderNo", payRequest.orderNo)
                                .navigation();
                    } else if ("3".equals(payStatus)) {
                        //delay
                        ARouter.getInstance().build("/cash_in_out/result_pending").navigation();
                    } else if ("6".equals(payStatus)) {
                        //refunding
                        ToastUtils.showShort("refunding");
                    } else {
                        // Any other payStatus is shown raw in a toast, and no page is opened.
                        ToastUtils.showShort("payStatus: " + payStatus);
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "gotoCashInResultPage: ", e);
            }
            // Runs after the try/catch whatever the parse outcome, so this branch always posts the
            // event and finishes.
            CommonUtils.postEventSeven();
            finish();
        } else if ("4".equals(payRequest.orderType)) {
            ARouter.getInstance().build("/loan/account/user_profile")
                    .withString("payStatus", getJsonString(checkPayResp.getData().getBusinessData(), "payStatus")).navigation();
            finish();
        } else if ("7".equals(payRequest.orderType)) {
            ARouter.getInstance().build("/main/add_card_complete")
                    .withString("payStatus", getJsonString(checkPayResp.getData().getBusinessData(), "payStatus")).navigation();
            finish();
        } else if ("5".equals(payRequest.orderType)) {
            // The only route that receives the sub-order type and payer account type taken from
            // the launch intent.
            ARouter.getInstance().build("/quick_teller/handle_result_page")
                    .withString("SUB_ORDER_TYPE", subOrderType)
                    .withInt("payer_account_type", payerAccountType)
                    .withString("pay_result_data", checkPayResp.getData().orderData)
                    .withString("result", checkPayResp.getData().getBusinessData())
                    .navigation();
            finish();
        } else if ("6".equals(payRequest.orderType)) {
            ARouter.getInstance().build("/tzb/handle_result_page")
                    .withString("result", checkPayResp.getData().getBusinessData())
                    .navigation();
            finish();
        }else if ("10".equals(payRequest.orderType)) {
            ARouter.getInstance().build("/main/third_party_merchant_result")
                    .withString("merchant_result_info", checkPayResp.getData().getBusinessData())
                    .navigation();
            finish();
        } else if ("3".equals(payRequest.orderType)) {
            try {
                String businessData;
                if (null != checkPayResp.getData().getBusinessData()) {
                    businessData = checkPayResp.getData().getBusinessData();
                } else {
                    businessData = "";
                }
                JSONObject jsonObject = new JSONObject(businessData);

                String orderStatus = jsonObject.optString("orderStatus");
                String orderDesc = DisplayUtils.nullToEmpty(jsonObject.optString("orderDesc"));

                // Any status other than "4" or "3", including an empty one, opens the pending page
                // with the receiver account type.
                if ("4".equals(orderStatus)) {//fail
                    ARouter.getInstance().build("/cash_in_out/result_fail")
                            .withString("key_order_desc", orderDesc)
                            .withString("orderType", "3").navigation();
                } else if ("3".equals(orderStatus)) {//successful
                    ARouter.getInstance().build("/cashin_out/result_success")
                            .withString("orderType", "3")
                            .withString("orderNo", payRequest.orderNo)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/cash_in_out/result_pending")
                            .withString("orderType", "3")
                            .withInt("receiver_account_type", receiverAccountType)
                            .navigation();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event, the duration report and finish all run after the try/catch, even when
            // parsing failed and no page was opened.
            CommonUtils.postEventEight();
            reportPayDuration();
            finish();
        } else if ("17".equals(payRequest.orderType)){
            ARouter.getInstance().build("/main/easybuy_repayment_result")
                    .withString("tf_result", checkPayResp.getData().getBusinessData())
                    .navigation();
            finish();
        }  else if ("13".equals(payRequest.orderType)) {
            ARouter.getInstance().build("/p2p/result_page")
                    .withString("order_id", payRequest.orderNo)
                    .withString("cash_type", "8")
                    .withString("business_data", checkPayResp.getData().getBusinessData())
                    .navigation();
            finish();
        } else if ("27".equals(payRequest.orderType)){
            ARouter.getInstance().build("/p2p/palmwifi_deposit_result")
                    .withString("tf_result", checkPayResp.getData().getBusinessData())
                    .navigation();
            finish();
        }else if ("31".equals(payRequest.orderType)){
            ARouter.getInstance().build("/p2p/pay_deposit_success_page")
                    .navigation();
            finish();
        }
    }

    /**
     * findFragmentById returns the fragment most recently added to the container, and every step
     * here is added rather than replaced, so this is the visible top step that the duplicate
     * guards and showCheckPayResult inspect.
     */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.apv_fragment_container);
    }
}
