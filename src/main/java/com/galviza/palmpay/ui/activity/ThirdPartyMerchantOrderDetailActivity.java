/*
 * Shows the details of one third-party merchant order, identified by the orderId route extra.
 * setupView injects orderId and binds the views; processLogic then fetches the order on an IO
 * thread. Back on the main thread, bindOrderDetail fills the title, amount rows, refund row,
 * payment method and reference and date lines, or showErrorDialog reports the failure. The order
 * status decides the state label, the share icon, the refund row and the gray styling. shareOrder
 * posts a share request and passes the reply to ShareOrderObserver, and onDestroy releases the
 * view bindings through mUnbinder.
 */
package com.galviza.palmpay.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.bean.rsp.ThirdPartyMerchantOrderDetailResp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.util.StringBuilderUtils;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.analytics.DisplayUtils;
import app.merchant.ShareOrderObserver;
import app.merchant.ThirdPartyOrderClickListener;
import app.merchant.ThirdPartyOrderDetailClickListener;
import app.dialog2.ConfirmAlertDialog;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/third_party_merchant_order_detail")
public class ThirdPartyMerchantOrderDetailActivity extends BaseActivity {

    /**
     * Set from the intent's "orderId" string extra by ARouter.inject in setupView; when it is null
     * or empty, queryOrderDetail sends no request and the screen keeps its layout defaults.
     */
    @Autowired(name = "orderId")
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.main_third_party_merchant_order_detail_activity;
    }

    @Override
    public void setupView() {
        // orderId must be set before processLogic reads it, and the bound views must exist before
        // bindOrderDetail writes to them.
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * Holds the binding so that onDestroy can clear the view fields; onDestroy expects setupView
     * to have set it.
     */
    public Unbinder mUnbinder;
    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        queryOrderDetail(orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every bound view field; the binding throws IllegalStateException if it is unbound
        // a second time.
        mUnbinder.unbind();
    }

    /**
     * Shows the loading dialog, then requests the order on an IO thread and handles the reply on
     * the main thread; success and failure both hide the dialog before the data is bound or an
     * error is shown.
     */
    public final void queryOrderDetail(String orderId) {
        // A null or empty id returns before any loading dialog appears or any request is made.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.queryThirdPartyMerchantOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the activity's addSubscription so the
                        // activity keeps hold of the running request.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes the service emits ThirdPartyMerchantOrderDetailResp;
                        // any other object type would throw ClassCastException here.
                        ThirdPartyMerchantOrderDetailResp resp = (ThirdPartyMerchantOrderDetailResp) o;
                        showLoadingDialog(false);
                        // A reply that arrives but reports failure shows the server's respMsg in
                        // the error dialog, which offers a try-again button.
                        if (resp.isSuccess()) {
                            bindOrderDetail(ThirdPartyMerchantOrderDetailActivity.this, resp.getData());
                        } else {
                            showErrorDialog(ThirdPartyMerchantOrderDetailActivity.this, resp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        showLoadingDialog(false);
                        showErrorDialog(ThirdPartyMerchantOrderDetailActivity.this, message);
                    }
                });
    }

    /**
     * Writes every field of data into the bound views in a fixed order. A null data returns at
     * once, so no view changes. Labels are written even for rows that are hidden later on.
     */
    public static void bindOrderDetail(ThirdPartyMerchantOrderDetailActivity activity,
                                       ThirdPartyMerchantOrderDetailResp.ThirdPartyMerchantOrderDetail data) {
        if (data == null) {
            return;
        }
        // With no logo URL the default merchant image is set directly, without Glide.
        if (TextUtils.isEmpty(data.getMerchantLogoUrl())) {
            activity.mDetailTitle.icon.setImageResource(R.drawable.cv_default_merchat);
        } else {
            // Glide loads the logo into the title icon and shows the default merchant image both
            // while loading and on error.
            Glide.with(activity.mDetailTitle.icon)
                    .load(Uri.parse(data.getMerchantLogoUrl()))
                    .apply(((RequestOptions) StringBuilderUtils.prepareOptions(new RequestOptions()))
                            .error(R.drawable.cv_default_merchat)
                            .placeholder(R.drawable.cv_default_merchat))
                    .into(activity.mDetailTitle.icon);
        }
        activity.mDetailTitle.title.setText(data.getMerchantName());
        activity.mDetailTitle.tradeAmount.setText(CommonUtils.formatMinusAmount(
                data.getPayAmount()));
        // Status 2: completed; 3, 4, 5: failed; 0, 1: pending
        String state = "";
        // Maps status to a label; any status outside 0 to 5, such as 6, leaves the label as an
        // empty string.
        if (data.getOrderStatus() == 2) {
            state = activity.getString(R.string.core_completed);
        } else if (data.getOrderStatus() == 3
                || data.getOrderStatus() == 5
                || data.getOrderStatus() == 4) {
            state = activity.getString(R.string.core_failed);
        } else if (data.getOrderStatus() == 1
                || data.getOrderStatus() == 0) {
            state = activity.getString(R.string.core_pending);
        }
        activity.mDetailTitle.tradeState.setText(state);


        // Only status 2 makes the share icon visible and gives it a listener carrying the order
        // number, order amount and merchant name; other statuses leave the icon in its layout
        // state.
        if (data.getOrderStatus() == 2) {
            String orderNo = data.getOrderNo();
            long orderAmount = data.getOrderAmount();
            String merchantName = data.getMerchantName();
            // The share icon is shown and the listener is attached
            activity.mDetailTitle.shareIcon.setVisibility(View.VISIBLE);
            activity.mDetailTitle.shareIcon.setOnClickListener(new ThirdPartyOrderClickListener(activity, orderAmount, orderNo, merchantName));
        }

        activity.mItemAmount.title.setText(R.string.core_amount);
        activity.mItemAmount.content.setText(CommonUtils.formatCurrencyAmount(data.getOrderAmount()));
        activity.mItemAmount.title.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black));
        activity.mItemAmount.content.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black));

        activity.mItemFee.title.setText(R.string.core_fee);
        activity.mItemFee.title.setAllCaps(true);
        activity.mItemFee.content.setText(CommonUtils.formatCurrencyAmount(
                data.getPayerFee()));

        activity.mItemVAT.title.setText(R.string.core_vat);
        activity.mItemVAT.title.setAllCaps(true);
        activity.mItemVAT.content.setText(CommonUtils.formatCurrencyAmount(
                data.getPayerVat()));
        // In Ghana the VAT row is hidden, although its text has already been set above.
        if(MainApplication.isGhana()) {
            activity.mItemVAT.setVisibility(View.GONE);
        }

        activity.mItemPointUsed.title.setText(R.string.core_points_used);
        activity.mItemPointUsed.title.setAllCaps(true);
        // Both point rows use red content text and show the value through prefixWithP.
        activity.mItemPointUsed.content.setTextColor(ContextCompat.getColor(activity, R.color.text_color_red1));
        activity.mItemPointUsed.content.setText(CommonUtils.prefixWithP(
                data.getLoyaltyPoint()));

        activity.mItemPointEarned.title.setText(R.string.core_points_earned);
        activity.mItemPointEarned.title.setAllCaps(true);
        activity.mItemPointEarned.content.setTextColor(ContextCompat.getColor(activity, R.color.text_color_red1));
        activity.mItemPointEarned.content.setText(CommonUtils.prefixWithP(
                data.getReturnPoint()));

        activity.mItemTotal.title.setText(R.string.core_total);
        activity.mItemTotal.title.setAllCaps(true);
        activity.mItemTotal.title.setTextColor(ContextCompat.getColor(activity, R.color.text_color_purple));
        activity.mItemTotal.content.setTextColor(ContextCompat.getColor(activity, R.color.text_color_purple));
        activity.mItemTotal.content.setText(CommonUtils.formatCurrencyAmount(
                data.getTotalAmount()));

        // Status 4 shows the refund as success and status 5 shows it as failed, although both are
        // labelled failed above; other statuses leave the refund row in its layout state.
        if (data.getOrderStatus() == 5
                || data.getOrderStatus() == 4) {
            activity.mItemRefund.setVisibility(View.VISIBLE);
            activity.mItemRefund.titleTv.setText(R.string.core_refund);
            activity.mItemRefund.contentTv.setText(data.getOrderStatus() == 4
                    ? R.string.core_success : R.string.core_failed);
        }

        activity.mItemBillType.titleTv.setText(R.string.core_payment_type);
        activity.mItemBillType.contentTv.setText(R.string.core_third_party_merchants);

        activity.mItemPaymentMethod.titleTv.setText(R.string.core_pay_method);
        // Account type 1: partner balance; 5 and 6: bank card
        if (data.getPayerAccountType() == 1) {
            activity.mItemPaymentMethod.contentTv.setText(R.string.core_partner_balance);
        } else if (data.getPayerAccountType() == 6
                || data.getPayerAccountType() == 5) {
            // Combines the bank name and card number into a label. An empty result falls back to
            // the generic bank card text and the default bank logo.
            String bankCardName = DisplayUtils.buildDisplayName(
                    data.getBankName(), data.getPayerCardNo());
            if (TextUtils.isEmpty(bankCardName)) {
                activity.mItemPaymentMethod.contentTv.setText(R.string.core_bank_card);
                activity.mItemPaymentMethod.imageView.setImageResource(R.drawable.default_bank_logo);
            } else {
                activity.mItemPaymentMethod.contentTv.setText(bankCardName);
            }
            // A bank URL is passed to loadImage after the label step, so it is applied after any
            // default logo set just above.
            if (!TextUtils.isEmpty(data.getBankUrl())) {
                activity.mItemPaymentMethod.loadImage(data.getBankUrl());
            }
        } else {
            // Any other account type, such as 0 or 2, hides the payment method row completely.
            activity.mItemPaymentMethod.setVisibility(View.GONE);
        }

        // String.valueOf turns a null order number into the text "null" rather than failing.
        activity.mTextViewRefNo.setText(activity.getString(R.string.core_reference_no, String.valueOf(data.getOrderNo())));
        // The post date comes from createTime, while the transaction date below comes from
        // updateTime.
        activity.mTextViewPostDate.setText(activity.getString(R.string.core_post_date, CommonUtils.formatDateTime(data.getCreateTime())));
        activity.mTextViewTransactionDate.setText(
                activity.getString(R.string.core_transaction_date, CommonUtils.formatDateTime(data.getUpdateTime())));

        // Statuses 3 and 6 gray out the amount rows and dim the type and method rows. Status 6
        // gets no state label above, and statuses 4 and 5, though labelled failed, keep their
        // normal colors.
        if(data.getOrderStatus() == 3 || data.getOrderStatus() == 6) {
            activity.mItemAmount.applyGrayColors();
            activity.mItemFee.applyGrayColors();
            activity.mItemVAT.applyGrayColors();
            activity.mItemPointUsed.applyGrayColors();
            activity.mItemPointEarned.applyGrayColors();
            activity.mItemTotal.applyGrayColors();
            activity.mItemPaymentMethod.setDisabledStyle();
            activity.mItemBillType.setDisabledStyle();
        }

    }



    @BindView(R.id.detailTitle)
    public ModelBillDetailTitle mDetailTitle;

    @BindView(R.id.itemAmount)
    public ModelBillDetailTextItem1 mItemAmount;

    @BindView(R.id.itemFee)
    public ModelBillDetailTextItem1 mItemFee;

    @BindView(R.id.itemVAT)
    public ModelBillDetailTextItem1 mItemVAT;

    @BindView(R.id.itemPointUsed)
    public ModelBillDetailTextItem1 mItemPointUsed;

    @BindView(R.id.itemPointEarned)
    public ModelBillDetailTextItem1 mItemPointEarned;

    @BindView(R.id.itemTotal)
    public ModelBillDetailTextItem1 mItemTotal;

    @BindView(R.id.itemRefund)
    public ModelTitleContentImg mItemRefund;

    @BindView(R.id.itemBillType)
    public ModelTitleContentImg mItemBillType;

    @BindView(R.id.itemPaymentMethod)
    public ModelTitleContentImg mItemPaymentMethod;

    @BindView(R.id.textViewRefNo)
    public TextView mTextViewRefNo;

    @BindView(R.id.textViewPostDate)
    public TextView mTextViewPostDate;

    @BindView(R.id.textViewTransactionDate)
    public TextView mTextViewTransactionDate;

    /**
     * Opens an error dialog that shows msg as given. Its OK button reads try again and uses
     * ThirdPartyOrderDetailClickListener.
     */
    public static void showErrorDialog(ThirdPartyMerchantOrderDetailActivity activity, String msg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = msg;
        builder.setOkButton(R.string.core_try_again, new ThirdPartyOrderDetailClickListener(activity));
        builder.show();
    }

    /**
     * Shows the loading dialog, then posts a ShareOrderReq built from orderNo and transType;
     * ShareOrderObserver handles the reply on the main thread, along with the user, amount and
     * merchant name.
     */
    public static void shareOrder(ThirdPartyMerchantOrderDetailActivity activity,
                                  long orderAmount,
                                  String orderNo,
                                  String merchantName,
                                  String transType
    ) {
        activity.showLoadingDialog(true);
        ShareOrderReq req = new ShareOrderReq();
        req.orderNo = orderNo;
        req.transType = transType;
        // The current user is read when the method is called and goes only to the observer; it is
        // not part of the request.
        User user = MainApplication.getInstance().getCurrentUser();
        ApiClient.Holder.INSTANCE.apiService.shareOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareOrderObserver(activity, user, orderAmount, merchantName));
    }
}
