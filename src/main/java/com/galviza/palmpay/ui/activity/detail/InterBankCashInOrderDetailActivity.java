/*
 * Shows the detail of one interbank cash-in order and lets the user save it as a receipt image.
 * setupView resolves orderId from ARouter, the Intent extra or the data URI and finds each view by
 * id; processLogic requests the order, and showDetail draws the response. A failed call shows a
 * toast, while an unsuccessful response gets a retry dialog. The activity is also the
 * CompleteCallback passed to the receipt save, and its onComplete makes the download icon visible
 * again.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.InterBankCashInOrderDetailRsp;
import com.galviza.palmpay.core.callback.CompleteCallback;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Description :Inter Bank Cash In Order
 */
@Route(path = "/main/interbank_cashin_order_detail")
public class InterBankCashInOrderDetailActivity extends BaseActivity implements CompleteCallback<File> {
    @Autowired(name = "orderId")
    public String orderId;

    /**
     * All view fields stay null until setupView's findViewById calls run.
     */
    public ModelBillDetailTitle detailTitle;
    public ModelBillDetailTextItem1 itemAmount;
    public ModelBillDetailTextItem1 itemFee;
    public ModelBillDetailTextItem1 itemVat;
    public ModelBillDetailTextItem1 itemTotal;
    public ModelTitleContentImg itemAccountInfo;
    public ModelTitleContentImg itemBillType;
    public TextView textViewRefNo;
    public TextView textViewTransactionDate;
    public TextView contactServiceText;
    public View contactServiceArea;
    public ScrollView scrollView;
    public TextView textViewNote;
    public TextView textViewPostDate;

    /**
     * Wires the download icon, so setupView must have run first; otherwise detailTitle is null. A
     * tap hides the icon and starts saving the receipt from detailTitle and scrollView, passing
     * this activity, whose onComplete restores the icon.
     */
    @Override
    public void initData() {
        detailTitle.icon.setImageResource(R.drawable.bill_withdraw);
        itemBillType.contentTv.setText(R.string.main_interbank_transfer);

        detailTitle.downloadIcon.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            detailTitle.downloadIcon.setVisibility(View.INVISIBLE);
            DisplayUtils.saveReceiptImage( orderId,InterBankCashInOrderDetailActivity.this, detailTitle, scrollView);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_inter_bank_cash_in;
    }

    /**
     * Fills orderId in order of precedence: the ARouter-injected extra, the same extra read
     * directly, then the orderId query parameter of the data URI. Each step runs only while
     * orderId is still empty. For example, a deep link with ?orderId=A and no extra ends with A,
     * while an extra B wins over a URI carrying A.
     */
    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);

        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("orderId");
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (TextUtils.isEmpty(orderId)) {
                orderId = uri.getQueryParameter("orderId");
            }
        }

        initStatusBar(true);

        // The views are found by hand, so a missing id leaves its field null and later calls on
        // that field throw.
        detailTitle = findViewById(R.id.detailTitle);
        itemAmount = findViewById(R.id.itemAmount);
        itemFee = findViewById(R.id.itemFee);
        itemVat = findViewById(R.id.itemVAT);
        itemTotal = findViewById(R.id.itemTotal);
        TextView textViewFailReason = findViewById(R.id.textViewFailReason);
        itemAccountInfo = findViewById(R.id.itemAccountInfo);
        itemBillType = findViewById(R.id.itemBillType);
        textViewRefNo = findViewById(R.id.textViewRefNo);
        textViewTransactionDate = findViewById(R.id.textViewTransactionDate);
        contactServiceText = findViewById(R.id.atubd_contact_service_tv);
        contactServiceArea = findViewById(R.id.atubd_contact_service_area);
        scrollView = findViewById(R.id.scrollView);
        textViewNote = findViewById(R.id.textViewNote);
        textViewPostDate = findViewById(R.id.textViewPostDate);
    }

    @Override
    public void processLogic() {
        loadOrderDetail(orderId);
    }

    /**
     * Ignores the files and only restores the download icon; the null check covers a call that
     * arrives before setupView has found detailTitle.
     */
    @Override
    public void onComplete(File[] files) {
        if (detailTitle!=null) {
            detailTitle.downloadIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the order detail on an IO thread and handles the result on the main thread. A null
     * or empty orderId sends nothing and shows no loading dialog. A failed call gets only a toast
     * with no retry button, unlike an unsuccessful response.
     */
    public final void loadOrderDetail(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.getInterBankCashInOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<InterBankCashInOrderDetailRsp>() {
            @Override
            public void onSuccess(InterBankCashInOrderDetailRsp rsp) {
                showLoadingDialog(false);
                if (rsp.isSuccess()) {
                    showDetail(InterBankCashInOrderDetailActivity.this, rsp.data);
                } else {
                    showErrorDialog(InterBankCashInOrderDetailActivity.this, rsp.getRespMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                showLoadingDialog(false);
                ToastUtils.showLong(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * The try-again button logs the click and calls loadOrderDetail with the activity's current
     * orderId.
     */
    public static void showErrorDialog(InterBankCashInOrderDetailActivity activity, String errorMsg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = errorMsg;
        builder.setOkButton(R.string.core_try_again, view -> {
            AutoTrackEvents.trackViewOnClick(view);
            activity.loadOrderDetail(activity.orderId);
        });
        builder.show();
    }

    /**
     * Draws the response into the views; a null dataBean leaves the layout as inflated. The header
     * amount and the total both come from reciveAmount, while the amount row shows businessAmount.
     */
    public static void showDetail(InterBankCashInOrderDetailActivity activity, InterBankCashInOrderDetailRsp.DataBean dataBean) {
        if (dataBean != null) {
            TextView tradeAmount = activity.detailTitle.tradeAmount;
            StringBuilder builder = StringBuilderUtils.newBuilder("+");
            StringBuilderUtils.appendAndSetText(dataBean.reciveAmount, builder, tradeAmount);
            // Status 1 shows completed, statuses that isFailedOrder accepts show failed, and any
            // other value, such as 3, shows pending.
            if (dataBean.orderStatus == 1) {
                activity.detailTitle.tradeState.setText(R.string.core_completed);
            } else if (activity.isFailedOrder(dataBean)) {
                //失败处理
                activity.detailTitle.tradeState.setText(R.string.core_failed);
            } else {
                activity.detailTitle.tradeState.setText(R.string.core_pending);
            }

            //account and total
            activity.detailTitle.title.setText(activity.getString(R.string.main_from_merchant, dataBean.externalAccountName));
            String amount = CommonUtils.formatCurrencyAmount(dataBean.businessAmount);
            activity.itemAmount.content.setText(amount);
            activity.itemAmount.title.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            activity.itemAmount.content.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            activity.itemFee.content.setText(CommonUtils.formatCurrencyAmount(dataBean.payFee));
            activity.itemVat.content.setText(CommonUtils.formatCurrencyAmount(dataBean.vat));
            // The VAT row is filled first and then hidden for Ghana, so only its visibility
            // depends on the region.
            if (MainApplication.isGhana()) {
                activity.itemVat.setVisibility(View.GONE);
            }
            activity.itemTotal.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
            activity.itemTotal.content.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
            activity.itemTotal.content.setText(CommonUtils.formatCurrencyAmount(dataBean.reciveAmount));
            //银行卡信息：
            String receiver = dataBean.payeeName + DisplayUtils.maskLast4InParens(dataBean.payeeAccountNo);
            activity.itemAccountInfo.contentTv.setText(receiver);

            // The note row is shown only when remark is non-empty, with the remark passed through
            // truncateWithEllipsis with a limit of 300; otherwise the row keeps the layout's
            // visibility.
            if (!TextUtils.isEmpty(dataBean.remark)) {
                activity.textViewNote.setText(activity.getString(R.string.core_narration_with_colon,
                        CommonUtils.truncateWithEllipsis(dataBean.remark,300)));
                activity.textViewNote.setVisibility(View.VISIBLE);
            }

            //reference and date
            activity.textViewRefNo.setText(activity.getString(R.string.core_reference_no, String.valueOf(dataBean.orderNo)));
            activity.textViewPostDate.setText(activity.getString(R.string.core_post_date, CommonUtils.formatDateTime(dataBean.updateTime)));
            activity.textViewTransactionDate.setText(activity.getString(R.string.core_transaction_date, CommonUtils.formatDateTime(dataBean.createTime)));


            // The download icon is made visible only for completed or failed orders; pending ones
            // keep the layout's visibility. For example, status 5 gets the icon, gray rows, a
            // disabled bill-type row and the contact-service area, while status 1 gets the icon
            // alone.
            if (dataBean.orderStatus == 1 || activity.isFailedOrder(dataBean)) {
                activity.detailTitle.downloadIcon.setVisibility(View.VISIBLE);
            }
            if (activity.isFailedOrder(dataBean)) {
                activity.itemAmount.applyGrayColors();
                activity.itemFee.applyGrayColors();
                activity.itemVat.applyGrayColors();
                activity.itemTotal.applyGrayColors();
                activity.itemBillType.setDisabledStyle();

                activity.contactServiceArea.setVisibility(View.VISIBLE);
                // A tap on the contact text navigates to the /main/callme route.
                activity.contactServiceText.setOnClickListener(view -> {
                    StringBuilderUtils.navigateTo(view,"/main/callme");
                });
            }
        }
    }

    /**
     * Returns true only for orderStatus 2, 5 or 6, and false for a null bean. It reads nothing but
     * orderStatus, so the repeated calls in showDetail all give the same answer.
     */
    public final boolean isFailedOrder(InterBankCashInOrderDetailRsp.DataBean bean) {
        if (bean == null) {
            return false;
        }
        return bean.orderStatus == 2 || bean.orderStatus == 5 || bean.orderStatus == 6;
    }
}
