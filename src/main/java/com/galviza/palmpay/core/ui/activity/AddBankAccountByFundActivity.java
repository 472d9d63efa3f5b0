/*
 * Lets the user link a bank account through the fundAddBankAccount API and hands the linked
 * account back as a payment method. When the chosen bank's code is in birthdayBvnBankCodes, the
 * user enters account number, BVN (typed in cvvEdit) and a birthday (shown in expiryTimeEdit). Any
 * other bank needs account number, an SMS code and a reference. addBankAccount sends the request;
 * a reply asking for OTP opens BindBankAccountOTPActivity with request code 92, and
 * onActivityResult resubmits with what that screen returns. On success a MessageEvent of type 281
 * carrying the account is posted on EventBus and the screen closes.
 */
package com.galviza.palmpay.core.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.R;
import app.base2.BaseActivity;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.req.FundAddBankAccountReq;
import com.galviza.palmpay.core.bean.req.FundSendOtpReq;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.rsp.AddPayBankAccRsp;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import api.callback.BankListCallback;
import api.callback.FundOtpCallback;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.custom_view.TitleEditView;
import app.dialog2.SingleDatePickDialog;
import com.galviza.palmpay.custom_view.model.ModelDatePick;
import com.galviza.palmpay.custom_view.model.ModelSendSms;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增银行账户
 */
@Route(path = "/core/use_new_bank_account_by_fund")
public class AddBankAccountByFundActivity extends BaseActivity
        implements View.OnClickListener, TextWatcher {

    public ImageButton topBackButton;
    public ModelBankCardItem1 bankCardItem;
    public TitleEditView accountNumberEdit;
    public TextView sendCodeView;
    public ModelSendSms sendSmsView;
    public Button nextButton;
    public TitleEditView cvvEdit;
    /**
     * Reference for an OTP check, taken from the add-account reply or from the OTP screen's
     * result. It is sent with both the OTP and add-account requests and must be non-empty to
     * enable submit for non-birthday banks.
     */
    public String reference;
    public List<BankInfo> bankList;
    public SelectBankDialog selectBankDialog;
    public BankInfo selectedBank;
    /**
     * OTP code to submit; when it is null or empty, addBankAccount falls back to the SMS input
     * field's text.
     */
    public String otp;


    @Override
    public int getLayoutId() {
        return R.layout.core_add_bank_account_by_fund_layout;
    }

    @Override
    public void setupView() {
        topBackButton = findViewById(R.id.top_back_bt);
        bankCardItem = findViewById(R.id.add_bank_account_mbci);
        accountNumberEdit = findViewById(R.id.input_bank_account_tev);
        sendSmsView = findViewById(R.id.send_sms_mss);
        sendCodeView = sendSmsView.sendSmsTv;
        nextButton = findViewById(R.id.next_bt);
        cvvEdit = findViewById(R.id.ciadla_cvv_item);
        LinearLayout birthDayAndBvnItemArea = findViewById(R.id.caanba_btrthday_and_bvn_item_area);
        expiryTimeEdit = findViewById(R.id.ciadla_expiry_time_item);
        // The date dialog picks the birthday: its display string is written into expiryTimeEdit
        // and its Calendar into birthday.
        datePickDialog = new SingleDatePickDialog(this);
        datePickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // If the picker model is missing, the field is set to an empty string, but
                // birthday is still read from the dialog.
                ModelDatePick modelDatePick = datePickDialog.datePick;
                String dateString = "";
                if (modelDatePick != null){
                    dateString = modelDatePick.getDateString();
                }
                birthday = datePickDialog.getDate();
                expiryTimeEdit.setEditText(dateString);
                updateSubmitButton();
            }
        });
        datePickDialog.closeVisible = true;
        ModelDatePick modelDatePick = datePickDialog.datePick;
        if (modelDatePick != null){
            modelDatePick.confirmButton.setVisibility(View.VISIBLE);
        }
        // Each opening first defaults the picker to the same day eighteen years back, then moves
        // to the earlier birthday if one was chosen, so reopening keeps the previous choice.
        expiryTimeEdit.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            datePickDialog.show();
            datePickDialog.setYearRange(0, 120);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.set(Calendar.YEAR, nowCalendar.get(Calendar.YEAR) - 18);
            ModelDatePick datePick = datePickDialog.datePick;
            if (null != datePick){
                datePick.setDate(nowCalendar);
            }
            if (null != birthday){
                datePickDialog.setDate(birthday);
            }
        });
        // Puts the send-code view in its idle state: enabled, no countdown pending, default label.
        sendCodeView.setEnabled(true);
        sendCodeView.removeCallbacks(countdownRunnable);
        sendCodeView.setText(R.string.core_send_code);
        topBackButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        bankCardItem.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        // The activity watches account number, SMS code and BVN, so every edit re-runs
        // updateSubmitButton.
        accountNumberEdit.extraTextWatcher = this;
        sendSmsView.inputEt.addTextChangedListener(this);
        cvvEdit.getEditTextView().addTextChangedListener(this);
    }

    @Override
    public void initData() {
        selectBankDialog = new SelectBankDialog(this);
        selectBankDialog.setTitleText(getString(R.string.core_select_bank));
        selectBankDialog.callBack = this::selectCallBack;
    }

    /**
     * Stores the chosen bank and shows its name and logo, circle-cropped with a default
     * placeholder while loading. It then closes the dialog and rechecks the button, because which
     * fields are required depends on the bank.
     */
    private void selectCallBack(BankInfo bankInfo) {
        selectedBank = bankInfo;
        bankCardItem.bankNameTv.setText(bankInfo.bankName);
        Glide.with(this)
                .load(selectedBank.bankUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cv_default_bank_account_logo)
                        .circleCrop())
                .into(bankCardItem.bankIconIv);
        selectBankDialog.dismiss();
        updateSubmitButton();
    }

    @Override
    public void processLogic() {
        // Requests the bank list for paying with a bank account; the response goes to a
        // BankListCallback built with this activity.
        QueryBankListReq req = new QueryBankListReq(QueryBankListReq.BANK_LIST_PAY_WITH_BANK_ACCOUNT, 1);
        ApiClient.Holder.INSTANCE.apiService.queryBankList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankListCallback(this));
    }

    /**
     * Bank codes that take the birthday-and-BVN path instead of the SMS OTP path.
     */
    public final String[] birthdayBvnBankCodes = new String[]{
            "000004", "033"};

    public Calendar birthday;
    public TitleEditView expiryTimeEdit;
    public SingleDatePickDialog datePickDialog;

    /**
     * Linear scan for an exact match of the selected bank's code, so selectedBank must be non-null
     * and callers check it first. A bank with code "033" gives true, "044" gives false.
     */
    public final boolean isBirthdayBvnBank() {
        for (int i = 0; i < birthdayBvnBankCodes.length; i++) {
            if (birthdayBvnBankCodes[i].equals(selectedBank.bankCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Enables submit only when every field the current bank path needs is filled. No bank leaves
     * it disabled. Birthday/BVN banks need BVN, birthday and account number; other banks need
     * account number, SMS code and a non-empty reference.
     */
    public final void updateSubmitButton() {
        boolean buttonStatus;
        if (selectedBank == null) {
            buttonStatus = false;
        } else if (isBirthdayBvnBank()) {
            buttonStatus = !TextUtils.isEmpty(cvvEdit.getEditText())
                    && birthday != null
                    && !TextUtils.isEmpty(accountNumberEdit.getEditText());
        } else {
            buttonStatus = !TextUtils.isEmpty(accountNumberEdit.getEditText())
                    && !TextUtils.isEmpty(sendSmsView.inputEt.getText().toString())
                    && !TextUtils.isEmpty(reference);
        }
        nextButton.setEnabled(buttonStatus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 92 matches the OTP screen started in addBankAccount; a result with no data
        // intent does nothing.
        if (requestCode == 92 && data != null) {
            otp = data.getStringExtra("OTP");
            reference = data.getStringExtra("OTP_REFERENCE");
            // Resubmits only if a bank is chosen and either it is a birthday/BVN bank, or
            // reference is non-empty and the SMS field has text. In the second case the assignment
            // inside the condition sets otp to the SMS field text. For birthday/BVN banks the
            // short-circuit keeps the otp returned by the OTP screen.
            if (selectedBank != null
                    && (isBirthdayBvnBank() || (!TextUtils.isEmpty(reference) && !TextUtils.isEmpty(otp = sendSmsView.inputEt.getText().toString())))) {
                addBankAccount();
            }
        }
    }


    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        int viewId = v.getId();
        if (viewId == R.id.top_back_bt) {
            finish();
        } else if (viewId == R.id.add_bank_account_mbci) {
            // Reopening the dialog highlights the current choice.
            if (null != selectedBank) {
                selectBankDialog.selectedBank = selectedBank;
                selectBankDialog.highlightBank(selectedBank);
            }
            selectBankDialog.show();
            // A list that is loaded but empty shows the placeholder layout; otherwise the list is
            // passed as it is, including null when bankList has not been set.
            if (bankList != null && bankList.isEmpty()) {
                // 显示加载无数据布局
                selectBankDialog.showPlaceholders();
            } else {
                selectBankDialog.setBanks(bankList);
            }
        } else if (viewId == sendCodeView.getId()) {//发送验证码
            boolean canSend;
            // Checks run in order and only the first missing item is toasted.
            if (selectedBank == null) {
                canSend = false;
                ToastUtils.showShort("please select bank");
            } else if (TextUtils.isEmpty(accountNumberEdit.getEditText())) {
                canSend = false;
                ToastUtils.showShort("please input account number");
            } else {
                canSend = true;
            }
            if (canSend) {
                // The view is locked and the countdown started as soon as the request goes out,
                // whatever its outcome. The tag holds the start time that countdownRunnable reads.
                sendCodeView.setEnabled(false);
                sendCodeView.setTag(SystemClock.elapsedRealtime());
                sendCodeView.post(countdownRunnable);


                FundSendOtpReq fundSendOtpReq = new FundSendOtpReq();
                fundSendOtpReq.bankCode = selectedBank.bankCode;
                fundSendOtpReq.accountNo = accountNumberEdit.getEditText();
                // reference may still be null on the first send.
                fundSendOtpReq.reference = reference;
                ApiClient.Holder.INSTANCE.apiService.fundSendOtp(fundSendOtpReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FundOtpCallback(this));
            }
        } else if (viewId == R.id.next_bt) {
            // Clearing otp makes addBankAccount use the code typed in the SMS field.
            otp = null;
            addBankAccount();
        }
    }


    /**
     * Builds and sends the add-account request from the current fields, with the loading dialog
     * shown until a reply or error arrives. Both bank paths use it: birthday/BVN banks fill birth
     * and bvn, others rely on otp and reference. Fields a path does not use are still sent, birth
     * as an empty string when no date is set.
     */
    public final void addBankAccount() {
        showLoadingDialog(true);
        FundAddBankAccountReq req = new FundAddBankAccountReq();
        req.bankCode = selectedBank.bankCode;
        req.bankAccountNo = accountNumberEdit.getEditText();
        // Prefers otp, set from the OTP screen, and falls back to the SMS input.
        req.otp = TextUtils.isEmpty(otp) ? sendSmsView.inputEt.getText().toString() : otp;
        req.reference = reference;
        String birthdayStr;
        // Two-digit day, two-digit month and four-digit year with no separators, so day 5 of month
        // 3 gives "0503" followed by the year.
        SimpleDateFormat birthdayFormat = new SimpleDateFormat("ddMMyyyy");
        if (null == birthday) {
            birthdayStr = "";
        } else {
            birthdayStr = birthdayFormat.format(birthday.getTime());
        }
        req.birth = birthdayStr;

        // cvvEdit holds the BVN for this request.
        req.bvn = cvvEdit.getEditText();
        ApiClient.Holder.INSTANCE.apiService.fundAddBankAccount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<AddPayBankAccRsp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog(true);
                        // The subscription is registered with the base activity through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(AddPayBankAccRsp response) {
                        showLoadingDialog(false);
                        if (response.isSuccess()) {
                            AddPayBankAccRsp.DataBean data = response.data;
                            // On status 1, a PaymentMethod with senderAccountType 6 is posted as
                            // event 281, then the screen closes. It carries the bank's code, name
                            // and logo URL, with the account number as cardNo.
                            if (data.status == 1) {//绑卡成功
                                MessageEvent messageEvent = new MessageEvent(281);
                                //创建一个PaymentMethod，用来回传支付方式
                                PaymentMethodResp.PaymentMethod paymentMethod = new PaymentMethodResp.PaymentMethod();
                                paymentMethod.senderAccountType = 6;
                                paymentMethod.bankCode = selectedBank.bankCode;
                                paymentMethod.bankName = selectedBank.bankName;
                                paymentMethod.bankUrl = selectedBank.bankUrl;
                                paymentMethod.cardNo = accountNumberEdit.getEditText();
                                messageEvent.setEventObj(paymentMethod);
                                EventBus.getDefault().post(messageEvent);
                                finish();
                            } else if (data.status == 0 && "otp".equalsIgnoreCase(data.verifyMethod)) {//需要otp
                                reference = response.data.reference;
                                Intent intent = new Intent(AddBankAccountByFundActivity.this, BindBankAccountOTPActivity.class);
                                intent.putExtra("OTP_REFERENCE", reference);
                                startActivityForResult(intent, 92);
                            }
                        } else {
                            // A failed reply clears otp, so the next submit reads the SMS field.
                            otp = "";
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoadingDialog(false);
                        // Errors are shown as a long toast with the exception's message.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    /**
     * Runs the 60-second send-code countdown from the start time in the view's tag, posting itself
     * again every second.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == sendCodeView) {
                return;
            }
            // No tag means no send has started, so any pending run is cancelled.
            Long launchTime = (Long) sendCodeView.getTag();
            if (launchTime == null) {
                sendCodeView.removeCallbacks(countdownRunnable);
                return ;
            }

            //计算还剩多少毫秒
            final String GET_VERIFY_CODE_TIME = "60";
            // Remaining milliseconds = start + 60000 − now. With start 100000 and now 115500 this
            // is 44500, shown as "44s" because integer division drops the fraction.
            long secondLeft = launchTime + Integer.parseInt(GET_VERIFY_CODE_TIME) * 1000 - SystemClock.elapsedRealtime();
            if (secondLeft > 0) {
                sendCodeView.setEnabled(false);
                sendCodeView.setText(String.valueOf(secondLeft / 1000) + "s");
                //延迟1秒后再度执行
                sendCodeView.postDelayed(countdownRunnable, 1000);
            } else {
                // When time runs out, the view is re-enabled, pending runs are removed and the
                // default label is restored.
                sendCodeView.setEnabled(true);
                sendCodeView.removeCallbacks(countdownRunnable);
                sendCodeView.setText(R.string.core_send_code);
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits to account number, SMS code or BVN recheck the button here; bank and birthday
        // changes call updateSubmitButton directly.
        updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
