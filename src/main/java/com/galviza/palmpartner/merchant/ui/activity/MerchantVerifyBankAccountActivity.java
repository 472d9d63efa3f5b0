/*
 * Drives a screen where a merchant confirms the bank account on file by entering a BVN and the
 * amount that was transferred to it. setupView binds the views and wires the input listeners,
 * processLogic loads the account details, and each submit tap sends a verification request on an
 * IO thread, with the result delivered on the main thread. Static helpers take the activity as an
 * argument and show the retry dialog, the verify outcome or the success page. The loading dialog
 * is shown before each request.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.merchant.bean.req.VerifyBankAccountReq;
import com.galviza.palmpartner.merchant.bean.rsp.BankAccountInfoRsp;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.input.PayAmountEditText;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.StringBuilderUtils;
import app.platform.partner.merchant.R;
import merchant.api.MerchantApiClient;
import merchant.callback.MerchantVerifyBankObserver;
import merchant.callback.MerchantVerifyBankSuccessObserver;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

/**
 * Registers the screen with ARouter so it can be opened by this path.
 */
@Route(path = "/merchant/verify_bank_account")
public class MerchantVerifyBankAccountActivity extends BaseActivity implements View.OnClickListener {

    public TextView messageTextView;
    public PayAmountEditText amountEditText;
    public TextView bankNameTextView;
    public TextView bankAccountNameTextView;
    public TextView bankAccountNumberTextView;
    public TitleEditView bvnInputView;
    public TextView submitTextView;
    public TextView agreementTextView;

    @Override
    public int getLayoutId() {
        return R.layout.mc_activity_verify_bank_account;
    }

    @Override
    public void initData() {
        // Builds a two-part label: the first line in gray, then the link text in the accent color
        // on the next line after a leading space.
        if (agreementTextView != null) {
            SpanUtils spanUtils = new SpanUtils();
            CharSequence chars = spanUtils.append(getString(R.string.mc_msg_agreement_1)+"\n")
                    .setForegroundColor(getResources().getColor(R.color.text_color_gray3))
                    .append(" " + getString(R.string.mc_msg_agreement_2))
                    .setForegroundColor(getResources().getColor(R.color.app_color_green_00C6FF))
                    .create();
            agreementTextView.setText(chars);
        }

        agreementTextView.setOnClickListener(this);
        // The message template is filled with an empty string until loadBankAccountInfo succeeds
        // and replaces it with the formatted transfer time.
        messageTextView.setText(getString(R.string.mc_msg_bank_verify,""));
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, also routes to the home screen.
        super.onBackPressed();
        DisplayUtils.navigateToHome();
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        // The click is reported to analytics before branching, so every clicked view is tracked.
        AutoTrackEvents.trackViewOnClick(v);
        if(v.getId() == agreementTextView.getId()) {
            StringBuilderUtils.navigateWithString("/main/common_web_view", "linkUrl",
                    "https://h5.pay-app.example/#/agreement/offline-merchant?showHeader=true");
        } else if(v.getId() == submitTextView.getId()) {
            String bvn = bvnInputView.getEditText();
            // Only an 11-character BVN passes; for example "1234567890" (10 characters) sets the
            // error on the input and sends nothing. isInputValid only checks that the BVN is
            // non-empty, so the length rule is enforced here.
            if(TextUtils.isEmpty(bvn) || bvn.length() != 11) {
                bvnInputView.setError(getString(R.string.mc_invalid_bvn));
            } else {
                showLoadingDialog(true);
                VerifyBankAccountReq req = new VerifyBankAccountReq();
                req.bvn = bvn;
                // The amount is read as a long from the amount field, the same value isInputValid
                // requires to be above zero.
                req.amount = amountEditText.getLongAmount();
                // The request runs on the IO scheduler, and its outcome is handled on the main
                // thread by MerchantVerifyBankObserver, which is given this activity.
                MerchantApiClient.Holder.instance.apiService.verifyBankAccount(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MerchantVerifyBankObserver(this));
            }
        }
    }

    @Override
    public void processLogic() {
        loadBankAccountInfo();
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        initStatusBar(Color.WHITE);
        showCustomHomeAsUp(false);
        setTitle(R.string.mc_bank_account_verification);
        getSupportActionBar().setElevation(0.0F);

        messageTextView = (TextView) findViewById(R.id.textViewMessage);
        amountEditText = (PayAmountEditText) findViewById(R.id.editAmount);
        bankNameTextView = (TextView)findViewById(R.id.textViewBankName);
        bankAccountNameTextView = (TextView) findViewById(R.id.textViewBankAccountName);
        bankAccountNumberTextView = (TextView) findViewById(R.id.textViewBankAccountNumber);

        bvnInputView = (TitleEditView) findViewById(R.id.inputBvn);
        // The listener reads submitTextView only when text changes, and by then the next lines
        // have assigned it.
        bvnInputView.setOnTextInputListener(text -> {
            submitTextView.setEnabled(isInputValid());
        });
        submitTextView = (TextView) findViewById(R.id.textViewSubmit);
        submitTextView.setOnClickListener(this);

        // Typing an amount re-evaluates the submit button and clears any amount error shown
        // earlier.
        amountEditText.setTextInputListener(text -> {
            submitTextView.setEnabled(isInputValid());
            amountEditText.setError("");
        });

        agreementTextView = (TextView) findViewById(R.id.textViewAgreement);
    }

    /**
     * Gates the submit button: true only when the amount is above zero and the BVN is non-empty;
     * for example, amount 0 with any BVN gives false.
     */
    public final boolean isInputValid() {
        long amount = amountEditText.getLongAmount();
        if(amount <= 0 || TextUtils.isEmpty(bvnInputView.getEditText())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows an attention dialog with the server message; its try-again button reloads the bank
     * account info, so a failed load can be repeated.
     */
    public static void showErrorDialog(MerchantVerifyBankAccountActivity activity, String msg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder dialogBuilder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.core_title_attention);
        dialogBuilder.message = msg;
        dialogBuilder.setOkButton(R.string.core_try_again, v -> {
            AutoTrackEvents.trackViewOnClick(v);
            activity.loadBankAccountInfo();
        });
        dialogBuilder.show();
    }

    public final void loadBankAccountInfo() {
        // The loading dialog is hidden again in both onSuccess and onFailure.
        showLoadingDialog(true);
        MerchantApiClient.Holder.instance.apiService.queryBankAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the activity's subscription tracking via
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // A response can arrive yet carry a failed result; isSuccess separates the
                        // two cases, and the failed case opens the retry dialog with the response
                        // message.
                        BankAccountInfoRsp rsp = (BankAccountInfoRsp) o;
                        showLoadingDialog(false);
                        if(rsp.isSuccess()) {
                            bankNameTextView.setText(rsp.data.bankName);
                            bankAccountNameTextView.setText(rsp.data.bankAccountName);
                            bankAccountNumberTextView.setText(rsp.data.bankAccountNo);
                            // transferTime is in epoch milliseconds and is formatted as yyyy-MM-dd
                            // HH:mm in the default time zone before it fills the message template.
                            messageTextView.setText(getResources().getString(R.string.mc_msg_bank_verify,
                                    TimeUtils.millis2String(rsp.data.transferTime,
                                            new SimpleDateFormat("yyyy-MM-dd HH:mm"))));
                        } else {
                            showErrorDialog(MerchantVerifyBankAccountActivity.this, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Transport failures only show a toast; unlike a failed response, they
                        // offer no retry dialog.
                        ToastUtils.showLong(msg);
                        showLoadingDialog(false);
                    }
                });
    }

    public static void showVerifyResult(final MerchantVerifyBankAccountActivity activity, boolean verifyResult, String msg) {
        // A passed verification sends a follow-up request built by StringBuilderUtils, whose
        // result goes to MerchantVerifyBankSuccessObserver; a failure shows an error dialog with
        // the message and a single confirm button.
        if(verifyResult) {
            StringBuilderUtils.createPostVerifyRequest()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MerchantVerifyBankSuccessObserver(activity));
        } else {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder dialogBuilder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
            dialogBuilder.setTitle(R.string.core_title_error_info);
            dialogBuilder.message = msg;
            dialogBuilder.setOkText(R.string.core_confirm);
            dialogBuilder.show();
        }
    }

    public static void openResultPage(MerchantVerifyBankAccountActivity activity) {
        // Opens the common result route with a success icon, title and message and result code 1,
        // plus one button labelled completed with action code 2, both passed through
        // navigateWithExtras.
        StringBuilderUtils.navigateWithExtras(ARouter.getInstance().build("/core/common_result")
                .withInt("extra_title_icon", R.drawable.cv_operation_success_3)
                .withString("extra_title",
                        activity.getString(R.string.core_success_all_cap))
                .withInt("extra_result", 1)
                .withString("extra_message", activity.getString(R.string.mc_msg_apply_success)),
                "extra_Btn1Text",
                activity.getString(R.string.core_completed),
                "extra_Btn1Text_action", 2);
    }
}
