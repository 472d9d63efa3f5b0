/*
 * Shows a bill-payment preview for one biller item and turns it into a teller order. setupView
 * injects the route extras and binds views, and initData fills the static rows. Each change of
 * payment method or points switch sends a fresh preview request through the presenter, and
 * updatePreviewInfo stores the answer and refreshes the amounts and the Next button. When the Next
 * click's limit query comes back, handleTransactionLimit checks the amount against the limits and
 * posts the order from previewPayInfo. The order result stores orderId and starts payment.
 * previewPayInfo, selectedMethod and the switch state are the state these steps share.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.palmpay.teller.bean.CreateTellerOrderReq;
import com.galviza.palmpay.teller.bean.CreateTellerOrderRsp;
import com.galviza.palmpay.teller.bean.PaymentItemBean;
import com.galviza.palmpay.teller.ui.mvp.contract.ConfirmPaymentOrderContract;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import api.callback.BasePaySelectActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.teller.api.TellerApiClient;
import teller.recentbiller.ConfirmPaymentOrderPresenter;
import app.teller.util.BillerNameFormatter;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/quick_teller/confirm_payment_order")
public class ConfirmPaymentOrderActivity extends BasePaySelectActivity implements ConfirmPaymentOrderContract.View {

    @Autowired(name = "payment_item")
    public PaymentItemBean paymentItem;
    @Autowired(name = "customerId")
    public String customerId;
    @Autowired(name = "fullName")
    public String fullName;
    @Autowired(name = "reference_id")
    public String referenceId;
    /**
     * Last preview accepted by updatePreviewInfo. It stays null until a preview arrives, and the
     * Next click and handleTransactionLimit both stop while it is null.
     */
    public PreviewPayInfoResp.DataBean previewPayInfo;
    @Autowired(name = "amount")
    public long amount = 0;
    @BindView(com.galviza.palmpartner.R.id.imageViewIcon)
    public ImageView mImageViewIcon;
    @BindView(com.galviza.palmpartner.R.id.textViewBiller)
    public TextView mTextViewBiller;
    @BindView(com.galviza.palmpartner.R.id.textViewPaymentItem)
    public TextView mTextViewPaymentItem;
    @BindView(com.galviza.palmpartner.R.id.textViewName)
    public TextView mTextViewName;
    @BindView(com.galviza.palmpartner.R.id.textViewUserId)
    public TextView mTextViewUserId;
    @BindView(com.galviza.palmpartner.R.id.itemAmount)
    public ModelItemFee mItemAmount;
    @BindView(com.galviza.palmpartner.R.id.itemFee)
    public ModelItemFee mItemFee;
    @BindView(com.galviza.palmpartner.R.id.itemVAT)
    public ModelItemFee mItemVAT;
    @BindView(com.galviza.palmpartner.R.id.itemPointToUse)
    public ModelUsePointsWithSwitch mItemPointToUse;
    @BindView(com.galviza.palmpartner.R.id.itemPointToEarn)
    public ModelItemFee mItemPointToEarn;
    @BindView(com.galviza.palmpartner.R.id.itemTotal)
    public ModelItemFee mItemTotal;
    @BindView(com.galviza.palmpartner.R.id.itemPaymentMethod)
    public ModelBankCardItem2 mItemPaymentMethod;
    @BindView(com.galviza.palmpartner.R.id.textViewNext)
    public TextView mTextViewNext;
    @BindView(com.galviza.palmpartner.R.id.itemCashCommission)
    public ModelItemFee mItemCashCommission;
    @BindView(com.galviza.palmpartner.R.id.itemPointsCommission)
    public ModelItemFee mItemPointsCommission;
    @BindView(com.galviza.palmpartner.R.id.textViewPayAmount)
    public TextView mTextViewPayAmount;
    public TextView mTextViewTitle;


    @Override
    public IBasePresenter createPresenter() {
        return new ConfirmPaymentOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.qt_activity_confirm_payment_order;
    }


    @Override
    public void setupView() {
        // Injection has to run first so that paymentItem, amount and the other route fields are
        // set before initData and the preview builder read them.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0f);
        mTextViewTitle = (TextView) findViewById(ViewIds.textViewTitle);
        setTitle(StringIds.core_preview);
        initStatusBar(Color.WHITE);
        // Toggling the points switch asks for a new preview with the new redeem flag and the
        // current method's account type, so totals follow the switch.
        mItemPointToUse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AutoTrackEvents.trackViewOnClick(buttonView);
            ((ConfirmPaymentOrderPresenter) presenter).queryPreviewInfo(
                    buildPreviewRequest(isChecked, getPayAccountType(selectedMethod)));
        });
        if (MainApplication.isGhana()) {
            mItemVAT.setVisibility(View.GONE);
        }
        // Set at the end of setup so the base class can pick a default payment method.
        autoSelectDefault = true;
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    /**
     * Builds the preview query from the route fields and extraAmount, converted to cents. Category
     * picks serviceType and transType by two separate tables: for example category "2" gives
     * serviceType 17 and transType "74", and category "3" gives the defaults 15 and "73".
     */
    public final PreviewPayInfoReq buildPreviewRequest(boolean redeemPoint, String accountType) {
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.setAmount(amount);
        req.setCurrency(MainApplication.getCurrency());
        req.setOrderType("5");
        req.setRedeemPoint(redeemPoint);
        req.setPayAccountType(accountType);
        // Without a payment item, biller, ltem and serviceType are left unset on the request.
        if (paymentItem != null) {
            req.biller = paymentItem.billerId;
            req.ltem = paymentItem.paymentItemId;

            int serviceType;
            switch (paymentItem.categoryId) {
                case "1":
                    serviceType = 16;
                    break;
                case "2":
                    serviceType = 17;
                    break;
                case "5":
                    serviceType = 29;
                    break;
                case "7":
                    serviceType = 44;
                    break;
                default:
                    serviceType = 15;
                    break;
            }
            req.setServiceType(serviceType);
        }
        req.setExtraAmount(CommonUtils.doubleToCents(extraAmount));

        String transType;
        // A null item is mapped to "", which hits the default transType "73" and avoids a null
        // switch key.
        switch (paymentItem == null ? "" : paymentItem.categoryId) {
            case "0":
                transType = "72";
                break;
            case "2":
                transType = "74";
                break;
            case "5":
                transType = "75";
                break;
            case "6":
                transType = "76";
                break;
            case "7":
                transType = "44";
                break;
            case "8":
                transType = "e8";
                break;
            default:
                transType = "73";
                break;
        }
        req.setTransType(transType);
        return req;
    }

    /**
     * Turns the selected method into the payer account type the preview expects. With no method
     * selected it returns "15", and otherwise the mapping is left to mapPayType.
     */
    public final String getPayAccountType(PaymentMethodResp.PaymentMethod method) {
        if (method == null) {
            return "15";
        }

        return mapPayType(method.payType);
    }

    /**
     * Fills the rows that do not depend on the preview. Amount and total show the raw amount, and
     * fee and VAT are drawn in their inactive colour until updatePreviewInfo switches them on.
     */
    @Override
    public void initData() {
        super.initData();
        if (paymentItem != null) {
            mTextViewBiller.setText(paymentItem.billerName);
            if (TextUtils.isEmpty(paymentItem.paymentItemName)) {
                mTextViewPaymentItem.setVisibility(View.GONE);
            } else {
                mTextViewPaymentItem.setText(paymentItem.paymentItemName);
            }

            // For category "6" the customer id is a phone number. It is shown without its country
            // code here and gets the prefix back when the order is built in
            // handleTransactionLimit.
            if ("6".equals(paymentItem.categoryId)) {
                subOrderType = "5_1";
                mTextViewTitle.setText(StringIds.core_mobile_number);
                customerId = CommonUtils.stripCountryCode(customerId);
            }
        }

        if (paymentItem == null) {
            mImageViewIcon.setImageResource(BillerNameFormatter.getCategoryIconRes(""));
        } else {
            // With no logo URL the category icon is used; otherwise Glide loads the logo and shows
            // that same icon as a placeholder while it loads.
            if (TextUtils.isEmpty(paymentItem.institutionLogo)) {
                mImageViewIcon.setImageResource(BillerNameFormatter.getCategoryIconRes(paymentItem.categoryId));
            } else {
                Glide.with(mImageViewIcon)
                        .load(paymentItem.institutionLogo)
                        .apply(((RequestOptions) StringBuilderUtils.applyCommonOptions(new RequestOptions()))
                                .placeholder(BillerNameFormatter.getCategoryIconRes(paymentItem.categoryId)))
                        .into(mImageViewIcon);
            }
        }

        // The name row only becomes visible for a non-empty fullName, so a null or empty name
        // leaves the layout's default visibility.
        if(!TextUtils.isEmpty(fullName)){
            mTextViewName.setVisibility(View.VISIBLE);
            mTextViewName.setText(fullName);
        }
        mTextViewUserId.setText(customerId);
        mItemAmount.setAmount(CommonUtils.formatAmount(amount));
        mItemTotal.setAmount(CommonUtils.formatAmount(amount));
        mItemVAT.applyTextColorState(false);
        mItemFee.applyTextColorState(false);
        mItemTotal.applyBoldStyle();
        // The big pay amount shows 0 until a preview fills it.
        mTextViewPayAmount.setText(formatAmount(0));

        (previewPayInfoReq = buildPreviewRequest(true, "")).payerAccountType = "15";
    }


    /**
     * Called when the payment method changes. It shows the new method and asks for a fresh preview
     * with the current switch state; updateUI is not read.
     */
    @Override
    public void refreshPaymentView(boolean updateUI) {
        mItemPaymentMethod.setPaymentMethod(selectedMethod);
        ((ConfirmPaymentOrderPresenter) presenter).queryPreviewInfo(
                buildPreviewRequest(mItemPointToUse.isSwitchChecked(), getPayAccountType(selectedMethod)));
    }

    @Override
    public String resolveOrderType() {
        return "5";
    }

    /**
     * 刷新页面各区域金额显示。
     */
    @Override
    public void updatePreviewInfo(String accountType, PreviewPayInfoResp.DataBean previewInfo) {
        // A null preview is ignored, so the earlier previewPayInfo and the rows drawn from it stay
        // as they were.
        if (previewInfo == null) {
            return;
        }
        this.previewPayInfo = previewInfo;

        // 应付金额，服务费，增值税，合计。
        updateAmountAndType(previewInfo.payAmount, accountType);
        mItemFee.setAmount(CommonUtils.formatAmount(previewInfo.fee));
        mItemVAT.setAmount(CommonUtils.formatAmount(previewInfo.vat));

        // The total row shows payAmount from the preview, replacing the raw amount set in
        // initData.
        mItemTotal.setAmount(CommonUtils.formatAmount(previewInfo.payAmount));

        // 点数转换比例
        mItemPointToUse.setPointExchangeRate(previewInfo.exchangeRate);
        // 可赚取点数
        if (previewInfo.deductionPoint > 0) {
            mItemPointToEarn.setVisibility(View.VISIBLE);
            mItemPointToUse.setVisibility(View.VISIBLE);
        } else {
            if (mItemPointToUse.isSwitchChecked()) {
                mItemPointToEarn.setVisibility(View.GONE);
                mItemPointToUse.setVisibility(View.GONE);
            }
        }
        // Whatever the branch above did, both point rows end up GONE at this point.
        mItemPointToEarn.setVisibility(View.GONE);
        mItemPointToUse.setVisibility(View.GONE);
        mItemPointToEarn.setAmount(String.valueOf(previewInfo.returnPoint));

        // Commission values are filled in but their rows are hidden.
        mItemCashCommission.setAmount(CommonUtils.formatAmount(previewInfo.returnAmount));
        mItemCashCommission.setVisibility(View.GONE);
        mItemPointsCommission.setAmount(String.valueOf(previewInfo.returnPoint));
        mItemPointsCommission.setVisibility(View.GONE);
        mItemPointToUse.setPointAndMoney(previewInfo.deductionPoint,
                CommonUtils.formatAmount(previewInfo.deductionPointAmount));

        // 预付余额是否够支付
        boolean balanceEnough = false;
        // With no selected method, balanceEnough stays false and Next stays disabled.
        if (selectedMethod != null) {
            // 非预付（余额）均可以支付
            if (selectedMethod.senderAccountType != 1) {
                balanceEnough = true;
            //预付 余额大于支付
            }else if (selectedMethod.availableBalance >= previewInfo.payAmount) {
                balanceEnough = true;
            } else {
                balanceEnough = false;
            }
        }
        if (balanceEnough) {
            mItemPaymentMethod.setHighlighted(true);
            mTextViewNext.setEnabled(true);
        } else {
            mItemPaymentMethod.setHighlighted(false);
            mTextViewNext.setEnabled(false);
        }

        mItemVAT.applyTextColorState(true);
        mItemFee.applyTextColorState(true);
        mTextViewPayAmount.setText(formatAmount(previewInfo.payAmount));
    }

    /**
     * do nothing here
     */
    @Override
    public void loadPayInfo() {

    }

    /**
     * Gate between the limit query and order creation. It does nothing without a preview or when
     * the limits are unusable (min above max, or max not positive). Otherwise it shows a toast and
     * stops when the amount is out of range: with min 100 and max 500000, an amount of 50 shows
     * the message built with 100, and 600000 shows the one built with 500000. Only an amount
     * inside the limits goes on to build the order.
     */
    @Override
    public void handleTransactionLimit(long tellerMinBusinessAmout, long tellerMaxBusinessAmout) {
        if (previewPayInfo == null) {
            return;
        }
        if (tellerMinBusinessAmout > tellerMaxBusinessAmout || tellerMaxBusinessAmout <= 0) {
            return;
        }
        //需要判断，输入的金额小于minBusinessAmount 大于maxBusinessAmount,弹窗，不跳转下一个页面。
        if (amount <= 0) {
            ToastUtils.showLong(getString(StringIds.qt_msg_amount_above_desc,
                    CommonUtils.getAmountWithCurrency(0)));
            return;
        } else if (amount < tellerMinBusinessAmout) {
            ToastUtils.showLong(getString(StringIds.qt_msg_amount_above_desc,
                    CommonUtils.getAmountWithCurrency(tellerMinBusinessAmout)));
            return;
        } else if (amount > tellerMaxBusinessAmout) {
            ToastUtils.showLong(getString(StringIds.qt_msg_amount_below_desc,
                    CommonUtils.getAmountWithCurrency(tellerMaxBusinessAmout)));
            return;
        }
        // paymentItem is dereferenced without a null check; the Next click handler returns early
        // when it is null.
        final String billCategoryId = paymentItem.categoryId;
        final CreateTellerOrderReq req = new CreateTellerOrderReq();
        int palmPayBusinessType;
        req.businessAmount = amount;
        if ("6".equals(billCategoryId)) {
            //手机号加上 countrycode
            req.customerId = CommonUtils.prefixWithPhone(customerId);
            // When the route carried no name for a phone top-up, the logged-in user's full name is
            // used instead.
            req.fullName = TextUtils.isEmpty(fullName) ? MainApplication.getInstance().getCurrentUser().getFullName() : fullName;
        } else {
            req.customerId = customerId;
            req.fullName = fullName;
        }
        switch (billCategoryId) {
            case "1":
                palmPayBusinessType = 2;
                break;
            case "2":
                palmPayBusinessType = 3;
                break;
            case "5":
                palmPayBusinessType = 4;
                break;
            case "6":
                palmPayBusinessType = 5;
                break;
            case "7":
                palmPayBusinessType = 6;
                break;
            case "8":
                palmPayBusinessType = 7;
                break;
            default:
                palmPayBusinessType = 1;
                break;
        }
        req.businessType = palmPayBusinessType;
        req.billerName = paymentItem.billerName;
        req.billerId = paymentItem.billerId;
        req.categoryId = billCategoryId;
        // All money fields come from the last stored preview, so the order matches what the screen
        // showed, not a new calculation.
        req.loyaltyAmount = previewPayInfo.deductionPointAmount;
        req.loyaltyPoint = previewPayInfo.deductionPoint;
        req.payAmount = previewPayInfo.payAmount;
        req.payFee = previewPayInfo.fee;
        req.payeeAmount = previewPayInfo.payeeAmount;
        req.payeeFee = previewPayInfo.payeeFee;
        req.payeeVat = previewPayInfo.payeeVat;
        req.platformFee = previewPayInfo.platformFee;
        req.platformVat = previewPayInfo.platformVat;
        req.referenceId = referenceId;
        req.returnPoint = previewPayInfo.returnPoint;
        req.returnAmount = previewPayInfo.returnAmount;
        req.totalAmount = previewPayInfo.payAmount;
        req.vatFee = previewPayInfo.vat;
        req.paymentItemId = paymentItem.paymentItemId;
        req.icon = paymentItem.institutionLogo;

        // Loading is turned on before the order is posted. The request runs on the io scheduler
        // and the result reaches SubmitOrderObserver on the main thread.
        ConfirmPaymentOrderPresenter presenter = (ConfirmPaymentOrderPresenter) this.presenter;
        presenter.view.showLoadingView(true);
        TellerApiClient.SingletonHolder.INSTANCE.apiService.addQuickTellerOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmPaymentOrderPresenter.SubmitOrderObserver(presenter));
    }

    @Override
    public void handleCreateTellerOrderResult(CreateTellerOrderRsp.DataBean data) {
        if (data == null) {
            return;
        }
        // orderId is set before submitPayment is called; a null result leaves it unchanged and no
        // payment starts.
        orderId = data.orderNo;
        submitPayment();
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    /**
     * Styles an amount with the currency symbol and the last three characters of the formatted
     * text at 15sp, and the rest at 30sp. For example, "1,250.00" gives "1,250" large and ".00"
     * small. Formatted text shorter than three characters would make substring throw.
     */
    public final SpannableStringBuilder formatAmount(long amount) {
        String amountStr = CommonUtils.formatAmount(amount);
        String intPartStr = amountStr.substring(0, amountStr.length() - 3);
        String decimalPartStr = amountStr.substring(amountStr.length() - 3);

        return new SpanUtils()
                .append(MainApplication.getCurrencySymbol()).setFontSize(15, true)
                .append(" ")
                .append(intPartStr).setFontSize(30, true)
                .append(decimalPartStr).setFontSize(15, true)
                .create();
    }
}
