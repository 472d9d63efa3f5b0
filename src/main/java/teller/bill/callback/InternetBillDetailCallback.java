/*
 * Fills the internet-bill detail screen from an order-detail response. It stores the response on
 * the activity, then writes reference, dates, payment method, title, amounts, points, fees and
 * status into the activity's views. The order status adds more: status 1 shows a share icon wired
 * to InternetBillDetailClickListener, and status 2 grays out the rows and shows a contact-support
 * link, plus the failure reason when one is present. A request error only produces a short toast.
 */
package teller.bill.callback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.galviza.palmpay.teller.ui.activity.InternetBillDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.DisplayUtils;
import app.res5.DrawableRes;
import app.res5.StringIds;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;
import net.ralmero.callback.ResultObserver;

public class InternetBillDetailCallback extends ResultObserver {
    private final InternetBillDetailActivity activity;

    public InternetBillDetailCallback(InternetBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult result) {
        OrderDetailRsp rsp = (OrderDetailRsp) result;
        // The response is saved before the guard below, so the activity keeps it even when the
        // screen is closing or the data is missing.
        activity.orderDetailRsp = rsp;
        // Stops here when the screen is finishing or destroyed, or when the reply carries no data,
        // so no view is touched in those cases.
        if (activity.isFinishing() || activity.isDestroyed() || activity.orderDetailRsp == null || activity.orderDetailRsp.data == null) {
            return;
        }

        OrderDetailRsp.DataBean data = activity.orderDetailRsp.data;
        activity.tradingNumberText.setText(activity.getString(StringIds.core_reference_no, activity.orderNo));
        activity.orderDateText.setText(activity.getString(StringIds.core_transaction_date, CommonUtils.formatDateTime(data.createTime)));
        activity.transIdText.setText(activity.getString(StringIds.core_transaction_id, data.childOrderNo));
        activity.userIdMessage.contentTv.setText(data.customerId);

        activity.payMethodMessage.setVisibility(View.VISIBLE);
        // The cases are tried in order and the first match wins. Account type 1 shows the
        // payment-name string and small logo, and 15 shows the partner-balance label. Otherwise
        // pay type 2 shows the bank name and card number with the bank logo, and anything else
        // hides the row.
        if (data.payerAccountType == 1) {
            activity.payMethodMessage.contentTv.setText(StringIds.core_palmpay_payment_name);
            activity.payMethodMessage.imageView.setImageResource(DrawableRes.palmpay_logo_small);
        } else if (data.payerAccountType == 15) {
            activity.payMethodMessage.contentTv.setText(StringIds.core_partner_balance);
        } else if(data.payType == 2) {
            activity.payMethodMessage.contentTv.setText(DisplayUtils.buildDisplayName(data.bankName, data.payerCardNo));
            // Without a bank logo url, a local default bank image is used.
            if( !TextUtils.isEmpty(data.bankUrl)) {
                activity.payMethodMessage.loadImage(data.bankUrl);
            } else {
                activity.payMethodMessage.imageView.setImageResource(DrawableRes.default_bank_logo);
            }
        } else {
            activity.payMethodMessage.setVisibility(View.GONE);
        }

        // With no payment item name the title names only the biller; otherwise it names both the
        // biller and the item.
        if (TextUtils.isEmpty(data.paymentItemName)){
            activity.titleInfo.title.setText(activity.getString(StringIds.qt_to_utilities_1_format, data.billerName));
        } else {
            activity.titleInfo.title.setText(activity.getString(StringIds.qt_to_utilities_2_format, data.billerName, data.paymentItemName));
        }

        TextView amountText = activity.titleInfo.tradeAmount;
        // The amount is shown as a debit, prefixed with "-".
        StringBuilder amountBuilder = StringBuilderUtils.newBuilder("-");
        StringBuilderUtils.setTextWithAppended(data.payAmount, amountBuilder, amountText);
        if (data.orderStatus == 1){
            activity.titleInfo.shareIcon.setVisibility(View.VISIBLE);
            activity.titleInfo.shareIcon.setOnClickListener(new InternetBillDetailClickListener(activity, data));
        }

        activity.amountList.productAmount.content.setText(CommonUtils.formatCurrencyAmount(data.businessAmount));
        // The extra-amount row appears only for a positive amount; zero or a negative value hides
        // it.
        if (data.extraAmount > 0) {
            activity.amountList.extraAmount.content.setText(CommonUtils.formatCurrencyAmount(data.extraAmount));
        } else {
            activity.amountList.extraAmount.setVisibility(View.GONE);
        }

        TextView loyaltyPointText = activity.amountList.pointsUsed.content;
        // Points used and points earned are both shown with a "P " prefix.
        StringBuilderUtils.appendAndSetText(StringBuilderUtils.newBuilder("P "), data.loyaltyPoint, loyaltyPointText);
        TextView returnPointText = activity.amountList.pointsEarned.content;
        StringBuilderUtils.appendAndSetText(StringBuilderUtils.newBuilder("P "), data.returnPoint, returnPointText);

        activity.amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(data.payFee));
        activity.amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(data.vatFee));
        activity.amountList.total.content.setText(CommonUtils.formatCurrencyAmount(data.payAmount));

        activity.billTypeMessage.contentTv.setText(StringIds.qt_internet_bills);
        activity.titleInfo.tradeState.setText(data.orderStatusDesc);
        activity.titleInfo.tradeState.setTextColor(Color.WHITE);

        // Status 2 grays out the payment, bill-type and user rows and the amount list.
        if (data.orderStatus == 2){
            activity.payMethodMessage.setDisabledStyle();
            activity.billTypeMessage.setDisabledStyle();
            activity.userIdMessage.setDisabledStyle();
            activity.amountList.applyGrayColors();
        }

        // The failure reason shows only for status 2 with a non-empty error message; this block
        // also sets up the contact-support text.
        if (!TextUtils.isEmpty(data.errorMessage) && data.orderStatus == 2){
            activity.failReasonText.setText(data.errorMessage);
            activity.failReasonView.setVisibility(View.VISIBLE);
            activity.customServiceText.setVisibility(View.VISIBLE);
            activity.customServiceText.setText(CommonUtils.getContactSupportText());
            activity.customServiceText.setOnClickListener(InternetBillDetailActivity::onCallMeClick);
        }

        // Runs after the block above for every status-2 order, so the click handler onCallMeTap
        // replaces the onCallMeClick handler set there.
        if (data.orderStatus == 2) {
            activity.customServiceText.setVisibility(View.VISIBLE);
            activity.customServiceText.setText(CommonUtils.getContactSupportText());
            activity.customServiceText.setOnClickListener(InternetBillDetailActivity::onCallMeTap);
        }
    }


    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

}
