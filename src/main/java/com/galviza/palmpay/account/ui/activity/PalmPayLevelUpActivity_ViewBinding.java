/*
 * Wires the level-up screen's views and click handlers into the activity in the ButterKnife
 * binding style. The constructor assigns the activity's view fields and attaches debounced
 * listeners for three actions. Confirm validates the form and submits the BVN and bank details.
 * The bank row opens the shared bank dialog. Forgot BVN offers a dialog that dials a USSD code.
 * unbind reverses all of this and may run only once per binding.
 */
package com.galviza.palmpay.account.ui.activity;

import account.mvp.presenter.VerifyBvnObserver;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.ResourceIds;
import app.resources3.StringResources;
import account.mvp.presenter.PalmPayLevelUpPresenter;
import app.merchant.api.ApiClient;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.util.CommonUtils;

/**
 * The three view fields keep the clickable views so unbind can detach their listeners.
 */
public class PalmPayLevelUpActivity_ViewBinding implements Unbinder {
    public PalmPayLevelUpActivity target;

    public View viewf45;

    public View viewfbe;

    public View viewf52;

    /**
     * Binds against the window's decor view, so every required id must exist in the inflated
     * layout or the lookup throws.
     */
    public PalmPayLevelUpActivity_ViewBinding(PalmPayLevelUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PalmPayLevelUpActivity_ViewBinding(final PalmPayLevelUpActivity target, View source) {
        this.target = target;

        View view;
        target.mViewAccountNumber = Utils.findRequiredViewAsType(source, ResourceIds.viewAccountNumber, "field 'mViewAccountNumber'", TitleEditView.class);
        target.mEditTextBvnInput = Utils.findRequiredViewAsType(source, ResourceIds.editTextBvnInput, "field 'mEditTextBvnInput'", TitleEditView.class);
        target.mTextViewSendSms = Utils.findRequiredViewAsType(source, ResourceIds.textViewSendSms, "field 'mTextViewSendSms'", StateListTextView.class);
        target.mViewSmsCode = Utils.findRequiredViewAsType(source, ResourceIds.viewSmsCode, "field 'mViewSmsCode'", TitleEditView.class);
        view = Utils.findRequiredView(source, ResourceIds.textViewConfirm, "field 'mTextViewConfirm' and method 'onTextViewConfirmClicked'");
        Utils.castView(view, ResourceIds.textViewConfirm, "field 'mTextViewConfirm'", TextView.class);
        viewf45 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Checks run in order (bank, account number, BVN, SMS code), and only the first
            // failure is reported. For example, with no bank chosen only the toast shows, even if
            // every field is empty.
            @Override
            public void doClick(View v) {
                boolean checkParams = false;
                if (target.selectedBank == null) {
                    ToastUtils.showLong(StringResources.ac_msg_select_bank);
                } else if (TextUtils.isEmpty(target.mViewAccountNumber.getEditText())) {
                    target.mViewAccountNumber.setError(target.getString(StringResources.core_msg_sth_is_empty,
                            target.getString(StringResources.ac_account_number)));
                } else if (TextUtils.isEmpty(target.mEditTextBvnInput.getEditText())) {
                    target.setBvnErrorText(target.getString(StringResources.core_msg_sth_is_empty, "BVN"));
                } else if (TextUtils.isEmpty(target.mViewSmsCode.getEditText())) {
                    target.mViewSmsCode.setError(target.getString(StringResources.core_msg_sth_is_empty,
                            target.getString(StringResources.ac_one_time_code)));
                } else {
                    checkParams = true;
                }
                if (checkParams) {
                    // the sms code has to be requested before confirming
                    if (TextUtils.isEmpty(target.transactionReference)) {
                        target.setBvnErrorText(StringResources.ac_msg_send_bvn_sms_first);
                    } else {
                        BvnAddWithdrawCardReq req = new BvnAddWithdrawCardReq();
                        req.setBankCode(target.mViewAccountNumber.getEditText());
                        req.setBvn(target.mEditTextBvnInput.getEditText());
                        req.setTransactionReference(target.transactionReference);
                        req.setBankAccountNo(target.mViewAccountNumber.getEditText());
                        req.setBankCode(target.selectedBank.bankCode);
                        req.setSmsCode(target.mViewSmsCode.getEditText());
                        // Loading is shown through the presenter's view before the call starts;
                        // VerifyBvnObserver receives the response on the main thread.
                        PalmPayLevelUpPresenter presenter = (PalmPayLevelUpPresenter) target.presenter;
                        presenter.view.showLoading(true);
                        ApiClient.Holder.INSTANCE.apiService.bvnAddWithdrawCard(req)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new VerifyBvnObserver(presenter));
                    }
                }
            }
        });
        target.mImageViewBankIcon = Utils.findRequiredViewAsType(source, ResourceIds.imageViewBankIcon, "field 'mImageViewBankIcon'", ImageView.class);
        target.mTextViewBankName = Utils.findRequiredViewAsType(source, ResourceIds.textViewBankName, "field 'mTextViewBankName'", TextView.class);
        view = Utils.findRequiredView(source, ResourceIds.viewBank, "method 'onViewBankClicked'");
        viewfbe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Shows the dialog straight away, then either fills it from the cached list or
                // asks the presenter to load one; the loaded list arrives later through
                // updateBankList, which fills the dialog while it is showing.
                SelectBankDialog dialog = target.getBankDialog();
                dialog.show();
                List<BankInfo> bankList = target.bankList;
                // load the banks when none are cached yet
                if (bankList == null || bankList.isEmpty()) {
                    ((PalmPayLevelUpPresenter) target.presenter).loadBankList();
                } else {
                    dialog.setBanks(target.bankList);
                }
                BankInfo selectedBank = target.selectedBank;
                // Restores the previous choice so reopening the dialog marks the bank already
                // picked.
                if (selectedBank != null) {
                    dialog.selectedBank = selectedBank;
                    dialog.highlightBank(selectedBank);
                }
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.textViewForgetBvn, "method 'onTextViewForgetBvnClicked'");
        viewf52 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The OK button dials the USSD code through PalmPayLevelUpActivity.dialUssdCode.
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(target);
                builder.setTitle(StringResources.ac_forget_bvn);
                builder.message = CommonUtils.getBvnRetrieveText();
                builder.setOkButton(StringResources.ac_get_bvn, PalmPayLevelUpActivity::dialUssdCode);
                builder.setCancelText(StringResources.ac_cancel);
                builder.show();
            }
        });
    }

    /**
     * A second call throws because target is cleared on the first. Listeners are removed so the
     * views no longer reference the handlers that capture the activity.
     */
    @Override
    public void unbind() {
        PalmPayLevelUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewAccountNumber = null;
        target.mEditTextBvnInput = null;
        target.mTextViewSendSms = null;
        target.mViewSmsCode = null;
        target.mImageViewBankIcon = null;
        target.mTextViewBankName = null;

        viewf45.setOnClickListener(null);
        viewf45 = null;
        viewfbe.setOnClickListener(null);
        viewfbe = null;
        viewf52.setOnClickListener(null);
        viewf52 = null;
    }
}
