/*
 * Drives the payment step of a cash-in order from a dialog fragment backed by
 * SelectPaymentPresenter. initData builds the method dialog and registers with EventBus,
 * processLogic asks the presenter for methods, and showPaymentMethod keeps an already chosen
 * method or takes the first allowed one. startPayment or queryOrderStatus send a pay-by-order
 * request through submit. showPayResult then does one of four things: it opens extra verification,
 * routes to a USSD, success, fail or pending screen, asks for a PIN or fingerprint and resubmits
 * through verifyComplete, or shows the error. paymentMethod, checkResult and payAmount are shared
 * state that submit reads, so they must be set before it runs.
 */
package api.callback;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.callback.VerifyFragmentCallback;
import com.galviza.palmpay.core.dialog.SelectPayMethodDialog;
import com.galviza.palmpay.core.ui.activity.PayVerificationActivity;
import com.galviza.palmpay.core.ui.fragment.AuthFingerPrintFragment;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.ToastUtils;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.util.CommonUtils;
import payment.presenter.SelectPaymentPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the confirm-and-pay screens of a cash-in order (fund the wallet). It loads the payment
 * methods and keeps the chosen one in paymentMethod, lets the user pick another, and pays the
 * created order (its number in checkResult) by order number, asking for the PIN when the server
 * answers CFRONT_400004. The result opens the cash-in result screens.
 */
public abstract class BaseCashInActivity extends BasePresenterDialogFragment<SelectPaymentPresenter>
        implements SelectPaymentContract.IView, PaymentAuthCallback {

    /**
     * Every request is built from this method. It stays null until showPaymentMethod or the dialog
     * sets it, and submit sends nothing while it is null.
     */
    public PaymentMethodResp.PaymentMethod paymentMethod;
    /**
     * The list shown in the pay-method dialog; showPaymentMethod replaces it with the server's
     * list.
     */
    public List<PaymentMethodResp.PaymentMethod> paymentMethods = new ArrayList<>();
    public SelectPayMethodDialog payMethodDialog;
    /** The number of the created order, set before startPayment. */
    public String checkResult;
    /**
     * Amount in minor units, copied into every pay request and passed on to the success screen.
     */
    public long payAmount;
    /** payAmount in major units, as text; set with it by setPayAmount. */
    public String amountText;
    /** The number of an order this screen created itself; queryOrderStatus pays it. */
    public String orderNo;
    /** The payment scene; in scene "2" the loaded methods go straight into the method list. */
    public String paymentScene;
    /**
     * 1 opens the PIN fragment and 0 the fingerprint fragment. showPayResult sets it just before
     * gotoPin or gotoFinger, which hand it to the fragment.
     */
    public int authType = 1;
    public FingerPrintHelper fingerPrintHelper;

    /** The order type this screen pays, as the payment and preview requests carry it. */
    public abstract String getOrderType();

    /** Called once a payment method is chosen: true when the user picked it. */
    public abstract void refreshPaymentMethod(boolean selectedFromLastTime);

    public abstract void reloadData();

    @Override
    public void initData() {
        payMethodDialog = new SelectPayMethodDialog(this);
        // The callback is wired before any method list arrives, so picks and the add-account
        // footer both reach payMethodCallback.
        payMethodDialog.callBack = payMethodCallback;
        // Matched by the unregister in onDestroy. EventBus rejects a subscriber without any
        // @Subscribe method, and onReceivePushMessage supplies one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void processLogic() {
        if (presenter != null) {
            // showPaymentMethod or showPaymentMethodError closes this loading dialog. When a
            // method ends up chosen, it stays open and refreshPaymentMethod(false) runs instead.
            showLoadingDialog(true);
            presenter.fetchPaymentMethods();
        }
    }

    /** The screens' push and page events; a screen that closes on one overrides this. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep holding and calling the destroyed screen.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /** The payer account type of the preview for a pay type. */
    public String toPayAccountType(int payType) {
        // Only pay types 1, 2, 7 and 11 have a code; any other, e.g. 3, gives the empty string.
        switch (payType) {
            case 1:
                return "15";
            case 2:
                return "5";
            case 7:
                return "6";
            case 11:
                return "8";
            default:
                return "";
        }
    }

    /** Puts the methods into the pay-method dialog's list. */
    public void applyPaymentMethods(List<PaymentMethodResp.PaymentMethod> methods) {
        payMethodDialog.payMethods = methods;
        // Before the dialog has built its adapter, only payMethods is set. Once the adapter
        // exists, it is pointed at the same list and redrawn.
        if (payMethodDialog.adapter != null) {
            payMethodDialog.adapter.dataList = methods;
            payMethodDialog.adapter.notifyDataSetChanged();
        }
    }

    public void selectBankCard() {
        // The dialog is given the current list each time it opens, so a list reloaded since the
        // last opening is the one shown.
        applyPaymentMethods(paymentMethods);
        // With no method chosen yet, the dialog opens with no row preselected.
        if (paymentMethod != null) {
            payMethodDialog.selectedMethod = paymentMethod;
            payMethodDialog.selectPayMethod(paymentMethod);
        }
        payMethodDialog.show();
    }

    public SelectPayMethodDialog.CallBack payMethodCallback = new SelectPayMethodDialog.CallBack() {
        @Override
        public void onChoosePayMethodClick(PaymentMethodResp.PaymentMethod target) {
            // paymentMethod is replaced before refreshPaymentMethod(true) runs, so the subclass
            // reads the new pick.
            paymentMethod = target;
            payMethodDialog.dismiss();
            refreshPaymentMethod(true);
        }

        @Override
        public void onFooterClick(View view, RecyclerView.ViewHolder holder) {
            payMethodDialog.dismiss();
            // The dialog closes first; the new account is added on another screen, and this screen
            // keeps its current method.
            ARouter.getInstance().build("/core/use_new_bank_account_by_fund").navigation();
        }
    };

    /** Pays the created order (checkResult) with the chosen method, first without a PIN. */
    public void startPayment() {
        // The request starts with no PIN or touch data, and submit fills in the rest. On a
        // CFRONT_400004 answer, the verify fragment collects the PIN and verifyComplete sends the
        // same order again.
        PayByOrderReq req = new PayByOrderReq();
        submit(req);
    }

    /** Pays the order just created (orderNo), first without a PIN; the pay result screen follows. */
    public void queryOrderStatus() {
        // submit copies checkResult into the request and showPayResult reuses it, so it must hold
        // the order number before startPayment.
        checkResult = orderNo;
        startPayment();
    }

    public final void submit(PayByOrderReq req) {
        // With no chosen method or no presenter, nothing is sent and only the loading dialog is
        // hidden, so the user sees no message.
        if (paymentMethod == null || presenter == null) {
            showLoadingDialog(false);
            return;
        }
        req.amount = payAmount;
        req.currency = MainApplication.getCurrency();
        req.orderNo = checkResult;
        req.orderType = getOrderType();
        req.payType = paymentMethod.payType;
        req.payerAccountId = paymentMethod.accountId;
        req.payerCardCvv = paymentMethod.cvv;
        req.payerCardExpiryMon = paymentMethod.expiryMonth;
        req.payerCardExpiryYear = paymentMethod.expiryYear;
        req.payerCardNo = paymentMethod.cardNo;
        req.payerBankCode = paymentMethod.bankCode;
        req.reUseable = paymentMethod.reUseable;
        // For wallet methods, bankCode also fills walletChannel and bankAccountNo fills
        // walletPhone. Every field is copied whatever the pay type.
        req.walletChannel = paymentMethod.bankCode;
        req.walletPhone = paymentMethod.bankAccountNo;
        // Opened here and closed at the start of showPayResult or showPayFail.
        showLoadingDialog(true);
        presenter.payByOrderNo(req);
    }

    @Override
    public void verifyComplete(String pinValue, String pinFlag) {
        // A fresh request carrying only the PIN or touch value and its flag. submit adds the
        // order, amount and method, so the retry pays the same order with the same method.
        PayByOrderReq req = new PayByOrderReq();
        req.payPinOrTouch = pinValue;
        req.payPinOrTouchFlag = pinFlag;
        submit(req);
    }

    @Override
    public void verifyFail() {
    }

    @Override
    public void close() {
    }

    @Override
    public String getAmountString() {
        // Formats payAmount, still in minor units, with the app's currency.
        return CommonUtils.getAmountWithCurrency(payAmount);
    }

    @Override
    public String getOrderId() {
        // Returns checkResult, the same order number that goes into the pay request.
        return checkResult;
    }

    @Override
    public void gotoPin() {
        // Both verify fragments use the tag "pin_fragment_tag". closeVerifyFragment and the
        // CFRONT_300001 branch look up that tag, so whichever fragment is open is found.
        AuthPinFragment.newInstance(authType).show(this, "pin_fragment_tag");
    }

    @Override
    public void gotoFinger() {
        AuthFingerPrintFragment.newInstance(authType).show(this, "pin_fragment_tag");
    }

    @Override
    public void showPaymentMethod(PaymentMethodResp resp) {
        if (resp.isSuccess() && resp.data != null) {
            paymentMethods = resp.data;
            // a cash-in order funds the balance, so the balance is no method for it (as in BasePaySelectActivity)
            if ("2".equals(getOrderType())) {
                paymentMethods.removeIf(method -> method.senderAccountType == 1);
            }
            // A method chosen earlier is kept across reloads; otherwise the first remaining method
            // is taken. An empty list leaves paymentMethod null.
            if (paymentMethod == null && !paymentMethods.isEmpty()) {
                paymentMethod = paymentMethods.get(0);
            }
            if (paymentMethod != null) {
                // Returns with the loading dialog still open; only the no-method and error paths
                // close it below.
                refreshPaymentMethod(false);
                return;
            }
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
        showLoadingDialog(false);
    }

    @Override
    public void showPaymentMethodError(String message) {
        showLoadingDialog(false);
        ToastUtils.showLong(message);
    }

    @Override
    public void showPayResult(PayByOrderResp resp) {
        // Closed first, so every branch below, including the PIN prompt and the error dialog,
        // starts with no loading dialog.
        showLoadingDialog(false);
        if (resp.isSuccess() && resp.getData() != null) {
            // Once the server accepts the request, any open PIN or fingerprint fragment is closed.
            closeVerifyFragment();
            // When flag is true, the payment goes on in PayVerificationActivity. It receives a
            // CheckPayReq built from the response's ids, url, verify method and route, and this
            // screen finishes.
            if (resp.getData().isFlag()) {
                CheckPayReq req = new CheckPayReq();
                req.orderNo = checkResult;
                req.orderType = getOrderType();
                req.payId = resp.getData().payId;
                req.subPayId = resp.getData().subPayId;
                req.url = resp.getData().url;
                req.verifyMethod = resp.getData().verifyMethod;
                req.payRouteId = resp.getData().payRouteId;
                PayVerificationActivity.startWithPayerType(this, req, paymentMethod.senderAccountType, "");
                finish();
                return;
            }
            // These defaults apply when businessData is empty or not valid JSON. Status "" and
            // method 0 match none of the first three branches, so the pending screen opens.
            String orderStatus = "";
            int extVerifyMethod = 0;
            String businessData = resp.getData().getBusinessData();
            if (!TextUtils.isEmpty(businessData)) {
                try {
                    JSONObject json = new JSONObject(businessData);
                    orderStatus = json.optString("orderStatus");
                    extVerifyMethod = json.optInt("extVerifyMethod");
                } catch (JSONException e) {
                    Log.e(TAG, "showPayResult: ", e);
                }
            }
            // extVerifyMethod is checked before orderStatus. For example,
            // {"orderStatus":"3","extVerifyMethod":1} opens the USSD screen, not the success
            // screen.
            if (extVerifyMethod == 1) {
                ARouter.getInstance().build("/cashin/result_pay_with_ussd")
                        .withString("mobile_channel", paymentMethod.bankCode)
                        .navigation();
            } else if ("3".equals(orderStatus)) {
                ARouter.getInstance().build("/cashin_out/result_success")
                        .withString("orderType", getOrderType())
                        .withString("orderNo", checkResult)
                        .withLong("AmountNum", payAmount)
                        .navigation();
            } else if ("4".equals(orderStatus)) {
                ARouter.getInstance().build("/cash_in_out/result_fail")
                        .withString("orderType", getOrderType())
                        .withString("orderNo", checkResult)
                        .navigation();
            } else {
                // Any status other than "3" or "4", including a missing one, opens the pending
                // screen.
                ARouter.getInstance().build("/cash_in_out/result_pending")
                        .withString("orderType", getOrderType())
                        .withInt("payer_account_type", paymentMethod.senderAccountType)
                        .navigation();
            }
            // Runs after whichever result screen was opened, right before this screen finishes.
            CommonUtils.postEventSeven();
            finish();
        } else if ("CFRONT_400004".equals(resp.getRespCode())) {
            // Created on first need and reused for later prompts.
            if (fingerPrintHelper == null) {
                fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
            }
            // Fingerprint is offered only when the device supports it and Touch ID is enabled in
            // UserPrefs; otherwise the PIN fragment opens with authType 1.
            if (fingerPrintHelper.isFingerprintAvailable() && UserPrefs.getInstance().isTouchIdEnabled()) {
                authType = 0;
                gotoFinger();
            } else {
                authType = 1;
                gotoPin();
            }
        } else if ("CFRONT_300001".equals(resp.getRespCode())) {
            // The open verify fragment stays up and shows the server's message so the user can try
            // again. If none is showing, nothing happens.
            VerifyFragmentCallback callback = (VerifyFragmentCallback) getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
            if (callback != null && callback.isShow()) {
                callback.showFailMessage(resp.getRespMsg());
            }
        } else {
            // Any other failure closes the verify fragment before the error dialog appears.
            closeVerifyFragment();
            showErrorMessageDialog(resp.getRespMsg());
        }
    }

    public final void closeVerifyFragment() {
        VerifyFragmentCallback fragment = (VerifyFragmentCallback) getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        // isShow keeps close from being called on a fragment that was found but is not showing.
        if (fragment != null && fragment.isShow()) {
            fragment.close();
        }
    }

    @Override
    public void showPayFail(String message) {
        showLoadingDialog(false);
        // Unlike the error branch of showPayResult, this leaves any verify fragment as it is.
        showErrorMessageDialog(message);
    }

    @Override
    public void showPosEnable(boolean enable, String message) {
    }

    @Override
    public void handleBankList(List<BankInfo> list) {
    }

    @Override
    public void queryLimitAmountOK(QueryLimitAmountResp resp) {
    }

    @Override
    public void setPayAmount(long amount) {
        payAmount = amount;
        // String.valueOf of a double always carries a decimal point, so 2500 minor units converted
        // to 25.0 become "25.0", not "25".
        amountText = String.valueOf(CommonUtils.centsToDouble(amount));
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }
}
