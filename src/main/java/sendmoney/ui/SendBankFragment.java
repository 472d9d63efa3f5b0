/*
 * Collects a bank transfer (bank, account number, amount, sender name and mobile, remark) and,
 * after the account holder is looked up, opens TransferConfirmActivity with a filled request.
 * initViews fetches the bank list through the presenter. showQueryBankList keeps that list and
 * feeds the shared SelectBankDialog, whose pick comes back through onChooseBankClick into
 * selectedBank. Every text edit and every bank pick reruns onTextChanged, which enables Next only
 * when checkPhoneNumber passes and the required fields are filled. Next sends
 * queryBankcardUserName off the main thread, and showBankAccountInfo builds a SendMMOReq or a
 * SendBankReq depending on selectedBank.mmo.
 */
package sendmoney.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.QueryBankcardUserNameRsp;
import com.galviza.palmpay.core.bean.req.QueryBankcardUserNameReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.custom_view.AmountEditText;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.send_money.bean.SendBankReq;
import com.galviza.palmpay.send_money.bean.SendMMOReq;
import com.galviza.palmpay.send_money.contract.TransferToBankContract;
import com.galviza.palmpay.send_money.ui.activity.TransferConfirmActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import com.app.pay.sendmoney.R;
import app.sendmoney.presenter.TransferToBankPresenter;
import app.sendmoney.presenter.BankAccountInfoObserver;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SendBankFragment extends BasePresenterFragment
        implements TransferToBankContract.IView, SelectBankDialog.CallBack, TextWatcher {

    public Button nextButton;

    /**
     * Set only by onChooseBankClick. While it is null, checkPhoneNumber returns false, so Next
     * stays disabled; that is what lets the Next click read selectedBank.bankCode.
     */
    public BankInfo selectedBank;
    public TitleEditView accountNumberView;
    public AmountEditText amountView;
    public TitleEditView senderNameView;
    public TitleEditView senderMobileView;
    public TitleEditView remarkView;
    public ModelBankCardItem1 bankItemView;

    /**
     * Holds the last successful, non-empty bank list. Null or empty means a tap on the bank row
     * fetches the list again.
     */
    public List<BankInfo> bankList;
    /**
     * Created lazily by showSelectBankDialog and reused on later taps; null until the bank row is
     * first tapped.
     */
    public SelectBankDialog bankDialog;

    /**
     * Attached to the sender mobile field. A focus change reruns checkPhoneNumber so a length
     * error shows, but the result is dropped and the Next button is left as it is.
     */
    public TitleEditView.CallBack titleEditCallBack = new TitleEditView.CallBack() {
        @Override
        public void onFocusChange(View view, boolean b) {
            checkPhoneNumber();
        }
    };
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            if (id == R.id.sfsmtm_next_btn) {
                // Shows loading, then looks up the account holder for the chosen bank code and
                // typed account number on an io thread. The result is delivered on the main thread
                // to a BankAccountInfoObserver built on the presenter; showBankAccountInfo turns
                // loading off.
                showLoading2(true);
                TransferToBankPresenter bankPresenter = (TransferToBankPresenter) presenter;
                ApiClient.Holder.INSTANCE.apiService.queryBankcardUserName(
                        new QueryBankcardUserNameReq(selectedBank.bankCode, accountNumberView.getEditText()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BankAccountInfoObserver(bankPresenter));

            } else if (id == R.id.sfsmtm_bank_item) {
                // With no cached list, the dialog opens at once with placeholders while a fresh
                // query runs. showQueryBankList fills the same dialog if that query returns banks.
                if(bankList == null || bankList.isEmpty()){
                    showSelectBankDialog(SendBankFragment.this);
                    if(bankDialog != null){
                        bankDialog.showPlaceholders();
                    }
                    ((TransferToBankPresenter) presenter).queryBankListByCountryCode(MainApplication.getCountryLocale());
                }else{
                    // With a cached list, the dialog is filled directly and the current pick is
                    // set and highlighted, so reopening shows what was chosen.
                    showSelectBankDialog(SendBankFragment.this);
                    if (bankDialog != null) {
                        bankDialog.setBanks(bankList);
                        if(selectedBank != null){
                            bankDialog.selectedBank = selectedBank;
                            bankDialog.highlightBank(selectedBank);
                        }
                    }
                }
            }
        }
    };

    @Override
    public IBasePresenter createPresenter() {
        return new TransferToBankPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sm_fragment_send_money_to_bank_account;
    }

    @Override
    public int getTitleResId() {
        // Binds every field from rootView and wires the listeners here, then returns 0. Until this
        // runs, onTextChanged returns early because the views are still null.
        accountNumberView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_bank_account_number);
        amountView = (AmountEditText) rootView.findViewById(R.id.sfsmtm_item_amount);
        senderNameView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_item_sender_name);
        senderMobileView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_item_sender_mobile_number);
        remarkView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_what_its_for);
        bankItemView = (ModelBankCardItem1) rootView.findViewById(R.id.sfsmtm_bank_item);

        nextButton = (Button) rootView.findViewById(R.id.sfsmtm_next_btn);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);
        bankItemView.setOnClickListener(clickListener);

        // The TitleEditView fields forward edits through extraTextWatcher, while the amount field
        // takes this as a plain TextWatcher. Either way, each change reaches onTextChanged.
        accountNumberView.extraTextWatcher = this;
        amountView.addTextChangedListener(this);
        senderNameView.extraTextWatcher = this;
        senderMobileView.extraTextWatcher = this;
        remarkView.extraTextWatcher = this;

        // Shows the currency icon while the amount field has focus. When focus leaves, the icon is
        // removed only if nothing was typed, so an entered amount keeps its icon.
        amountView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    amountView.setCompoundDrawablesWithIntrinsicBounds(DisplayUtils.getCurrencyIcon(), 0, 0, 0);
                }else{
                    if (amountView.isInputEmpty()) {
                        amountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }
        });
        senderMobileView.setCallBack(titleEditCallBack);
        return 0;
    }

    @Override
    public void initViews() {
        // The bank list is requested as soon as the views are set up, so a later tap on the bank
        // row may find it already cached.
        super.initViews();
        ((TransferToBankPresenter) presenter).queryBankListByCountryCode(MainApplication.getCountryLocale());
    }

    /**
     * Checks the sender number length by country: 11 characters in Nigeria, 10 in Ghana and
     * Tanzania, and no check elsewhere. An empty field is not flagged. For example, a 10-character
     * number in Nigeria sets the error and returns false. The method also returns false while no
     * bank is chosen, so its result is part of the Next condition.
     */
    public final boolean checkPhoneNumber() {
        boolean canNext = true;
        if (MainApplication.isNigeria()) {
            // only check when senderMobileView loses focus or text changed
            if (!TextUtils.isEmpty(senderMobileView.getEditText()) && senderMobileView.getEditText().length() != 11) {
                senderMobileView.setError(getString(R.string.please_enter_phone_number, "11"));
                canNext = false;
            }
        } else if(MainApplication.isGhana() || MainApplication.isTanzania()) {
            // only check when senderMobileView loses focus or text changed
            if (!TextUtils.isEmpty(senderMobileView.getEditText()) && senderMobileView.getEditText().length() != 10) {
                senderMobileView.setError(getString(R.string.please_enter_phone_number, "10"));
                canNext = false;
            }
        }

        if (selectedBank == null) {
            canNext = false;
        }
        return canNext;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (amountView == null || accountNumberView == null || senderMobileView == null || senderNameView == null) {
            return;
        }

        // Example: a chosen bank and an 11-digit Nigerian number pass checkPhoneNumber, but an
        // empty amount still disables Next. The remark is never required.
        boolean canNext = checkPhoneNumber();
        if (TextUtils.isEmpty(accountNumberView.getEditText()) || TextUtils.isEmpty(amountView.getString())
                || TextUtils.isEmpty(senderMobileView.getEditText()) || TextUtils.isEmpty(senderNameView.getEditText())) {
            canNext = false;
        }

        if (canNext) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onChooseBankClick(BankInfo bankInfo) {
        selectedBank = bankInfo;
        bankItemView.setBankInfo(selectedBank);
        // Passing nulls simply reruns the Next check with the new bank; onTextChanged ignores its
        // arguments.
        onTextChanged(null, 0, 0, 0);
        if(bankDialog != null){
            bankDialog.dismiss();
        }
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void queryBankListError(String msg) {
        showLoading2(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void queryBankAccountInfoError(String msg) {

    }

    @Override
    public void showBankAccountInfo(QueryBankcardUserNameRsp resp) {
        // On success, the request is built from the field values as they stand when the response
        // arrives. The looked-up account name becomes the recipient first name when data is
        // present. On failure, only the response message is toasted.
        showLoading2(false);
        if(resp.isSuccess()){
            // Banks with mmo == 1 get a SendMMOReq and open TransferConfirmActivity with 6. Any
            // other value gets a SendBankReq opened with 1.
            if(selectedBank != null && selectedBank.mmo == 1) {
                SendMMOReq req = new SendMMOReq();
                req.setRecipientAccountNumber(accountNumberView.getEditText());
                if (resp.getData() != null) {
                    req.setRecipientFirstName(resp.getData().getAccountName());
                }
                req.setRecipientBankCode(selectedBank.bankCode);
                req.setRecipientBankName(selectedBank.bankName);
                req.setRecipientBankLogo(selectedBank.bankUrl);
                // The amount text goes through CommonUtils.toCents, and the sender phone goes
                // through CommonUtils.prefixWithPhone.
                req.setAmount(CommonUtils.toCents(amountView.getString()));
                req.setCountryCode(MainApplication.getCountryLocale());
                req.setCurrency(MainApplication.getCurrency());
                req.setSenderPhone(CommonUtils.prefixWithPhone(senderMobileView.getEditText()));
                req.setSenderName(senderNameView.getEditText());
                req.setRemark(remarkView.getEditText());
                if(!TextUtils.isEmpty(remarkView.getEditText())) {
                    req.setRemark(remarkView.getEditText());
                }
                TransferConfirmActivity.start(activity, req, 6);
            }else{
                SendBankReq req = new SendBankReq();
                req.setRecipientAccountNumber(accountNumberView.getEditText());
                if (resp.getData() != null) {
                    req.setRecipientFirstName(resp.getData().getAccountName());
                }
                req.setRecipientBankCode(selectedBank.bankCode);
                req.setRecipientBankName(selectedBank.bankName);
                req.setRecipientBankLogo(selectedBank.bankUrl);
                req.setAmount(CommonUtils.toCents(amountView.getString()));
                req.setCountryCode(MainApplication.getCountryLocale());
                req.setCurrency(MainApplication.getCurrency());
                req.setSenderPhone(CommonUtils.prefixWithPhone(senderMobileView.getEditText()));
                req.setSenderName(senderNameView.getEditText());
                req.setRemark(remarkView.getEditText());
                if(!TextUtils.isEmpty(remarkView.getEditText())) {
                    req.setRemark(remarkView.getEditText());
                }
                TransferConfirmActivity.start(activity, req, 1);
            }
        }else{
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showQueryBankList(QueryBankListRsp resp) {
        // Only a successful, non-empty reply replaces bankList. An empty or failed reply keeps the
        // previous list and leaves an open dialog as it was.
        if (resp.isSuccess()) {
            if(resp.data != null && !resp.data.isEmpty()) {
                bankList = resp.data;
                if (bankDialog != null) {
                    bankDialog.setBanks(bankList);
                }
            }
        }
    }

    @Override
    public void showLimitAmount(QueryLimitAmountResp rsp) {

    }

    @Override
    public void showLimitAmountError(String msg) {

    }

    /**
     * Creates the fragment's dialog on first use and makes it cancelable by back press or an
     * outside touch. It registers the fragment as the callback, so picks reach onChooseBankClick,
     * and then shows the dialog.
     */
    public static void showSelectBankDialog(SendBankFragment fragment) {
        if (fragment.bankDialog == null) {
            fragment.bankDialog = new SelectBankDialog(fragment.activity);
            fragment.bankDialog.setCancelable(true);
            fragment.bankDialog.setCanceledOnTouchOutside(true);
            fragment.bankDialog.callBack = fragment;
        }
        fragment.bankDialog.show();
    }
}
