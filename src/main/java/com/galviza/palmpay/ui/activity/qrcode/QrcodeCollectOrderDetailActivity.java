/*
 * Shows the detail of one QR-code collection order. setupView injects orderId from the route and
 * looks up the detail views, and processLogic passes orderId to loadOrderDetail. loadOrderDetail
 * shows a loading dialog and queries the order on an IO thread, with results delivered on the main
 * thread. A successful response is drawn by bindOrderDetail. A failed response or failed request
 * opens showErrorDialog, whose try-again button calls loadOrderDetail again with the same orderId.
 * Each request's Disposable is handed to addSubscription.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.QueryAcqOrderDetailRsp;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * desc：二维码收款订单详情信息
 */
@Route(path = "/main/collect_money_order_detail_page")
public class QrcodeCollectOrderDetailActivity extends BaseActivity {

    @Autowired(name = "orderId")
    public String orderId;

    /**
     * These detail views are looked up in setupView, and bindOrderDetail writes into their child
     * views, so setupView must have run before any binding.
     */
    public ModelBillDetailTitle detailTitle;
    public ModelBillDetailTextItem1 amountItem;
    public ModelTitleContentImg billTypeItem;
    public ModelTitleContentImg cashierItem;
    public ModelTitleContentImg storeItem;
    public TextView orderNumberTv;
    public TextView orderDateTv;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_qrcode_collect_detail;
    }

    @Override
    public void setupView() {
        ARouter.getInstance();
        ARouter.getInstance().inject(this);

        detailTitle = findViewById(R.id.detailTitle);
        amountItem = findViewById(R.id.itemAmount);
        billTypeItem = findViewById(R.id.itemBillType);
        cashierItem = findViewById(R.id.item_cashier);
        storeItem = findViewById(R.id.item_transaction_store);
        orderNumberTv = findViewById(R.id.qcoda_order_number_tv);
        orderDateTv = findViewById(R.id.qcoda_order_date_tv);
    }

    @Override
    public void initData() {
        // Passing null makes bindOrderDetail return at its null check, so the views keep their
        // layout contents until a response arrives.
        bindOrderDetail(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void processLogic() {
        loadOrderDetail(orderId);
    }


    //账单信息
    public final void bindOrderDetail(QueryAcqOrderDetailRsp.DataBean order) {
        // Null covers both the call from initData and a successful response whose data is missing;
        // in either case no view is changed.
        if (order == null) {
            return;
        }

        // The title reads the payer name followed by the payer's phone in parentheses, after
        // DisplayUtils.removeCountryCode has taken off the country code.
        detailTitle.title.setText(order.payerName
                + "(" + DisplayUtils.removeCountryCode(order.payerPhone) + ")");

        //设置头像
        Glide.with(this)
                .load(order.payerHeadPortrait)
                .apply(((RequestOptions) StringBuilderUtils.avatarOptions())
                        .placeholder(R.drawable.avatar_example))
                .into(detailTitle.icon);

        amountItem.title.setText(R.string.core_amount);
        amountItem.title.setAllCaps(true);
        amountItem.title.setTextColor(getResources()
                .getColor(R.color.text_color_black));
        amountItem.content.setTextColor(getResources()
                .getColor(R.color.text_color_black));
        // orderAmount is shown twice: here with its currency in the amount row, and below in the
        // title's tradeAmount, prefixed by "+" through the builder started with that sign.
        amountItem.content.setText(CommonUtils.getAmountWithCurrency(order.orderAmount));

        StringBuilder amountStrBuilder = StringBuilderUtils.newBuilder("+");
        StringBuilderUtils.appendAmountAndSetText(order.orderAmount, amountStrBuilder, detailTitle.tradeAmount);

        detailTitle.tradeState.setText(DisplayUtils.getStatusLabelB(order.orderStatus));

        storeItem.contentTv.setText(order.shopName);
        billTypeItem.contentTv.setText(R.string.core_qr_code_collection);
        cashierItem.contentTv.setText(order.cashierMemberName);
        // The cashier row gets its text but is then hidden, so the cashier name stays out of view
        // after binding.
        cashierItem.setVisibility(View.GONE);

        // The order number and the formatted updateTime are placed into the format strings
        // core_order_num_s and core_transaction_date.
        orderNumberTv.setText(getString(R.string.core_order_num_s, order.orderNo));
        orderDateTv.setText(getString(R.string.core_transaction_date,
                CommonUtils.formatDateTime(order.updateTime)));
    }

    //显示错误对话框
    public void showErrorDialog(String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;

        builder.setOkButton(R.string.core_try_again,
                v -> {
                    AutoTrackEvents.trackViewOnClick(v);
                    loadOrderDetail(orderId);
                });

        builder.show();
    }


    //加载交易详细数据
    public final void loadOrderDetail(String orderId) {
        // A null or empty orderId returns before the loading dialog is shown, so no dialog is left
        // open and no request is made.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService
                .queryAcqOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryAcqOrderDetailRsp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(QueryAcqOrderDetailRsp rsp) {
                        // The loading dialog is hidden first in the success, failure and error
                        // callbacks alike.
                        showLoadingDialog(false);
                        // A response can arrive yet report failure; its respMsg then goes to the
                        // error dialog, which offers a retry.
                        if (rsp.isSuccess()) {
                            bindOrderDetail(rsp.data);
                        } else {
                            showErrorDialog(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showLoadingDialog(false);
                        showErrorDialog(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onFailure, this path opens no error dialog; any reporting is left
                        // to BaseObserver.onError.
                        super.onError(e);
                        showLoadingDialog(false);
                    }
                });
    }

}
