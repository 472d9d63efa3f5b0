/*
 * Shows one bill order of water, electricity or bundle type. It fetches the order by number and
 * fills a header, detail rows and an amount list from the reply. setupView binds every view field
 * and runs ARouter injection. initData settles orderNo from the injected field, the intent extra
 * or a deep-link query parameter, then starts loadOrderDetail. The success callback writes into
 * the bound views, so setupView must already have run. Receipt buttons, the share icon and the
 * support link lead on to other routes through ARouter or the bill callback classes, using type
 * codes picked while the reply is rendered.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.teller.R;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import app.teller.api.TellerApiClient;
import app.teller.util.BillerNameFormatter;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import teller.bill.callback.WaterElectriBundleClickListener;
import teller.bill.callback.WaterElectriBundleShareCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 水、电、bundle
 */
@Route(path = "/quick_teller/water_electri_bill_detail")
public class WaterElectriBundleBillDetailActivity extends BaseActivity {

    /**
     * Set by ARouter injection from the "orderNo" extra. initData falls back to other sources when
     * it is empty. The value is the key for the detail request and the orderId sent by the water
     * and electricity receipts.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    /**
     * Bound in setupView. The success path of loadOrderDetail writes into each of these without
     * null checks, so a view missing from the layout would make that callback throw.
     */
    public ModelBillDetailTitle billDetailTitle;
    public ModelTitleContentImg payMethodMessage;
    public ModelTitleContentImg userIdMessage;
    public ModelTitleContentImg billTypeMessage;
    public TextView tradingNumberText;
    public TextView orderDateText;
    public ModelAmountList amountList;
    public TextView postDateText;
    public ModelTitleContentImg phoneNumberMessage;
    public ModelTitleContentImg chargePinMessage;
    public TextView failReasonText;
    public View failReasonView;
    public TextView customerServiceText;
    public ModelTitleContentImg branchMessage;
    public ModelTitleContentImg staffNameMessage;
    public TextView receiptButton;

    /**
     * Holds the last reply whose isSuccess() was true. It stays null until a fetch succeeds and is
     * replaced on each retry.
     */
    public OrderDetailRsp orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.qt_activity_water_bill_detail;
    }

    /**
     * Static so the retry lambda reaches the activity only through its parameter. The dialog shows
     * the server message, and "try again" calls loadOrderDetail again, which brings back the
     * loading dialog and repeats the whole render.
     */
    public static void showErrorDialog(WaterElectriBundleBillDetailActivity activity,String message){
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        builder.setOkButton(R.string.core_try_again, v -> {
            AutoTrackEvents.trackViewOnClick(v);
            activity.loadOrderDetail();
        });
        builder.show();
    }

    @Override
    public void initData() {
        // Lookup order: the injected field first, then the raw intent extra, then the URI query
        // parameter. A later source is read only while every earlier one gave an empty value.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // The URI is present when the screen is opened from a link. Such a link can carry orderNo
        // as a query parameter, for example ?orderNo=123 gives "123".
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = uri.getQueryParameter("orderNo");
            }
        }
        // Called even when every source was empty, so the request may go out with a null or empty
        // order number.
        loadOrderDetail();
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        // Injection copies the "orderNo" extra into the field before initData checks it for
        // emptiness.
        ARouter.getInstance().inject(this);
        payMethodMessage = findViewById(R.id.atubd_pay_method_message);
        userIdMessage = findViewById(R.id.atubd_user_id_message);
        chargePinMessage = findViewById(R.id.itemChargePin);
        billTypeMessage = findViewById(R.id.atubd_bill_type);
        tradingNumberText = findViewById(R.id.atubd_trading_number_tv);
        orderDateText = findViewById(R.id.atubd_order_date_tv);
        amountList = findViewById(R.id.atubd_amount_list);
        postDateText = findViewById(R.id.textViewPostDate);
        phoneNumberMessage = findViewById(R.id.atubd_phone_number);

        // fail reason
        failReasonText = findViewById(R.id.textViewFailReason);
        failReasonView = findViewById(R.id.viewFailReason);

        customerServiceText = findViewById(R.id.textViewCustomService);

        branchMessage = findViewById(R.id.atubd_branch);
        staffNameMessage = findViewById(R.id.atubd_staff_name);
        // The branch and staff rows are shown here unless branches are hidden. onSuccess can still
        // hide both again when the order has no branch.
        if(!StringBuilderUtils.isBranchHidden()){
            branchMessage.setVisibility(View.VISIBLE);
            staffNameMessage.setVisibility(View.VISIBLE);
        }
        billDetailTitle = findViewById(R.id.atubd_title_info_area);
        receiptButton = findViewById(R.id.receipt_btn);
        // The compact fee layout of the amount list is switched off only for Ghana.
        if(MainApplication.isGhana()){
            amountList.setCompactFee(false);
        }
        ARouter.getInstance().inject(this);
    }

    /**
     * Shows the loading dialog, then runs the request on the io scheduler and delivers the result
     * on the main thread, so the callbacks may touch views. Every outcome dismisses the dialog. A
     * reply flagged unsuccessful opens the retry dialog. A transport failure only shows a toast.
     */
    public void loadOrderDetail() {
        showLoadingDialog(true);
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getOrderDetailV2(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailRsp>() {
                    @Override
                    public void onSuccess(OrderDetailRsp rsp) {
                        showLoadingDialog(false);
                        if (rsp.isSuccess()) {
                            orderDetail = rsp;
                            // if activity is finished or destroyed
                            if (isFinishing() || isDestroyed()) return;
                            // The points rows are hidden before the null check, so they stay
                            // hidden even when the reply has no data. Their text is still filled
                            // further down.
                            amountList.pointsUsed.setVisibility(View.GONE);
                            amountList.pointsEarned.setVisibility(View.GONE);
                            amountList.setCommissionVisible(true);
                            if (orderDetail == null || orderDetail.data == null) return;
                            tradingNumberText.setText(getString(R.string.core_reference_no, orderDetail.data.payId));
                            // The transaction-id row is hidden when childOrderNo is empty, but its
                            // text is set anyway, so only its visibility reflects the value.
                            if(TextUtils.isEmpty(orderDetail.data.childOrderNo)){
                                orderDateText.setVisibility(View.GONE);
                            }
                            orderDateText.setText(getString(R.string.core_transaction_id,orderDetail.data.childOrderNo));
                            postDateText.setText(getString(R.string.core_transaction_date, CommonUtils.formatDateTime(orderDetail.data.updateTime)));
                            payMethodMessage.setVisibility(View.VISIBLE);
                            CommonUtils.showPaymentMethod(payMethodMessage, orderDetail.data.payerAccountType, orderDetail.data.bankName, orderDetail.data.bankUrl, orderDetail.data.payerCardNo);
                            // The recharge PIN row is set explicitly in both branches, so a retry
                            // that loses the PIN hides the row again.
                            if (TextUtils.isEmpty(orderDetail.data.rechargePIN)) {
                                chargePinMessage.setVisibility(View.GONE);
                            } else {
                                chargePinMessage.setVisibility(View.VISIBLE);
                                chargePinMessage.contentTv.setText(orderDetail.data.rechargePIN);
                            }
                            // The customer id row becomes visible only with a non-empty id. The
                            // bundle branch below hides it again.
                            if (!TextUtils.isEmpty(orderDetail.data.customerId)) {
                                userIdMessage.contentTv.setText(orderDetail.data.customerId);
                                userIdMessage.setVisibility(View.VISIBLE);
                            }
                            // Stays "" for any business type other than 1, 2 or 5. It is passed to
                            // the share listener and matches the extra_type value sent by the
                            // receipt click for the same type.
                            String orderType = "";
                            if (1 == orderDetail.data.businessType) {
                                orderType = "72";
                                billTypeMessage.contentTv.setText(R.string.qt_water_bills);
                                // Water and electricity receipts are offered whatever the order
                                // status. The bundle receipt below needs status 1.
                                receiptButton.setVisibility(View.VISIBLE);
                                receiptButton.setOnClickListener(v -> {
                                    onWaterReceiptClick(v);
                                });
                            } else if (2 == orderDetail.data.businessType) {
                                orderType = "73";
                                billTypeMessage.contentTv.setText(R.string.qt_electricity_bills);
                                receiptButton.setVisibility(View.VISIBLE);
                                receiptButton.setOnClickListener(v -> {
                                    onElectricityReceiptClick(v);
                                });
                            } else if (5 == orderDetail.data.businessType) {
                                orderType = "76";
                                String prefix = CommonUtils.getPhonePrefix();
                                // Strips the dialling prefix when present. Example: with a
                                // 4-character prefix, "+2348012345678" becomes "8012345678".
                                // A missing customerId is treated as empty, and one without the
                                // prefix is kept whole.
                                String customerId = orderDetail.data.customerId == null ? "" : orderDetail.data.customerId;
                                String mobilePhoneNumber = customerId.startsWith(prefix) ? customerId.substring(prefix.length()) : customerId;
                                // Shows the member name with the stripped number in brackets when
                                // a name exists. For example, memberName "X" and number
                                // "8012345678" give "X(8012345678)".
                                phoneNumberMessage.setVisibility(View.VISIBLE);
                                // set username
                                if(TextUtils.isEmpty(orderDetail.data.memberName)){
                                    phoneNumberMessage.contentTv.setText(mobilePhoneNumber);
                                }else {
                                    phoneNumberMessage.contentTv.setText(orderDetail.data.memberName + "(" + mobilePhoneNumber + ")");
                                }
                                billTypeMessage.contentTv.setText(R.string.qt_bundle_bills);
                                // The row is retitled and may get the stripped number when
                                // DisplayUtils accepts the id as local. It is then hidden, so for
                                // bundles the number appears only in the phone row.
                                userIdMessage.titleTv.setText(R.string.core_mobile_number);
                                if(DisplayUtils.isLocalPhoneNumber(orderDetail.data.customerId)){
                                    userIdMessage.contentTv.setText(mobilePhoneNumber);
                                }
                                userIdMessage.setVisibility(View.GONE);
                                // Only bundle orders with status 1 get a receipt listener.
                                if(1 == orderDetail.data.orderStatus){
                                    final HashMap<String, String> orderData = StringBuilderUtils.createParamMap(receiptButton, View.VISIBLE);
                                    orderData.put("phoneName", orderDetail.data.phoneName);
                                    orderData.put("phone", orderDetail.data.phone);
                                    orderData.put("orderNo", orderDetail.data.orderNo);
                                    // The nested helpers run innermost first, so payId is handed
                                    // over first, then payAmount, then createTime, each call also
                                    // given orderData. The resulting string is fixed now, so the
                                    // receipt carries this load's values even if the order changes
                                    // later.
                                    String joinOrderData = StringBuilderUtils.putAndSerialize(orderData, "createTime",
                                            StringBuilderUtils.appendToString(StringBuilderUtils.putParam(orderData, "payAmount",
                                                    StringBuilderUtils.appendToString(StringBuilderUtils.putParam(orderData, "payId", orderDetail.data.payId),
                                                            orderDetail.data.payAmount, "")),
                                                    orderDetail.data.createTime, ""),
                                            orderData);
                                    receiptButton.setOnClickListener(view -> {
                                        onBundleReceiptClick(joinOrderData, view);
                                    });
                                }
                            }
                            // Bundle titles are "To " plus the formatted biller and item names.
                            // Other types use format strings with one or two arguments, depending
                            // on whether paymentItemName is empty.
                            if (5 == orderDetail.data.businessType) {
                                billDetailTitle.title.setText(StringBuilderUtils.newBuilder("To ").append(BillerNameFormatter.formatName(orderDetail.data.billerName, orderDetail.data.paymentItemName)).toString());
                            } else {
                                if (TextUtils.isEmpty(orderDetail.data.paymentItemName)) {
                                    billDetailTitle.title.setText(getString(R.string.qt_to_utilities_1_format,orderDetail.data.billerName));
                                } else {
                                    billDetailTitle.title.setText(getString(R.string.qt_to_utilities_2_format,orderDetail.data.billerName,orderDetail.data.paymentItemName));
                                }
                            }
                            // The water icon is the default, so any business type other than 2 or
                            // 5 shows it. It is set directly when no icon URL is given, and
                            // otherwise it is Glide's placeholder while the URL loads.
                            int defIcon = R.drawable.cv_icon_water;
                            if(1 == orderDetail.data.businessType){
                                defIcon = R.drawable.cv_icon_water;
                            }else if(2 == orderDetail.data.businessType){
                                defIcon = R.drawable.cv_icon_electricity;
                            }else if(5 == orderDetail.data.businessType){
                                defIcon = R.drawable.bill_bundle;
                            }
                            if(TextUtils.isEmpty(orderDetail.data.icon)){
                                billDetailTitle.icon.setImageResource(defIcon);
                            }else {
                                Glide.with(billDetailTitle.icon)
                                        .load(orderDetail.data.icon)
                                        .apply(new RequestOptions().placeholder(defIcon))
                                        .into(billDetailTitle.icon);
                            }
                            // The header amount is prefixed with "-", so a payAmount of 500 is
                            // shown after a leading minus through appendAndSetText.
                            StringBuilder amountBuilder = StringBuilderUtils.newBuilder("-");
                            StringBuilderUtils.appendAndSetText(orderDetail.data.payAmount, amountBuilder, billDetailTitle.tradeAmount);
                            // The share icon appears only for status 1. Its listener gets the
                            // orderType picked above and the order data.
                            if (orderDetail.data.orderStatus == 1) {
                                billDetailTitle.shareIcon.setVisibility(View.VISIBLE);
                                billDetailTitle.shareIcon.setOnClickListener(new WaterElectriBundleClickListener(WaterElectriBundleBillDetailActivity.this, orderType,orderDetail.data));
                            }
                            amountList.productAmount.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.data.businessAmount));
                            // The extra amount row is shown only for a positive value. With 0 or a
                            // negative value the row is hidden and keeps its old text.
                            if (orderDetail.data.extraAmount > 0) {
                                amountList.extraAmount.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.data.extraAmount));
                            } else {
                                amountList.extraAmount.setVisibility(View.GONE);
                            }
                            // These points texts are filled although their rows were hidden above.
                            // Commission points reuse returnPoint, the same value as points
                            // earned.
                            StringBuilderUtils.appendValueTo(StringBuilderUtils.newBuilder("P "), orderDetail.data.loyaltyPoint, amountList.pointsUsed.content);
                            StringBuilderUtils.appendValueTo(StringBuilderUtils.newBuilder("P "), orderDetail.data.returnPoint, amountList.pointsEarned.content);
                            amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.data.payFee));
                            amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.data.vatFee));
                            amountList.total.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.data.payAmount));
                            StringBuilderUtils.appendValueTo(StringBuilderUtils.newBuilder("P "), orderDetail.data.returnPoint, amountList.pointsCommission.content);
                            amountList.cashCommission.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.data.returnAmount));
                            billDetailTitle.tradeState.setText(orderDetail.data.orderStatusDesc);
                            billDetailTitle.tradeState.setTextColor(Color.WHITE);
                            // An empty branch hides both branch and staff rows, overriding what
                            // setupView showed. Otherwise staffName is written even when it is
                            // empty.
                            if(TextUtils.isEmpty(orderDetail.data.branch)){
                                branchMessage.setVisibility(View.GONE);
                                staffNameMessage.setVisibility(View.GONE);
                            }else {
                                branchMessage.contentTv.setText(orderDetail.data.branch);
                                staffNameMessage.contentTv.setText(orderDetail.data.staffName);
                            }
                            // Status 2 greys out the payment, bill type and id rows and the amount
                            // list. The fail reason and support link below are shown for the same
                            // status.
                            if (orderDetail.data.orderStatus == 2) {
                                payMethodMessage.setDisabledStyle();
                                billTypeMessage.setDisabledStyle();
                                userIdMessage.setDisabledStyle();

                                amountList.applyGrayColors();
                            }

                            // The fail reason is shown only when a non-empty errorMessage comes
                            // with status 2. Either condition alone leaves the view as laid out.
                            if (!TextUtils.isEmpty(orderDetail.data.errorMessage)
                                    && orderDetail.data.orderStatus == 2) {
                                failReasonText.setText(orderDetail.data.errorMessage);
                                failReasonView.setVisibility(View.VISIBLE);
                            }

                            // status
                            if (orderDetail.data.orderStatus == 2) {
                                customerServiceText.setVisibility(View.VISIBLE);
                                customerServiceText.setText(CommonUtils.getContactSupportText());
                                customerServiceText.setOnClickListener(v -> callCustomerService(v));
                            }
                        } else {
                            // isSuccess() was false, so the reply's own message is shown with a
                            // retry that repeats the fetch.
                            showErrorDialog(WaterElectriBundleBillDetailActivity.this,rsp.getRespMsg());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is handed to addSubscription as soon as the request
                        // starts, before any result arrives.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Transport failures only toast the message and leave the screen unfilled.
                        // Unlike the unsuccessful-reply case, no retry is offered.
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    /**
     * receipt
     */
    @AutoDataInstrumented
    public void onWaterReceiptClick(View view) {
        // The click is reported to tracking before navigating. The receipt gets the activity's
        // orderNo and type "72".
        AutoTrackEvents.trackViewOnClick(view);
        ARouter.getInstance().build("/trans/receipt")
                .withString("orderId", orderNo)
                .withString("extra_type", "72")
                .navigation();
    }

    /**
     * receipt
     */
    @AutoDataInstrumented
    public void onElectricityReceiptClick(View view) {
        // The click is tracked first, then the receipt opens with this order's number and type
        // "73".
        AutoTrackEvents.trackViewOnClick(view);
        ARouter.getInstance().build("/trans/receipt")
                .withString("orderId", orderNo)
                .withString("extra_type", "73")
                .navigation();
    }

    /**
     * receipt
     */
    public static void onBundleReceiptClick(String orderData, View view) {
        // Static and free of tracking. The bundle receipt gets the serialized order string built
        // in onSuccess instead of an order id.
        ARouter.getInstance().build("/trans/receipt")
                .withString("orderData", orderData)
                .withString("extra_type", "76")
                .navigation();
    }

    /**
     * Shows the loading dialog, then sends a share request with the order number and type code.
     * The reply goes to WaterElectriBundleShareCallback together with the current user and
     * orderAmount. orderAmount is not put into the request.
     */
    public static void shareOrder(WaterElectriBundleBillDetailActivity activity,long orderAmount,String orderNo,String orderType){
        activity.showLoadingDialog(true);
        ShareOrderReq req = new ShareOrderReq();
        req.orderNo = orderNo;
        req.transType = orderType;
        User user = MainApplication.getInstance().getCurrentUser();
        ApiClient.Holder.INSTANCE.apiService.shareOrder(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WaterElectriBundleShareCallback(activity,user,orderAmount));
    }

    @AutoDataInstrumented
    public static void callCustomerService(View view) {
        // Opens the "/main/callme" route, starting from the clicked view.
        StringBuilderUtils.navigateFromView(view, "/main/callme");
    }
}
