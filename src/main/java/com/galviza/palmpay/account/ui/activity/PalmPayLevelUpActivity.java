/*
 * Runs the screen where a user upgrades their account by linking a bank account and confirming
 * their BVN (Bank Verification Number) with an SMS code. Setup binds the views. processLogic then
 * loads the bank list, wires the send-code button to a request plus a 60-second countdown, and
 * gates that button on the BVN length. The bank picker dialog is created lazily and shared with
 * the separate binding class, which handles the confirm, bank and forgot-BVN clicks. Presenter
 * callbacks come back through the contract methods to store the transaction reference, refresh
 * banks, toggle loading and show the result.
 */
package com.galviza.palmpay.account.ui.activity;

import account.mvp.presenter.SendBvnSmsObserver;
import app.resources3.ResourceIds;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.account.ui.mvp.contract.PalmPayLevelUpContract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.DrawableResources;
import app.resources3.StringResources;
import account.mvp.presenter.PalmPayLevelUpPresenter;
import app.merchant.api.ApiClient;
import app.base2.BasePresenterDialogFragment;
import app.dialog2.ResultDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PalmPayLevelUpActivity extends BasePresenterDialogFragment
        implements PalmPayLevelUpContract.View {

    @BindView(ResourceIds.viewAccountNumber)
    public TitleEditView mViewAccountNumber;
    @BindView(ResourceIds.editTextBvnInput)
    public TitleEditView mEditTextBvnInput;
    @BindView(ResourceIds.textViewSendSms)
    public StateListTextView mTextViewSendSms;
    @BindView(ResourceIds.viewSmsCode)
    public TitleEditView mViewSmsCode;
    @BindView(ResourceIds.imageViewBankIcon)
    public ImageView mImageViewBankIcon;
    @BindView(ResourceIds.textViewBankName)
    public TextView mTextViewBankName;

    /**
     * Set only by the bank dialog callback; the confirm handler refuses to submit while this is
     * null.
     */
    public BankInfo selectedBank;
    public SelectBankDialog bankDialog;
    /**
     * Last list delivered by the presenter; the bank row click reuses it instead of reloading when
     * it is non-empty.
     */
    public List<BankInfo> bankList;
    /**
     * Must be non-empty before confirm will submit; only setTransactionReference assigns it here.
     */
    public String transactionReference;


    @Override
    public IBasePresenter createPresenter() {
        return new PalmPayLevelUpPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_palmpay_level_up;
    }


    @Override
    public void setupView() {
        ButterKnife.bind(this);

        // enable home as up
        showCustomHomeAsUp(true);
        setTitle("");

        mTextViewBankName.setText(StringResources.core_select_bank);
    }

    @Override
    public void processLogic() {
        super.processLogic();

        ((PalmPayLevelUpPresenter) presenter).loadBankList();

        // send the BVN sms code
        mTextViewSendSms.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(PalmPayLevelUpActivity.this);

            mTextViewSendSms.setEnabled(false);
            mEditTextBvnInput.setEnabled(false);
            mTextViewSendSms.setTag(SystemClock.elapsedRealtime());
            mTextViewSendSms.post(sendSmsCountdown);

            PalmPayLevelUpPresenter presenter = (PalmPayLevelUpPresenter) PalmPayLevelUpActivity.this.presenter;
            BvnSmsReq req = new BvnSmsReq();
            req.bvn = mEditTextBvnInput.getEditText();
            ApiClient.Holder.INSTANCE.apiService.bvnSendSms(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendBvnSmsObserver(presenter, presenter.getDisposables()));
        });
        // Enables sending only when the BVN has at least 11 characters, so 10 characters or an
        // empty field keep the button disabled.
        mEditTextBvnInput.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (TextUtils.isEmpty(value)) {
                    mTextViewSendSms.setEnabled(false);
                } else {
                    if (value.length() >= 11) {
                        mTextViewSendSms.setEnabled(true);
                    } else {
                        mTextViewSendSms.setEnabled(false);
                    }
                }
            }
        };

        // Once 6 or more code characters are typed, the keyboard is hidden.
        mViewSmsCode.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String s) {
                if (s.length() >= 6) {
                    KeyboardUtils.hideSoftInput(PalmPayLevelUpActivity.this);
                }
            }
        });
    }

    /**
     * On success, dismissing the auto-dismissing dialog finishes the screen; on failure the dialog
     * shows the server message and the screen stays open for a retry.
     */
    @Override
    public void showResult(boolean success, String message) {
        if (success) {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.ac_msg_upgrade_account_success);
            builder.dismissListener = dialog -> finish();
            builder.showAutoDismiss(true);
        } else {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setFailStyle();
            builder.message = message;
            builder.showAutoDismiss(true);
        }
    }

    @Override
    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    /**
     * The list is always cached, but it is only pushed into the dialog if the dialog is visible;
     * otherwise the bank row click pushes the cached list when it opens the dialog.
     */
    @Override
    public void updateBankList(List<BankInfo> bankList) {
        SelectBankDialog dialog = getBankDialog();

        this.bankList = bankList;

        // if dialog is showing now, just notify dialog data changed
        if (dialog.isShowing()) {
            dialog.setBanks(bankList);
        }
    }

    @Override
    public void showLoading(boolean show) {
        showLoadingDialog(show);
    }

    /**
     * Creates the dialog once and reuses it. Choosing a bank records it, shows its name and logo
     * (with a default placeholder while the image loads) and closes the dialog.
     */
    public final SelectBankDialog getBankDialog() {
        if (bankDialog == null) {
            bankDialog = new SelectBankDialog(this);
            bankDialog.initData();
            bankDialog.callBack = new SelectBankDialog.CallBack() {
                @Override
                public void onChooseBankClick(BankInfo bankInfo) {
                    selectedBank = bankInfo;
                    mTextViewBankName.setText(bankInfo.bankName);
                    Glide.with(PalmPayLevelUpActivity.this).load(selectedBank.bankUrl)
                            .apply(new RequestOptions().placeholder(DrawableResources.default_bank_logo)).into(mImageViewBankIcon);

                    bankDialog.dismiss();
                }
            };
        }

        return bankDialog;
    }

    /**
     * Re-posts itself every second until 60 seconds after the time stored in the button's tag. For
     * example, a click at elapsed time 100000 ms seen at 130500 ms leaves 29500 ms and shows
     * "29s". At zero or below it restores the button through enableSendSmsButton. A missing tag or
     * unbound button stops the loop.
     */
    public Runnable sendSmsCountdown = new Runnable() {
        @Override
        public void run() {
            if (mTextViewSendSms == null) {
                return;
            }

            Long finishTime = (Long) mTextViewSendSms.getTag();
            if (finishTime == null) {
                mTextViewSendSms.removeCallbacks(sendSmsCountdown);
                return;
            }

            long now = SystemClock.elapsedRealtime();
            long remainTime = ((finishTime + 1000 * 60) - now);
            if (remainTime > 0) {
                mTextViewSendSms.setEnabled(false);
                mTextViewSendSms.setText(String.valueOf(remainTime / 1000) + "s");
                mTextViewSendSms.postDelayed(sendSmsCountdown, 1000);
            } else {
                enableSendSmsButton(true);
            }
        }
    };

    /**
     * Percent-encodes the hash sign so it survives inside the dial URI, then opens the dialer with
     * the USSD string.
     */
    public static void dialUssdCode(View view) {
        String s = "*565*0" + Uri.encode("#");
        PhoneUtils.dial(s);
    }

    @Override
    public void setBvnErrorText(int errorText) {
        // Resolving the resource id can throw, for example for an unknown id; the error is logged
        // and no text is set.
        try {
            setBvnErrorText(getString(errorText));
        } catch (Exception e) {
            Log.e(TAG, "setBvnErrorText: ", e);
        }
    }

    @Override
    public void setBvnErrorText(String errorText) {
        if (mEditTextBvnInput != null) {
            mEditTextBvnInput.setError(errorText);
        }
    }

    /**
     * Only true has an effect: it unlocks both fields, cancels any pending countdown tick and
     * restores the button label. False leaves everything as it is.
     */
    @Override
    public void enableSendSmsButton(boolean enable) {
        if (enable) {
            mEditTextBvnInput.setEnabled(true);
            mTextViewSendSms.setEnabled(true);
            mTextViewSendSms.removeCallbacks(sendSmsCountdown);
            mTextViewSendSms.setText(StringResources.ac_send_code);
        }
    }

    @Override
    public void onDestroy() {
        if (mTextViewSendSms != null) {
            // Removing the pending tick first keeps the countdown from running against a destroyed
            // screen.
            mTextViewSendSms.removeCallbacks(sendSmsCountdown);
        }
        super.onDestroy();
    }
}
