/*
 * Shows the result of an airtime payment in one of three forms: submitted through USSD, failed or
 * cancelled, or successful. The route extras are injected at the end of setupView, which must run
 * before initData, because initData reads those fields and the views found there. On success,
 * payResultData is parsed as JSON to fill the recipient, amount, commission and payment method
 * rows, and an orderType of "01" shows a receipt button, plus a print button when PosUtils reports
 * printing enabled. The complete button returns to the top-up screen after a failure and always
 * closes this one.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.viewmodel.ModelPaymentMethodItem;
import com.galviza.palmpay.util.PosUtils;

import app.res.ViewIds;
import app.res.StringIds;
import app.res.LayoutRes;
import app.res.DrawableIds;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.dialog.GuideDialog;
import app.mobile.lib.widget.holder.ResultRowHolder;
import app.pos.support.ReceiptPrinter;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/airtime/result_page")
public class TopupResultActivity extends BaseActivity {

    public Button completeButton;
    public TextView hintTv, doneTv, resultTitleTv;
    public TextView ussdGuideTv;//<---ussd guide
    public ImageView resultIcon;

    public LinearLayout orderDataArea;

    public RelativeLayout recipientLayout, amountLayout, pointsLayout;
    public ModelPaymentMethodItem paymentMethodItem;
    public ResultRowHolder recipientItem, amountItem, pointsItem;

    /**
     * Defaults to -1 when no state was passed; initData reads the extra again while it is still
     * -1.
     */
    @Autowired(name = "orderState")
    public int orderState = -1;
    /**
     * 判断是否使用ussd 支付通道
     */
    @Autowired(name = "pay_with_ussd")
    public boolean payWithUssd = false;
    /**
     * 钱包类型
     */
    @Autowired(name = "mobile_channel")
    public String mobileChannel;

    @Autowired(name = "key_order_desc")
    public String orderDesc;


    @Autowired(name = "pay_result_data")
    public String payResultData;
    /**
     * Order amount taken from payResultData; it is 0 when the key is missing.
     */
    public long amount;

    public String orderNo;

    public TextView receiptBtn;
    public Button printBtn;

    @Override
    public int getLayoutId() {
        return LayoutRes.airtime_activity_top_up_result;
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // Second read of the same extra with the same -1 default. It only changes orderState if
        // injection has not already set it.
        if (orderState == -1) {
            orderState = intent.getIntExtra("orderState",
                    -1);
        }

        // The USSD path ignores orderState entirely. orderDataArea is made visible only on the
        // success path.
        if (payWithUssd) {
            AnalyticsTracker.Holder.INSTANCE.logEventName("AIRTIME_ORDER_OPEN_RESULT_SUCCESS_PAGE");
            hintTv.setText(StringIds.top_up_result_pay_with_ussd);
            resultTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            resultTitleTv.setText("The transaction has been submitted");
            completeButton.setText("Complete");
            resultIcon.setImageResource(DrawableIds.cv_operation_success);
        } else {
            resultTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            // Failed or cancelled orders show orderDesc when it is given, and a default hint
            // otherwise.
            if (DisplayUtils.isFailedOrCancelled(orderState)) {
                //失败
                resultTitleTv.setText("Failed");
                if (TextUtils.isEmpty(orderDesc)) {
                    hintTv.setText(StringIds.top_up_fail_hint_text);
                } else {
                    hintTv.setText(orderDesc);
                }
                completeButton.setText("Try it again");
                resultIcon.setImageResource(DrawableIds.cv_operation_fail);
                AnalyticsTracker.Holder.INSTANCE.logClickEvent("Top_up_Airtime_Promoter_Result_Failed");

            } else {
                AnalyticsTracker.Holder.INSTANCE.logEventName("AIRTIME_ORDER_OPEN_RESULT_SUCCESS_PAGE");
                hintTv.setText(StringIds.top_up_success_result_hint_text3);
                resultTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                resultTitleTv.getPaint().setFakeBoldText(true);
                resultTitleTv.setTextColor(Color.parseColor("#263138"));
                resultTitleTv.setText("AIRTIME PAYMENT SUCCESSFUL");
                completeButton.setText("Complete");
                resultIcon.setImageResource(DrawableIds.cv_operation_success);
                orderDataArea.setVisibility(View.VISIBLE);

                // optString and optLong return "" and 0 for missing keys, so absent fields show
                // empty text and a 0 amount. A malformed string skips all row filling through the
                // catch.
                if (!TextUtils.isEmpty(payResultData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(payResultData);
                        String phone = jsonObject.optString("phone");
                        String phoneName = jsonObject.optString("phoneName");
                        String bankName = jsonObject.optString("bankName");
                        String payerCardNo = jsonObject.optString("payerCardNo");
                        String payerBankCode = jsonObject.optString("payerBankCode");
                        String payerAccountId = jsonObject.optString("payerAccountId");
                        orderNo = jsonObject.optString("orderNo");
                        phone = DisplayUtils.nullToEmpty(phone);
                        phoneName = DisplayUtils.nullToEmpty(phoneName);
                        bankName = DisplayUtils.nullToEmpty(bankName);
                        payerCardNo = DisplayUtils.nullToEmpty(payerCardNo);
                        payerBankCode = DisplayUtils.nullToEmpty(payerBankCode);
                        payerAccountId = DisplayUtils.nullToEmpty(payerAccountId);
                        orderNo = DisplayUtils.nullToEmpty(orderNo);
                        amount = jsonObject.optLong("amount");
                        long returnAmount = jsonObject.optLong("returnAmount");
                        int paymentMethodType = jsonObject.optInt("payType");
                        recipientItem.valueTv.setText(DisplayUtils
                                .formatNameWithAccount(phoneName, phone));
                        amountItem.valueTv.setText(CommonUtils.formatCurrencyAmount(amount));
                        // A zero returnAmount hides the commission row.
                        if (0 == returnAmount) {
                            pointsItem.root.setVisibility(View.GONE);
                        } else {
                            pointsItem.root.setVisibility(View.VISIBLE);
                            pointsItem.valueTv.setText(CommonUtils.formatCurrencyAmount(returnAmount));
                        }
                        //付款方式
                        if (paymentMethodType == 1) {
                            // payType values 1, 15 and 19 show fixed string resources and 11 shows
                            // the payer bank code; any other value leaves the item unchanged.
                            paymentMethodItem.setValueText(getString(
                                    StringIds.core_palmpay_payment_name));
                        } else if (paymentMethodType == 2) {
                            // Card payments (payType 2) put the bank name in the title and the
                            // card number, masked by maskPhone, in the value. Either view is
                            // skipped if it is null.
                            ModelPaymentMethodItem item = paymentMethodItem;
                            String maskedCardNo = CommonUtils.maskPhone(payerCardNo);
                            TextView bankNameTv = item.titleTv;
                            if (bankNameTv != null) {
                                bankNameTv.setText(bankName);
                            }
                            TextView cardNumberTv = item.valueTv;
                            if (cardNumberTv != null) {
                                cardNumberTv.setText(maskedCardNo);
                            }
                        } else if (paymentMethodType == 11) {
                            paymentMethodItem.setValueText(payerBankCode);
                        } else if (paymentMethodType == 15) {
                            paymentMethodItem.setValueText(getString(
                                    StringIds.core_partner_balance));
                        } else if (paymentMethodType == 19) {
                            paymentMethodItem.setValueText(
                                    getString(StringIds.core_swipe_card));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // payResultData is parsed a second time here. Only orderType "01" shows the
                // receipt, and a parse failure leaves it hidden.
                boolean showReceipt = false;

                if (!TextUtils.isEmpty(payResultData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(payResultData);
                        String orderType = jsonObject.optString("orderType");
                        showReceipt = "01".equals(orderType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (showReceipt) {

                    receiptBtn.setVisibility(View.VISIBLE);
                    receiptBtn.setOnClickListener(this::onReceiptClick);

                    // The print button appears only when PosUtils reports printing enabled.
                    if (PosUtils.isEnable()) {
                        printBtn.setVisibility(View.VISIBLE);
                        printBtn.setOnClickListener(this::onPrintClick);
                    }
                }

                AnalyticsTracker.Holder.INSTANCE.logClickEvent("Top_up_Airtime_Promoter_Result_Success");
            }
        }

    }

    /**
     * Opens the receipt route with extra_type "71" and the raw, unparsed JSON.
     */
    public final void onReceiptClick(View view) {
        ARouter.getInstance().build("/trans/receipt")
                .withString("extra_type", "71")
                .withString("orderData", payResultData)
                .navigation();
    }

    public final void onPrintClick(View view) {

        // processing is set on the main thread and cleared in finally on the worker thread, so
        // taps made while a print is running are ignored.
        if (processing)
            return;
        processing = true;
        new Thread(() -> {
            try {
                // Parsing and printing run off the main thread. Any exception, bad JSON included,
                // is logged, and the flag still resets.
                JSONObject jsonObject = new JSONObject(payResultData);
                String pName = jsonObject.optString("phoneName");
                String ph = jsonObject.optString("phone");
                String orderNo = jsonObject.optString("orderNo");
                ph = DisplayUtils.nullToEmpty(ph);
                pName = DisplayUtils.nullToEmpty(pName);
                orderNo = DisplayUtils.nullToEmpty(orderNo);
                long amount = jsonObject.optLong("amount");
                long createTime = jsonObject.optLong("createTime");
                // Both the recipient's number and the current user's number are printed without
                // country code; createTime becomes the ticket time.
                String phoneNumber = DisplayUtils.removeCountryCode(ph);
                String amountStr = CommonUtils.getCurrencyAmount(amount);
                String nickName = MainApplication.getInstance().getCurrentUser().getNickName();
                String userPhoneNumber = DisplayUtils.removeCountryCode(MainApplication.getInstance().getCurrentUser().getPhoneNumber());
                String time = CommonUtils.formatDateTime(createTime);
                ReceiptPrinter.printReceipt(getApplicationContext(), "AIRTIME BILL TICKET",
                        pName, phoneNumber,
                        null, amountStr,
                        null, nickName,
                        userPhoneNumber, "Airtime Bill", orderNo, time);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                processing = false;
            }
        }).start();


    }

    /**
     * Volatile so the main thread sees the worker thread's reset in onPrintClick.
     */
    public volatile boolean processing = false;

    @Override
    public void setupView() {
        completeButton = (Button) findViewById(ViewIds.actur_complete_btn);
        hintTv = (TextView) findViewById(ViewIds.actur_hint_tv);
        resultTitleTv = (TextView) findViewById(ViewIds.actur_result_title_tv);
        resultIcon = (ImageView) findViewById(ViewIds.actur_iv);
        doneTv = (TextView) findViewById(ViewIds.actur_done_tv);
        ussdGuideTv = (TextView) findViewById(ViewIds.ussd_guide_tv);
        orderDataArea = (LinearLayout) findViewById(ViewIds.aatu_order_data_area);

        recipientLayout = (RelativeLayout) findViewById(ViewIds.aatu_recipient_item);
        amountLayout = (RelativeLayout) findViewById(ViewIds.aatu_amount_item);
        pointsLayout = (RelativeLayout) findViewById(ViewIds.aatu_points_earnd_item);
        paymentMethodItem = (ModelPaymentMethodItem) findViewById(ViewIds.aatu_payment_method_item);
        // Each ResultRowHolder wraps one row layout. Titles are fixed here, and values are filled
        // in initData.
        recipientItem = new ResultRowHolder(recipientLayout);
        amountItem = new ResultRowHolder(amountLayout);
        pointsItem = new ResultRowHolder(pointsLayout);
        recipientItem.titleTv.setText("Recipient");
        amountItem.titleTv.setText(StringIds.core_amount);
        pointsItem.titleTv.setText(StringIds.core_cash_commission);
        receiptBtn = (TextView) findViewById(ViewIds.receipt_btn);
        printBtn = (Button) findViewById(ViewIds.airtime_print_btn);
        doneTv.setOnClickListener(clickListener);
        completeButton.setOnClickListener(clickListener);
        ussdGuideTv.setOnClickListener(clickListener);

        // Injection comes last in setupView, and initData relies on the fields it sets.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void processLogic() {
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.actur_complete_btn) {
                // After a failure, Complete reopens the top-up screen with SINGLE_TOP before this
                // page finishes; otherwise it only finishes.
                if (DisplayUtils.isFailedOrCancelled(orderState)) {

                    ARouter.getInstance().build("/airtime/top_up_airtime")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(TopupResultActivity.this);
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Top_up_Airtime_Promoter_Result_Failed_Click_Try_it_again");
                }
                finish();
            } else if (id == ViewIds.actur_done_tv) {
                finish();
            } else if (id == ViewIds.ussd_guide_tv) {
                // The guide is built for the wallet named by the mobile_channel extra, which is
                // null when that extra is absent.
                GuideDialog.Builder builder = new GuideDialog.Builder(TopupResultActivity.this);
                builder.walletCode = mobileChannel;
                builder.build();
            }
        }
    };


}
