/*
 * Collects a mobile-number transfer (receiver and sender numbers, sender name, amount, remark) and
 * opens TransferConfirmActivity with a SendMobileReq. Every text edit reruns onTextChanged, which
 * enables Next only when both numbers pass checkPhoneNumber and the required fields are filled.
 * Next checks the receiver length once more, then looks up the receiver by phone on an io thread.
 * showQueryMemberDetail builds the request from that result and the current field values.
 */
package sendmoney.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.MobileWalletNameResp;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.custom_view.AmountEditText;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.send_money.bean.QueryMemberDetailReq;
import com.galviza.palmpay.send_money.bean.QueryMemberDetailResp;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.contract.TransferToMobileContract;
import com.galviza.palmpay.send_money.ui.activity.TransferConfirmActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import com.app.pay.sendmoney.R;
import sendmoney.api.SendMoneyApi;
import app.sendmoney.presenter.TransferToMobilePresenter;
import app.sendmoney.presenter.MemberDetailObserver;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SendMobileFragment extends BasePresenterFragment implements TransferToMobileContract.IView, TextWatcher {
    public Button nextButton;

    public TitleEditView senderMobileView;
    public AmountEditText amountView;
    public TitleEditView senderNameView;
    public TitleEditView receiverMobileView;
    public TitleEditView remarkView;

    /**
     * Set on both phone fields. A focus change reruns checkPhoneNumber so a length error appears,
     * but the Next button is not changed.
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
                // Next checks the receiver number once more, against
                // CommonUtils.getPhoneLength(). On a mismatch it stops here and sends no
                // request.
                if (receiverMobileView.getEditText().length() != CommonUtils.getPhoneLength()) {
                    // the message is formatted and shown
                    ToastUtils.showShort(getString(R.string.sm_input_mobile_length_text, CommonUtils.getPhoneLength()));
                } else {
                    // Loading stays on until showQueryMemberDetail or showQueryMemberDetailError
                    // turns it off. The receiver number is prefixed before the lookup, and the
                    // reply goes on the main thread to a MemberDetailObserver built on the
                    // presenter.
                    showLoading2(true);
                    TransferToMobilePresenter mobilePresenter = (TransferToMobilePresenter) presenter;
                    String phone = CommonUtils.prefixWithPhone(receiverMobileView.getEditText());
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.queryMemberDetailByPhone(new QueryMemberDetailReq(phone))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MemberDetailObserver(mobilePresenter));
                }
            }
        }
    };

    @Override
    public IBasePresenter createPresenter() {
        return new TransferToMobilePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sm_fragment_send_money_to_mobile;
    }

    @Override
    public int getTitleResId() {
        // Binds the views and wires the listeners, then returns 0. Until this runs, onTextChanged
        // returns early because the fields are null.
        receiverMobileView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_receiver_mobile_number);
        amountView = (AmountEditText) rootView.findViewById(R.id.sfsmtm_item_amount);
        senderNameView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_item_sender_name);
        senderMobileView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_item_sender_mobile_number);
        remarkView = (TitleEditView) rootView.findViewById(R.id.sfsmtm_what_its_for);
        nextButton = (Button) rootView.findViewById(R.id.sfsmtm_next_btn);
        nextButton.setOnClickListener(clickListener);
        nextButton.setEnabled(false);

        // The phone, name and remark fields report through extraTextWatcher, and the amount field
        // through a plain TextWatcher. All of them lead to onTextChanged.
        receiverMobileView.extraTextWatcher = this;
        senderMobileView.extraTextWatcher = this;
        amountView.addTextChangedListener(this);
        senderNameView.extraTextWatcher = this;
        remarkView.extraTextWatcher = this;

        // Shows the currency icon while the amount field has focus. When focus leaves, the icon is
        // removed only if the field is empty.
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

        receiverMobileView.setCallBack(titleEditCallBack);
        senderMobileView.setCallBack(titleEditCallBack);
        return 0;
    }

    /**
     * Applies one country rule to both sender and receiver: 11 characters in Nigeria, 10 in Ghana
     * and Tanzania, and no check elsewhere. Empty fields pass. Both fields are checked even when
     * the first fails, so both can show an error at once. Unlike the bank form, no other condition
     * feeds this result.
     */
    public final boolean checkPhoneNumber() {
        boolean canNext = true;
        if (MainApplication.isNigeria()) {
            // only check when senderMobileView loses focus or text changed
            if (!TextUtils.isEmpty(senderMobileView.getEditText()) && senderMobileView.getEditText().length() != 11) {
                senderMobileView.setError(getString(R.string.please_enter_phone_number, "11"));
                canNext = false;
            }

            if (!TextUtils.isEmpty(receiverMobileView.getEditText()) && receiverMobileView.getEditText().length() != 11) {
                receiverMobileView.setError(getString(R.string.please_enter_phone_number, "11"));
                canNext = false;
            }
        } else if(MainApplication.isGhana() || MainApplication.isTanzania()) {
            // only check when senderMobileView loses focus or text changed
            if (!TextUtils.isEmpty(senderMobileView.getEditText()) && senderMobileView.getEditText().length() != 10) {
                senderMobileView.setError(getString(R.string.please_enter_phone_number, "10"));
                canNext = false;
            }

            if (!TextUtils.isEmpty(receiverMobileView.getEditText()) && receiverMobileView.getEditText().length() != 10) {
                receiverMobileView.setError(getString(R.string.please_enter_phone_number, "10"));
                canNext = false;
            }
        }
        return canNext;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (amountView == null || receiverMobileView == null || senderMobileView == null || senderNameView == null) {
            return;
        }
        // Example: in Ghana, a 10-digit receiver, a 10-digit sender, a name and an amount enable
        // Next; clearing the sender name disables it again. The remark is optional.
        boolean canNext = checkPhoneNumber();
        if (TextUtils.isEmpty(receiverMobileView.getEditText()) || TextUtils.isEmpty(amountView.getString()))
            canNext = false;
        if (TextUtils.isEmpty(senderMobileView.getEditText()) || TextUtils.isEmpty(senderNameView.getEditText())) {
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
    public void initViews() {
        // No data is loaded up front here; the only network call is the lookup made from Next.
        super.initViews();
    }

    @Override
    public void showMobileWalletError(String msg) {

    }

    @Override
    public void showMobileWalletListResp(MobileWalletResp resp) {

    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void showLimitAmount(QueryLimitAmountResp rsp) {

    }

    @Override
    public void showLimitAmountError(String msg) {

    }

    @Override
    public void showQueryMemberDetail(QueryMemberDetailResp resp) {
        showLoading2(false);
        // A successful reply with data marks the receiver as a member and copies the nickname,
        // first and last name, and avatar. With no data, the transfer still proceeds as a
        // non-member. The other values are read from the fields when the reply arrives, and
        // TransferConfirmActivity is started with 2.
        if (resp.isSuccess()) {
            QueryMemberDetailResp.Data data = resp.data;
            SendMobileReq req = new SendMobileReq();
            if (data != null) {
                req.setRecipientNickname(data.nickName);
                req.setRecipientFirstName(data.firstName);
                req.setRecipientLastName(data.lastName);
                req.setRecipientAvatar(data.headPortrait);
                req.setMember(true);
            } else {
                req.setMember(false);
            }
            req.setRecipientPhone(CommonUtils.prefixWithPhone(receiverMobileView.getEditText()));
            req.setSenderPhone(CommonUtils.prefixWithPhone(senderMobileView.getEditText()));
            req.setSenderName(senderNameView.getEditText());
            req.setRemark(remarkView.getEditText());
            req.setAmount(CommonUtils.toCents(amountView.getString()));
            req.setCountryCode(MainApplication.getCountryLocale());
            req.setCurrency(MainApplication.getCurrency());
            if(!TextUtils.isEmpty(remarkView.getEditText())) {
                req.setRemark(remarkView.getEditText());
            }
            TransferConfirmActivity.start(activity, req, 2);
        } else {
            // On an unsuccessful reply, the response message is toasted and no screen is opened.
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showQueryMemberDetailError(String msg) {
        // Turns loading off and toasts the lookup error.
        showLoading2(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void showVoucherView(boolean show) {

    }

    @Override
    public void showMobileWalletNameError(String msg) {

    }

    @Override
    public void showMobileWalletName(MobileWalletNameResp resp) {

    }
}
