/*
 * Receives the cash-in preview for SupporterFaceToFaceCashInConfirmPage and writes the result into
 * that activity's fields and rows. A failed or empty response only hides the loading dialog, a
 * business refusal shows a short toast, and a network failure hides the dialog and toasts the
 * message.
 */
package app.p2p.order.callbacks;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.FaceToFaceCashInOutPreviewInfo;
import com.galviza.palmpay.raldarel.ui.activity.SupporterFaceToFaceCashInConfirmPage;

import app.res3.DrawableIds;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

/**
 * Fills the face-to-face cash-in confirmation with the order's preview: the customer, the
 * amounts, and what the supporter's wallet pays. Next is on once a payment method is chosen.
 */
public class CashInPreviewCallback extends SuccessObserver<FaceToFaceCashInOutPreviewInfo> {
    public final SupporterFaceToFaceCashInConfirmPage activity;

    public CashInPreviewCallback(SupporterFaceToFaceCashInConfirmPage activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FaceToFaceCashInOutPreviewInfo rsp) {
        activity.showLoadingDialog(false);
        if (!rsp.isSuccess() || rsp.getData() == null) {
            return;
        }
        FaceToFaceCashInOutPreviewInfo.DataBean info = rsp.getData();
        // Kept on the activity so later steps read the same preview instead of asking again.
        activity.previewInfo = info;
        // the supporter's wallet pays the customer the order's amount
        activity.payAmount = info.getAmount();
        // The avatar placeholder shows while the customer's picture loads or if it has none.
        Glide.with(activity).load(info.getCustomerHeadImage())
                .apply(((RequestOptions) StringBuilderUtils.defaultRequestOptions()).placeholder(DrawableIds.avatar_example))
                .into(activity.payeeIcon);
        activity.payeeName.setText(info.getCustomerFullName());
        // The customer's phone is shown masked, not in full.
        activity.payeePhone.setText(CommonUtils.maskAccountNumber(info.getCustomerPhone()));
        activity.amountItem.amountTv.setText(CommonUtils.formatAmount(info.getAmount()));
        activity.feeItem.amountTv.setText(CommonUtils.formatAmount(info.getCustomerFee()));
        activity.vatItem.amountTv.setText(CommonUtils.formatAmount(info.getCustomerVat()));
        activity.commissionCashItem.amountTv.setText(CommonUtils.formatAmount(info.getAgentRedeemFee()));
        // Points are shown as a plain whole number, not through the amount formatter.
        activity.commissionPointsItem.amountTv.setText(info.getAgentRedeemPoint() + "");
        // This row shows the order amount, the same value stored in payAmount above.
        activity.palmpayPaymentItem.amountTv.setText(CommonUtils.formatAmount(info.getAmount()));
        activity.cashReceiveItem.amountTv.setText(CommonUtils.formatAmount(info.getAgentReceiveAmount()));
        // The commission rows receive their values above but are then set GONE, so they are not
        // shown on this page.
        activity.commissionCashItem.setVisibility(View.GONE);
        activity.commissionPointsItem.setVisibility(View.GONE);
        // Passes whether a payment method is already chosen: null keeps Next off, any chosen
        // method turns it on.
        activity.refreshState(activity.paymentMethod != null);
    }

    @Override
    public void onBusinessFailure(CommonResult result) {
        ToastUtils.showShort(result.getRespMsg());
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showShort(message);
    }
}
