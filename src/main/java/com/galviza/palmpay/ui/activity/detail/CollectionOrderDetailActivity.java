/*
 * Shows the details of one collection order. The order id comes from the route argument injected
 * in setupView. initData falls back to the intent extra and then to the orderId query parameter of
 * the intent's data URI. processLogic calls loadOrderDetail, which fetches the order off the main
 * thread and passes the data to bindOrderDetail. A failed response goes to showErrorDialog, whose
 * retry button calls loadOrderDetail again. bindOrderDetail fills the views and greys them out for
 * a failed order.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.rsp.QueryCollectOrderDetailRsp;
import com.galviza.palmpay.core.callback.CompleteCallback;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.util.StringBuilderUtils;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@Route(path = "/main/collection_detail")
public class CollectionOrderDetailActivity extends BaseActivity implements
        CompleteCallback<File> {

    public ModelBillDetailTitle titleBar;
    public ModelBillDetailTextItem1 amountItem;
    public ModelTitleContentImg storeItem;
    public TextView orderNoView;
    public TextView postDateView;
    public TextView transDateView;
    public ModelTitleContentImg transTypeItem;
    public ModelTitleContentImg branchItem;
    public ModelTitleContentImg staffItem;

    @Autowired(name = "orderId")
    public String orderId;

    /**
     * Left empty; nothing from this callback is used.
     */
    @Override
    public void onComplete(File[] files) {

    }

    @Override
    public void initData() {
        // Checks again in case inject left orderId empty. The URI query parameter is used only
        // when both earlier sources are empty.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("orderId");
        }
        Uri uri = getIntent().getData();
        if (uri != null && TextUtils.isEmpty(orderId)) {
            orderId = uri.getQueryParameter("orderId");
        }
    }

    @Override
    public void processLogic() {
        // Relies on initData having resolved orderId; the request is sent with whatever value the
        // field holds, even an empty one.
        loadOrderDetail();
    }

    @Override
    public void setupView() {
        ARouter.getInstance();
        ARouter.getInstance().inject(this);

        titleBar = findViewById(R.id.titleBar);
        amountItem = findViewById(R.id.itemAmount);
        storeItem = findViewById(R.id.itemStore);
        transTypeItem = findViewById(R.id.itemTransType);
        branchItem = findViewById(R.id.itemBranch);
        staffItem = findViewById(R.id.itemStaff);
        orderNoView = findViewById(R.id.tvOrderNo);
        transDateView = findViewById(R.id.tvTransDate);
        postDateView = findViewById(R.id.tvPostDate);

        // The title bar always shows the collection icon and label. The amount row starts in black
        // until bindOrderDetail greys it for a failed order.
        titleBar.icon.setImageResource(R.drawable.cv_bill_collection);
        titleBar.title.setText(R.string.core_collection);
        amountItem.title.setTextColor(getResources().getColor(R.color.text_color_black));
        amountItem.content.setTextColor(getResources().getColor(R.color.text_color_black));

    }

    public final void loadOrderDetail() {
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.getCollectOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable through addSubscription ties the request to
                        // the activity's own subscription list.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The response is cast to QueryCollectOrderDetailRsp. The loading dialog
                        // is hidden on both this path and the onFailure path.
                        QueryCollectOrderDetailRsp rsp = (QueryCollectOrderDetailRsp) o;
                        showLoadingDialog(false);
                        if (rsp.isSuccess()) {
                            bindOrderDetail(CollectionOrderDetailActivity.this, rsp.data);
                        } else {
                            // A response that arrives but reports failure opens a dialog with a
                            // retry button, while a failure handled in onFailure only shows a
                            // toast.
                            showErrorDialog(CollectionOrderDetailActivity.this, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showLong(message);
                        showLoadingDialog(false);
                    }
                });
    }

    public static void bindOrderDetail(CollectionOrderDetailActivity activity,
            QueryCollectOrderDetailRsp.DataBean data) {
        // Skips binding when the response arrives after the activity is finishing or destroyed, or
        // when it carries no data.
        if (activity.isFinishing() || activity.isDestroyed() || data == null) {
            return;
        }
        TextView tradeAmountView = activity.titleBar.tradeAmount;
        // The trade amount is shown with a leading plus sign.
        StringBuilder builder = StringBuilderUtils.createBuilder("+");
        StringBuilderUtils.appendAmount(data.totalAmount, builder, tradeAmountView);
        int bizStatus = data.bizStatus;
        // Maps bizStatus to a label through a nested conditional; any value other than 0, 1 or 2
        // leaves the state text empty.
        activity.titleBar.tradeState.setText(bizStatus == 0 ? activity.getString(R.string.core_pending)
                : bizStatus == 1 ? activity.getString(R.string.core_completed)
                : bizStatus == 2 ? activity.getString(R.string.core_failed) : "");
        activity.amountItem.content.setText(CommonUtils.formatCurrencyAmount(data.totalAmount));
        activity.storeItem.contentTv.setText(data.shopName);
        activity.transTypeItem.contentTv.setText(BillReq.translateTransType(data.transType));
        // The staff row is made visible only when a cashier name is present.
        if (!TextUtils.isEmpty(data.cashierMemberName)) {
            activity.staffItem.contentTv.setText(data.cashierMemberName);
            activity.staffItem.setVisibility(View.VISIBLE);
        }
        User user = MainApplication.getInstance().getCurrentUser();
        // If the current user is not staff and is this order's cashier, the staff row is hidden
        // again, even if the check above showed it.
        if (!user.isStaff() && user.getMemberId().equals(data.cashierMemberId)) {
            activity.staffItem.setVisibility(View.GONE);
        }
        activity.orderNoView.setText(activity.getString(R.string.core_reference_no, data.orderNo));
        // 0: pending
        if (data.bizStatus == 0) {
            // The post date row is hidden for this status, but its text is still set below.
            activity.postDateView.setVisibility(View.GONE);
        }
        activity.postDateView.setText(activity.getString(R.string.core_post_date,
                CommonUtils.formatDateTime(data.updateTime)));
        activity.transDateView.setText(activity.getString(R.string.core_transaction_date,
                CommonUtils.formatDateTime(data.createTime)));
        // 2: failed
        if (data.bizStatus == 2) {
            // A failed order greys the amount and puts every detail item, the branch row included,
            // into its disabled style.
            activity.amountItem.applyGrayColors();
            activity.storeItem.setDisabledStyle();
            activity.transTypeItem.setDisabledStyle();
            activity.staffItem.setDisabledStyle();
            activity.branchItem.setDisabledStyle();
        }
    }

    public static void showErrorDialog(CollectionOrderDetailActivity activity, String msg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = msg;
        // The retry reloads the whole order with the current orderId and shows the loading dialog
        // again.
        builder.setOkButton(R.string.core_try_again, v -> {
            AutoTrackEvents.trackViewOnClick(v);
            activity.loadOrderDetail();
        });
        builder.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_collection_order_detail;
    }

}
