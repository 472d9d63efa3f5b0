/*
 * Collects a new card's bank, number, expiry month and year, and CVV, then hands them to the
 * previous screen without calling a server. The bank list is requested through
 * SelectPaymentPresenter by country locale and arrives in handleBankList. The month dialog reports
 * through onConfirmClick only while the activity is resumed. Next is enabled once the three text
 * fields are non-empty, and the click still runs isValidBankCardInfo, which also requires a bank.
 * A valid card is posted as a PaymentMethod in MessageEvent 275 on EventBus, and MessageEvents of
 * type 6 or 7 close the screen.
 */
package com.galviza.palmpay.core.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.R;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import payment.presenter.SelectPaymentPresenter;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.core.viewmodel.ModelMonthPick;
import com.galviza.palmpay.custom_view.BankNumberEditText;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加新的银行卡
 */
@Route(path = "/core/add_new_card")
public class AddNewCardActivity extends BaseActivity implements SelectPaymentContract.IView, MonthPickDialog.CallBack, TextWatcher {

    /**
     * Shared by the next button and the bank row, which are told apart by view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int viewId = v.getId();
            if (viewId == R.id.aunc_next_btn) {
                // The method is built only when bank, card number, expiry and CVV are all present;
                // otherwise a toast names the first missing one.
                if (isValidBankCardInfo()) {
                    createAndReturnCardMethod();
                }
            } else if (viewId == R.id.ciadla_bank_card_item) {
                if (null != selectedBank) {
                    selectBankDialog.selectedBank = selectedBank;
                    selectBankDialog.highlightBank(selectedBank);
                }
                selectBankDialog.show();
                // bankList starts as an empty list in initData, so opening the dialog before
                // handleBankList runs shows placeholders; once the list is filled, it is shown.
                if (bankList != null && bankList.isEmpty()) {
                    // 显示加载无数据布局
                    selectBankDialog.showPlaceholders();
                } else {
                    selectBankDialog.setBanks(bankList);
                }
            }
        }
    };

    public SelectPaymentPresenter<SelectPaymentContract.IView> presenter;

    public BankNumberEditText cardNumberEdit;
    public AppCompatEditText cvvEdit;
    public TextView expiryTextView;
    public Button nextButton;
    public ModelBankCardItem1 bankCardItem;
    public SelectBankDialog selectBankDialog;
    public MonthPickDialog monthPickDialog;
    /**
     * Stays 0 until the month dialog confirms, and 0 counts as not set both in validation and when
     * reopening the dialog.
     */
    public int expiryYear;
    public int expiryMonth;
    public BankInfo selectedBank;
    public List<BankInfo> bankList;

    @Override
    public void queryLimitAmountOK(QueryLimitAmountResp resp) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_card;
    }

    @Override
    public void setupView() {
        initStatusBar(Color.WHITE);
        cardNumberEdit = findViewById(R.id.ciadla_card_num_item);
        SpannableStringBuilder cardNumberHint = new SpannableStringBuilder();
        cardNumberHint.append(getString(R.string.core_card_number));
        // Draws the hint at 14 dp (the true flag selects device-independent units), whatever size
        // the field's own text uses.
        cardNumberHint.setSpan(new AbsoluteSizeSpan(14, true), 0,
                cardNumberHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardNumberEdit.setHint(cardNumberHint);
        cvvEdit = findViewById(R.id.ciadla_cvv_item);
        expiryTextView = findViewById(R.id.ciadla_expiry_time_item);
        nextButton = findViewById(R.id.aunc_next_btn);
        bankCardItem = findViewById(R.id.ciadla_bank_card_item);
        bankCardItem.bottomLine.setVisibility(View.GONE);
        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);
        // The expiry picker offers months from the current one onward.
        monthPickDialog.startFromNow = true;
        ModelMonthPick modelMonthPick = monthPickDialog.pickerModel;
        if (modelMonthPick != null) {
            modelMonthPick.setModelFromNow(true);
        }
        // Starts disabled; only onTextChanged enables it.
        nextButton.setEnabled(false);
        cardNumberEdit.addTextChangedListener(this);
        expiryTextView.addTextChangedListener(this);
        cvvEdit.addTextChangedListener(this);
        nextButton.setOnClickListener(clickListener);
        expiryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                monthPickDialog.show();
                // Restores the earlier pick only when both year and month are set.
                if (expiryYear > 0 && expiryMonth > 0) {
                    monthPickDialog.setPickedDate(expiryYear, expiryMonth);
                }
            }
        });
        selectBankDialog = new SelectBankDialog(this);
        // 先显示加载中布局
        selectBankDialog.showPlaceholders();
        // Choosing a bank only stores and shows it. It does not touch the next button, which
        // follows the text fields alone.
        selectBankDialog.callBack = new SelectBankDialog.CallBack() {
            @Override
            public void onChooseBankClick(BankInfo bankInfo) {
                selectedBank = bankInfo;
                bankCardItem.setBankInfo(bankInfo);
                selectBankDialog.dismiss();
            }
        };
        bankCardItem.setOnClickListener(clickListener);
        presenter = new SelectPaymentPresenter<>();
        // The presenter reports back through this activity as its view.
        presenter.view = this;
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; without it onReceivePushMessage is never called.
        EventBus.getDefault().register(this);
        // 查询银行列表
        bankList = new ArrayList<>();
        presenter.queryBankListByCountryCode(MainApplication.getCountryLocale());
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void showLoadingView(boolean needShow) {
        // Mirrors the presenter's loading state in the loading dialog.
        showLoadingDialog(needShow);
    }

    @Override
    public void setPayAmount(long amount) {

    }

    @Override
    public void showPayResult(PayByOrderResp payByOrderResp) {

    }

    @Override
    public void showPaymentMethodError(String errorMessage) {

    }

    @Override
    public void showPayFail(String errorMessage) {
        // Presenter failures hide the loading dialog and show the message as a long toast.
        showLoadingDialog(false);
        ToastUtils.showLong(errorMessage);
    }

    @Override
    public void showPaymentMethod(PaymentMethodResp paymentMethod) {

    }

    @Override
    public void showPosEnable(boolean isEnable, String posWording) {

    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent messageEvent) {
        if (null == messageEvent) {
            return;
        }
        // Event types 6 and 7 close this screen; other types are ignored.
        if (messageEvent.getEventType() == 7
                || messageEvent.getEventType() == 6) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the callback removed while paused, confirm clicks reach onConfirmClick only between
        // onResume and onPause.
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        monthPickDialog.setCallBack(this);
    }

    @Override
    public void onConfirmClick() {
        // Reads the display text from the picker model, or logs and uses an empty string when the
        // model is absent. Year and month come from the dialog either way. Setting the text fires
        // onTextChanged, which rechecks the next button.
        ModelMonthPick modelMonthPick = monthPickDialog.pickerModel;
        String dateString;
        if (modelMonthPick == null) {
            Log.e("MonthPickDialog", "getNowPickDate() ,null == modelDatePick ");
            dateString = "";
        } else {
            dateString = modelMonthPick.getNowPickDate();
        }
        expiryYear = monthPickDialog.getPickYear();
        expiryMonth = monthPickDialog.getPickMonth();
        expiryTextView.setText(dateString);
    }

    /**
     * 构建PaymentMethod并返回给之前页面
     */
    private void createAndReturnCardMethod() {
        // Needs selectedBank to be non-null, which isValidBankCardInfo has already checked.
        PaymentMethodResp.PaymentMethod paymentMethod = new PaymentMethodResp.PaymentMethod();
        paymentMethod.payType = PaymentMethodResp.PaymentMethod.PAY_TYPE_BANK;
        paymentMethod.senderAccountType = 5;
        paymentMethod.reUseable = 0;
        paymentMethod.cvv = cvvEdit.getText().toString();
        // Pads the month to two digits, so 3 becomes "03" and 11 stays "11"; the year is sent as
        // picked.
        paymentMethod.expiryMonth = expiryMonth < 10 ? "0" + String.valueOf(expiryMonth) : String.valueOf(expiryMonth);
        paymentMethod.expiryYear = String.valueOf(expiryYear);
        paymentMethod.cardNo = cardNumberEdit.getString();
        paymentMethod.bankCode = selectedBank.bankCode;
        paymentMethod.bankName = selectedBank.bankName;
        paymentMethod.bankUrl = selectedBank.bankUrl;
        // Event 275 carries the method to its subscribers, then the screen closes.
        MessageEvent messageEvent = new MessageEvent(275);
        messageEvent.setEventObj(paymentMethod);
        EventBus.getDefault().post(messageEvent);
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void handleBankList(List<BankInfo> bankInfos) {
        // Keeps the list for the next opening of the dialog, and refreshes the dialog at once if
        // it is already showing.
        bankList = bankInfos;
        if (selectBankDialog.isShowing()) {
            selectBankDialog.setBanks(bankList);
        }
    }

    /**
     * 校验银行卡的信息
     */
    private boolean isValidBankCardInfo() {
        // Checks run in order (bank, card number, expiry, CVV) and stop at the first gap, so only
        // one toast appears.
        boolean isValid = true;
        if (null == selectedBank) {
            ToastUtils.showShort("please select a bank");
            isValid = false;
        } else if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
            ToastUtils.showShort("please input card number");
            isValid = false;
        } else if (expiryMonth <= 0 || expiryYear <= 0) {
            ToastUtils.showShort("please input expiration date");
            isValid = false;
        } else if (TextUtils.isEmpty(cvvEdit.getText().toString())) {
            ToastUtils.showShort("please input security code");
            isValid = false;
        }
        return isValid;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change to a watched field recomputes the state from scratch: card number, expiry
        // text and CVV must all be non-empty. The bank is not part of this test.
        if (TextUtils.isEmpty(cardNumberEdit.getString())
                || TextUtils.isEmpty(expiryTextView.getText())
                || TextUtils.isEmpty(cvvEdit.getText().toString())) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
