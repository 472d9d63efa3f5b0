/*
 * Shows the detail of one insurance bill order, loaded by its order number. The order number comes
 * from ARouter injection, then the intent extra, then the launch URI's query. loadOrderDetail
 * fetches the order on an IO thread and delivers it on the main thread to the nested
 * InsuranceBillDetailCallback. That callback fills the title, payment method, dates and amount
 * rows from the response data, and for order status 2 it grays the rows and shows the failure
 * reason and a support link. A response that is not successful opens a retry dialog whose button
 * calls loadOrderDetail again, and the share icon is handed to InsuranceBillDetailClickListener.
 */
package com.galviza.palmpay.teller.ui.activity;

import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.wallet.modules.teller.R;
import app.teller.api.TellerApiClient;
import teller.bill.callback.InsuranceBillDetailClickListener;
import teller.bill.callback.InsuranceBillDetailSubscriber;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/quick_teller/insurance_bill_detail")
public class InsuranceBillDetailActivity extends BaseActivity {
    /**
     * Read by loadOrderDetail; if ARouter leaves it empty, initData tries two fallbacks before the
     * request.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    public ModelTitleContentImg payMethodMessage;
    public ModelTitleContentImg userIdMessage;
    public ModelTitleContentImg billTypeMessage;
    public ModelAmountList amountList;

    public TextView customServiceText;
    public ModelBillDetailTitle titleInfo;
    public TextView tradingNumberText;
    public TextView orderDateText;
    public TextView postDateText;

    public View failReasonView;
    public TextView failReasonText;
    /**
     * Last response whose isSuccess() was true; only InsuranceBillDetailCallback sets it.
     */
    public OrderDetailRsp orderDetailRsp;

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        // ARouter field injection
        ARouter.getInstance().inject(this);

        payMethodMessage = findViewById(R.id.atubd_pay_method_message);
        userIdMessage = findViewById(R.id.atubd_user_id_message);
        billTypeMessage = findViewById(R.id.atubd_bill_type);
        tradingNumberText = findViewById(R.id.atubd_trading_number_tv);
        orderDateText = findViewById(R.id.atubd_order_date_tv);
        amountList = findViewById(R.id.atubd_amount_list);
        postDateText = findViewById(R.id.textViewPostDate);


        failReasonText = findViewById(R.id.textViewFailReason);
        failReasonView = findViewById(R.id.viewFailReason);

        customServiceText = findViewById(R.id.textViewCustomService);

        titleInfo = findViewById(R.id.atubd_title_info_area);
        // The title icon and bill-type text are fixed here because onSuccess never changes them;
        // this screen shows only insurance orders.
        titleInfo.icon.setImageResource(R.drawable.bill_insurance);

        billTypeMessage.contentTv.setText(R.string.qt_insurance_bills);

        // Compact fee layout is turned off only for Ghana; other markets keep the amount list's
        // default.
        if (MainApplication.isGhana()) {
            amountList.setCompactFee(false);
        }

    }

    @Override
    public void initData() {
        // Fallback order: injected value, then the "orderNo" extra, then the "orderNo" query
        // parameter of the intent's data URI. Example: a launch with no extra and a data URI whose
        // query is orderNo=A12 ends with orderNo "A12".
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        Uri uri = getIntent().getData();
        if (uri != null && TextUtils.isEmpty(orderNo)) {
            orderNo = uri.getQueryParameter("orderNo");
        }

        loadOrderDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qt_activity_insurance_bill_detail;
    }

    /**
     * Static nested, so it reaches the activity only through this explicit field. It receives the
     * getOrderDetailV2 result on the main thread and writes straight into the activity's public
     * view fields.
     */
    private static class InsuranceBillDetailCallback extends BaseObserver {

        private final InsuranceBillDetailActivity insuranceBillDetailActivity;

        InsuranceBillDetailCallback(InsuranceBillDetailActivity insuranceBillDetailActivity) {
            this.insuranceBillDetailActivity = insuranceBillDetailActivity;
        }

        @Override
        public void onSuccess(Object o) {
            OrderDetailRsp result = (OrderDetailRsp) o;
            // The loading dialog from loadOrderDetail is hidden before anything else, so it closes
            // on every success path, including the early returns below.
            insuranceBillDetailActivity.showLoadingDialog(false);
            if (result.isSuccess()) {
                // The response is stored even when the activity is finishing; the check after it
                // only stops view updates on a closing or destroyed activity.
                insuranceBillDetailActivity.orderDetailRsp = result;
                if (insuranceBillDetailActivity.isFinishing()
                        || insuranceBillDetailActivity.isDestroyed()) {
                    return;
                }
                OrderDetailRsp orderDetailRsp = insuranceBillDetailActivity.orderDetailRsp;
                if (orderDetailRsp == null) {
                    return;
                }
                OrderDetailRsp.DataBean data = orderDetailRsp.data;
                // With no data, nothing is rendered and the screen keeps its layout defaults.
                if (data == null) {
                    return;
                }
                // The reference number shows the locally held orderNo, not a field from the
                // response.
                insuranceBillDetailActivity.tradingNumberText.setText(insuranceBillDetailActivity.getString(R.string.core_reference_no, insuranceBillDetailActivity.orderNo));
                insuranceBillDetailActivity.orderDateText.setText(insuranceBillDetailActivity.getString(R.string.core_transaction_date
                        , CommonUtils.formatDateTime(data.createTime)));
                insuranceBillDetailActivity.postDateText.setText(insuranceBillDetailActivity.getString(R.string.core_post_date
                        , CommonUtils.formatDateTime(data.updateTime)));
                insuranceBillDetailActivity.userIdMessage.contentTv.setText(data.customerId);

                //set Fee
                String currencySymbol = MainApplication.getCurrencySymbol();

                //setPay Method
                insuranceBillDetailActivity.payMethodMessage.setVisibility(View.VISIBLE);
                int payType = data.payType;
                // payType 1 shows a fixed partner-balance label with no logo change. 2 shows the
                // bank name plus card from DisplayUtils and the bank logo. 11 shows the mobile
                // wallet label. For 2 and 11, an empty bankUrl falls back to a bundled icon.
                if (payType == 1) {
                    //partner pay
                    insuranceBillDetailActivity.payMethodMessage.contentTv.setText(R.string.core_partner_balance);
                } else if (payType == 2) {
                    //bank
                    insuranceBillDetailActivity.payMethodMessage.contentTv.setText(DisplayUtils.buildDisplayName(data.bankName, data.payerCardNo));
                    if (!TextUtils.isEmpty(data.bankUrl)) {
                        insuranceBillDetailActivity.payMethodMessage.loadImage(data.bankUrl);
                    } else {
                        insuranceBillDetailActivity.payMethodMessage.imageView.setImageResource(R.drawable.default_bank_logo);
                    }
                } else if (payType == 11) {
                    //wallet Qt_mobile_wallet
                    insuranceBillDetailActivity.payMethodMessage.contentTv.setText(insuranceBillDetailActivity.getString(R.string.qt_mobile_wallet));
                    if (!TextUtils.isEmpty(data.bankUrl)) {
                        insuranceBillDetailActivity.payMethodMessage.loadImage(data.bankUrl);
                    } else {
                        insuranceBillDetailActivity.payMethodMessage.imageView.setImageResource(R.drawable.cv_mobile_wallet_icon);
                    }
                } else {
                    insuranceBillDetailActivity.payMethodMessage.setVisibility(View.GONE);
                }

                // With no paymentItemName, the title uses the one-argument format with billerName
                // only; otherwise both names fill the two-argument format.
                if (TextUtils.isEmpty(data.paymentItemName)) {
                    insuranceBillDetailActivity.titleInfo.title.setText(insuranceBillDetailActivity.getString(R.string.qt_to_utilities_1_format, data.billerName));
                } else {
                    insuranceBillDetailActivity.titleInfo.title.setText(insuranceBillDetailActivity.getString(R.string.qt_to_utilities_2_format,
                            data.billerName,
                            data.paymentItemName));
                }
                // The header amount is payAmount behind a "-" prefix, and the same payAmount also
                // fills the total row below.
                StringBuilderUtils.appendAndSetText(data.payAmount, StringBuilderUtils.newBuilder("-"), insuranceBillDetailActivity.titleInfo.tradeAmount);
                // The share icon is made visible and clickable only for status 1; for other
                // statuses its visibility stays as the layout sets it.
                if (data.orderStatus == 1) {
                    insuranceBillDetailActivity.titleInfo.shareIcon.setVisibility(View.VISIBLE);
                    insuranceBillDetailActivity.titleInfo.shareIcon.setOnClickListener(new InsuranceBillDetailClickListener(insuranceBillDetailActivity, data));
                }
                ModelAmountList amountList = insuranceBillDetailActivity.amountList;
                // Money rows start from a builder holding the currency symbol and a space, and
                // point rows start from "P "; each row gets its own new builder.
                StringBuilderUtils.appendAndSetText(data.businessAmount,
                        StringBuilderUtils.joinBuilder(currencySymbol, " "), amountList.productAmount.content);
                StringBuilderUtils.appendValueTo(StringBuilderUtils.newBuilder("P "),
                        data.loyaltyPoint, amountList.pointsUsed.content);
                StringBuilderUtils.appendValueTo(StringBuilderUtils.newBuilder("P "),
                        data.returnPoint, amountList.pointsEarned.content);
                StringBuilderUtils.appendAndSetText(data.payFee,
                        StringBuilderUtils.joinBuilder(currencySymbol, " "), amountList.fee.content);
                StringBuilderUtils.appendAndSetText(data.vatFee,
                        StringBuilderUtils.joinBuilder(currencySymbol, " "), amountList.vat.content);
                StringBuilderUtils.appendAndSetText(data.payAmount,
                        StringBuilderUtils.joinBuilder(currencySymbol, " "), amountList.total.content);

                insuranceBillDetailActivity.titleInfo.tradeState.setText(data.orderStatusDesc);
                // The state text is white for every status.
                insuranceBillDetailActivity.titleInfo.tradeState.setTextColor(Color.WHITE);

                // Status 2 applies the disabled style to the three info rows and grays the amount
                // list.
                if (data.orderStatus == 2) {
                    insuranceBillDetailActivity.payMethodMessage.setDisabledStyle();
                    insuranceBillDetailActivity.billTypeMessage.setDisabledStyle();
                    insuranceBillDetailActivity.userIdMessage.setDisabledStyle();

                    insuranceBillDetailActivity.amountList.applyGrayColors();
                }

                // The failure-reason block appears only when status is 2 and errorMessage is
                // non-empty.
                if (!TextUtils.isEmpty(data.errorMessage) && (data.orderStatus == 2)) {
                    insuranceBillDetailActivity.failReasonText.setText(data.errorMessage);
                    insuranceBillDetailActivity.failReasonView.setVisibility(View.VISIBLE);
                }

                if (data.orderStatus == 2) {

                    insuranceBillDetailActivity.customServiceText.setVisibility(View.VISIBLE);
                    insuranceBillDetailActivity.customServiceText.setText(CommonUtils.getContactSupportText());
                    // The static onCallMeClick fits View.OnClickListener as a method reference, so
                    // a tap opens the call-me route.
                    insuranceBillDetailActivity.customServiceText.setOnClickListener(InsuranceBillDetailActivity::onCallMeClick);
                }

            } else {
                // A response that arrived but is not successful offers a retry with the server's
                // message, unlike onFailure, which only shows a toast.
                showRetryDialog(insuranceBillDetailActivity, result.getRespMsg());
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Hands the disposable to the activity's addSubscription so the activity can manage
            // the request's lifetime.
            insuranceBillDetailActivity.addSubscription(disposable);
        }

        @Override
        public void onFailure(String msg) {
            // Hides the loading dialog and toasts the message; no retry dialog is offered on this
            // path.
            insuranceBillDetailActivity.showLoadingDialog(false);
            ToastUtils.showLong(msg);
        }
    }

    /**
     * orderType is sent as the request's transType. The loading dialog is shown here, and handling
     * the result is left to InsuranceBillDetailSubscriber.
     */
    public static void shareOrder(InsuranceBillDetailActivity insuranceBillDetailActivity, long payAmount, String orderNo, String orderType) {
        insuranceBillDetailActivity.showLoadingDialog(true);
        ShareOrderReq shareOrderReq = new ShareOrderReq();
        shareOrderReq.orderNo = orderNo;
        shareOrderReq.transType = orderType;

        MainApplication.getInstance().getCurrentUser();

        // The request runs on the IO scheduler and results come back on the main thread, so the
        // subscriber can touch views.
        ApiClient.Holder.INSTANCE.apiService
                .shareOrder(shareOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsuranceBillDetailSubscriber(insuranceBillDetailActivity));
    }

    @AutoDataInstrumented
    public static void onCallMeClick(View view) {
        // Navigation starts from the tapped view, using the "/main/callme" route.
        StringBuilderUtils.navigateFromView(view, "/main/callme");
    }

    /**
     * Builds an error dialog with the given message; its OK button calls onRetryClick, which
     * repeats the whole order-detail request.
     */
    public static void showRetryDialog(InsuranceBillDetailActivity insuranceBillDetailActivity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(insuranceBillDetailActivity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        builder.setOkButton(R.string.core_try_again, view -> insuranceBillDetailActivity.onRetryClick(view));

        builder.show();
    }

    @AutoDataInstrumented
    public void onRetryClick(View view) {
        // Records the click for tracking before reloading.
        AutoTrackEvents.trackViewOnClick(view);
        loadOrderDetail();
    }

    /**
     * Shows the loading dialog; InsuranceBillDetailCallback hides it in both onSuccess and
     * onFailure. Repeated calls start independent requests, and each one renders into the same
     * views.
     */
    public void loadOrderDetail() {
        showLoadingDialog(true);
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getOrderDetailV2(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsuranceBillDetailCallback(this));
    }
}
