/*
 * Collects a new card's bank, number, expiry and security code, writes them into the pay request
 * passed in the launch Intent, and sends it through SelectPaymentPresenter. setupView wires the
 * views, the dialogs and the presenter; initData then registers on EventBus and asks the presenter
 * for the bank list, which comes back through handleBankList. The text watcher enables the Next
 * button, and the click checks the fields again. Next then either pays at once or, for order types
 * "4" and "7", first shows a confirmation dialog. The presenter answers through showPayResult or
 * showPayFail, which open a verification screen or a result page chosen by the request's order
 * type.
 */
package com.galviza.palmpay.core.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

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
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.core.viewmodel.ModelMonthPick;
import com.galviza.palmpay.custom_view.BankNumberEditText;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.StringResources;
import app.res2.ViewIds;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import api.callback.CancelClickListener;
import api.callback.ConfirmClickListener;
import payment.presenter.SelectPaymentPresenter;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * use a new card activity
 */
@Route(path = "/core/use_new_card")
public class UseNewCardActivity extends BaseActivity implements SelectPaymentContract.IView,
        MonthPickDialog.CallBack, TextWatcher {
    /**
     * Set from the "progress_bar" Intent extra when ARouter injects in setupView, and stays false
     * if the extra is missing.
     */
    @Autowired(name = "progress_bar")
    public boolean progressBar = false;
    public Button nextButton;
    public ModelBankCardItem1 bankCardItem;
    public BankNumberEditText cardNumberEdit;
    public TextView expiryTimeView;
    public AppCompatEditText cvvEdit;
    public MonthPickDialog monthPickDialog;
    /**
     * Null until the bank dialog callback sets it; the Next click refuses to pay while it is null,
     * and payByNewCard reads its bank code.
     */
    public BankInfo selectedBank;
    public SelectBankDialog bankDialog;
    public SelectPaymentPresenter presenter;
    /**
     * Null before initData and an empty list until handleBankList delivers the query result; the
     * bank row click uses it to choose between listing banks and showing placeholders.
     */
    public List<BankInfo> bankList;
    /**
     * Read from the "pay_content" extra in setupView and filled in place by payByNewCard;
     * showPayResult reads its orderType and orderNo to pick the next screen. If the extra is
     * absent it stays null and Next does nothing.
     */
    public PayByOrderReq payRequest;
    /**
     * Both stay 0 until the month picker is confirmed, and both the Next check and the expiry
     * click handler treat 0 as not yet chosen.
     */
    public int expiryMonth;
    public int expiryYear;

    /**
     * Shared by the Next button and the bank card row, and dispatches on the clicked view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            if (id == ViewIds.aunc_next_btn) {
                // The checks run in order and only the first missing item is toasted. The bank is
                // checked here because the text watcher that enables Next does not look at it.
                boolean cardValid = true;
                if (selectedBank == null) {
                    cardValid = false;
                    ToastUtils.showShort("please select a bank");
                } else if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
                    cardValid = false;
                    ToastUtils.showShort("please input card number");
                } else if (!(expiryMonth > 0 && expiryYear > 0)) {
                    cardValid = false;
                    ToastUtils.showShort("please input expiration date");
                } else if (TextUtils.isEmpty(cvvEdit.getText().toString())) {
                    cardValid = false;
                    ToastUtils.showShort("please input security code");
                }
                if (!cardValid) {
                    return;
                }
                // Without a request from the Intent there is nothing to fill, so the click is
                // silently ignored.
                if (payRequest == null) {
                    return;
                }
                AnalyticsTracker.Holder.INSTANCE.logClickEvent("Banks_and_cards_add_Click_Next");
                if ("4".equals(payRequest.orderType) || "7".equals(payRequest.orderType)) {
                    // these order types ask for a confirmation before the card is used
                    ConfirmAlertDialog.ConfirmAlertDialogBuilder confirmAlertDialogBuilder =
                            new ConfirmAlertDialog.ConfirmAlertDialogBuilder(UseNewCardActivity.this);
                    confirmAlertDialogBuilder.setTitle(StringResources.core_title_attention);
                    confirmAlertDialogBuilder.setMessage(StringResources.core_msg_add_credit_repay_card);
                    confirmAlertDialogBuilder.setOkButton(StringResources.core_confirm,
                            new ConfirmClickListener(UseNewCardActivity.this));
                    confirmAlertDialogBuilder.setCancelButton(StringResources.core_cancel,
                            new CancelClickListener(UseNewCardActivity.this));
                    Dialog dialog = confirmAlertDialogBuilder.build();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    // Other order types pay at once with the entered card.
                    payByNewCard(UseNewCardActivity.this);
                }
            } else if (id == ViewIds.ciadla_bank_card_item) {
                // The current choice is highlighted again each time the dialog opens.
                if (selectedBank != null) {
                    bankDialog.selectedBank = selectedBank;
                    bankDialog.highlightBank(selectedBank);
                }
                bankDialog.show();
                // Only an empty list keeps the placeholders, which is the state between initData
                // and the bank query result; any other value, null included, is passed to
                // setBanks.
                if (bankList == null || !bankList.isEmpty()) {
                    bankDialog.setBanks(bankList);
                } else {
                    bankDialog.showPlaceholders();
                }
            }
        }
    };

    /**
     * Fills the pay request with the entered card details and submits it.
     */
    public static void payByNewCard(UseNewCardActivity activity) {
        // Changes the shared payRequest in place, so a retry after a failure overwrites the same
        // object. It relies on the click handler's checks, because payRequest and selectedBank
        // must be non-null here.
        activity.payRequest.payType = 2;
        activity.payRequest.reUseable = 0;
        activity.payRequest.payerCardCvv = activity.cvvEdit.getText().toString();
        // Pads single-digit months to two digits: 3 becomes "03", while 11 stays "11".
        activity.payRequest.payerCardExpiryMon = activity.expiryMonth < 10 ?
                "0" + String.valueOf(activity.expiryMonth) : String.valueOf(activity.expiryMonth);
        activity.payRequest.payerCardExpiryYear = String.valueOf(activity.expiryYear);
        activity.payRequest.payerCardNo = activity.cardNumberEdit.getString();
        activity.payRequest.payerBankCode = activity.selectedBank.bankCode;
        // The loading dialog is shown only when a request is actually sent; showPayResult or
        // showPayFail hide it again.
        if (activity.presenter != null) {
            activity.showLoadingDialog(true);
            activity.presenter.payByOrderNo(activity.payRequest);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_use_new_card;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        // Injection comes first so that progressBar holds the Intent value before anything else
        // runs.
        ARouter.getInstance().inject(this);
        initStatusBar(Color.WHITE);
        payRequest = (PayByOrderReq) getIntent().getSerializableExtra("pay_content");
        cardNumberEdit = findViewById(ViewIds.ciadla_card_num_item);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(StringResources.core_card_number));
        // Sizes the hint at 14 density-independent pixels, whatever the field's own text size is.
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(14, true),
                0,
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardNumberEdit.setHint(spannableStringBuilder);
        cvvEdit = findViewById(ViewIds.ciadla_cvv_item);
        expiryTimeView = findViewById(ViewIds.ciadla_expiry_time_item);
        nextButton = findViewById(ViewIds.aunc_next_btn);
        bankCardItem = findViewById(ViewIds.ciadla_bank_card_item);
        bankCardItem.bottomLine.setVisibility(View.GONE);
        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);
        // Both the dialog flag and its picker model are set to start from now; the model may be
        // null, hence the check below.
        monthPickDialog.startFromNow = true;
        ModelMonthPick pickerModel = monthPickDialog.pickerModel;
        if (pickerModel != null) {
            pickerModel.setModelFromNow(true);
        }
        // Stays disabled until onTextChanged sees all three fields filled.
        nextButton.setEnabled(false);
        cardNumberEdit.addTextChangedListener(this);
        expiryTimeView.addTextChangedListener(this);
        cvvEdit.addTextChangedListener(this);
        nextButton.setOnClickListener(clickListener);
        expiryTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                // The dialog is shown before a previous pick is restored, and the pick is restored
                // only once both year and month are non-zero.
                monthPickDialog.show();
                if (expiryYear > 0 && expiryMonth > 0) {
                    monthPickDialog.setPickedDate(expiryYear, expiryMonth);
                }
            }
        });
        bankDialog = new SelectBankDialog(this);
        // Placeholders cover the time before handleBankList supplies the real banks.
        bankDialog.showPlaceholders();
        bankDialog.callBack = new SelectBankDialog.CallBack() {
            @Override
            public void onChooseBankClick(BankInfo info) {
                // Storing the choice is what lets the Next click pass its bank check.
                selectedBank = info;
                bankCardItem.setBankInfo(selectedBank);
                bankDialog.dismiss();
            }
        };
        bankCardItem.setOnClickListener(clickListener);
        presenter = new SelectPaymentPresenter<>();
        // Linking the presenter back to this activity routes handleBankList, showPayResult and
        // showPayFail here.
        presenter.view = UseNewCardActivity.this;
    }

    @Override
    public void showPaymentMethod(PaymentMethodResp paymentMethodResp) {

    }

    @Override
    public void handleBankList(List<BankInfo> payAccountList) {
        // If the dialog is closed, the list is applied the next time the bank row is clicked.
        bankList = payAccountList;
        if (bankDialog.isShowing()) {
            bankDialog.setBanks(bankList);
        }
    }

    @Override
    public void showPaymentMethodError(String typeCode) {

    }

    @Override
    public void setPayAmount(long payAmount) {

    }

    @Override
    public void queryLimitAmountOK(QueryLimitAmountResp resp) {

    }

    @Override
    public void showPayResult(PayByOrderResp payByOrderResp) {
        showLoadingDialog(false);
        // Failure covers both an unsuccessful response and a successful one without data.
        if (!payByOrderResp.isSuccess() || payByOrderResp.getData() == null) {
            // These three codes only show a toast and leave the screen open for another try; any
            // other failure shows an alert whose OK button finishes the activity.
            if ("CFRONT_700007".equalsIgnoreCase(payByOrderResp.getRespCode())
                    || "CFRONT_700002".equalsIgnoreCase(payByOrderResp.getRespCode())
                    || "CFRONT_700003".equalsIgnoreCase(payByOrderResp.getRespCode())) {
                ToastUtils.showLong(payByOrderResp.getRespMsg());
            } else {
                showAlertDialog(payByOrderResp.getRespMsg());
            }
            return;
        }
        // When the data's flag is set, the result goes to PayVerificationActivity in a CheckPayReq
        // and this screen closes, before any handling by order type.
        if (payByOrderResp.getData().isFlag()) {
            CheckPayReq checkPayReq = new CheckPayReq();
            // When the request carried no order number, the value under "orderId" in businessData
            // is used, which is "" if that field is absent or cannot be parsed.
            if (TextUtils.isEmpty(payRequest.orderNo)) {
                checkPayReq.orderNo = getJsonField(payByOrderResp.getData().businessData, "orderId");
            } else {
                checkPayReq.orderNo = payRequest.orderNo;
            }
            checkPayReq.orderType = payRequest.orderType;
            checkPayReq.payId = payByOrderResp.getData().payId;
            checkPayReq.subPayId = payByOrderResp.getData().subPayId;
            checkPayReq.verifyMethod = payByOrderResp.getData().verifyMethod;
            checkPayReq.payRouteId = payByOrderResp.getData().payRouteId;
            checkPayReq.url = payByOrderResp.getData().url;
            checkPayReq.bankCardNo = cardNumberEdit.getString();
            checkPayReq.bankName = "";
            PayVerificationActivity.start(UseNewCardActivity.this, checkPayReq);
            finish();
            return;
        }
        // Order types without a branch below leave the activity open, with the loading dialog
        // already hidden.
        if ("0".equals(payRequest.orderType)) {
            //airtime
            try {
                // A null businessData becomes "", which JSONObject rejects. The catch then opens
                // the result page without a state.
                String businessData = payByOrderResp.getData().getBusinessData() == null ? "" : payByOrderResp.getData().getBusinessData();
                JSONObject jsonObject = new JSONObject(businessData);
                String orderDesc = jsonObject.optString("orderDesc");
                // optInt gives 0 when orderStatus is missing.
                int orderStatus = jsonObject.optInt("orderStatus");
                if (DisplayUtils.isSuccessStatus(orderStatus)) {
                    ARouter.getInstance().build("/airtime/result_page").withInt("orderState",
                            orderStatus).navigation();
                    CommonUtils.postEventSix("SEND_PAGE_USE_NEW_CARD_PAGE");
                    finish();
                } else if (!TextUtils.isEmpty(orderDesc)) {
                    showAlertDialog(orderDesc);
                } else {
                    ARouter.getInstance().build("/airtime/result_page").withInt("orderState",
                            orderStatus).navigation();
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ARouter.getInstance().build("/airtime/result_page").navigation();
                finish();
            }
        } else if ("1".equals(payRequest.orderType)) {
            ARouter.getInstance().build("/send/complete").withString("tf_result",
                    payByOrderResp.getData().getBusinessData()).navigation();
            finish();
        } else if ("2".equals(payRequest.orderType)) {
            // A parse failure skips navigation, but the event below is still posted and the
            // activity still finishes.
            try {
                String businessData = payByOrderResp.getData().getBusinessData() == null
                        ? "" : payByOrderResp.getData().getBusinessData();
                JSONObject orderInfo = new JSONObject(businessData);
                String orderNo = orderInfo.optString("orderNo");
                String orderStatus = orderInfo.optString("orderStatus");
                // Any value other than "4" or "3", an empty one included, falls through to the
                // last branch.
                if ("4".equals(orderStatus)) {
                    // payment fail
                    ARouter.getInstance().build("/cash_in_out/result_fail")
                            .withString("orderNo", orderNo).navigation();
                } else if ("3".equals(orderStatus)) {
                    // payment success
                    ARouter.getInstance().build("/cashin_out/result_success")
                            .withString("orderNo", orderNo).navigation();
                } else {
                    // payment pending
                    ARouter.getInstance().build("/cash_in_out/result_pending").navigation();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CommonUtils.postEventSeven();
            finish();
        } else if ("4".equals(payRequest.orderType) || "7".equals(payRequest.orderType)) {
            if (payByOrderResp.getData() != null) {
                // payStatus is "" when businessData is empty, cannot be parsed or lacks the field.
                String payStatus = getJsonField(payByOrderResp.getData().businessData, "payStatus");
                if ("4".equals(payRequest.orderType)) {
                    // For type "4", only statuses "1" and "3" move on; anything else keeps the
                    // user here behind an alert that finishes the activity on OK.
                    if ("1".equals(payStatus) || "3".equals(payStatus)) {
                        ARouter.getInstance().build("/loan/account/user_profile").withString("payStatus", payStatus).navigation();
                        finish();
                    } else {
                        // pay the money failed
                        showAlertDialog("Transaction fail");
                    }
                } else if ("7".equals(payRequest.orderType)) {
                    // Type "7" forwards whatever payStatus was found, even an empty one.
                    ARouter.getInstance().build("/main/add_card_complete").withString("payStatus", payStatus).navigation();
                    finish();
                }
            }
        } else if ("5".equals(payRequest.orderType)) {
            // The raw businessData string is passed on unparsed, as for type "1".
            ARouter.getInstance().build("/quick_teller/handle_result_page")
                    .withString("result", payByOrderResp.getData().getBusinessData()).navigation();
            finish();
        }
    }

    /**
     * Returns the field's string value, or "" for an empty input, a parse failure or a missing
     * field. For example, a JSON object whose orderId is A1 gives "A1", while a null jsonStr gives
     * "".
     */
    public final String getJsonField(String jsonStr, String field) {
        if (TextUtils.isEmpty(jsonStr) || TextUtils.isEmpty(field)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.optString(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shows a single-button error dialog that back presses and outside touches cannot dismiss,
     * with the close control hidden. Its only button finishes the activity, so every path that
     * calls this ends the screen once the user acknowledges it.
     */
    public final void showAlertDialog(CharSequence msg) {
        String title = getString(StringResources.core_payment_error_info);
        int confirmRes = StringResources.core_payment_confirm;
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                UseNewCardActivity.this.finish();
            }
        };
        String confirmText = getString(confirmRes);
        ConfirmAlertDialog alertDialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
        alertDialog.message = msg;
        alertDialog.title = title;
        alertDialog.cancelText = null;
        alertDialog.okText = confirmText;
        alertDialog.okTextSize = -1.0F;
        alertDialog.cancelTextSize = -1.0F;
        alertDialog.cancelListener = null;
        alertDialog.okListener = confirmListener;
        alertDialog.closeListener = null;
        alertDialog.hideClose = true;
        alertDialog.gravity = Gravity.NO_GRAVITY;
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void showPayFail(String message) {
        showLoadingDialog(false);
        ToastUtils.showLong(message);
    }

    @Override
    public void showPosEnable(boolean enable, String failDes) {

    }

    @Override
    public void showLoadingView(boolean showLoading) {
        showLoadingDialog(showLoading);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
        if (event == null) {
            return;
        }
        int eventType = event.getEventType();
        // Event types 7 and 6 close this screen; all other types are ignored.
        if (eventType == 7 ||
                eventType == 6) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for each of the three watched fields. The bank choice is not part of this check, so
        // Next may be enabled before a bank is picked.
        if (TextUtils.isEmpty(cardNumberEdit.getString())
                || TextUtils.isEmpty(expiryTimeView.getText())
                || TextUtils.isEmpty(cvvEdit.getText().toString())) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void initData() {
        // This registration is paired with the unregister in onDestroy. presenter must already
        // exist here, so setupView has to run before this.
        EventBus.getDefault().register(this);
        // Replacing null with an empty list makes the bank row show placeholders until the query
        // answers.
        bankList = new ArrayList<>();
        presenter.queryBankListByCountryCode(MainApplication.getCountryLocale());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picker callback is set only between onResume and onPause, so onConfirmClick is
        // reached only while this screen is in the foreground.
        monthPickDialog.setCallBack(UseNewCardActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onConfirmClick() {
        // If the picker model is missing, the expiry text is set to "", which disables Next
        // through the text watcher even though year and month are still stored.
        String dateStr = "";
        ModelMonthPick modelDatePick = monthPickDialog.pickerModel;
        if (modelDatePick == null) {
            Log.e("MonthPickDialog", "getNowPickDate() ,null == modelDatePick ");
        } else {
            dateStr = modelDatePick.getNowPickDate();
        }
        expiryYear = monthPickDialog.getPickYear();
        expiryMonth = monthPickDialog.getPickMonth();
        expiryTimeView.setText(dateStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
