/*
 * Shows a money-transfer confirmation screen and turns it into an order. The intent carries a
 * request object whose class depends on transferType. initData fills the payee header and a shared
 * PreviewPayInfoReq from it. Each change of payment method or points switch resends that request,
 * and the server's fee, VAT, points and total come back through showPreviewPayInfo into
 * updatePreviewView and showFeeDetails. Confirming first queries the amount limits for the payee
 * and payer account types. If the amount fits, queryLimitAmountOK copies the preview figures into
 * the request and creates the order, and showTransferOrder pays it using the last preview's
 * payAmount.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.send_money.R2;
import com.galviza.palmpay.send_money.bean.PreOrderBaseReq;
import com.galviza.palmpay.send_money.bean.RequestPayReq;
import com.galviza.palmpay.send_money.bean.SendBankReq;
import com.galviza.palmpay.send_money.bean.SendMMOReq;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.bean.SendMobileWalletReq;
import com.galviza.palmpay.send_money.bean.SendQrcodeReq;
import com.galviza.palmpay.send_money.bean.TransferOrderResp;
import com.galviza.palmpay.send_money.contract.TransferConfirmContract;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import api.callback.BasePaySelectActivity;
import payment.presenter.QueryLimitAmountObserver;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.res4.DrawableIds;
import app.res4.ResLayoutId;
import app.res4.StringResources;
import app.res4.ViewIds;
import sendmoney.api.SendMoneyApi;
import app.sendmoney.presenter.TransferConfirmPresenter;
import app.sendmoney.presenter.PreviewPayInfoObserver;
import app.sendmoney.presenter.SendBankOrderObserver;
import app.sendmoney.presenter.SendMMOOrderObserver;
import app.sendmoney.presenter.SendMobileOrderObserver;
import app.sendmoney.presenter.QrcodeOrderObserver;
import app.sendmoney.presenter.RequestPayOrderObserver;
import app.sendmoney.presenter.SendMobileWalletOrderObserver;
import app.payment.display.AmountFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransferConfirmActivity extends BasePaySelectActivity
        implements TransferConfirmContract.IView {

    /**
     * Picks which request field this screen works with: 1 SendBankReq, 2 SendMobileReq, 3
     * SendQrcodeReq, 4 RequestPayReq, 5 SendMobileWalletReq, 6 SendMMOReq. It is -1 when the
     * intent has no "transfer_type" extra, and then no request is read.
     */
    public int transferType;

    /**
     * The request travels as a Serializable extra and initData casts it to the class chosen by
     * transferType, so the two arguments must match; for example, passing 1 with a SendMobileReq
     * makes that cast throw ClassCastException.
     */
    public static void start(Context context, PreOrderBaseReq req, int transferType) {
        Intent intent = new Intent(context, TransferConfirmActivity.class);
        intent.putExtra("transfer_type", transferType);
        intent.putExtra("transfer_info", req);
        context.startActivity(intent);
    }

    /**
     * These views are filled by ButterKnife.bind in setupView, so code that touches them must run
     * after that call and before unbind in onDestroy.
     */
    @BindView(R2.id.transfer_money_confirm_bt)
    public Button mConfirmBtn;
    @BindView(R2.id.title_tv)
    public TextView mTitleTv;
    @BindView(R2.id.payee_icon)
    public ImageView mPayeeIcon;
    @BindView(R2.id.payee_number_tv)
    public TextView mPayeeNumTv;
    @BindView(R2.id.payee_name_tv)
    public TextView mPayeeNameTv;
    @BindView(R2.id.transfer_amount_tv)
    public TextView mTransferAmountTv;
    @BindView(R2.id.fee_amount_tv)
    public TextView mFeeNumTv;
    @BindView(R2.id.vat_amount_tv)
    public TextView mVATNumTv;
    @BindView(R2.id.deduct_points_tv)
    public TextView mDeductPointsTv;
    @BindView(R2.id.deduct_amount_tv)
    public TextView mDeductAmountTv;
    @BindView(R2.id.payment_method_icon_iv)
    public ImageView mPaymentMethodIconIv;
    @BindView(R2.id.payment_method_name_tv)
    public TextView mPaymentMethodNameTv;
    @BindView(R2.id.payee_fee_desc_tv)
    public TextView mPayeeFeeDescTv;
    @BindView(R2.id.use_points_switch)
    public SwitchCompat mUsePointsSwitch;
    @BindView(R2.id.payment_method_status_tv)
    public TextView mPaymentMethodStatusTv;
    @BindView(R2.id.fee_view)
    public ViewGroup mFeeView;
    @BindView(R2.id.vat_view)
    public ViewGroup mVATView;
    @BindView(R2.id.use_points_view)
    public ViewGroup mPointUsedView;
    @BindView(R2.id.points_earned_view)
    public ViewGroup mPointEarnedView;
    @BindView(R2.id.points_earned_tv)
    public TextView mPointsEarnedTv;
    @BindView(R2.id.totat_amount_view)
    public ViewGroup mTotalAmountView;
    @BindView(R2.id.total_amount_et)
    public TextView mTotalAmountTv;
    @BindView(R2.id.pay_amount_tv)
    public TextView mPayAmountTv;

    /**
     * Only the field matching transferType is read from the intent; the others stay null, and each
     * later use is guarded by the same transferType check (or, for sendMobileReq, the case 2
     * branch).
     */
    public SendBankReq sendBankReq;
    public SendMobileReq sendMobileReq;
    public SendQrcodeReq sendQrcodeReq;
    public RequestPayReq requestPayReq;
    public SendMMOReq sendMMOReq;
    public SendMobileWalletReq mobileWalletReq;
    /**
     * One request object shared by initData, the points switch listener and refreshPreviewPayInfo.
     * Each of them changes fields on it in place, so a preview always reflects the latest switch
     * state and payment method.
     */
    public PreviewPayInfoReq previewPayInfoReq;
    /**
     * Data from the last preview that returned data, or null after a failed or empty preview;
     * fillOrderRequest and showTransferOrder read their amounts from it.
     */
    public PreviewPayInfoResp.DataBean payInfo;

    /**
     * Fills the fee block and then decides whether confirming is allowed. A null dataBean (no
     * preview yet, failed or empty response) still shows figures but always leaves the confirm
     * button disabled.
     */
    public final void updatePreviewView(PreviewPayInfoResp.DataBean dataBean) {
        if (dataBean == null) {
            // With no server data, the order amount itself is shown as the total, and the other
            // fee fields keep whatever a fresh DataBean holds.
            PreviewPayInfoResp.DataBean emptyBean = new PreviewPayInfoResp.DataBean();
            emptyBean.payAmount = previewPayInfoReq.orderAmount;
            showFeeDetails(emptyBean);
        } else {
            showFeeDetails(dataBean);
        }
        // Stores the real argument, not emptyBean, so payInfo becomes null whenever the preview
        // has no data.
        payInfo = dataBean;

        if (selectedMethod != null) {
            if (dataBean != null) {
                boolean isBalValid = true;
                // balance payment cannot cover more than the available balance
                if (selectedMethod.payType == 1) {
                    if (dataBean.payAmount > selectedMethod.availableBalance) {
                        isBalValid = false;
                    }
                }
                // For example, a payAmount of 5000 against an availableBalance of 4000 dims the
                // icon to half opacity, disables the name and the button, and shows the status
                // text. For method types other than 1, or when the balance is large enough,
                // isBalValid stays true and all four are restored.
                mPaymentMethodIconIv.setAlpha(isBalValid ? 1f : 0.5f);
                mPaymentMethodNameTv.setEnabled(isBalValid);
                mConfirmBtn.setEnabled(isBalValid);
                mPaymentMethodStatusTv.setVisibility(isBalValid ? View.GONE : View.VISIBLE);
            } else {
                mConfirmBtn.setEnabled(false);
            }
        } else {
            // With no payment method chosen, the icon is hidden and the label prompts for a
            // selection; refreshPaymentView makes the icon visible again once a method exists.
            mPaymentMethodIconIv.setVisibility(View.GONE);
            mPaymentMethodNameTv.setText(StringResources.sm_select_payment_method);
            mConfirmBtn.setEnabled(false);
        }
    }

    /**
     * Set in setupView and released in onDestroy; it stays null if setupView never ran, hence the
     * null check there.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return ResLayoutId.sm_transfer_confirm_activity;
    }

    @Override
    public void initData() {
        super.initData();
        autoSelectDefault = true;
        Intent intent = getIntent();
        // Every branch below reads mUsePointsSwitch and other bound views, so the views must
        // already be bound when this runs.
        transferType = intent.getIntExtra("transfer_type", -1);

        // Order type "1" is the same value resolveOrderType returns for this screen.
        previewPayInfoReq = new PreviewPayInfoReq();
        previewPayInfoReq.setOrderType("1");
        previewPayInfoReq.setTransType("89");

        // Each branch does the same five things for its request class: cast the extra, load the
        // payee icon, fill the name and number rows, show the amount and copy it into the preview
        // request, then set payeeAccountType and the redeem flag from the current switch state.
        if (transferType == 1) {
            sendBankReq = (SendBankReq) intent.getSerializableExtra("transfer_info");
            CommonUtils.loadDefaultBankLogo(this, sendBankReq.getRecipientBankLogo(), mPayeeIcon);

            // Bank and MMO payees show the account number, formatted as a card number, with the
            // joined first, middle and last names.
            mPayeeNumTv.setText(AmountFormatter.formatCardNumber(sendBankReq.getRecipientAccountNumber()));
            mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format,
                    CommonUtils.joinNonEmpty(sendBankReq.getRecipientFirstName(),
                            sendBankReq.getRecipientMiddleName(), sendBankReq.getRecipientLastName())));
            mTransferAmountTv.setText(CommonUtils.formatAmount(sendBankReq.getAmount()));
            previewPayInfoReq.setAmount(sendBankReq.getAmount());
            previewPayInfoReq.payeeAccountType = "6";
            previewPayInfoReq.setRedeemPoint(mUsePointsSwitch.isChecked());
        } else if (transferType == 6) {
            sendMMOReq = (SendMMOReq) intent.getSerializableExtra("transfer_info");
            CommonUtils.loadDefaultBankLogo(this, sendMMOReq.getRecipientBankLogo(), mPayeeIcon);

            mPayeeNumTv.setText(AmountFormatter.formatCardNumber(sendMMOReq.getRecipientAccountNumber()));
            mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format,
                    CommonUtils.joinNonEmpty(sendMMOReq.getRecipientFirstName(),
                            sendMMOReq.getRecipientMiddleName(), sendMMOReq.getRecipientLastName())));
            mTransferAmountTv.setText(CommonUtils.formatAmount(sendMMOReq.getAmount()));
            previewPayInfoReq.setAmount(sendMMOReq.getAmount());
            previewPayInfoReq.payeeAccountType = "25";
            previewPayInfoReq.setRedeemPoint(mUsePointsSwitch.isChecked());
        } else if (transferType == 2) {
            sendMobileReq = (SendMobileReq) intent.getSerializableExtra("transfer_info");
            CommonUtils.loadAvatarPlaceholder(this, sendMobileReq.getRecipientAvatar(), mPayeeIcon);

            // With no nickname, the phone number (country code stripped and formatted) moves into
            // the name row and the number row is hidden, so the number is not shown twice.
            String nickName = sendMobileReq.getRecipientNickname();
            if (TextUtils.isEmpty(nickName)) {
                mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format,
                        AmountFormatter.formatPhoneNumber(CommonUtils.stripCountryCode(sendMobileReq.getRecipientPhone()))));
                mPayeeNumTv.setVisibility(View.GONE);
            } else {
                mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format, nickName));
                mPayeeNumTv.setText(AmountFormatter.formatPhoneNumber(CommonUtils.stripCountryCode(sendMobileReq.getRecipientPhone())));
            }

            mTransferAmountTv.setText(CommonUtils.formatAmount(sendMobileReq.getAmount()));
            previewPayInfoReq.setAmount(sendMobileReq.getAmount());

            // The payee account type depends on the recipient: "1" when isMember() is true, "3"
            // otherwise; onViewClick makes the same split for the limit query.
            if (sendMobileReq.isMember()) {
                previewPayInfoReq.payeeAccountType = "1";
            } else {
                previewPayInfoReq.payeeAccountType = "3";
            }

            previewPayInfoReq.setRedeemPoint(mUsePointsSwitch.isChecked());
        } else if (transferType == 3) {
            sendQrcodeReq = (SendQrcodeReq) getIntent().getSerializableExtra("transfer_info");
            CommonUtils.loadAvatarPlaceholder(this, sendQrcodeReq.getRecipientAvatar(), mPayeeIcon);

            // QR code and request-pay payees always show the nickname, with the phone in the
            // number row passed through normalizePhone instead of formatPhoneNumber.
            mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format, sendQrcodeReq.getRecipientNickname()));
            mPayeeNumTv.setText(CommonUtils.normalizePhone(
                    CommonUtils.stripCountryCode(sendQrcodeReq.getRecipientPhone())));

            mTransferAmountTv.setText(CommonUtils.formatAmount(sendQrcodeReq.getAmount()));
            previewPayInfoReq.setAmount(sendQrcodeReq.getAmount());
            previewPayInfoReq.payeeAccountType = "1";
            previewPayInfoReq.setRedeemPoint(mUsePointsSwitch.isChecked());
        } else if (transferType == 4) {
            requestPayReq = (RequestPayReq) getIntent().getSerializableExtra("transfer_info");
            CommonUtils.loadAvatarPlaceholder(this, requestPayReq.getRecipientAvatar(), mPayeeIcon);

            mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format, requestPayReq.getRecipientNickname()));
            mPayeeNumTv.setText(CommonUtils.normalizePhone(
                    CommonUtils.stripCountryCode(requestPayReq.getRecipientPhone())));

            mTransferAmountTv.setText(CommonUtils.formatAmount(requestPayReq.getAmount()));
            previewPayInfoReq.setAmount(requestPayReq.getAmount());
            previewPayInfoReq.payeeAccountType = "1";
            previewPayInfoReq.setRedeemPoint(mUsePointsSwitch.isChecked());
        } else if (transferType == 5) {
            mobileWalletReq = (SendMobileWalletReq) intent.getSerializableExtra("transfer_info");
            String logoRme = mobileWalletReq.getMobileWalletLogoUrl();
            // Glide shows the default mobile wallet icon while the logo loads, and also when the
            // URL in logoRme is null.
            Glide.with((Context) this)
                    .load(logoRme)
                    .apply(new RequestOptions().placeholder(DrawableIds.core_default_mobile_wallet_icon))
                    .into(mPayeeIcon);

            String nickName = mobileWalletReq.getRecipientNickname();
            if (TextUtils.isEmpty(nickName)) {
                mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format,
                        AmountFormatter.formatPhoneNumber(CommonUtils.stripCountryCode(mobileWalletReq.getRecipientPhone()))));
                mPayeeNumTv.setVisibility(View.GONE);
            } else {
                mPayeeNameTv.setText(getString(StringResources.sm_send_to_name_format, nickName));
                mPayeeNumTv.setText(AmountFormatter.formatPhoneNumber(CommonUtils.stripCountryCode(mobileWalletReq.getRecipientPhone())));
            }

            mTransferAmountTv.setText(CommonUtils.formatAmount(mobileWalletReq.getAmount()));
            previewPayInfoReq.setAmount(mobileWalletReq.getAmount());
            previewPayInfoReq.payeeAccountType = "1";
            previewPayInfoReq.setRedeemPoint(mUsePointsSwitch.isChecked());
        }

        previewPayInfoReq.setTransType("89");
        // "8" is only a starting pay account type; refreshPreviewPayInfo replaces it once a
        // payment method is selected.
        previewPayInfoReq.setPayAccountType("8");
        // extraAmount is held as a double and sent in cents, e.g. 1.5 becomes 150.
        previewPayInfoReq.setExtraAmount(CommonUtils.doubleToCents(extraAmount));

        // Hands the finished request to setPreviewPayInfo, so the request must be fully filled
        // before this call.
        setPreviewPayInfo(previewPayInfoReq);
    }

    @Override
    public void loadPayInfo() {
        // Resets the figures to the no-data state: the order amount as the total and the confirm
        // button disabled.
        updatePreviewView(null);
    }

    /**
     * Requests a new preview for the selected method, or falls back to the no-data view when none
     * is selected. The pay account type comes from payType: 1 gives "15", 2 gives "5", 33 gives
     * "19", and any other value, such as 11, gives "8". The response reaches the presenter through
     * PreviewPayInfoObserver.
     */
    public final void refreshPreviewPayInfo() {
        if (selectedMethod != null) {
            previewPayInfoReq.setExtraAmount(CommonUtils.doubleToCents(extraAmount));
            previewPayInfoReq.setPayAccountType(
                    selectedMethod.payType == 1 ? "15" :
                            selectedMethod.payType == 2 ? "5" :
                                    selectedMethod.payType == 33 ? "19" : "8");
            // This cast relies on createPresenter returning a TransferConfirmPresenter; the same
            // holds for every other cast of presenter here.
            TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
            ApiClient.Holder.INSTANCE.apiService.queryNewPreviewPayInfo(previewPayInfoReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PreviewPayInfoObserver(confirmPresenter));
        } else {
            updatePreviewView(null);
        }
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void onDestroy() {
        // Releasing the ButterKnife bindings after super.onDestroy stops the activity's views
        // being held by the binder.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String resolveOrderType() {
        return "1";
    }

    @Override
    public void setupView() {
        // Binding must happen first, because every later line and initData read the bound views.
        unbinder = ButterKnife.bind(this);
        mTitleTv.setText(StringResources.sm_transfer_confirm_label);
        mConfirmBtn.setEnabled(false);
        // The switch is set to unchecked before the listener is attached, so this reset does not
        // trigger a preview request of its own.
        mUsePointsSwitch.setChecked(false);
        mUsePointsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                AutoTrackEvents.trackViewOnClick(compoundButton);
                // The redeem flag is updated before the refresh, so the new preview uses the new
                // switch state. The loading dialog opened here is closed in showPreviewPayInfo or
                // showPreviewPayInfoError; with no method selected it stays open.
                previewPayInfoReq.setRedeemPoint(checked);
                showLoadingDialog(true);
                refreshPreviewPayInfo();
            }
        });
    }

    @Override
    public IBasePresenter createPresenter() {
        // The type returned here is what every cast of presenter in this activity expects.
        return new TransferConfirmPresenter();
    }

    @OnClick({R2.id.transfer_money_confirm_bt,
            R2.id.back_bt,
            R2.id.payment_method})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == ViewIds.back_bt) {
            finish();
        } else if (id == ViewIds.transfer_money_confirm_bt) {
            // The button is normally disabled without a method, but this guard also keeps the
            // payType switch below from running on a null method.
            if (selectedMethod == null) {
                return;
            }

            // Repeated taps are dropped so only one limit query, and so at most one order, starts
            // per quick burst.
            if (CommonUtils.isFastClick()) {
                return;
            }

            showLoadingDialog(true);
            TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
            // Payee account type for the limit query, by transferType: 1 gives "6", 2 gives "1" or
            // "3" by membership, 5 gives "8", 6 gives "25", and 3, 4 or anything else gives "1".
            String payeeType;
            switch (transferType) {
                case 1:
                    payeeType = "6";
                    break;
                case 2:
                    payeeType = sendMobileReq.isMember() ? "1" : "3";
                    break;
                case 5:
                    payeeType = "8";
                    break;
                case 6:
                    payeeType = "25";
                    break;
                default:
                    payeeType = "1";
            }

            // Payer account type, by payType: 11 gives "8", 33 gives "19", 1 gives "1", and any
            // other value, such as 2, gives "5". This differs from the table in
            // refreshPreviewPayInfo, so the two are not interchangeable.
            String payerType;
            switch (selectedMethod.payType) {
                case 11:
                    payerType = "8";
                    break;
                case 33:
                    payerType = "19";
                    break;
                case 1:
                    payerType = "1";
                    break;
                default:
                    payerType = "5";
            }

            QueryLimitAmountV2Req limitReq = new QueryLimitAmountV2Req();
            limitReq.countryCode = MainApplication.getCountryLocale();
            limitReq.currency = MainApplication.getCurrency();
            limitReq.transType = "03";
            limitReq.payeeAccountType = payeeType;
            limitReq.payerAccountType = payerType;
            // The order is not created here. It is created in queryLimitAmountOK, and only when
            // the amount is within the limits returned for these account types.
            ApiClient.Holder.INSTANCE.apiService.queryLimitAmountV2(limitReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QueryLimitAmountObserver(confirmPresenter));

        } else if (id == ViewIds.payment_method) {
            showPaymentDialog();
        }
    }

    @Override
    public void showPreviewPayInfo(PreviewPayInfoResp previewPayInfoResp) {
        // The dialog is closed on every path. Any unsuccessful or empty response goes to the
        // no-data view, so confirming stays disabled until a good preview arrives.
        showLoadingDialog(false);
        if (previewPayInfoResp.isSuccess()) {
            if (previewPayInfoResp.getData() != null) {
                updatePreviewView(previewPayInfoResp.getData());
            } else {
                updatePreviewView(null);
            }
        } else {
            updatePreviewView(null);
            ToastUtils.showLong(previewPayInfoResp.getRespMsg());
        }
    }

    @Override
    public void showPreviewPayInfoError(String errMsg) {
        // A network-level failure is handled like an empty preview: the confirm button is disabled
        // and payInfo is cleared.
        showLoadingDialog(false);
        updatePreviewView(null);
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void showTransferOrder(TransferOrderResp transferOrder) {
        // On success, the new order id and the previewed payAmount are set before submitPayment,
        // so the payment uses the total the user saw. payInfo must be non-null here; it is set by
        // the successful preview that enabled the confirm button.
        showLoadingDialog(false);
        if (transferOrder.isSuccess()) {
            orderId = transferOrder.data.orderId;
            setPayAmount(payInfo.payAmount);
            submitPayment();
        } else {
            // A failed order is shown in an alert dialog, unlike preview failures, which use a
            // toast.
            showAlertDialog(transferOrder.getRespMsg());
        }

    }

    @Override
    public void showTransferOrderError(String errMsg) {
        // Only a short toast is shown; the screen keeps its current preview, so the user can
        // confirm again.
        showLoadingDialog(false);
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void refreshPaymentView(boolean requestPreview) {
        if (selectedMethod != null) {
            mPaymentMethodNameTv.setText(selectedMethod.payType == 2 ?
                    CommonUtils.truncateAccount(selectedMethod.bankName, selectedMethod.cardNo) :
                    (selectedMethod.payType == 11 ?
                            (selectedMethod.bankName.length() > 12 ? selectedMethod.bankName.substring(0, 12) + "... (" + CommonUtils.normalizePhone(selectedMethod.bankAccountNo) + ")" :
                                    selectedMethod.bankName + "(" + CommonUtils.normalizePhone(selectedMethod.bankAccountNo) + ")") :
                            (selectedMethod.payType == 33 ? MainApplication.getAppContext().getString(StringResources.core_swipe_card)
                                    : MainApplication.getAppContext().getString(StringResources.sm_confirm_balance) + " (" + CommonUtils.formatCurrencyAmount(selectedMethod.availableBalance) + ")")));
            mPaymentMethodIconIv.setVisibility(View.VISIBLE);

            AmountFormatter.loadPartnerLogo(
                    this,
                    selectedMethod.payType,
                    selectedMethod.bankUrl,
                    mPaymentMethodIconIv);
        }

        if (requestPreview) {
            showLoadingDialog(true);
            refreshPreviewPayInfo();
        } else {
            refreshPreviewPayInfo();
        }
    }

    /**
     * Fills every figure on the screen from one DataBean; updatePreviewView calls it with either
     * server data or the order-amount-only bean.
     */
    public final void showFeeDetails(PreviewPayInfoResp.DataBean dataBean) {
        mFeeView.setVisibility(View.VISIBLE);
        mFeeNumTv.setText(CommonUtils.formatAmount(dataBean.fee));
        // Ghana hides the VAT row entirely; elsewhere the row is shown with the VAT from the
        // preview.
        if (MainApplication.isGhana()) {
            mVATView.setVisibility(View.GONE);
        } else {
            mVATView.setVisibility(View.VISIBLE);
            mVATNumTv.setText(CommonUtils.formatAmount(dataBean.vat));
        }

        // The points-used row appears only when the preview offers a positive deduction. When it
        // does and the switch is off, zeros are shown, so the displayed deduction matches what
        // fillOrderRequest will send.
        if (dataBean.deductionPoint <= 0) {
            mDeductPointsTv.setText(CommonUtils.prefixWithP(dataBean.deductionPoint));
            mDeductAmountTv.setText(CommonUtils.formatMinusAmount(dataBean.deductionPointAmount));
            mPointUsedView.setVisibility(View.GONE);
        } else {
            if (mUsePointsSwitch.isChecked()) {
                mDeductPointsTv.setText(CommonUtils.prefixWithP(dataBean.deductionPoint));
                mDeductAmountTv.setText(CommonUtils.formatMinusAmount(dataBean.deductionPointAmount));
            } else {
                mDeductPointsTv.setText(CommonUtils.prefixWithP(0L));
                mDeductAmountTv.setText(CommonUtils.formatMinusAmount(0L));
            }
            mPointUsedView.setVisibility(View.VISIBLE);
        }

        // The earned row is visible only when returnPoint is positive, although the text shown is
        // returnAmount.
        if (dataBean.returnPoint <= 0) {
            mPointsEarnedTv.setText(CommonUtils.formatPlusAmount(dataBean.returnAmount));
            mPointEarnedView.setVisibility(View.GONE);
        } else {
            mPointsEarnedTv.setText(CommonUtils.formatPlusAmount(dataBean.returnAmount));
            mPointEarnedView.setVisibility(View.VISIBLE);
        }

        mTotalAmountView.setVisibility(View.VISIBLE);
        mTotalAmountTv.setText(CommonUtils.formatAmount(dataBean.payAmount));

        // The payable amount is shown twice: in the total row without a symbol, and in the pay
        // line prefixed with the currency symbol.
        DisplayUtils.setSmallSpannedText(mPayAmountTv, MainApplication.getCurrencySymbol() + CommonUtils.formatAmount(dataBean.payAmount));

        // The note about the payee's deductions is shown only if payeeFee or payeeVat is positive.
        // In Ghana it mentions only the fee; elsewhere it mentions both fee and VAT.
        if (dataBean.payeeFee <= 0 && dataBean.payeeVat <= 0) {
            mPayeeFeeDescTv.setVisibility(View.GONE);
        } else {
            if (MainApplication.isGhana()) {
                mPayeeFeeDescTv.setText(getString(StringResources.sm_confirm_receive_amount_gh_desc,
                        CommonUtils.getAmountWithCurrency(dataBean.payeeFee)));
            } else {
                mPayeeFeeDescTv.setText(getString(StringResources.sm_confirm_receive_amount_desc,
                        CommonUtils.getAmountWithCurrency(dataBean.payeeFee),
                        CommonUtils.getAmountWithCurrency(dataBean.payeeVat)));
            }

            mPayeeFeeDescTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the server-computed figures from the preview into the order request, with the point
     * deduction left at zero while the points switch is off, so the order carries the same amounts
     * the user confirmed. returnPoint is written into the redeem-point
     * field.
     */
    public final void fillOrderRequest(PreOrderBaseReq orderRequest, PreviewPayInfoResp.DataBean dataBean) {
        orderRequest.setPayAmount(dataBean.payAmount);
        orderRequest.setPayFee(dataBean.fee);
        orderRequest.setVat(dataBean.vat);
        orderRequest.setDeductPoint(mUsePointsSwitch.isChecked() ? dataBean.deductionPoint : 0);
        orderRequest.setDeductAmount(mUsePointsSwitch.isChecked() ? dataBean.deductionPointAmount : 0);
        orderRequest.setRedeemPoint(dataBean.returnPoint);

        // Payee-side and platform figures are copied as the preview gave them, whatever the state
        // of the points switch.
        orderRequest.setPayeeFee(dataBean.payeeFee);
        orderRequest.setPayeeVat(dataBean.payeeVat);
        orderRequest.setPayeeAmount(dataBean.payeeAmount);

        orderRequest.setPlatformFee(dataBean.platformFee);
        orderRequest.setPlatformVat(dataBean.platformVat);
    }

    @Override
    public void queryLimitAmountOK(QueryLimitAmountResp queryLimitAmountResp) {
        // Checks the order amount against the returned limits before creating any order. For
        // example, with a minimum of 1000, an amount of 500 is rejected with the minimum shown. A
        // maximum of 0 or less means no upper limit is checked, so with maximum 0 an amount of
        // 1000000 passes when it meets the minimum.
        if (queryLimitAmountResp.isSuccess()) {
            if (previewPayInfoReq.orderAmount < queryLimitAmountResp.getData().getMinAmount()) {
                showLoadingDialog(false);
                ToastUtils.showLong(getString(StringResources.sm_amount_less_desc,
                        CommonUtils.getAmountWithCurrency(queryLimitAmountResp.getData().getMinAmount())));
            } else if (queryLimitAmountResp.getData().getMaxAmount() > 0
                    && previewPayInfoReq.orderAmount > queryLimitAmountResp.getData().getMaxAmount()) {
                showLoadingDialog(false);
                ToastUtils.showLong(getString(StringResources.sm_amount_more_desc,
                        CommonUtils.getAmountWithCurrency(queryLimitAmountResp.getData().getMaxAmount())));
            } else {
                // Each branch copies payInfo into the request matching transferType and sends it
                // to its own order endpoint. The matching observer passes the result to the
                // presenter, and showTransferOrder or showTransferOrderError then closes the
                // loading dialog.
                if (transferType == 1) {
                    fillOrderRequest(sendBankReq, payInfo);
                    TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendBankOrder(sendBankReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SendBankOrderObserver(confirmPresenter));
                } else if (transferType == 6) {
                    fillOrderRequest(sendMMOReq, payInfo);
                    TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMMOOrder(sendMMOReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SendMMOOrderObserver(confirmPresenter));
                } else if (transferType == 2) {
                    fillOrderRequest(sendMobileReq, payInfo);
                    TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileOrder(sendMobileReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SendMobileOrderObserver(confirmPresenter));
                } else if (transferType == 3) {
                    fillOrderRequest(sendQrcodeReq, payInfo);
                    TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateTransferOrderByQrcode(sendQrcodeReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new QrcodeOrderObserver(confirmPresenter));
                } else if (transferType == 4) {
                    fillOrderRequest(requestPayReq, payInfo);
                    TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateRequestPayOrder(requestPayReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RequestPayOrderObserver(confirmPresenter));
                } else if (transferType == 5) {
                    fillOrderRequest(mobileWalletReq, payInfo);
                    TransferConfirmPresenter confirmPresenter = (TransferConfirmPresenter) presenter;
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileWalletOrder(mobileWalletReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SendMobileWalletOrderObserver(confirmPresenter));
                }
            }
        } else {
            // A failed limit query closes the dialog opened in onViewClick and shows the server
            // message; no order is created.
            showLoadingDialog(false);
            ToastUtils.showShort(queryLimitAmountResp.getRespMsg());
        }
    }

}
