/*
 * Shows one merchant order: the route passes an order id, the screen fetches that order's detail
 * from the merchant API and fills a fixed set of bill rows from it. processLogic reads orderId, so
 * it depends on setupView having already run the ARouter injection and bound the views.
 * loadOrderDetail requests the detail off the main thread and, back on it, either hands the data
 * to bindOrderDetail or opens the error dialog. bindOrderDetail picks one of two layouts from
 * orderStatus: a refund paid back to the user, or a payment the user made to the merchant.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.MerchantOrderDetailRsp;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.blankj.utilcode.util.SpanUtils;

import app.util.CommonUtils;
import app.analytics.DisplayUtils;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.base2.BaseObserver;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import d.h.d.q.b.detail.MerchantOrderDetailClickListener;
import d.h.d.q.b.detail.MerchantOrderNavigateClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Registered with ARouter under this path; callers navigating here supply the "orderId" extra that
 * injection copies into orderId.
 */
@Route(path = "/main/merchant_order_detail")
public class MerchantOrderDetailActivity extends BaseActivity {

    @BindView(R.id.detailTitle)
    public ModelBillDetailTitle mDetailTitle;

    //amount
    @BindView(R.id.itemAmount)
    public ModelBillDetailTextItem1 mItemAmount;

    //fee
    @BindView(R.id.itemFee)
    public ModelBillDetailTextItem1 mItemFee;

    //vat
    @BindView(R.id.itemVAT)
    public ModelBillDetailTextItem1 mItemVAT;

    //point used
    @BindView(R.id.itemPointUsed)
    public ModelBillDetailTextItem1 mItemPointUsed;

    //point earned;
    @BindView(R.id.itemPointEarned)
    public ModelBillDetailTextItem1 mItemPointEarned;

    //total
    @BindView(R.id.itemTotal)
    public ModelBillDetailTextItem1 mItemTotal;

    //refund
    @BindView(R.id.itemRefund)
    public ModelTitleContentImg mItemRefund;

    //bill type
    @BindView(R.id.itemBillType)
    public ModelTitleContentImg mItemBillType;

    //payment method
    @BindView(R.id.itemPaymentMethod)
    public ModelTitleContentImg mItemPaymentMethod;

    //reference number
    @BindView(R.id.textViewRefNo)
    public TextView mTextViewRefNo;

    //post date
    @BindView(R.id.textViewPostDate)
    public TextView mTextViewPostDate;

    //transaction date
    @BindView(R.id.textViewTransactionDate)
    public TextView mTextViewTransactionDate;

    @BindView(R.id.textViewOriginOrder)
    public TextView mTextViewOriginOrder;

    /**
     * Filled from the intent by the ARouter injection in setupView; null or empty makes
     * loadOrderDetail return without a request.
     */
    @Autowired(name = "orderId")
    public String orderId;
    /**
     * Held so onDestroy can clear the bound view fields; it is set only in setupView, so onDestroy
     * expects setupView to have run.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_order_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // Runs the autowired injector, copying the "orderId" intent extra into orderId before
        // processLogic reads it.
        ARouter.getInstance().inject(this);

        // Assigns all @BindView fields from the content view; bindOrderDetail writes into these
        // fields, so this must happen before any response is bound.
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void processLogic() {
        loadOrderDetail(orderId);
    }

    /**
     * Fetches one order's detail and routes the outcome: a true success flag leads to
     * bindOrderDetail, while a false flag or a transport failure leads to showErrorDialog with the
     * server or failure message.
     */
    public final void loadOrderDetail(String orderId) {
        // No id means nothing to look up, so no loading dialog is shown and no request is made.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoadingDialog(true);
        // Network work runs on the IO scheduler and callbacks arrive on the main thread, since
        // both callbacks touch views and dialogs.
        ApiClient.Holder.INSTANCE.apiService.getMerchantOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The observer is untyped, so the payload is cast here; any other response
                        // type would throw ClassCastException.
                        MerchantOrderDetailRsp rsp = (MerchantOrderDetailRsp) o;
                        // The loading dialog is closed before branching, so it is dismissed on
                        // both the success path and the error-message path.
                        showLoadingDialog(false);

                        // A delivered response can still carry a business failure; only a true
                        // success flag reaches the binder, otherwise the response's own message is
                        // shown.
                        if (rsp.isSuccess()) {
                            bindOrderDetail(rsp.data);
                        } else {
                            showErrorDialog(MerchantOrderDetailActivity.this, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        showErrorDialog(MerchantOrderDetailActivity.this, msg);
                    }
                });
    }

    /**
     * Fills the rows from the order detail, choosing a refund layout for statuses 4 and 5 and a
     * merchant payment layout for every other status; null data does nothing and leaves the layout
     * as inflated.
     */
    private void bindOrderDetail(MerchantOrderDetailRsp.DataBean data) {

        if (data != null) {
            //merchant to user (order status 4: refund succeeded, 5: refund failed)
            if (data.orderStatus == 5 || data.orderStatus == 4) {
                // Refund layout: the header uses a fixed icon and title with a plus sign before
                // the raw amount, e.g. payAmount 100 shows as "+100", unlike the rows formatted by
                // formatCurrencyAmount.
                mDetailTitle.icon.setImageResource(R.drawable.palmpay_icon_circle_purple);
                mDetailTitle.title.setText(R.string.main_from_palmpay);
                mDetailTitle.tradeAmount.setText("+" + data.payAmount);
                mItemAmount.title.setText(R.string.core_amount);
                mItemAmount.content.setText(CommonUtils.formatCurrencyAmount(data.orderAmount));
                // Status 5 marks the header failed and grays the amount row; status 4 marks it
                // completed with black amount text.
                if (data.orderStatus == 5) {
                    mDetailTitle.tradeState.setText(R.string.core_failed);
                    mItemAmount.applyGrayColors();
                } else {
                    mDetailTitle.tradeState.setText(R.string.core_completed);
                    mItemAmount.title.setTextColor(getResources().getColor(R.color.text_color_black));
                    mItemAmount.content.setTextColor(getResources().getColor(R.color.text_color_black));
                }
                // A refund has no fee, VAT, points, total or payment-method breakdown, so those
                // rows are hidden; the refund row is left with its layout visibility.
                mItemFee.setVisibility(View.GONE);
                mItemVAT.setVisibility(View.GONE);
                mItemPointUsed.setVisibility(View.GONE);
                mItemPointEarned.setVisibility(View.GONE);
                mItemTotal.setVisibility(View.GONE);
                mItemPaymentMethod.setVisibility(View.GONE);

                mItemBillType.titleTv.setText(R.string.core_payment_type);
                mItemBillType.contentTv.setText(R.string.core_refund);

                // The origin-order line is made visible for every refund, but its text and click
                // listener are set only when refundOrderId is non-empty.
                mTextViewOriginOrder.setVisibility(View.VISIBLE);
                final String orderId = data.refundOrderId;
                if (!TextUtils.isEmpty(orderId)) {
                    SpannableStringBuilder ssb = new SpanUtils().append(getString(R.string.core_original_reference_no))
                            .setForegroundColor(getResources().getColor(R.color.text_color_gray3))
                            .append(data.refundOrderId)
                            .setForegroundColor(getResources().getColor(R.color.text_color_purple))
                            .create();
                    mTextViewOriginOrder.setText(ssb);
                    mTextViewOriginOrder.setOnClickListener(new MerchantOrderNavigateClickListener(this, orderId));
                }


                // Reference number and dates are set the same way in both layouts: createTime goes
                // to the post date and updateTime to the transaction date.
                mTextViewRefNo.setText(getString(R.string.core_reference_no, String.valueOf(data.orderNo)));
                mTextViewPostDate.setText(getString(R.string.core_post_date, CommonUtils.formatDateTime(data.createTime)));
                mTextViewTransactionDate.setText(getString(R.string.core_transaction_date, CommonUtils.formatDateTime(data.updateTime)));

            } else {//user to merchant

                // Payment layout: with no logo URL the default merchant image is set directly;
                // otherwise Glide loads the logo cropped to a circle, showing the same default
                // while loading and on error.
                if (TextUtils.isEmpty(data.merchantLogoUrl)) {
                    mDetailTitle.icon.setImageResource(R.drawable.cv_default_merchat);
                } else {
                    Glide.with(mDetailTitle.icon)
                            .load(Uri.parse(data.merchantLogoUrl))
                            .apply(new RequestOptions().circleCrop()
                                    .error(R.drawable.cv_default_merchat)
                                    .placeholder(R.drawable.cv_default_merchat))
                    .into(mDetailTitle.icon);
                }

                mDetailTitle.title.setText(data.merchantName);
                mDetailTitle.tradeAmount.setText("-" + data.payAmount);
                // Maps the status code to a label: 2 gives completed, 3 gives failed, 0 and 1 give
                // pending, and an unmatched code such as 6 leaves the label empty.
                int statusLabelId = data.orderStatus;
                String statusLabel = "";
                if (statusLabelId == 2) {//success
                    statusLabel = getString(R.string.core_completed);
                } else if (statusLabelId == 4 || statusLabelId == 5 || statusLabelId == 3) {//fail
                    statusLabel = getString(R.string.core_failed);
                } else if (statusLabelId == 1 || statusLabelId == 0){//pending
                    statusLabel = getString(R.string.core_pending);
                }
                mDetailTitle.tradeState.setText(statusLabel);

                mItemAmount.title.setText(R.string.core_amount);
                mItemAmount.content.setText(CommonUtils.formatCurrencyAmount(data.orderAmount));
                mItemAmount.title.setTextColor(getResources().getColor(R.color.text_color_black));
                mItemAmount.content.setTextColor(getResources().getColor(R.color.text_color_black));

                // The breakdown rows use uppercase titles and values formatted by
                // formatCurrencyAmount; point rows use red values passed through prefixWithP.
                mItemFee.title.setText(R.string.core_fee);
                mItemFee.title.setAllCaps(true);
                mItemFee.content.setText(CommonUtils.formatCurrencyAmount(data.payerFee));

                mItemVAT.title.setText(R.string.core_vat);
                mItemVAT.title.setAllCaps(true);
                mItemVAT.content.setText(CommonUtils.formatCurrencyAmount(data.payerVat));
                // VAT is filled in and then hidden when MainApplication.isGhana() is true;
                // otherwise the row stays visible.
                if (MainApplication.isGhana()) {
                    mItemVAT.setVisibility(View.GONE);
                }

                mItemPointUsed.title.setText(R.string.core_points_used);
                mItemPointUsed.title.setAllCaps(true);
                mItemPointUsed.content.setTextColor(getResources().getColor(R.color.text_color_red1));
                mItemPointUsed.content.setText(CommonUtils.prefixWithP(data.loyaltyPoint));

                mItemPointEarned.title.setText(R.string.core_points_earned);
                mItemPointEarned.title.setAllCaps(true);
                mItemPointEarned.content.setTextColor(getResources().getColor(R.color.text_color_red1));
                mItemPointEarned.content.setText(CommonUtils.prefixWithP(data.returnPoint));

                mItemTotal.title.setText(R.string.core_total);
                mItemTotal.title.setAllCaps(true);
                mItemTotal.title.setTextColor(getResources().getColor(R.color.text_color_purple));
                mItemTotal.content.setTextColor(getResources().getColor(R.color.text_color_purple));
                mItemTotal.content.setText(CommonUtils.formatCurrencyAmount(data.totalAmount));

                if (data.orderStatus == 5 || data.orderStatus == 4) {
                    mItemRefund.setVisibility(View.VISIBLE);
                    mItemRefund.titleTv.setText(R.string.core_refund);
                    mItemRefund.contentTv.setText(data.orderStatus == 4 ? R.string.core_success : R.string.core_failed);
                }

                mItemBillType.titleTv.setText(R.string.core_payment_type);
                mItemBillType.contentTv.setText(R.string.main_merchant_payment);

                mItemPaymentMethod.titleTv.setText(R.string.core_pay_method);
                // Payment method by payerAccountType: 1 shows the partner balance with its logo, 5
                // and 6 show a bank card, and any other type hides the row.
                if (data.payerAccountType == 1) {
                    mItemPaymentMethod.contentTv.setText(R.string.core_partner_balance);
                    mItemPaymentMethod.imageView.setImageResource(R.drawable.cv_partner_logo_icon);
                } else if (data.payerAccountType == 6 || data.payerAccountType == 5) {
                    // The bank label is built from the bank name and card number; if that yields
                    // nothing, a generic bank-card label and the default bank logo are used.
                    String bankName = DisplayUtils.buildDisplayName(data.bankName, data.payerCardNo);
                    if (TextUtils.isEmpty(bankName)) {
                        mItemPaymentMethod.contentTv.setText(R.string.core_bank_card);
                        mItemPaymentMethod.imageView.setImageResource(R.drawable.default_bank_logo);
                    } else {
                        mItemPaymentMethod.contentTv.setText(bankName);
                    }

                    // A non-empty bank logo URL is passed to loadImage whether or not the display
                    // name was empty.
                    if (!TextUtils.isEmpty(data.bankUrl)) {
                        mItemPaymentMethod.loadImage(data.bankUrl);
                    }
                } else {
                    mItemPaymentMethod.setVisibility(View.GONE);
                }

                mTextViewRefNo.setText(getString(R.string.core_reference_no, String.valueOf(data.orderNo)));
                mTextViewPostDate.setText(getString(R.string.core_post_date, CommonUtils.formatDateTime(data.createTime)));
                mTextViewTransactionDate.setText(getString(R.string.core_transaction_date, CommonUtils.formatDateTime(data.updateTime)));

                // Statuses 3 and 6 gray out the amount breakdown and disable the payment-method
                // and bill-type rows; this runs last, after the colors above have been set.
                if (data.orderStatus == 3
                        || data.orderStatus == 6) {
                    mItemAmount.applyGrayColors();
                    mItemFee.applyGrayColors();
                    mItemVAT.applyGrayColors();
                    mItemPointUsed.applyGrayColors();
                    mItemPointEarned.applyGrayColors();
                    mItemTotal.applyGrayColors();

                    mItemPaymentMethod.setDisabledStyle();
                    mItemBillType.setDisabledStyle();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Builds an error dialog on the given activity with the message and a try-again OK button
     * wired to MerchantOrderDetailClickListener; it is static, so the anonymous observer passes
     * the activity in explicitly.
     */
    public static void showErrorDialog(MerchantOrderDetailActivity context, String msg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(context);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = msg;
        builder.setOkButton(R.string.core_try_again, new MerchantOrderDetailClickListener(context));
        builder.show();
    }
}
