/*
 * Shows the outcome of a bill or bundle payment and lets the user leave, open a receipt or print
 * one. setupView injects the intent extras and parses the result JSON into qtResult to pick a
 * state: 1 success, 2 pending, 3 failure. It also parses the order JSON into orderData. initData
 * then shows either a USSD wallet flow or calls updateResultView, whose success path fills the
 * order rows from the raw order JSON and uses the order-type predicates to show receipt and print
 * buttons. Printing runs on a worker thread guarded by isPrinting, and electricity and water
 * orders first fetch order detail.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.rsp.UtilitiesOrderDetailRsp;
import com.galviza.palmpay.core.viewmodel.ModelPaymentMethodItem;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.galviza.palmpay.teller.bean.QTResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.dialog.GuideDialog;
import app.pos.support.ReceiptPrinter;
import app.analytics.DisplayUtils;
import com.shared.base.teller.R;
import app.mobile.lib.widget.holder.ResultRowHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/quick_teller/handle_result_page")
public class HandleResultActivity extends BaseActivity {

    @Autowired(name = "result")
    public String resultData;

    @Autowired(name = "pay_result_data")
    public String payResultData;

    @Autowired(name = "SUB_ORDER_TYPE")
    public String subOrderType;

    @Autowired(name = "payer_account_type")
    public int payerAccountType;

    public Button completeBtn;
    public TextView doneTv;
    public ImageView resultImg;
    public TextView resultHintTv;
    public TextView atubdHintTv;
    public TextView ussdGuideTv;
    public LinearLayout orderDataArea;
    public RelativeLayout recipientItem;
    public RelativeLayout amountItem;
    public RelativeLayout pointsEarnedItem;
    public ModelPaymentMethodItem paymentMethodItem;
    public TextView receiptBtn;
    public Button printBtn;

    public ResultRowHolder recipientHolder;
    public ResultRowHolder amountHolder;
    public ResultRowHolder pointsHolder;

    /**
     * Parsed from resultData in setupView; stays null when the extra is empty or cannot be parsed,
     * which sends initData to updateResultView(null).
     */
    public QTResult qtResult;
    /**
     * Parsed from payResultData; while null every order-type predicate returns false, so neither
     * receipt nor print button appears.
     */
    public OrderDetailRsp.DataBean orderData;
    /**
     * Display state chosen in setupView: 1 success, 2 pending, 3 failure.
     */
    public int handleResult;

    /**
     * Both are set by fillOrderData from the raw JSON keys, not from orderData.
     */
    public long totalAmount;
    public String orderNo;

    /**
     * Tested and set under the activity's lock in printReceipt and cleared after the print call,
     * so a second tap while printing is dropped.
     */
    public volatile boolean isPrinting = false;

    @Override
    public int getLayoutId() {
        return R.layout.qt_handle_result_page;
    }

    /**
     * Empty body, so the system back action does nothing; the screen is left through the complete
     * or done controls.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void setupView() {
        // Must run first: it fills resultData, payResultData, subOrderType and payerAccountType,
        // which the parsing below reads.
        ARouter.getInstance().inject(this);
        initStatusBar(Color.WHITE);
        // Defaults to failure and stays 3 when resultData is empty, fails to parse, or carries a
        // status other than 0, 1, 3 or 4. Example: status 4 gives 2 (pending), status 2 leaves 3.
        int handleStatus = 3;
        if (!TextUtils.isEmpty(resultData)) {
            try {
                Gson gson = new Gson();
                qtResult = gson.fromJson(resultData, QTResult.class);
                int orderStatus = qtResult.getOrderStatus();
                if (orderStatus == 1) {
                    handleStatus = 1;
                } else if (orderStatus == 0 || orderStatus == 3 || orderStatus == 4) {
                    handleStatus = 2;
                }
            } catch (Exception e) {
                // A parse error is only logged; qtResult may be null and the failure state stands.
                Log.e(TAG, "parseResult: ", e);
            }
        }
        this.handleResult = handleStatus;

        doneTv = findViewById(R.id.done_tv);
        completeBtn = findViewById(R.id.hrp_complete_btn);
        resultImg = findViewById(R.id.hrp_img);
        resultHintTv = findViewById(R.id.hrp_result_hint_tv);
        atubdHintTv = findViewById(R.id.atubd_hint_tv);
        ussdGuideTv = findViewById(R.id.ussd_guide_tv);

        orderDataArea = findViewById(R.id.aatu_order_data_area);
        recipientItem = findViewById(R.id.aatu_recipient_item);
        amountItem = findViewById(R.id.aatu_amount_item);
        pointsEarnedItem = findViewById(R.id.aatu_points_earnd_item);
        paymentMethodItem = findViewById(R.id.aatu_payment_method_item);
        receiptBtn = findViewById(R.id.receipt_btn);
        printBtn = findViewById(R.id.print_btn);

        // Each holder wraps one row layout and exposes its title view, value view and root, which
        // fillOrderData fills later.
        recipientHolder = new ResultRowHolder(recipientItem);
        amountHolder = new ResultRowHolder(amountItem);
        pointsHolder = new ResultRowHolder(pointsEarnedItem);

        recipientHolder.titleTv.setText("Recipient");
        amountHolder.titleTv.setText(R.string.core_amount);
        pointsHolder.titleTv.setText(R.string.core_cash_commission);

        // orderData drives the order-type predicates; a failed parse leaves it null, which hides
        // the receipt and print buttons.
        if (!TextUtils.isEmpty(payResultData)) {
            try {
                Gson gson = new Gson();
                orderData = gson.fromJson(payResultData, OrderDetailRsp.DataBean.class);
            } catch (Exception e) {
                Log.e(TAG, "get order data: ", e);
            }
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        if (handleResult == 0) {
            handleResult = getIntent().getIntExtra("handle_result", 0);
        }
        // For external verification method 1 the screen shows a success image with USSD guidance,
        // and the complete button opens the guide dialog for the payer's wallet channel instead of
        // leaving.
        if (qtResult != null && qtResult.getExtVerifyMethod() == 1) {
            doneTv.setVisibility(View.VISIBLE);
            ussdGuideTv.setVisibility(View.VISIBLE);
            doneTv.setOnClickListener(clickListener);
            ussdGuideTv.setOnClickListener(clickListener);
            resultImg.setImageResource(R.drawable.cv_operation_success);
            // Only sub order type 5_1 gets the second title.
            if ("5_1".equals(subOrderType)) {
                resultHintTv.setText(R.string.qt_mobile_wallet_pay_complete_title2);
            } else {
                resultHintTv.setText(R.string.qt_mobile_wallet_pay_complete_title1);
            }
            atubdHintTv.setText(R.string.qt_mobile_wallet_pay_complete_desc1);
            completeBtn.setText(R.string.qt_pay_with_ussd);
            // qtResult is non-null here because this branch already checked it.
            completeBtn.setOnClickListener(v -> {
                GuideDialog.Builder builder = new GuideDialog.Builder(HandleResultActivity.this);
                builder.walletCode = qtResult.getPayerWalletChannel();
                builder.build();
            });
        } else {
            // The error text is the order description if present, else the general description,
            // else null; updateResultView only shows it in the failure state.
            if (qtResult == null) {
                updateResultView(null);
            } else if (TextUtils.isEmpty(qtResult.getOrderDesc())) {
                updateResultView(qtResult.getDesc());
            } else {
                updateResultView(qtResult.getOrderDesc());
            }
            completeBtn.setOnClickListener(clickListener);
        }
    }

    /**
     * Update views for different states including success, failed or pending.
     */
    public final void updateResultView(String errorTip) {
        // Success: the hint texts depend on whether this is a data bundle order, and the order
        // rows are made visible and filled.
        if (handleResult == 1) {
            resultImg.setImageResource(R.drawable.cv_operation_success);
            if (isDataBundleOrder()) {
                atubdHintTv.setText(getString(R.string.qt_data_bundle_success2));
                resultHintTv.setText(R.string.qt_data_bundle_success_tip);
            } else {
                atubdHintTv.setText(R.string.qt_msg_pay_success);
                resultHintTv.setText(R.string.qt_data_common_success_tip);
            }

            orderDataArea.setVisibility(View.VISIBLE);
            fillOrderData();

            // Receipt and print controls appear only for the five order types that onReceiptClick
            // and printReceipt handle.
            if (isDataBundleOrder() || isBettingOrder() || isElectricityOrder() || isWaterOrder() || isTvOrder()) {
                completeBtn.setText(getString(R.string.core_complete));
                receiptBtn.setVisibility(View.VISIBLE);
                receiptBtn.setOnClickListener(this::onReceiptClick);
                // The print button is added only when PosUtils.isEnable() is true.
                if (PosUtils.isEnable()) {
                    printBtn.setVisibility(View.VISIBLE);
                    printBtn.setOnClickListener(this::onPrintClick);
                }
            }
        } else if (handleResult == 2) {
            // Pending: for 5_1 with payer account type 1 the screen turns into a data bundle
            // success with order rows. Payer account types 8 or 13 get the wallet completion
            // texts, and everything else keeps the pending texts.
            resultImg.setImageResource(R.drawable.cv_result_pending);
            resultHintTv.setText(R.string.qt_state_pending);
            if ("5_1".equals(subOrderType)) {
                if (payerAccountType == 1) {
                    resultImg.setImageResource(R.drawable.cv_operation_success);
                    resultHintTv.setText(R.string.qt_data_bundle_success);
                    atubdHintTv.setText(R.string.qt_msg_data_bundle_pay_success);
                    orderDataArea.setVisibility(View.VISIBLE);
                    fillOrderData();
                }else {
                    atubdHintTv.setText(R.string.qt_msg_pay_bundle_pending);
                }
            } else if (payerAccountType == 8 ||
                    payerAccountType == 13) {
                resultImg.setImageResource(R.drawable.cv_operation_success);
                resultHintTv.setText(R.string.qt_mobile_wallet_pay_complete_title1);
                atubdHintTv.setText(R.string.qt_mobile_wallet_pay_complete_desc1);
            } else {
                atubdHintTv.setText(R.string.qt_msg_pay_pending);
            }
        } else if (handleResult == 3) {
            resultImg.setImageResource(R.drawable.cv_operation_fail);
            if (TextUtils.isEmpty(errorTip)) {
                if ("5_1".equals(subOrderType)) {
                    atubdHintTv.setText(R.string.qt_msg_data_bundle_pay_fail);
                } else {
                    atubdHintTv.setText(R.string.qt_msg_pay_fail);
                }
            } else {
                atubdHintTv.setText(errorTip);
            }
            resultHintTv.setText(R.string.qt_state_fail);
        }
    }

    /**
     * Reads payResultData again with org.json instead of using orderData, so the values come
     * straight from the raw keys. optString returns an empty string and optLong/optInt return 0
     * when a key is missing.
     */
    public final void fillOrderData() {
        if (TextUtils.isEmpty(payResultData)) {
            return;
        }

        try {
            JSONObject orderObj = new JSONObject(payResultData);
            String phoneStr = orderObj.optString("phone");
            String phoneNameStr = orderObj.optString("phoneName");
            String payerBankNameStr = orderObj.optString("bankName");
            String payerCardNoStr = orderObj.optString("payerCardNo");
            String payerBankCodeStr = orderObj.optString("payerBankCode");
            String payerAccountId = orderObj.optString("payerAccountId");
            String utilityNumber = orderObj.optString("customerId");
            // Stored in the field, although receipt and print take the order number from
            // orderData.orderNo.
            orderNo = orderObj.optString("orderNo");

            phoneStr = DisplayUtils.nullToEmpty(phoneStr);
            phoneNameStr = DisplayUtils.nullToEmpty(phoneNameStr);
            payerBankNameStr = DisplayUtils.nullToEmpty(payerBankNameStr);
            payerCardNoStr = DisplayUtils.nullToEmpty(payerCardNoStr);
            payerBankCodeStr = DisplayUtils.nullToEmpty(payerBankCodeStr);
            DisplayUtils.nullToEmpty(payerAccountId);
            orderNo = DisplayUtils.nullToEmpty(orderNo);

            // A missing totalAmount shows as a formatted zero; a missing or zero returnAmount
            // hides the cash commission row.
            totalAmount = orderObj.optLong("totalAmount");
            long cashBack = orderObj.optLong("returnAmount");
            int payType = orderObj.optInt("payType");

            // only "5_1" is data bundle
            if ("5_1".equals(subOrderType)) {
                recipientHolder.titleTv.setText("Recipient");
                // Data bundle recipients combine name and phone through truncateWithSuffix; other
                // orders show customerId under the user ID title.
                recipientHolder.valueTv.setText(CommonUtils.truncateWithSuffix(phoneNameStr, phoneStr));
            } else {
                recipientHolder.valueTv.setText(utilityNumber);
                recipientHolder.titleTv.setText(getString(R.string.core_user_id));
            }
            amountHolder.valueTv.setText(CommonUtils.formatAmount(totalAmount));
            if (0 == cashBack) {
                pointsHolder.root.setVisibility(View.GONE);
            } else {
                pointsHolder.root.setVisibility(View.VISIBLE);
                pointsHolder.valueTv.setText(CommonUtils.formatAmount(cashBack));
            }

            // Payment method row by payType: 1 shows the wallet name and 2 puts bank name and
            // formatted card number into the item's own title and value views. 11 shows the bank
            // code, 15 partner balance and 19 swipe card. Any other value leaves the row as the
            // layout set it.
            if (payType == 1) {
                paymentMethodItem.setValueText(getString(R.string.core_palmpay_payment_name));
            } else if (payType == 2) {
                ModelPaymentMethodItem item = paymentMethodItem;
                String cardNoText = DisplayUtils.formatCardNumber(payerCardNoStr);
                TextView nameTv = item.titleTv;
                if (nameTv != null) {
                    nameTv.setText(payerBankNameStr);
                }
                TextView detailTv = item.valueTv;
                if (detailTv != null) {
                    detailTv.setText(cardNoText);
                }
            } else if (payType == 11) {
                paymentMethodItem.setValueText(payerBankCodeStr);
            } else if (payType == 15) {
                paymentMethodItem.setValueText(getString(R.string.core_partner_balance));
            } else if (payType == 19) {
                paymentMethodItem.setValueText(getString(R.string.core_swipe_card));
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, so malformed JSON leaves every row
            // untouched.
            e.printStackTrace();
        }
    }

    public final void onReceiptClick(View view) {
        // The receipt route gets an extra_type code per order type plus the raw order JSON.
        // Electricity and water orders also pass orderId, where orderData is non-null because
        // those predicates check it.
        Postcard postcard = ARouter.getInstance().build("/trans/receipt");
        if (isDataBundleOrder()) {
            postcard.withString("extra_type", "76");
        } else if (isBettingOrder()) {
            postcard.withString("extra_type", "e8");
        } else if (isElectricityOrder()) {
            postcard.withString("extra_type", "73");
            postcard.withString("orderId", orderData.orderNo);
        } else if (isWaterOrder()) {
            postcard.withString("extra_type", "72");
            postcard.withString("orderId", orderData.orderNo);
        } else if (isTvOrder()) {
            postcard.withString("extra_type", "74");
        }
        postcard.withString("orderData", payResultData);
        postcard.navigation();
    }

    public final void onPrintClick(View v) {
        // Electricity and water receipts print rechargePIN as the token, so the order detail is
        // fetched first and its PIN copied into orderData. A failed request or unsuccessful
        // response only shows a toast and prints nothing.
        if (isElectricityOrder() || isWaterOrder()) {
            showLoadingDialog(true);
            ApiClient.Holder.INSTANCE.apiService.getUtilitiesOrderDetailV2(orderData.orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UtilitiesOrderDetailRsp>() {
                    @Override
                    public void onSuccess(UtilitiesOrderDetailRsp orderDetailRsp) {
                        showLoadingDialog(false);
                        if (orderDetailRsp.isSuccess()) {
                            orderData.rechargePIN = orderDetailRsp.data.rechargePIN;
                            // Printing runs off the main thread; printReceipt's isPrinting check
                            // drops overlapping calls.
                            new Thread(() -> {
                                printReceipt();
                            }).start();

                        } else {
                            ToastUtils.showLong(orderDetailRsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                    }
                });
        } else {
            // Other order types print straight from orderData without a fetch.
            new Thread(() -> {
                printReceipt();
            }).start();
        }
    }

    public void printReceipt() {
        // Check and set happen together under the lock so two threads cannot both pass. isPrinting
        // is volatile, so the unlocked reset at the end is seen by other threads.
        synchronized (this) {
            if (isPrinting) {
                return;
            }
            isPrinting = true;
        }

        String logoType = null;
        String subscriberName = null;
        String subscriberNumber = null;
        String subscriberNo = null;
        String amount = null;
        String token = null;
        String recipientName = null;
        String recipientNumber = null;
        String product = null;
        String reference = null;
        String dateTime = null;

        // Electricity and TV use businessAmount and leave the recipient fields null. The other
        // three use payAmount with the signed-in user's nickname and grouped phone. Only water and
        // electricity carry a token, the rechargePIN set in onPrintClick, and subscriberNo is null
        // in every branch.
        if (isDataBundleOrder()) {
            logoType = "DATA BUNDLE TICKET";
            subscriberName = orderData.phoneName;
            subscriberNumber = DisplayUtils.formatPhoneGrouping(orderData.phone);
            subscriberNo = null;
            amount = CommonUtils.formatCurrencyAmount(orderData.payAmount);
            token = null;
            recipientName = MainApplication.getInstance().getCurrentUser().getNickName();
            recipientNumber = DisplayUtils.formatPhoneGrouping(MainApplication.getInstance().getCurrentUser().getPhoneNumber());
            product = "Data Bundle";
            reference = orderData.orderNo;
            dateTime = CommonUtils.formatDateTime(orderData.createTime);
        } else if (isBettingOrder()) {
            logoType = "BETTING BILL TICKET";
            subscriberName = orderData.billerName;
            subscriberNumber = orderData.customerId;
            subscriberNo = null;
            amount = CommonUtils.formatCurrencyAmount(orderData.payAmount);
            token = null;
            recipientName = MainApplication.getInstance().getCurrentUser().getNickName();
            recipientNumber = DisplayUtils.formatPhoneGrouping(MainApplication.getInstance().getCurrentUser().getPhoneNumber());
            product = "Betting Bill";
            reference = orderData.orderNo;
            dateTime = CommonUtils.formatDateTime(orderData.createTime);
        } else if (isWaterOrder()) {
            logoType = "WATER BILL TICKET";
            subscriberName = orderData.billerName;
            subscriberNumber = DisplayUtils.nullToEmpty(orderData.customerId);
            subscriberNo = null;
            amount = CommonUtils.formatCurrencyAmount(orderData.payAmount);
            token = orderData.rechargePIN;
            recipientName = MainApplication.getInstance().getCurrentUser().getNickName();
            recipientNumber = DisplayUtils.formatPhoneGrouping(MainApplication.getInstance().getCurrentUser().getPhoneNumber());
            product = "Water Bill";
            reference = orderData.orderNo;
            dateTime = CommonUtils.formatDateTime(orderData.createTime);
        } else if (isElectricityOrder()) {
            logoType = "ELECTRICITY BILL TICKET";
            subscriberName = orderData.billerName;
            subscriberNumber = DisplayUtils.nullToEmpty(orderData.customerId);
            subscriberNo = null;
            amount = CommonUtils.formatCurrencyAmount(orderData.businessAmount);
            token = orderData.rechargePIN;
            recipientName = null;
            recipientNumber = null;
            product = "Electricity Bill";
            reference = orderData.orderNo;
            dateTime = CommonUtils.formatDateTime(orderData.createTime);
        } else if (isTvOrder()) {
            logoType = "TV BILL TICKET";
            subscriberName = orderData.billerName;
            subscriberNumber = DisplayUtils.nullToEmpty(orderData.customerId);
            subscriberNo = null;
            amount = CommonUtils.formatCurrencyAmount(orderData.businessAmount);
            token = null;
            recipientName = null;
            recipientNumber = null;
            product = "TV Bill";
            reference = orderData.orderNo;
            dateTime = CommonUtils.formatDateTime(orderData.createTime);
        }

        // If no predicate matches, every argument passed here is null.
        ReceiptPrinter.printReceipt(getApplicationContext(), logoType, subscriberName, subscriberNumber, subscriberNo, amount, token,
            recipientName, recipientNumber, product, reference, dateTime);

        isPrinting = false;
    }

    /**
     * orderType 04 marks data bundle, 06 betting, 02 TV, and 01 splits by businessType into water
     * (1) and electricity (2). A null orderData yields false, and the && short-circuits before
     * businessType is read.
     */
    public final boolean isDataBundleOrder() {
        return "04".equals(orderData == null ? null : orderData.orderType);
    }

    public final boolean isBettingOrder() {
        return "06".equals(orderData == null ? null : orderData.orderType);
    }

    public final boolean isElectricityOrder() {
        return "01".equals(orderData == null ? null : orderData.orderType)
            && 2 == orderData.businessType;
    }

    public final boolean isWaterOrder() {
        return "01".equals(orderData == null ? null : orderData.orderType)
            && 1 == orderData.businessType;
    }

    public final boolean isTvOrder() {
        return "02".equals(orderData == null ? null : orderData.orderType);
    }

    /**
     * Complete and done unwind to the first home screen found in the back stack, checked in this
     * order, and keep that screen open. For the bundle, insurance and betting homes only a failed
     * result (3) returns there; other results, and no match at all, go to the app home. The USSD
     * guide text reopens the wallet guide dialog.
     */
    public View.OnClickListener clickListener = v -> {
        int id = v.getId();
        if (id == R.id.hrp_complete_btn || id == R.id.done_tv) {
            if (ActivityUtils.isActivityExistsInStack(TvHomeActivity.class)) {
                ActivityUtils.finishToActivity(TvHomeActivity.class, false);
            } else if (ActivityUtils.isActivityExistsInStack(UtilitiesActivity.class)) {
                ActivityUtils.finishToActivity(UtilitiesActivity.class, false);
            } else if (ActivityUtils.isActivityExistsInStack(InternetHomeActivity.class)) {
                ActivityUtils.finishToActivity(InternetHomeActivity.class, false);
            } else if (ActivityUtils.isActivityExistsInStack(GHUtilitiesActivity.class)){
                ActivityUtils.finishToActivity(GHUtilitiesActivity.class, false);
            } else if (ActivityUtils.isActivityExistsInStack(BuyBundleHomePage.class)) {
                if (handleResult == 3)
                    ActivityUtils.finishToActivity(BuyBundleHomePage.class, false);
                else
                    DisplayUtils.navigateToHome();
            } else if (ActivityUtils.isActivityExistsInStack(BuyBundleHomePageNG.class)) {
                if (handleResult == 3)
                    ActivityUtils.finishToActivity(BuyBundleHomePageNG.class, false);
                else
                    DisplayUtils.navigateToHome();
            } else if (ActivityUtils.isActivityExistsInStack(InsuranceHomeActivity.class)) {
                if (handleResult == 3)
                    ActivityUtils.finishToActivity(InsuranceHomeActivity.class, false);
                else
                    DisplayUtils.navigateToHome();
            } else if (ActivityUtils.isActivityExistsInStack(BettingHomeActivity.class)) {
                if (handleResult == 3)
                    ActivityUtils.finishToActivity(BettingHomeActivity.class, false);
                else
                    DisplayUtils.navigateToHome();
            } else {
                DisplayUtils.navigateToHome();
            }
        } else if (id == R.id.ussd_guide_tv) {
            GuideDialog.Builder builder = new GuideDialog.Builder(HandleResultActivity.this);
            builder.walletCode = qtResult.getPayerWalletChannel();
            builder.build();
        }
    };
}
