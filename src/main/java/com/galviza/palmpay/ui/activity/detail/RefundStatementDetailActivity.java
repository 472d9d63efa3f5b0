/*
 * Shows one refund bill. The order number comes from router injection, then the "orderNo" intent
 * extra, then the "orderNo" query parameter of the intent's data URI, each used only while the
 * number is still empty. loadRefundDetail picks one of two endpoints by extraData, and each
 * response type has its own static method that writes into the views bound in setupView after
 * checking the activity is still alive and the data is not null. onResume shows or hides the
 * apply-for-balance views from the current user each time the screen resumes.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.QueryRefundBillDetailReq;
import com.galviza.palmpay.core.bean.rsp.QueryRefund2BillDetailRsp;
import com.galviza.palmpay.core.bean.rsp.QueryRefundBillDetailRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import d.h.d.q.b.detail.RefundStatementObserver;
import app.dialog2.ConfirmAlertDialog;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/refund_billdetail")
public class RefundStatementDetailActivity extends BaseActivity {

    /**
     * Bound in setupView and written by the static show methods through the activity reference
     * passed to them.
     */
    public ModelBillDetailTitle titleArea;
    public ModelBillDetailTextItem amountItem;
    public ModelTitleContentImg paymentTypeItem;
    public ModelTitleContentImg receiveMethodItem;
    public TextView referenceNumberText;
    public TextView originalReferenceText;
    public TextView orderDateText;
    public TextView transactionTimeText;
    public ImageView infoIcon;
    public View svaView;
    public TextView applyBalanceText;

    @Autowired(name = "orderNo")
    public String orderNo;

    @Autowired(name = "extra_data")
    public String extraData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_bill_detail;
    }

    @Override
    public void initData() {
        // Re-reads the same extra only when injection left orderNo null or empty.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // Last fallback for a screen opened by a URI: a link with ?orderNo=A1 gives orderNo "A1",
        // but only if both earlier sources were empty.
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = uri.getQueryParameter("orderNo");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = MainApplication.getInstance().getCurrentUser();

        // Checked on every resume, not once, so the views follow the user's current state; with no
        // user both views are hidden.
        if (user != null && user.shouldApplyForBalance()) {
            // svaView and applyBalanceText are always shown or hidden together.
            svaView.setVisibility(View.VISIBLE);
            applyBalanceText.setVisibility(View.VISIBLE);
        } else {
            svaView.setVisibility(View.GONE);
            applyBalanceText.setVisibility(View.GONE);
        }
    }

    @Override
    public void processLogic() {
        loadRefundDetail();
    }

    @Override
    public void setupView() {
        // Obtaining the router instance fails early if it is not initialised
        ARouter.getInstance();
        // Fills orderNo and extraData from the intent extras; initData's fallbacks only apply when
        // this leaves orderNo empty.
        ARouter.getInstance().inject(this);
        amountItem = findViewById(R.id.arbd_amount);
        originalReferenceText = findViewById(R.id.arbd_origin_reference_number_tv);
        referenceNumberText = findViewById(R.id.arbd_reference_number_tv);
        transactionTimeText = findViewById(R.id.arbd_transaction_time_tv);
        orderDateText = findViewById(R.id.arbd_order_date_tv);
        paymentTypeItem = findViewById(R.id.arbd_payment_type);
        receiveMethodItem = findViewById(R.id.arbd_receive_method);
        titleArea = findViewById(R.id.arbd_title_info_area);
        titleArea.title.setText(R.string.main_from_palmpartner);
        titleArea.icon.setImageResource(R.drawable.palmpay_icon_circle_purple);
        // The share icon is hidden both before and after its image is set, so it stays gone.
        titleArea.shareIcon.setVisibility(View.GONE);
        titleArea.shareIcon.setImageResource(R.drawable.share);
        titleArea.shareIcon.setVisibility(View.GONE);

        // The amount row's title and content are both bold in the same dark text color.
        amountItem.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        amountItem.title.setTextColor(getResources().getColor(R.color.text_color_black1));
        amountItem.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        amountItem.content.setTextColor(getResources().getColor(R.color.text_color_black1));
        infoIcon = findViewById(R.id.imageViewInfo);
        svaView = findViewById(R.id.viewSva);
        applyBalanceText = findViewById(R.id.textViewApplyBalance);
        // Both taps route through StringBuilderUtils.navigate with the tapped view: the info icon
        // to the ask page, the text to the apply page.
        infoIcon.setOnClickListener(v -> StringBuilderUtils.navigate(v, "/account/ask_apply_for_balance"));
        applyBalanceText.setOnClickListener(v -> StringBuilderUtils.navigate(v, "/account/apply_for_balance"));
    }

    public void loadRefundDetail() {
        // When extraData is "50", the order number goes straight to getRefund2Detail and a
        // RefundStatementObserver built with this activity handles the response; the return skips
        // the other endpoint.
        if ("50".equals(extraData)) {
            showLoadingDialog(true);
            ApiClient.Holder.INSTANCE.apiService.getRefund2Detail(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefundStatementObserver(RefundStatementDetailActivity.this));
            return;
        }
        QueryRefundBillDetailReq req = new QueryRefundBillDetailReq();
        req.setOrderNo(orderNo);
        User currentUser = MainApplication.getInstance().getCurrentUser();
        // With no current user the member id is null and the request is still sent.
        String memberId = currentUser != null ? currentUser.getMemberId() : null;
        req.setMemberId(memberId);
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.getRefundDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryRefundBillDetailRsp>() {
                    @Override
                    public void onSuccess(QueryRefundBillDetailRsp baseRsp) {
                        showLoadingDialog(false);
                        // On success the data goes to showRefundDetail; an unsuccessful response
                        // opens the retry dialog with the server's message.
                        if (baseRsp.isSuccess()) {
                            showRefundDetail(RefundStatementDetailActivity.this, baseRsp.getData());
                        } else {
                            showError(RefundStatementDetailActivity.this, baseRsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failed request only shows a toast, so unlike an unsuccessful response
                        // it offers no retry button.
                        ToastUtils.showLong(errorMsg);
                        showLoadingDialog(false);
                    }
                });
    }

    public static void showRefundDetail(RefundStatementDetailActivity activity, QueryRefundBillDetailRsp.DataBean dataBean) {
        // The callback can arrive after the activity started finishing or was destroyed; the
        // method then returns without touching any view.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Null data leaves every view as setupView left it.
        if (dataBean == null) {
            return;
        }

        activity.originalReferenceText.setText(dataBean.getPreOrderNo());
        // Tapping the original reference opens that earlier bill through navigateBillDetail with
        // its transaction type and order number.
        activity.originalReferenceText.setOnClickListener(v -> CommonUtils.navigateBillDetail(dataBean.getPreTransType(), dataBean.getPreOrderNo()));
        activity.referenceNumberText.setText(activity.getString(R.string.core_reference_no, dataBean.getOrderNo()));
        activity.orderDateText.setText(activity.getString(R.string.core_post_date, CommonUtils.formatDateTime(dataBean.getCreateTime())));
        activity.transactionTimeText.setText(activity.getString(R.string.core_transaction_date, CommonUtils.formatDateTime(dataBean.getComplateTime())));
        // The receive method text comes from the response here, whereas showRefund2Detail always
        // uses the partner balance label.
        activity.receiveMethodItem.setContent(dataBean.getRecieveMethod());

        activity.titleArea.title.setText(R.string.main_from_palmpartner);

        activity.amountItem.content.setText(CommonUtils.formatCurrencyAmount(dataBean.getAmount()));
        // Payment type, a space, then the refund label: with type "Card" and label "Refund" this
        // reads "Card Refund".
        activity.paymentTypeItem.contentTv.setText(dataBean.getPaymentType() + " " + activity.getString(R.string.core_refund));

        // A previous transaction type of "f2" shows the amount with a minus sign; every other
        // type, including null, shows it with a plus sign.
        if ("f2".equals(dataBean.getPreTransType())) {
            activity.titleArea.tradeAmount.setText(CommonUtils.formatMinusAmount(dataBean.getAmount()));
        } else {
            activity.titleArea.tradeAmount.setText(CommonUtils.formatPlusAmount(dataBean.getAmount()));
        }

        // The state text is the response's statusDesc, not a fixed label.
        activity.titleArea.tradeState.setText(dataBean.getStatusDesc());

    }

    /**
     * Counterpart of showRefundDetail for the "50" endpoint's response, reading its public fields
     * with the same guards.
     */
    public static void showRefund2Detail(RefundStatementDetailActivity activity, QueryRefund2BillDetailRsp.DataBean data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (data == null) {
            return;
        }

        activity.originalReferenceText.setText(data.preOrderNo);
        activity.originalReferenceText.setOnClickListener(v -> CommonUtils.navigateBillDetail(data.preTransType, data.preOrderNo));
        activity.referenceNumberText.setText(activity.getString(R.string.core_reference_no, data.orderNo));
        activity.orderDateText.setText(activity.getString(R.string.core_post_date, CommonUtils.formatDateTime(data.createTime)));
        activity.transactionTimeText.setText(activity.getString(R.string.core_transaction_date, CommonUtils.formatDateTime(data.complateTime)));
        activity.receiveMethodItem.setContent(R.string.core_partner_balance);
        activity.amountItem.content.setText(CommonUtils.formatCurrencyAmount(data.amount));
        // Here the refund label is lowercased, so the example above would read "Card refund".
        activity.paymentTypeItem.contentTv.setText(data.paymentType + " " + activity.getString(R.string.core_refund).toLowerCase());
        if ("f2".equals(data.preTransType)) {
            activity.titleArea.tradeAmount.setText(CommonUtils.formatMinusAmount(data.amount));
        } else {
            activity.titleArea.tradeAmount.setText(CommonUtils.formatPlusAmount((long) data.amount));
        }
        activity.titleArea.tradeState.setText(data.statusDesc);
    }

    /**
     * Each call builds a new dialog; retry calls loadRefundDetail again, which reuses the current
     * orderNo and extraData and so hits the same endpoint.
     */
    public static void showError(RefundStatementDetailActivity activity,String errorMsg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = errorMsg;
        builder.setOkButton(R.string.core_try_again, v -> {
            // The click is recorded for auto-tracking before the reload.
            AutoTrackEvents.trackViewOnClick(v);
            activity.loadRefundDetail();
        });
        builder.show();
    }
}
