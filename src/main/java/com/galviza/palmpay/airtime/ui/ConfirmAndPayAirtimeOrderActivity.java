/*
 * Drives the checkout for an airtime top-up. The amount and phone number come from intent extras.
 * The page loads the payer's payment methods and takes out sender account types 5 and 6. When
 * PosUtils is enabled it adds a POS entry, then picks the first method with account type 1 as the
 * default. Choosing a method, by default or from the dialog, triggers a preview request that
 * AirtimeOrderPreviewCallback handles. Pressing pay first runs a limit query through
 * AirtimeOrderSubscriber. The paymentMethod, paymentMethods and amountNum fields link these steps,
 * and setPaymentEnabled switches the pay button and the card row on or off together.
 */
package com.galviza.palmpay.airtime.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.bean.AirtimeOrderStatusRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.galviza.palmpay.airtime.R;
import airtime.loan.callbacks.AirtimeOrderSubscriber;
import airtime.loan.callbacks.AirtimeOrderPreviewCallback;
import api.callback.BaseCashInActivity;
import app.analytics.DisplayUtils;
import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import payment.presenter.SelectPaymentPresenter;
import app.util.CommonUtils;
import app.autotrack.AutoTrackEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmAndPayAirtimeOrderActivity extends BaseCashInActivity {
    public Button nextButton;
    public ModelBankCardItem2 bankCardItem;
    public ModelItemFee feeItem;
    public ModelItemFee cashCommissionItem;
    public ModelItemFee pointEarnedItem;
    public ModelItemFee totalPayItem;
    public TextView payAmountText;
    public ModelItemFee vatItem;
    public ModelItemFee amountItem;
    public ModelItemFee phoneNumberItem;
    /**
     * Amount from the "AmountNum" extra, set to "0" when empty. Each request converts it with
     * CommonUtils.toCents.
     */
    public String amountNum;
    public String phoneNumber;
    public PreviewPayInfoResp.DataBean previewData;
    public User user;
    /**
     * Stays "" when PhoneUtils.getUniqueId throws SecurityException.
     */
    public String deviceId = "";
    public AirtimeOrderStatusRsp orderStatus;
    /** No extra amount is added to an airtime top-up. */
    public double extraAmount;
    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_and_pay;
    }

    @Override
    public void setupView() {

        nextButton = findViewById(R.id.acap_next_btn);
        totalPayItem = findViewById(R.id.acap_total_pay_item);
        pointEarnedItem = findViewById(R.id.acap_point_earned_item);
        vatItem = findViewById(R.id.acap_vat_item);
        feeItem = findViewById(R.id.acap_fee_item);
        amountItem = findViewById(R.id.acap_amount_item);
        bankCardItem = findViewById(R.id.acap_bank_card_item);
        phoneNumberItem = findViewById(R.id.acap_phone_number_item);
        payAmountText = findViewById(R.id.acap_pay_amount_tv);
        cashCommissionItem = findViewById(R.id.acap_cash_commission_item);

        // The pay button starts disabled. setPaymentEnabled is the method shown here that turns it
        // back on, and it also highlights the card row.
        nextButton.setEnabled(false);

        nextButton.setOnClickListener(clickListener);
        bankCardItem.setOnClickListener(clickListener);
        nextButton.setEnabled(false);
        // Only the total row is styled bold and black, which sets it apart from the other fee
        // rows.
        totalPayItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalPayItem.feePercentTv.setTextColor(getResources().getColor(R.color.text_color_black));
        totalPayItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalPayItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(final View view) {
            AutoTrackEvents.trackViewOnClick(view);
            switch (view.getId()) {
                case R.id.acap_next_btn:
                    // A tap with no method chosen shows a toast and sends no request.
                    if (paymentMethod == null) {
                        ToastUtils.showShort("please select a payment method");
                        return;
                    }
                    // check runs only when CommonUtils.isFastClick returns false, so a tap that it
                    // flags is dropped with no limit query and no analytics event.
                    if (!CommonUtils.isFastClick()) {
                        check();
                        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Top_up_Airtime_Promoter_Click_Pay");
                    }
                    break;
                case R.id.acap_bank_card_item:
                    selectBankCard();
                    break;

            }
        }
    };


    @Override
    public void initData() {
        user = MainApplication.getInstance().getRepository().getLocalUser();
        Intent intent = getIntent();
        amountNum = intent.getStringExtra("AmountNum");
        phoneNumber = intent.getStringExtra("PHONE_NUMBER");

        if (TextUtils.isEmpty(amountNum)) {
            amountNum = "0";
        }

        amountItem.amountTv.setText(CommonUtils.formatAmountString(amountNum));
        phoneNumberItem.setContent(phoneNumber);
        try {
            deviceId = PhoneUtils.getUniqueId();
        } catch (SecurityException e) {
            // On SecurityException the READ_PHONE_STATE permission is requested and deviceId keeps
            // its "" value.
            PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE).request();
        }
        // Called last, so amountNum, phoneNumber, user and deviceId are already set when the base
        // class's initData runs.
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SelectPaymentPresenter<>();
    }

    @Override
    public String getOrderType() {
        // The order type of this payment is the page key, the same "0" the preview carries.
        return getPageKey();
    }

    public String getPageKey() {
        return "0";
    }

    @Override
    public void showPaymentMethod(PaymentMethodResp resp) {
        if (resp.isSuccess()) {
            List<PaymentMethodResp.PaymentMethod> data = resp.data;
            if (data != null) {
                paymentMethods = data;
                // paymentMethods and data now refer to the same list, so both filter calls remove
                // entries from that one list.
                filterPaymentMethods(data, 5);
                filterPaymentMethods(paymentMethods, 6);
                if (PosUtils.isEnable()) {
                    // POS goes after the first entry when that entry is of account type 1
                    int insertIndex = paymentMethods != null && paymentMethods.size() > 0
                            && paymentMethods.get(0).senderAccountType == 1 ? 1 : 0;
                    // getPageKey returns "0" in this class, so this check passes and POS is added
                    // whenever PosUtils is enabled.
                    if (getPageKey().equals("5") || getPageKey().equals("0")
                            || getPageKey().equals("17") || getPageKey().equals("1")) {
                        PaymentMethodResp.PaymentMethod posMethod = new PaymentMethodResp.PaymentMethod();
                        posMethod.payType = PaymentMethodResp.PaymentMethod.PAY_TYPE_POS;
                        posMethod.senderAccountType = 19;
                        paymentMethods.add(insertIndex, posMethod);
                    }
                }
                // Default to the first method of account type 1
                PaymentMethodResp.PaymentMethod defaultMethod = null;
                if (paymentMethods != null && !paymentMethods.isEmpty()) {
                    for (PaymentMethodResp.PaymentMethod method : paymentMethods) {
                        if (method.senderAccountType == 1) {
                            defaultMethod = method;
                            break;
                        }
                    }
                }
                // The POS entry has account type 19, so it is never picked as the default. If no
                // type 1 entry exists, paymentMethod becomes null and the pay button only shows
                // its toast.
                paymentMethod = defaultMethod;
                if (defaultMethod != null) {
                    queryPreviewPayInfo(false);
                    return;
                }
                // With no default method, no preview is requested. The pay amount is set straight
                // from amountNum in cents.
                showLoadingDialog(false);
                setPayAmount(CommonUtils.toCents(amountNum));
                return;
            }
        }
        // Reached when the response fails or its data is null. A failed response's message is
        // shown as a toast.
        showLoadingDialog(false);
        ToastUtils.showShort(resp.getRespMsg());
    }


    /** A method chosen in the dialog gets a fresh preview. */
    @Override
    public void refreshPaymentMethod(boolean selectedFromLastTime) {
        queryPreviewPayInfo(selectedFromLastTime);
    }

    /**
     * Drops the methods of one sender account type from the list, in place. The checkout
     * removes types 5 and 6 (bank card and bank account) for airtime.
     */
    public void filterPaymentMethods(List<PaymentMethodResp.PaymentMethod> methods, int senderAccountType) {
        if (methods == null) {
            return;
        }
        // Removing through the iterator changes the list during the loop without raising
        // ConcurrentModificationException. A removal through the list itself would throw.
        for (java.util.Iterator<PaymentMethodResp.PaymentMethod> it = methods.iterator(); it.hasNext(); ) {
            if (it.next().senderAccountType == senderAccountType) {
                it.remove();
            }
        }
    }

    public void queryPreviewPayInfo(boolean autoSelect) {
        // The card row shows the chosen method before the request goes out.
        bankCardItem.setPaymentMethod(paymentMethod);

        showLoadingDialog(true);
        PreviewPayInfoReq previewPayInfoReq = new PreviewPayInfoReq();
        previewPayInfoReq.setAmount(CommonUtils.toCents(amountNum));
        // Order type "0" matches getPageKey, and trans type "71" matches the limit query in check.
        previewPayInfoReq.setOrderType("0");
        previewPayInfoReq.setCurrency(MainApplication.getCurrency());
        previewPayInfoReq.setRedeemPoint(false);
        if (paymentMethod != null) {
            // Account type is derived from the method's payType and is left unset when
            // paymentMethod is null.
            previewPayInfoReq.setPayAccountType(toPayAccountType(paymentMethod.payType));
        }
        previewPayInfoReq.setTransType("71");
        // extraAmount is never assigned in this class, so doubleToCents gets 0.0 here.
        previewPayInfoReq.setExtraAmount(CommonUtils.doubleToCents(extraAmount));
        ApiClient.Holder.INSTANCE.apiService
                .queryNewPreviewPayInfo(previewPayInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AirtimeOrderPreviewCallback(ConfirmAndPayAirtimeOrderActivity.this));
    }


    @Override
    public void processLogic() {
        super.processLogic();
    }

    private void check() {
        // The payer account type comes from the chosen method's sender account type. This method
        // needs paymentMethod to be non-null, which the click handler checks first.
        String merchantRole = DisplayUtils.getStatusCode(paymentMethod.senderAccountType);
        // The loading dialog stays up while the limit query runs, and AirtimeOrderSubscriber
        // receives the result with this activity on the main thread.
        showLoadingDialog(true, false);
        QueryLimitAmountV2Req queryLimitAmountV2Req = new QueryLimitAmountV2Req();
        queryLimitAmountV2Req.countryCode = MainApplication.getCountryLocale();
        queryLimitAmountV2Req.currency = MainApplication.getCurrency();
        queryLimitAmountV2Req.transType = "71";
        queryLimitAmountV2Req.payeeAccountType = "3";
        queryLimitAmountV2Req.payerAccountType = merchantRole;
        ApiClient.Holder.INSTANCE.apiService
                .queryLimitAmountV2(queryLimitAmountV2Req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AirtimeOrderSubscriber(this));
    }

    public final void setPaymentEnabled(boolean enable) {
        bankCardItem.setHighlighted(enable);
        nextButton.setEnabled(enable);
    }

    @Override
    public void reloadData() {
        loadExtraInfo();
    }

    public void loadExtraInfo() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Finishes this checkout on a PAY_AIR_TIME_FINISH event and ignores null events and other
        // types.
        if (messageEvent.getEventType() == MessageEvent.PAY_AIR_TIME_FINISH){
          finish();
        }

    }

}
