/*
 * Shows the detail of one commission order. setupView fills orderId and orderType through ARouter
 * and binds the views with ButterKnife, processLogic sends the query, and the response is then
 * either drawn into the views by showCommissionDetail or turned into a retry dialog by
 * showErrorDialog. The retry button calls loadOrderDetail again with the activity's own fields, so
 * the query can repeat any number of times. showCommissionDetail also stores paymentType and
 * referenceNumber, which the binding's click handler reads later; both stay null until a
 * successful response is drawn.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.QueryCommissionOrderReq;
import com.galviza.palmpay.core.bean.rsp.QueryCommissionOrderRsp;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.util.CommonUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description :  Commission Detail
 */
@Route(path = "/main/commission_order_detail")
public class CommissionDetailActivity extends BaseActivity {

    @BindView(R.id.detailTitle)
    public ModelBillDetailTitle mDetailTitle;
    @BindView(R.id.itemAmount)
    public ModelBillDetailTextItem1 mItemAmount;
    @BindView(R.id.itemCash)
    public ModelBillDetailTextItem1 mItemCash;
    @BindView(R.id.itemPoints)
    public ModelBillDetailTextItem1 mItemPoints;
    @BindView(R.id.itemTotal)
    public ModelBillDetailTextItem1 mItemTotal;
    @BindView(R.id.itemBillType)
    public ModelTitleContentImg mItemBillType;
    @BindView(R.id.itemLocation)
    public ModelTitleContentImg mItemLocation;
    @BindView(R.id.textViewRefNo)
    public TextView mTextViewRefNo;
    @BindView(R.id.textViewPostDate)
    public TextView mTextViewPostDate;
    @BindView(R.id.textViewTransactionDate)
    public TextView mTextViewTransactionDate;

    @Autowired(name = "orderId")
    public String orderId;
    @Autowired(name = "orderType")
    public String orderType;

    /**
     * Set in setupView and released in onDestroy; onDestroy needs setupView to have run, since
     * calling unbind on a null unbinder throws.
     */
    public Unbinder unbinder;
    /**
     * Written only by showCommissionDetail and read by the origin-order click handler in the view
     * binding.
     */
    public String paymentType;
    /**
     * Copied from the response for the same click handler; the reference row on screen shows
     * orderId, not this value.
     */
    public String referenceNumber;

    /**
     * Sends the query on an IO thread and handles the result on the main thread. A null or empty
     * orderId returns at once, with no loading dialog and no request. orderType is passed into the
     * request as is, even when it is null.
     */
    public final void loadOrderDetail(String orderId, String orderType) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoadingDialog(true);
        QueryCommissionOrderReq req = new QueryCommissionOrderReq();
        req.orderNo = orderId;
        req.orderType = orderType;
        // The request carries orderNo and orderType, and observeOn moves the callbacks below to
        // the main thread, where views may be touched.
        ApiClient.Holder.INSTANCE.apiService.queryCommissionOrderDetailByType(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<QueryCommissionOrderRsp>() {
                @Override
                public void onSuccess(QueryCommissionOrderRsp queryCommissionOrderRsp) {
                    // The loading dialog is closed before either the detail or the error dialog
                    // appears.
                    showLoadingDialog(false);
                    // A response that arrives but reports isSuccess false is handled like a failed
                    // call and shows its respMsg in the retry dialog.
                    if (queryCommissionOrderRsp.isSuccess()) {
                        showCommissionDetail(CommissionDetailActivity.this, queryCommissionOrderRsp.data);
                    } else {
                        showErrorDialog(CommissionDetailActivity.this, queryCommissionOrderRsp.getRespMsg());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    showLoadingDialog(false);
                    showErrorDialog(CommissionDetailActivity.this, msg);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Hands the request's disposable to the base activity through addSubscription.
                    addSubscription(d);
                }
        });
    }

    /**
     * The try-again button logs the click and restarts loadOrderDetail with the activity's current
     * orderId and orderType, so an empty orderId makes the retry do nothing.
     */
    public static void showErrorDialog(CommissionDetailActivity activity, String errorMsg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = errorMsg;
        builder.setOkButton(R.string.core_try_again, view -> {
            AutoTrackEvents.trackViewOnClick(view);
            activity.loadOrderDetail(activity.orderId, activity.orderType);
        });
        builder.show();
    }

    /**
     * Fills the bound views from the response data; a null dataBean leaves the screen as the
     * layout defined it. orderStatus 1 counts as completed and any other value as waiting to pay,
     * and the same test decides which date rows stay visible.
     */
    public static void showCommissionDetail(CommissionDetailActivity activity, QueryCommissionOrderRsp.DataBean dataBean) {
        if (dataBean != null) {
            // normal billUI
            activity.mDetailTitle.icon.setImageResource(R.drawable.cv_commission_circle);
            activity.mDetailTitle.title.setText(R.string.main_from_palmpartner);
            TextView tradeAmount = activity.mDetailTitle.tradeAmount;
            // The header amount starts from a builder holding "+", and StringBuilderUtils appends
            // commissionCash to it and sets the result on tradeAmount.
            StringBuilder builder = StringBuilderUtils.newBuilder("+");
            StringBuilderUtils.appendAndSetText(dataBean.commissionCash, builder, tradeAmount);
            if (dataBean.orderStatus == 1) {
                activity.mDetailTitle.tradeState.setText(R.string.core_completed);
            } else {
                activity.mDetailTitle.tradeState.setText(R.string.core_waiting_to_pay);
            }
            activity.mItemAmount.title.setText(R.string.core_commission);
            activity.mItemAmount.title.setAllCaps(true);
            activity.mItemAmount.content.setText(CommonUtils.formatCurrencyAmount(dataBean.commissionCash));
            activity.mItemAmount.title.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            activity.mItemAmount.content.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            // The cash, points and total rows are hidden before they are filled, so their text is
            // set but not shown; of these four rows only the amount row stays visible.
            activity.mItemCash.setVisibility(View.GONE);
            activity.mItemPoints.setVisibility(View.GONE);
            activity.mItemTotal.setVisibility(View.GONE);
            activity.mItemCash.title.setText(R.string.main_commission_cash);
            activity.mItemCash.title.setAllCaps(true);
            activity.mItemCash.content.setText(CommonUtils.formatCurrencyAmount(dataBean.commissionCash));
            activity.mItemPoints.title.setText(R.string.main_commission_points);
            activity.mItemPoints.title.setAllCaps(true);
            activity.mItemPoints.content.setText(CommonUtils.prefixWithP(dataBean.commissionPoints));
            activity.mItemPoints.content.setTextColor(activity.getResources().getColor(R.color.text_color_red1));
            activity.mItemTotal.title.setText(R.string.core_total);
            activity.mItemTotal.title.setAllCaps(true);
            activity.mItemTotal.title.setTextColor(activity.getResources().getColor(R.color.base_color_green));
            activity.mItemTotal.content.setTextColor(activity.getResources().getColor(R.color.base_color_green));
            activity.mItemTotal.content.setText(CommonUtils.formatCurrencyAmount(dataBean.commissionCash));

            // bill type
            activity.mItemBillType.titleTv.setText(R.string.core_transaction_type);
            // paymentType is stored here for the origin-order click handler. The mapping below
            // picks a label resource by code, and several codes can share one label; for example
            // both "22" and "47" get the P2P cash-in label. A code not listed leaves contentTv
            // with the text it already had.
            activity.paymentType = dataBean.paymentType;
            if ("22".equals(dataBean.paymentType) || "47".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.core_p2p_cash_in);
            } else if ("23".equals(dataBean.paymentType) || "48".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.core_p2p_cash_out);
            } else if ("24".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.main_merchant_payment);
            } else if ("72".equals(dataBean.paymentType) || "15".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.main_water_bill);
            } else if ("74".equals(dataBean.paymentType) || "17".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.main_tv_bill);
            } else if ("73".equals(dataBean.paymentType) || "16".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.main_electricity_bill);
            } else if ("71".equals(dataBean.paymentType) || "04".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.core_top_up_airtime);
            } else if ("67".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.core_easybuy_repayment1);
            } else if ("888".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.core_referral);
            }else if ("51".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.core_cash_commission);
            } else if ("76".equals(dataBean.paymentType) || "34".equals(dataBean.paymentType)) {
                activity.mItemBillType.contentTv.setText(R.string.core_buy_bundle);
            }

            // hide commission location for payment type 51
            if ("51".equals(dataBean.paymentType)) {
                activity.mItemLocation.setVisibility(View.GONE);
            } else {
                // For codes other than "51", the source row is shown only when commissionSource is
                // non-empty; null or empty hides it.
                activity.mItemLocation.titleTv.setText(R.string.main_commission_source);
                if (TextUtils.isEmpty(dataBean.commissionSource)) {
                    activity.mItemLocation.setVisibility(View.GONE);
                } else {
                    activity.mItemLocation.contentTv.setText(dataBean.commissionSource);
                }
            }

            // 流水号
            activity.referenceNumber = dataBean.referenceNumber;
            // orderId is non-empty here, because loadOrderDetail refuses empty ids before any
            // response can arrive.
            activity.mTextViewRefNo.setText(activity.getString(R.string.core_reference_no, String.valueOf(activity.orderId)));
            // The post date comes from transactionTime and is shown only for completed orders; the
            // transaction date comes from createTime.
            if (dataBean.orderStatus == 1) {
                activity.mTextViewPostDate.setText(activity
                    .getString(R.string.core_post_date, CommonUtils.formatDateTime(dataBean.transactionTime)));
            } else {
                activity.mTextViewPostDate.setVisibility(View.GONE);
            }
            activity.mTextViewTransactionDate.setText(activity
                .getString(R.string.core_transaction_date, CommonUtils.formatDateTime(dataBean.createTime)));
            // These hides run after the text is set, so they override it. Traced: status 1 with
            // code "51" keeps the reference and post date and hides the transaction date; status 1
            // with "888" hides all three rows; any status other than 1 hides all three, whatever
            // the code.
            if (dataBean.orderStatus != 1 ||
                "888".equals(dataBean.paymentType)) {
                activity.mTextViewPostDate.setVisibility(View.GONE);
                activity.mTextViewRefNo.setVisibility(View.GONE);
                activity.mTextViewTransactionDate.setVisibility(View.GONE);
            }
            if ("51".equals(dataBean.paymentType)) {
                activity.mTextViewTransactionDate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_detail;
    }

    @Override
    public void setupView() {
        // processLogic reads the orderId and orderType filled here, so this must run before it.
        // Binding right after makes the views ready for showCommissionDetail.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void processLogic() {
        loadOrderDetail(orderId, orderType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind throws if it is called a second time, so this must run only once.
        unbinder.unbind();
    }
}
