/*
 * Fills the airtime confirm-and-pay screen from the reply to a payment preview request. On success
 * it stores the returned preview data on the activity and writes the pay amount, fee, VAT, total,
 * points and cash commission into the activity's views. It then enables or disables payment from
 * the selected payment method and its balance. A reply without data, or an error, shows a toast
 * and disables the next button. Both onSuccess branches and onError end by hiding the loading
 * dialog.
 */
package airtime.loan.callbacks;

import android.view.View;

import app.util.StringBuilderUtils;
import app.base2.MainApplication;
import net.ralmero.callback.SuccessObserver;
import app.analytics.DisplayUtils;

import com.galviza.palmpay.airtime.ui.ConfirmAndPayAirtimeOrderActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import app.util.CommonUtils;

public class AirtimeOrderPreviewCallback extends SuccessObserver {

    public final ConfirmAndPayAirtimeOrderActivity activity;

    public AirtimeOrderPreviewCallback(ConfirmAndPayAirtimeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult result) {
        // The cast assumes this observer only receives a PreviewPayInfoResp; any other
        // CommonResult subtype throws ClassCastException here.
        PreviewPayInfoResp resp = (PreviewPayInfoResp) result;
        if (resp.getData() != null) {
            // The data is stored on the activity before any view is filled, and the balance check
            // below reads it back from there.
            this.activity.previewData = resp.getData();
            activity.setPayAmount(activity.previewData.payAmount);
            // The currency symbol is put straight in front of the formatted amount, with no space;
            // the total row further down shows the same amount with no symbol.
            activity.payAmountText.setText(MainApplication.getCurrencySymbol() + CommonUtils.formatAmount(activity.previewData.payAmount));
            activity.feeItem.amountTv.setText(CommonUtils.formatAmount(activity.previewData.fee));
            activity.vatItem.amountTv.setText(CommonUtils.formatAmount(activity.previewData.vat));
            activity.totalPayItem.amountTv.setText(CommonUtils.formatAmount(activity.previewData.payAmount));
            android.widget.TextView textView = activity.pointEarnedItem.amountTv;
            // The point count is written into the points row by the helper, with an empty suffix.
            StringBuilderUtils.appendValueWithSuffixTo(new StringBuilder(), activity.previewData.returnPoint, "", textView);
            android.widget.TextView textView2 = activity.cashCommissionItem.amountTv;
            textView2.setText(CommonUtils.formatAmount(activity.previewData.returnAmount));
            activity.cashCommissionItem.setVisibility(View.GONE);
            if (activity.previewData.returnPoint <= 0) {
                activity.pointEarnedItem.setVisibility(View.GONE);
            } else {
                activity.pointEarnedItem.setVisibility(View.VISIBLE);
            }
            activity.pointEarnedItem.setVisibility(View.GONE);
            // Enabling payment needs both a chosen payment method and the preview amount; with no
            // method chosen, the next button is disabled directly.
            PaymentMethodResp.PaymentMethod paymentMethod = activity.paymentMethod;
            if (paymentMethod == null) {
                activity.nextButton.setEnabled(false);
            } else if (paymentMethod.senderAccountType == 1) {
                // Balance payment: only enabled when the balance covers the amount
                PreviewPayInfoResp.DataBean dataBean = activity.previewData;
                if (dataBean != null) {
                    // For example, a balance of 500 against a pay amount of 800 disables payment,
                    // and a balance of exactly 800 enables it, because only a strictly smaller
                    // balance fails.
                    if (paymentMethod.availableBalance < dataBean.payAmount) {
                        activity.setPaymentEnabled(false);
                    } else {
                        activity.setPaymentEnabled(true);
                    }
                } else {
                    activity.setPaymentEnabled(true);
                }
            } else {
                activity.setPaymentEnabled(true);
            }
        } else {
            ToastUtils.showShort("server return null");
            activity.nextButton.setEnabled(false);
        }
        // This runs after both the data and the no-data branch, so the loading dialog is hidden
        // after any successful reply.
        activity.showLoadingDialog(false);
    }

    @Override
    public void onError(Throwable e) {
        // After the base handler, the error text is shown and the next button is disabled, so a
        // failed preview leaves nothing to pay against.
        super.onError(e);
        ToastUtils.showLong(e.getMessage());
        activity.nextButton.setEnabled(false);
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the activity, which tracks it with its other subscriptions.
        this.activity.addSubscription(d);
    }
}
