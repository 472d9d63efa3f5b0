/*
 * Shows a confirmation screen for an airtime loan, built from the loan preview that arrives in the
 * "preview_info" intent extra. The screen fills its amount, interest, total, date and product rows
 * from that preview. Tapping next opens a fingerprint dialog or a PIN dialog. verifyComplete then
 * sends an executeLoan request with the preview's order id and the credential the user entered,
 * and LoanOrderPayCallback handles the reply. The activity registers with EventBus in initData and
 * unregisters in onDestroy, and it finishes when a PAY_AIR_TIME_FINISH event arrives.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.loan.ExecuteLoanReq;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.rsp.LoanAirCalculateRsp;
import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.ui.fragment.AuthFingerPrintFragment;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.custom_view.model.ModelPageTitleArea;
import com.galviza.palmpay.security.utils.FingerPrintHelper;

import com.galviza.palmpay.airtime.R;
import airtime.loan.callbacks.LoanOrderPayCallback;
import airtime.loan.callbacks.BackClickListener;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmAndPayAirtimeLoanOrderActivity extends BaseActivity implements PaymentAuthCallback {
    public Button nextButton;
    public ModelItemFee amountItem;
    public ModelItemFee interestItem;
    public ModelItemFee totalItem;
    public ModelPageTitleArea titleArea;

    public ModelItemFee productTypeItem;
    public ModelItemFee startDateItem;
    public ModelItemFee dueDateItem;

    /**
     * Read once in initData. The display rows, getOrderId, getAmountString, the agreement link and
     * the executeLoan request all read this object's getData().
     */
    public LoanAirCalculateRsp loanAirCalculateRsp;
    /**
     * Created on the first next tap using the application context, then reused on later taps.
     */
    public FingerPrintHelper fingerPrintHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_and_pay_loan_order;
    }

    @Override
    public void setupView() {
        nextButton = findViewById(R.id.acaplo_next_btn);

        startDateItem = findViewById(R.id.acaplo_start_date_item);
        productTypeItem = findViewById(R.id.acaplo_product_type_item);
        totalItem = findViewById(R.id.acaplo_total_item);
        interestItem = findViewById(R.id.acaplo_interest_item);
        amountItem = findViewById(R.id.acaplo_amount_item);
        dueDateItem = findViewById(R.id.acaplo_due_date_item);

        titleArea = findViewById(R.id.acaplo_title_area);
        // The title's right-top text is turned into a "Loan agreement" link and uses the same
        // click listener as the next button.
        titleArea.rightTopText.setVisibility(View.VISIBLE);
        titleArea.rightTopText.setText("Loan agreement");


        nextButton.setOnClickListener(clickListener);
        titleArea.rightTopText.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // Registration happens here and is undone in onDestroy, so the activity receives
        // onReceivePushMessage events only between those two calls.
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getCurrentUser();

        Intent intent = getIntent();
        loanAirCalculateRsp = intent.getParcelableExtra("preview_info");
        intent.getStringExtra("loan_type_text");
        // When the extra is absent, a new empty response is created so the field itself is not
        // null for the reads below.
        if (loanAirCalculateRsp == null) {
            loanAirCalculateRsp = new LoanAirCalculateRsp();
        }

        amountItem.amountTv.setText(CommonUtils.formatAmount(loanAirCalculateRsp.getData().getValueOfLoan()));
        interestItem.amountTv.setText(CommonUtils.formatAmount(loanAirCalculateRsp.getData().getInterest()));
        totalItem.amountTv.setText(CommonUtils.formatAmount(loanAirCalculateRsp.getData().getActualTotalAmount()));

        startDateItem.amountTv.setText(CommonUtils.formatDateTime(loanAirCalculateRsp.getData().getOrderTime()));
        dueDateItem.amountTv.setText(CommonUtils.formatDateTime(loanAirCalculateRsp.getData().getDeadline()));

        // The loan span is put straight into the label, so a span of 7 reads "Airtime loan for 7
        // days".
        productTypeItem.amountTv.setText("Airtime loan for " + loanAirCalculateRsp.getData().getLoanSpan() + " days");
        amountItem.amountTv.setText(CommonUtils.formatAmount(loanAirCalculateRsp.getData().getValueOfLoan()));
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(final View view) {
            AutoTrackEvents.trackViewOnClick(view);
            switch (view.getId()) {
                case R.id.acaplo_next_btn:
                    if (fingerPrintHelper == null) {
                        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
                    }
                    // Fingerprint is used only when the device reports fingerprint support and the
                    // user has enabled touch ID in UserPrefs. Otherwise the PIN dialog is shown.
                    if (fingerPrintHelper.isFingerprintAvailable() && UserPrefs.getInstance().isTouchIdEnabled()) {
                        gotoFinger();
                    } else {
                        gotoPin();
                    }
                    break;
                case R.id.cmpta_right_top_text:
                    // Opens the "/loan/agreement" route and passes the preview's contract HTML in
                    // the "loan_agreement" extra.
                    ARouter.getInstance().build("/loan/agreement")
                            .withString("loan_agreement",loanAirCalculateRsp.getData().getContractHtml()).navigation();
                    break;
            }
        }
    };

    @Override
    public void close() {

    }

    @Override
    public void processLogic() {

    }

    public AuthFingerPrintFragment authFingerPrintFragment;
    public AuthPinFragment authPinFragment;

    @Override
    public void gotoFinger() {
        // The fragment is kept in a field and shown with this activity under
        // "finger_fragment_tag". gotoPin does the same for the PIN fragment under
        // "pin_fragment_tag".
        authFingerPrintFragment = AuthFingerPrintFragment.newInstance(0);
        authFingerPrintFragment.show(this, "finger_fragment_tag");
    }

    @Override
    public void gotoPin() {
        authPinFragment = AuthPinFragment.newInstance(1);
        authPinFragment.show(this, "pin_fragment_tag");
    }

    @Override
    public void verifyFail() {

    }

    @Override
    public void verifyComplete(String pinOrTouchId, String payPinOrTouchFlag) {
        // The loading dialog goes up before the request. The request carries the preview's order
        // id, the entered PIN or touch ID value and its flag. It runs on the io scheduler, and
        // LoanOrderPayCallback receives the result on the main thread with this activity.
        showLoadingDialog(true);
        ExecuteLoanReq executeLoanReq = new ExecuteLoanReq();
        executeLoanReq.setFlag("0");
        executeLoanReq.setOrderId(loanAirCalculateRsp.getData().getOrderId());
        executeLoanReq.setPayPinOrTouch(pinOrTouchId);
        executeLoanReq.setPayPinOrTouchFlag(payPinOrTouchFlag);
        ApiClient.Holder.INSTANCE.apiService
                .executeLoan(executeLoanReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanOrderPayCallback(ConfirmAndPayAirtimeLoanOrderActivity.this));

    }

    /**
     * Shows a non-cancelable error dialog with the given message and a single confirm button.
     */
    public static void showPaymentErrorDialog(ConfirmAndPayAirtimeLoanOrderActivity activity, CharSequence message) {
        // The title and button text come from core string resources.
        String title = activity.getString(com.galviza.palmpay.core.R.string.core_payment_error_info);
        // Pressing confirm runs a BackClickListener, which closes this screen.
        BackClickListener confirmListener = new BackClickListener(activity);
        String confirmText = activity.getString(com.galviza.palmpay.core.R.string.core_payment_confirm);
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(activity,
                com.galviza.palmpay.custom_view.R.layout.cv_layout_alert_dialog);
        dialog.message = message;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = confirmText;
        dialog.cancelTextSize = -1.0F;
        dialog.okTextSize = -1.0F;
        dialog.cancelListener = null;
        dialog.okListener = confirmListener;
        dialog.closeListener = null;
        // The close control is set hidden and cancelText is null. Back presses and outside touches
        // are turned off, which leaves the confirm button as the way out.
        dialog.hideClose = true;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public String getOrderId() {
        // The same order id that verifyComplete sends in the executeLoan request.
        return loanAirCalculateRsp.getData().getOrderId();
    }

    @Override
    public String getAmountString() {
        // Uses the loan value rather than the actual total, so the amount shown with currency
        // leaves out interest.
        return CommonUtils.getAmountWithCurrency(loanAirCalculateRsp.getData().getValueOfLoan());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Any other event type, and a null event, leaves the screen open.
        if (messageEvent.getEventType() == MessageEvent.PAY_AIR_TIME_FINISH){
          finish();
        }

    }
}
