/*
 * Shows one betting-bill order. The order number comes from ARouter injection or, failing that,
 * from the launch query. loadOrderDetail fetches OrderDetailRsp on an IO thread and fills the
 * views on the main thread, so the views looked up in setupView must exist before a response
 * arrives. The order status drives the rest of the screen: status 1 reveals the share icon and a
 * receipt button, and status 2 greys the rows and shows a contact-support link, plus the error
 * message when one is present. Static helpers handle retry, receipt navigation, sharing and the
 * support screen.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.StringBuilderUtils;
import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.main.modules.teller.R;
import app.teller.api.TellerApiClient;
import teller.bill.callback.BettingBillDetailClickListener;
import teller.bill.callback.BettingBillShareCallback;
import app.dialog2.ConfirmAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import app.util.CommonUtils;

@Route(path = "/quick_teller/betting_bill_detail")
public class BettingBillDetailActivity extends BaseActivity {

    /**
     * Filled by the generated injector from the "orderNo" intent extra. initData uses it as the
     * key for the detail request.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    public TextView customServiceText;
    public TextView failReasonText;
    public View failReasonContainer;
    public TextView receiptButton;
    public TextView transIdText;
    public TextView orderDateText;
    public TextView tradingNumberText;
    public ModelBillDetailTitle billDetailTitle;
    public ModelTitleContentImg userIdMessage;
    public ModelTitleContentImg payMethodMessage;
    public ModelTitleContentImg billTypeView;
    public ModelAmountList amountList;

    /**
     * Holds the last response that reported success. The receipt block reads its data fields when
     * it builds the receipt payload.
     */
    public OrderDetailRsp orderDetailRsp;

    @Override
    public int getLayoutId() {
        return R.layout.qt_internet_bill_detail_activity;
    }

    @Override
    public void setupView() {
        // Runs the generated injector so orderNo is set before initData reads it.
        ARouter.getInstance().inject(this);
        receiptButton = findViewById(R.id.receipt_btn);
        payMethodMessage = findViewById(R.id.atubd_pay_method_message);
        userIdMessage = findViewById(R.id.atubd_user_id_message);
        billTypeView = findViewById(R.id.atubd_bill_type);
        tradingNumberText = findViewById(R.id.atubd_trading_number_tv);
        transIdText = findViewById(R.id.tvTransId);
        orderDateText = findViewById(R.id.atubd_order_date_tv);
        amountList = findViewById(R.id.atubd_amount_list);

        failReasonText = findViewById(R.id.textViewFailReason);
        failReasonContainer = findViewById(R.id.viewFailReason);
        customServiceText = findViewById(R.id.textViewCustomService);

        // Bolds the title of the total row so it stands out from the fee and amount rows.
        amountList.total.title.setTypeface(Typeface.DEFAULT_BOLD);

        billDetailTitle = findViewById(R.id.atubd_title_info_area);
        // Sets the default betting icon up front. The response handler later keeps it or replaces
        // it with a remote image.
        billDetailTitle.icon.setImageResource(R.drawable.cv_bill_betting);

        // The fee row is switched out of compact mode only when MainApplication.isGhana() is true;
        // otherwise the list keeps its own default.
        if(MainApplication.isGhana()){
            amountList.setCompactFee(false);
        }
        ARouter.getInstance().inject(this);

    }

    @Override
    public void initData() {
        // Covers launches that carry orderNo as a URI query parameter rather than an intent extra.
        // For example, an empty extra with a query holding orderNo still loads that order.
        if(TextUtils.isEmpty(orderNo)){
            orderNo = getQueryParameter("orderNo");
        }
        loadOrderDetail();
    }

    @Override
    public void processLogic() {

    }

    public void loadOrderDetail() {
        // The loading dialog is hidden in both onSuccess and onFailure, so every completed request
        // clears it.
        showLoadingDialog(true);
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailRsp>() {
                    @Override
                    public void onSuccess(OrderDetailRsp orderDetailRsp) {
                        showLoadingDialog(false);
                        // A response that arrives but reports failure does not reach the view
                        // code. It opens the retry dialog instead, whose button calls this method
                        // again.
                        if (orderDetailRsp.isSuccess()) {
                            BettingBillDetailActivity.this.orderDetailRsp = orderDetailRsp;
                            // The response can arrive after the user has left the screen, so views
                            // are only touched while the activity is still alive.
                            if (!isFinishing() && !isDestroyed()) {
                                if (BettingBillDetailActivity.this.orderDetailRsp == null
                                        || BettingBillDetailActivity.this.orderDetailRsp.data == null) {
                                    return;
                                }
                                // The points rows are hidden, although their text is still filled
                                // further down. Commission is shown for every order that gets this
                                // far.
                                amountList.pointsUsed.setVisibility(View.GONE);
                                amountList.pointsEarned.setVisibility(View.GONE);
                                amountList.setCommissionVisible(true);
                                OrderDetailRsp.DataBean data = BettingBillDetailActivity.this.orderDetailRsp.data;
                                tradingNumberText.setText(getString( R.string.core_reference_no, data.payId));
                                // An empty childOrderNo only hides the row. The text is still set
                                // on the next line and simply stays invisible.
                                if (TextUtils.isEmpty(data.childOrderNo)) {
                                    transIdText.setVisibility(View.GONE);
                                }
                                transIdText.setText(getString( R.string.core_transaction_id, data.childOrderNo));

                                orderDateText.setText(getString( R.string.core_transaction_date,
                                        CommonUtils.formatDateTime(data.createTime)));

                                userIdMessage.contentTv.setText(data.customerId);

                                payMethodMessage.setVisibility(View.VISIBLE);
                                // The payment row is made visible here. CommonUtils decides how to
                                // render it from the payer account type, the bank name and logo
                                // URL, and the card number.
                                CommonUtils.showPaymentMethod(payMethodMessage, data.payerAccountType, data.bankName, data.bankUrl, data.payerCardNo);

                                // Picks the title format. With no payment item name, only the
                                // biller name is formatted in; otherwise the biller and item names
                                // are both formatted in.
                                if(TextUtils.isEmpty(data.paymentItemName)){
                                    billDetailTitle.title.setText(getString(R.string.qt_to_utilities_1_format,data.billerName));
                                }else {
                                    billDetailTitle.title.setText(getString(R.string.qt_to_utilities_2_format,data.billerName,data.paymentItemName));
                                }
                                billDetailTitle.tradeAmount.setText(CommonUtils.formatMinusAmount(data.payAmount));
                                // Only status 1 gets the share icon. Its click listener receives
                                // the order data directly, so it does not depend on orderDetailRsp
                                // later.
                                if(data.orderStatus == 1){
                                    billDetailTitle.shareIcon.setVisibility(View.VISIBLE);
                                    billDetailTitle.shareIcon.setOnClickListener(
                                            new BettingBillDetailClickListener(BettingBillDetailActivity.this,data));
                                }

                                MainApplication.getCurrencySymbol();
                                // The product, fee and total rows use the spaced currency format,
                                // while VAT and cash commission use the plain one.
                                amountList.productAmount.content.setText(CommonUtils.formatCurrencyAmountSpaced(data.businessAmount));
                                amountList.pointsUsed.content.setText(CommonUtils.prefixWithP(data.loyaltyPoint));
                                amountList.pointsEarned.content.setText(CommonUtils.prefixWithP(data.returnPoint));
                                amountList.fee.content.setText(CommonUtils.formatCurrencyAmountSpaced(data.payFee));
                                amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(data.vatFee));
                                amountList.total.content.setText(CommonUtils.formatCurrencyAmountSpaced(data.payAmount));
                                amountList.cashCommission.content.setText(CommonUtils.formatCurrencyAmount(data.returnAmount));
                                billTypeView.contentTv.setText(R.string.qt_betting_bills);
                                billDetailTitle.tradeState.setText(data.orderStatusDesc);
                                billDetailTitle.tradeState.setTextColor(Color.WHITE);
                                // status 2: failed order, shown greyed out
                                if (data.orderStatus == 2) {
                                    payMethodMessage.setDisabledStyle();
                                    billTypeView.setDisabledStyle();
                                    userIdMessage.setDisabledStyle();
                                    amountList.applyGrayColors();
                                }

                                // display failure reason
                                if (!TextUtils.isEmpty(data.errorMessage) && data.orderStatus == 2) {
                                    failReasonText.setText(data.errorMessage);
                                    failReasonContainer.setVisibility(View.VISIBLE);

                                    customServiceText.setVisibility(View.VISIBLE);
                                    customServiceText.setText(CommonUtils.getContactSupportText());
                                    customServiceText.setOnClickListener(BettingBillDetailActivity::openCallMeFromFailure);
                                }
                                // For every status-2 order this block runs after the one above, so
                                // the support link ends up visible with openCallMe as its listener
                                // whether or not an error message exists.
                                if (data.orderStatus == 2) {
                                    customServiceText.setVisibility(View.VISIBLE);
                                    customServiceText.setText(CommonUtils.getContactSupportText());
                                    customServiceText.setOnClickListener(BettingBillDetailActivity::openCallMe);
                                }
                                // An empty icon URL keeps the built-in betting drawable. Otherwise
                                // the remote image is loaded with that same drawable as its
                                // placeholder and cropped to a circle.
                                if(TextUtils.isEmpty(data.icon)){
                                    billDetailTitle.icon.setImageResource(R.drawable.cv_bill_betting);
                                }else {
                                    CommonUtils.loadImage(billDetailTitle.icon, data.icon,
                                            RequestOptions.placeholderOf(R.drawable.cv_bill_betting).circleCrop());
                                }
                                if (1 == BettingBillDetailActivity.this.orderDetailRsp.data.orderStatus) {
                                    // order fields handed to the receipt page
                                    HashMap<String,String> params = StringBuilderUtils.setVisibilityAndNewMap(receiptButton, View.VISIBLE);
                                    params.put("billerName", BettingBillDetailActivity.this.orderDetailRsp.data.billerName);
                                    params.put("customerId", BettingBillDetailActivity.this.orderDetailRsp.data.customerId);
                                    params.put("orderNo", BettingBillDetailActivity.this.orderDetailRsp.data.orderNo);
                                    // The nested helper calls receive payId, payAmount and
                                    // createTime together with params, and the string they return
                                    // becomes the orderData passed to the receipt route. This
                                    // value is computed once per successful load, and a retry
                                    // recomputes it.
                                    String sign = StringBuilderUtils.putAndSerialize(params, "createTime",
                                            StringBuilderUtils.appendAndToString(StringBuilderUtils.putAndNewBuilder(params, "payAmount",
                                                    StringBuilderUtils.appendAndToString(StringBuilderUtils.putAndNewBuilder(params, "payId",
                                                            BettingBillDetailActivity.this.orderDetailRsp.data.payId),
                                                            BettingBillDetailActivity.this.orderDetailRsp.data.payAmount, "")),
                                                    BettingBillDetailActivity.this.orderDetailRsp.data.createTime, ""), params);
                                    receiptButton.setOnClickListener(view -> {
                                                openReceipt(sign, view);
                                            }
                                    );

                                }
                            }
                        } else {
                            // The server's response message becomes the dialog text.
                            showRetryDialog(BettingBillDetailActivity.this,orderDetailRsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the activity through addSubscription rather
                        // than keeping it in a field here.
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport or parse failure only shows a toast. Unlike a failed
                        // response, it offers no retry dialog.
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    /**
     * Static, taking the activity explicitly. Confirming calls loadOrderDetail again, which shows
     * the loader and repeats the whole fetch-and-render path.
     */
    public static void showRetryDialog(BettingBillDetailActivity activity,String msg){
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = msg;
        builder.setOkButton(R.string.core_try_again, view -> {
            AutoTrackEvents.trackViewOnClick(view);
            activity.loadOrderDetail();
        });
        builder.show();
    }

    /**
     * Opens the receipt route with the prepared string as orderData and the fixed extra_type "e8".
     * The view argument is not read.
     */
    public static void openReceipt(String orderData,View view){
        ARouter.getInstance().build("/trans/receipt").withString("orderData", orderData).withString("extra_type", "e8").navigation();
    }

    /**
     * Sends a share request with orderNo and modual as its transType. The current user is read at
     * call time and handed, with amount, to BettingBillShareCallback, which handles the response.
     * The loading dialog is shown here.
     */
    public static void shareOrder(BettingBillDetailActivity activity, long amount, String orderNo, String modual) {
        activity. showLoadingDialog(true);
        ShareOrderReq req = new ShareOrderReq();
        req.orderNo = orderNo;
        req.transType = modual;
        User user = MainApplication.getInstance().getCurrentUser();
        ApiClient.Holder.INSTANCE.apiService.shareOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BettingBillShareCallback(activity,user,amount));
    }

    /**
     * Static with a single View parameter so it can serve as a click-listener method reference. It
     * navigates to the same "/main/callme" route as openCallMe.
     */
    @AutoDataInstrumented
    public static void openCallMeFromFailure(View v) {
        StringBuilderUtils.navigateFromView(v, "/main/callme");

    }

    @AutoDataInstrumented
    public static void openCallMe(View v) {
        StringBuilderUtils.navigateFromView(v, "/main/callme");
    }

}
