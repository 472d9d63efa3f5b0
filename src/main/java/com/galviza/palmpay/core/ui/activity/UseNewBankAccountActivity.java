/*
 * Screen for adding a withdrawal bank account: the user picks a bank from a dialog, types an
 * account number and, outside Tanzania and Ghana, may also need a BVN plus a one-time SMS code.
 * The bank list and the BVN-status check are requested on start and answered by callback objects
 * built with this activity, which is why the fields and static helpers are public. One shared
 * TextWatcher keeps the Next and Send Code buttons in step with the inputs. A countdown stored as
 * the send button's tag locks Send Code for 60 seconds. Next sends either the general add-card
 * request or a separate Tanzania request, and the result is shown in a ResultDialog.
 */
package com.galviza.palmpay.core.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.MessageBean;
import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.model.ModelSendSms;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.DrawableIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import api.callback.AddNewBankCallback;
import api.callback.AddNewBankQuietCallback;
import api.callback.BvnSendClickListener;
import api.callback.BvnVerifyCallback;
import api.callback.NewBankDismissListener;
import api.callback.NewBankListCallback;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/core/use_new_bank_account")
public class UseNewBankAccountActivity extends BaseActivity implements TextWatcher {

    /**
     * Created empty in initData and never reassigned here; while it stays empty the bank dialog
     * shows placeholders instead of a list.
     */
    public List<BankInfo> banks;
    public TitleEditView accountNumItem;
    public TitleEditView otcItem;
    public ModelSendSms bvnItem;
    public Button nextBtn;

    public SelectBankDialog bankDialog;
    public ModelBankCardItem1 bankCardItem;
    /**
     * Null until the user picks a bank in the dialog; the Next check refuses to submit while it is
     * null.
     */
    public BankInfo selectedBank;
    public TextView sendCodeTv;
    public TextView forgetBvnTv;
    /**
     * Starts true, so only bank and account number are required unless something clears it; while
     * it is false, Next also waits for the BVN and one-time code.
     */
    public boolean otcNotRequired = true;
    public String bvn;
    public ResultDialog resultDialog;
    /**
     * Its transactionReference goes into the add-card request together with the BVN and SMS code,
     * and only when it is non-null.
     */
    public BvnSmsRsp bvnSmsRsp;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_use_new_bank_account;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; EventBus rejects registering a class with no
        // @Subscribe method, which onMessageEvent supplies.
        EventBus.getDefault().register(this);
        banks = new ArrayList<>();
        MainApplication.getCountryLocale();
        queryBankList();
    }


    @Override
    public void processLogic() {
        // These two countries skip the BVN step entirely: no status request is made and the BVN,
        // code and help views are hidden.
        if (MainApplication.isTanzania() || MainApplication.isGhana()) {
            bvnItem.setVisibility(View.GONE);
            otcItem.setVisibility(View.GONE);
            forgetBvnTv.setVisibility(View.GONE);
        } else {
            showLoadingDialog(true);
            ApiClient.Holder.INSTANCE.apiService
                    .bvnIsVerify()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BvnVerifyCallback(this));
        }
    }

    @Override
    public void setupView() {
        initStatusBar(Color.WHITE);
        accountNumItem = findViewById(ViewIds.aunba_bank_account_num_item);
        otcItem = findViewById(ViewIds.aunba_otc_item);
        nextBtn = findViewById(ViewIds.aunba_next_btn);
        bankCardItem = findViewById(ViewIds.aunba_bank_card_item);
        bvnItem = findViewById(ViewIds.aunba_bvn_item);
        forgetBvnTv = findViewById(ViewIds.forget_bvn_tv);
        SpannableString spannableString = new SpannableString(getString(StringResources.core_forget_bvn));
        // The underline covers the whole string, from 0 to its length, so the help text reads as a
        // link.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        forgetBvnTv.setText(spannableString);
        sendCodeTv = bvnItem.sendSmsTv;
        sendCodeTv.setOnClickListener(new BvnSendClickListener(this));
        forgetBvnTv.setOnClickListener(onClickListener);
        nextBtn.setOnClickListener(onClickListener);
        bankCardItem.setOnClickListener(onClickListener);
        bankCardItem.bankNameTv.setHint(StringResources.select_bank_account);
        bankCardItem.bankIconIv.setImageResource(DrawableIds.cv_default_bank_account_logo);
        bankDialog = new SelectBankDialog(this);
        bankDialog.callBack = new SelectBankDialog.CallBack() {
            @Override
            public void onChooseBankClick(BankInfo bank) {
                selectedBank = bank;
                bankCardItem.bankNameTv.setText(bank.bankName);
                // Loads the chosen bank's logo, cropped to a circle, with the default logo as
                // placeholder until the image arrives.
                Glide.with(UseNewBankAccountActivity.this)
                        .load(selectedBank.bankUrl)
                        .apply(new RequestOptions()
                                .placeholder(DrawableIds.cv_default_bank_account_logo).circleCrop())
                        .into(bankCardItem.bankIconIv);
                bankDialog.dismiss();
            }
        };
        // Starts disabled; onTextChanged turns it on once the required fields are filled.
        nextBtn.setEnabled(false);
        // Setting the bank name in onChooseBankClick fires this watcher, so picking a bank can
        // enable Next without typing.
        bankCardItem.bankNameTv.addTextChangedListener(this);
        accountNumItem.extraTextWatcher = this;
        bvnItem.inputEt.addTextChangedListener(this);
        otcItem.extraTextWatcher = this;
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            // Re-highlights the previous choice before showing the dialog, so reopening it keeps
            // the selection visible.
            if (id == ViewIds.aunba_bank_card_item) {
                if (selectedBank != null) {
                    bankDialog.selectedBank = selectedBank;
                    bankDialog.highlightBank(selectedBank);
                }
                bankDialog.show();
                // Empty means the list request has not filled it yet, so placeholders are shown
                // and setBanks is skipped.
                if (banks != null && banks.isEmpty()) {
                    bankDialog.showPlaceholders();
                    return;
                }
                bankDialog.setBanks(banks);
            } else if (id == ViewIds.aunba_next_btn) {
                boolean check = true;
                // Only the first failing rule is toasted, in the order bank, account number,
                // one-time code; the BVN itself is not checked here.
                if (selectedBank == null) {
                    ToastUtils.showShort("please select bank");
                    check = false;
                } else if (TextUtils.isEmpty(accountNumItem.getEditText())) {
                    ToastUtils.showShort("please input account number");
                    check = false;
                } else if (!otcNotRequired && TextUtils.isEmpty(otcItem.getEditText())) {
                    ToastUtils.showShort("please input one time code");
                    check = false;
                }
                if (check) {
                    // Tanzania uses its own endpoint and sends no BVN data; Ghana and the rest use
                    // addBankAcc.
                    if (MainApplication.isTanzania()) {
                        addWithdrawBankAcc_TS();
                    } else {
                        addBankAcc();
                    }
                }
            } else if (id == ViewIds.forget_bvn_tv) {
                SpannableStringBuilder text = new SpanUtils()
                        .append("Retrieve your BVN code by dialling")
                        .append(" *565*0# ").setBold().setForegroundColor(Color.BLACK)
                        .append("on your registered mobile number")
                        .create();
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                        new ConfirmAlertDialog.ConfirmAlertDialogBuilder(UseNewBankAccountActivity.this);
                builder.setTitle(StringResources.core_find_your_bvn_code);
                builder.message = text;
                builder.setOkButton(
                        StringResources.core_get_bvn,
                        v1 -> {
                            AutoTrackEvents.trackViewOnClick(v1);
                            // The hash is percent-encoded because a raw '#' in a tel URI would be
                            // read as a fragment and cut from the number dialled.
                            PhoneUtils.dial("*565*0" + Uri.encode("#"));
                        });
                builder.setCancelText(StringResources.core_cancel);
                builder.show();
            }
        }

    };

    private void queryBankList() {
        // Asks only for banks of the withdrawal list type; NewBankListCallback receives the reply.
        QueryBankListReq req = new QueryBankListReq(QueryBankListReq.BANK_LIST_WITHDRAW);
        ApiClient.Holder.INSTANCE.apiService
                .queryBankList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewBankListCallback(this));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Next is enabled once bank and account are set, and BVN plus code when a code is required
        if (!TextUtils.isEmpty(bankCardItem.bankNameTv.getText()) && !TextUtils.isEmpty(accountNumItem.getEditText())
                && (otcNotRequired || !TextUtils.isEmpty(bvnItem.inputEt.getText().toString())
                && !TextUtils.isEmpty(otcItem.getEditText()))) {
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setEnabled(false);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // This watcher is shared by every field registered in setupView. An 11-character BVN
        // enables Send Code unless the countdown is running, and any other length disables it.
        Long sentAt = (Long) sendCodeTv.getTag();
        // Example: a tag of 100000 and a clock of 130000 give 100000 + 60000 − 130000 = 30000 ms
        // left, so the button stays disabled even for a valid BVN.
        boolean countingDown = sentAt != null && sentAt + 60000 - SystemClock.elapsedRealtime() > 0;
        if (bvnItem.inputEt.getText().length() == 11 && !countingDown) {
            sendCodeTv.setEnabled(true);
        } else {
            sendCodeTv.setEnabled(false);
        }
    }

    /**
     * Unregisters after the base teardown so that events stop reaching a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The send time in ms of elapsedRealtime is kept in sendCodeTv's tag; a null tag stops the
     * loop.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (sendCodeTv != null) {
                Long time = (Long) sendCodeTv.getTag();
                if (time == null) {
                    sendCodeTv.removeCallbacks(countdownRunnable);
                } else {
                    // Example: sent 15500 ms ago gives 44500 ms left, and the integer division
                    // shows "44s"; the runnable then reposts itself one second later.
                    long countDown = time + 60000 - SystemClock.elapsedRealtime();
                    if (countDown > 0) {
                        sendCodeTv.setEnabled(false);
                        sendCodeTv.setText(String.valueOf(countDown / 1000 + "s"));
                        sendCodeTv.postDelayed(countdownRunnable, 1000);
                    } else {
                        // Once the 60 seconds pass, resetSendCode restores the button. The tag
                        // keeps its old time, which is harmless because the remaining time is no
                        // longer positive.
                        resetSendCode(UseNewBankAccountActivity.this);
                    }
                }
            }
        }
    };


    private void addBankAcc() {
        showLoadingDialog(true);
        BvnAddWithdrawCardReq req = new BvnAddWithdrawCardReq();
        req.setBankAccountNo(accountNumItem.getEditText());
        req.setBankCode(selectedBank.bankCode);
        // The BVN, the SMS code and the reference from the earlier SMS reply are sent together,
        // and only when a code is required and that reply exists; otherwise just the bank and
        // account go.
        if (!otcNotRequired && bvnSmsRsp != null) {
            req.setBvn(bvn);
            req.setSmsCode(otcItem.getEditText());
            req.setTransactionReference(bvnSmsRsp.data.transactionReference);
        }

        ApiClient.Holder.INSTANCE.apiService
                .bvnAddWithdrawCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddNewBankCallback(this));

    }


    /**
     * Sends only the account number and bank code; the reply is handled by AddNewBankQuietCallback
     * rather than AddNewBankCallback.
     */
    private void addWithdrawBankAcc_TS() {
        showLoadingDialog(true);
        BvnAddWithdrawCardReq req = new BvnAddWithdrawCardReq();
        req.setBankAccountNo(accountNumItem.getEditText());
        req.setBankCode(selectedBank.bankCode);
        ApiClient.Holder.INSTANCE.apiService
                .addWithdrawBankAcc_TS(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddNewBankQuietCallback(this));
    }

    /**
     * Re-enables BVN input and Send Code, cancels any pending countdown tick and restores the
     * label; the time tag is left as it is.
     */
    public static void resetSendCode(UseNewBankAccountActivity activity) {
        activity.bvnItem.inputEt.setEnabled(true);
        activity.sendCodeTv.setEnabled(true);
        activity.sendCodeTv.removeCallbacks(activity.countdownRunnable);
        activity.sendCodeTv.setText(StringResources.core_send_code);
    }

    /**
     * With show true, any open result dialog is closed first so only one is on screen; with show
     * false the current one is dismissed but the field keeps its reference.
     */
    public static void showResultDialog(UseNewBankAccountActivity activity, boolean show, boolean success, String message) {
        if (show) {
            if (activity.resultDialog != null) {
                activity.resultDialog.dismiss();
                activity.resultDialog = null;
            }
            NewBankDismissListener dismissListener = new NewBankDismissListener(activity);
            // Showing a dialog on a finishing or destroyed activity fails in the window manager,
            // so the method returns after the old dialog is cleared.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (success) {
                ResultDialog.Builder builder = new ResultDialog.Builder(activity);
                builder.setSuccessStyle();
                builder.dismissListener = dismissListener;
                // Success dialogs are shown with a 3000 ms timeout, while failure dialogs show the
                // message and have no timeout; both share the dismiss listener built above.
                activity.resultDialog = builder.showWithTimeout(3000);
            } else {
                ResultDialog.Builder builder = new ResultDialog.Builder(activity);
                builder.setFailStyle();
                builder.message = message;
                builder.dismissListener = dismissListener;
                activity.resultDialog = builder.show();
            }
            activity.resultDialog.setCanceledOnTouchOutside(true);
        } else if (activity.resultDialog != null) {
            activity.resultDialog.dismiss();
        }
    }


    public static void markWithdrawAccountAdded(UseNewBankAccountActivity activity) {
        // Writes 1 only when the stored value is not positive, and an absent key reads as a
        // negative default, so an existing positive count is never overwritten.
        if (SPUtils.getInstance().getInt("KEY_WITHDRAW_ACCOUNT_NUM") <= 0) {
            SPUtils.getInstance().put("KEY_WITHDRAW_ACCOUNT_NUM", 1);
        }
    }

    /**
     * Builds the new account from the current inputs and posts it on EventBus with key 19; without
     * a selected bank only the account number is filled and isNewAdded stays unset.
     */
    public static void postNewBankAccount(UseNewBankAccountActivity activity) {
        BankCardInfo info = new BankCardInfo();
        info.bankAccountNo = activity.accountNumItem.getEditText();
        if (activity.selectedBank != null) {
            info.bankCode = activity.selectedBank.bankCode;
            info.bankName = activity.selectedBank.bankName;
            info.bankUrl = activity.selectedBank.bankUrl;
            info.isNewAdded = 1;
        }
        MessageBean messageEvent = new MessageBean();
        messageEvent.key = 19;
        messageEvent.msg = info;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * No body: this instance also receives its own posted MessageBean and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean event) {

    }

}
