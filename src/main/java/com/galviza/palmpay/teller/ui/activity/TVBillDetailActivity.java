/*
 * Shows the result of one TV bill order. initData resolves the order number, and loadOrderDetail
 * fetches the order with getOrderDetailV2. The success handler fills the title block, amount list
 * and info rows that setupView binds, so setupView has to run first. Order status steers the rest:
 * status 1 adds a share icon and a receipt button handler, while status 2 grays the rows and shows
 * the failure reason and a support link. A response marked unsuccessful opens showErrorDialog,
 * whose button calls loadOrderDetail again; static helpers open the receipt, request a share card
 * and route to the call screen.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.util.StringBuilderUtils;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.res5.DrawableRes;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.teller.api.TellerApiClient;
import teller.bill.callback.TVBillDetailClickListener;
import teller.bill.callback.TVBillShareCallback;
import app.util.CommonUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

@Route(path = "/quick_teller/tv_bill_detail")
public class TVBillDetailActivity extends BaseActivity {

    @Autowired(name = "orderNo")
    public String orderNo;
    public TextView tradingNumberText;
    public TextView orderDateText;
    public ModelAmountList amountList;
    public ModelTitleContentImg payMethodInfo;
    public ModelTitleContentImg userIdInfo;
    public ModelTitleContentImg billTypeInfo;
    public ModelBillDetailTitle billDetailTitle;
    public TextView postDateText;
    public TextView failReasonText;
    public View failReasonView;
    public TextView customServiceText;
    /**
     * Holds the last successful response; it is set before the finishing check, so it is updated
     * even when the views are not filled.
     */
    public OrderDetailRsp orderDetail;
    public TextView receiptButton;

    @Override
    public int getLayoutId() {
        return LayoutRes.qt_activity_tv_bill_detail;
    }

    @Override
    public void initData() {
        // Fallback order is the injected field, then the "orderNo" extra, then the "orderNo" query
        // parameter of the intent's data URI, each used only if every earlier source gave an empty
        // value.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (TextUtils.isEmpty(orderNo)) {

                orderNo = uri.getQueryParameter("orderNo");
            }
        }
        // If all three sources are empty, the request is still sent with that empty or null order
        // number.
        loadOrderDetail();
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        // Injects the @Autowired fields
        ARouter.getInstance().inject(this);
        receiptButton = findViewById(ViewIds.receipt_btn);
        tradingNumberText = findViewById(ViewIds.atubd_trading_number_tv);
        orderDateText = findViewById(ViewIds.atubd_order_date_tv);
        amountList = findViewById(ViewIds.atubd_amount_list);
        postDateText = findViewById(ViewIds.textViewPostDate);
        payMethodInfo = findViewById(ViewIds.atubd_pay_method_message);
        billTypeInfo = findViewById(ViewIds.atubd_bill_type);
        userIdInfo = findViewById(ViewIds.atubd_user_id_message);
        failReasonText = findViewById(ViewIds.textViewFailReason);
        failReasonView = findViewById(ViewIds.viewFailReason);
        customServiceText = findViewById(ViewIds.textViewCustomService);

        billDetailTitle = findViewById(ViewIds.atubd_title_info_area);
        // These defaults show until the response arrives: the TV icon and the cable TV bills
        // label.
        billDetailTitle.icon.setImageResource(DrawableRes.cv_icon_tv);
        billTypeInfo.contentTv.setText(StringIds.qt_cable_tv_bills);
        // When MainApplication.isGhana() is true, the amount list is switched out of compact fee
        // mode.
        if (MainApplication.isGhana()) {
            amountList.setCompactFee(false);
        }
        ARouter.getInstance().inject(this);
    }

    public void loadOrderDetail() {
        // This is the only request behind the screen; a retry from showErrorDialog calls it again
        // and overwrites the values shown.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getOrderDetailV2(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object baseResponse) {
                        OrderDetailRsp rsp = (OrderDetailRsp) baseResponse;
                        // The loading dialog is hidden on every response, before the success
                        // check.
                        showLoadingDialog(false);
                        if (rsp.isSuccess()) {
                            orderDetail = rsp;
                            // A response that arrives after the activity is finishing or destroyed
                            // stops here, so views that are going away are not touched.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            // The points-used and points-earned rows are hidden even though their
                            // text is filled further down; the commission rows are shown.
                            amountList.pointsUsed.setVisibility(View.GONE);
                            amountList.pointsEarned.setVisibility(View.GONE);
                            amountList.setCommissionVisible(true);
                            if (orderDetail != null && orderDetail.data != null) {
                                OrderDetailRsp.DataBean detailBean = orderDetail.data;
                                tradingNumberText.setText(getString(StringIds.core_reference_no, detailBean.payId));
                                // An empty child order number hides the transaction ID row, but
                                // that row's text is still set on the next line.
                                if (TextUtils.isEmpty(detailBean.childOrderNo)) {
                                    orderDateText.setVisibility(View.GONE);
                                }
                                orderDateText.setText(getString(StringIds.core_transaction_id, detailBean.childOrderNo));
                                postDateText.setText(getString(StringIds.core_transaction_date, CommonUtils.formatDateTime(detailBean.updateTime)));
                                // The user id row is made visible only for a non-empty customerId.
                                if (!TextUtils.isEmpty(detailBean.customerId)) {
                                    userIdInfo.contentTv.setText(detailBean.customerId);
                                    userIdInfo.setVisibility(View.VISIBLE);
                                }
                                // The pay method row is always shown, and
                                // CommonUtils.showPaymentMethod fills it from the account type,
                                // bank name, bank URL and card number.
                                payMethodInfo.setVisibility(View.VISIBLE);
                                CommonUtils.showPaymentMethod(payMethodInfo, detailBean.payerAccountType,
                                        detailBean.bankName, detailBean.bankUrl, detailBean.payerCardNo);
                                // The title uses the one-argument format with only the biller name
                                // when the payment item name is empty; otherwise it uses the
                                // two-argument format with both names.
                                if (TextUtils.isEmpty(detailBean.paymentItemName)) {
                                    billDetailTitle.title.setText(getString(StringIds.qt_to_utilities_1_format, detailBean.billerName));
                                } else {
                                    billDetailTitle.title.setText(getString(StringIds.qt_to_utilities_2_format, detailBean.billerName, detailBean.paymentItemName));
                                }

                                // The paid amount is shown after a leading minus sign.
                                StringBuilderUtils.appendAndSetText(
                                        detailBean.payAmount,
                                        StringBuilderUtils.newStringBuilder("-"),
                                        billDetailTitle.tradeAmount);
                                // Only status 1 gets a share icon, and its listener receives this
                                // detail bean.
                                if (1 == detailBean.orderStatus) {
                                    billDetailTitle.shareIcon.setVisibility(View.VISIBLE);
                                    billDetailTitle.shareIcon.setOnClickListener(new TVBillDetailClickListener(TVBillDetailActivity.this, detailBean));
                                }
                                // Product, fee, VAT and total are formatted by
                                // CommonUtils.formatCurrencyAmount from businessAmount, payFee,
                                // vatFee and payAmount; the total shows the same payAmount as the
                                // title.
                                amountList.productAmount.content.setText(CommonUtils.formatCurrencyAmount(detailBean.businessAmount));
                                // A zero or negative extra amount hides that row instead of
                                // showing zero.
                                if (detailBean.extraAmount > 0) {
                                    amountList.extraAmount.content.setText(CommonUtils.formatCurrencyAmount(detailBean.extraAmount));
                                } else {
                                    amountList.extraAmount.setVisibility(View.GONE);
                                }
                                // The points texts are built by appending loyaltyPoint and
                                // returnPoint to a "P " prefix.
                                StringBuilderUtils.appendAmount(StringBuilderUtils.newStringBuilder("P "), detailBean.loyaltyPoint, amountList.pointsUsed.content);
                                StringBuilderUtils.appendAmount(StringBuilderUtils.newStringBuilder("P "), detailBean.returnPoint, amountList.pointsEarned.content);
                                amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(detailBean.payFee));
                                amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(detailBean.vatFee));
                                amountList.total.content.setText(CommonUtils.formatCurrencyAmount(detailBean.payAmount));
                                // The points commission row reuses returnPoint, the same value as
                                // the points-earned row.
                                StringBuilderUtils.appendAmount(
                                        StringBuilderUtils.newStringBuilder("P "),
                                        detailBean.returnPoint,
                                        amountList.pointsCommission.content);
                                amountList.cashCommission.content.setText(CommonUtils.formatCurrencyAmount(detailBean.returnAmount));
                                // The status text comes from the server description and is always
                                // drawn in white.
                                billDetailTitle.tradeState.setText(detailBean.orderStatusDesc);
                                billDetailTitle.tradeState.setTextColor(Color.WHITE);
                                //失败订单,变灰
                                if (2 == detailBean.orderStatus) {
                                    payMethodInfo.setDisabledStyle();
                                    billTypeInfo.setDisabledStyle();
                                    userIdInfo.setDisabledStyle();
                                    amountList.applyGrayColors();
                                }
                                //异常信息展示
                                if (!TextUtils.isEmpty(detailBean.errorMessage) && detailBean.orderStatus == 2) {
                                    failReasonText.setText(detailBean.errorMessage);
                                    failReasonView.setVisibility(View.VISIBLE);
                                }
                                //客服电话
                                if (2 == detailBean.orderStatus) {
                                    // The support text is clickable and calls callMe, which routes
                                    // to the call screen.
                                    customServiceText.setVisibility(View.VISIBLE);
                                    customServiceText.setText(CommonUtils.getContactSupportText());
                                    customServiceText.setOnClickListener(TVBillDetailActivity::callMe);
                                }
                                if (TextUtils.isEmpty(detailBean.icon)) {
                                    billDetailTitle.icon.setImageResource(DrawableRes.cv_icon_tv);
                                } else {
                                    // A non-empty icon URL is loaded by Glide with the TV icon as
                                    // placeholder, so the default icon stays while the image
                                    // loads.
                                    Glide.with(billDetailTitle.icon).load(detailBean.icon).apply(new RequestOptions().placeholder(DrawableRes.cv_icon_tv)).into(billDetailTitle.icon);
                                }

                                if (1 == orderDetail.data.orderStatus) {
                                    // The receipt map starts from
                                    // StringBuilderUtils.createParamMap with the receipt button
                                    // and gets biller name, customer id and order number directly.
                                    // payId, businessAmount and createTime are added through the
                                    // nested calls below, which Java evaluates innermost first,
                                    // and their outermost result is the string handed to
                                    // openReceipt.
                                    HashMap extraMessage = StringBuilderUtils.createParamMap(receiptButton, 0);
                                    extraMessage.put("billerName", orderDetail.data.billerName);
                                    extraMessage.put("customerId", orderDetail.data.customerId);
                                    extraMessage.put("orderNo", orderDetail.data.orderNo);
                                    String extraType = StringBuilderUtils.appendParam(extraMessage, "createTime",
                                            StringBuilderUtils.appendToString(StringBuilderUtils.putParam(extraMessage, "businessAmount",
                                                    StringBuilderUtils.appendToString(StringBuilderUtils.putParam(extraMessage, "payId", orderDetail.data.payId),
                                                            orderDetail.data.businessAmount, "")),
                                                    orderDetail.data.createTime, ""),
                                            extraMessage);
                                    // Only status 1 wires the receipt button; for any other status
                                    // this code sets no listener on it.
                                    receiptButton.setOnClickListener(v -> openReceipt(extraType,v));
                                }
                            }
                        } else {
                            // A response marked unsuccessful opens a retry dialog, whereas
                            // onFailure below only shows a toast.
                            showErrorDialog(TVBillDetailActivity.this, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    // Transport-level failures hide the dialog and show msg in a toast, with no
                    // retry option.
                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }


    public static void showErrorDialog(TVBillDetailActivity activity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(StringIds.core_title_error_info);
        builder.message = message;
        // The OK button, labelled try again, records the click with AutoTrackEvents and then
        // reruns loadOrderDetail on the same activity.
        builder.setOkButton(StringIds.core_try_again, v -> {
            AutoTrackEvents.trackViewOnClick(v);
            activity.loadOrderDetail();
        });
        builder.show();
    }

    public static void openReceipt(String extraType, View v) {
        // Passes the receipt string as orderData together with a fixed extra_type of "74".
        ARouter.getInstance().build("/trans/receipt")
                .withString("orderData", extraType)
                .withString("extra_type", "74").navigation();
    }

    // Requests a share card for the order, then hands the result to the share callback
    public static void shareOrder(TVBillDetailActivity activity, long amount, String orderNo, String transType) {
        // Nothing in this method hides the loading dialog again.
        activity.showLoadingDialog(true);
        ShareOrderReq shareOrderReq = new ShareOrderReq();
        shareOrderReq.orderNo = orderNo;
        shareOrderReq.transType = transType;
        // The current user is read on the calling thread before the request and passed, together
        // with the activity and amount, to TVBillShareCallback.
        User userInfo = MainApplication.getInstance().getCurrentUser();
        ApiClient.Holder.INSTANCE.apiService.shareOrder(shareOrderReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TVBillShareCallback(activity, userInfo, amount));
    }

    @AutoDataInstrumented
    public static void callMe(View v) {
        // Routes to /main/callme through StringBuilderUtils.navigateTo with the clicked view; the
        // support text uses this as its click handler.
        StringBuilderUtils.navigateTo(v, "/main/callme");
    }
}
