/*
 * Fills the shared receipt views from a water-bill order-detail reply. It registers its
 * subscription with the receipt activity and closes the loading dialog on every outcome. On
 * success it sets the heading, biller, customer, amount, PIN, label, order number and time. The
 * payer rows come from the signed-in user rather than from the reply. An unsuccessful reply or a
 * failure shows a long toast.
 */
package sendmoney.ui.receipt.view;

import android.text.TextUtils;
import android.view.View;

import com.galviza.palmpay.core.bean.rsp.UtilitiesOrderDetailRsp;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.util.CommonUtils;
import app.res4.StringResources;

import io.reactivex.disposables.Disposable;

public class WaterBillDetailCallback extends BaseObserver {
    public final ReceiptViewHolder.WaterBillHolder holder;

    public WaterBillDetailCallback(ReceiptViewHolder.WaterBillHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is stored on the activity reached through the enclosing holder.
        holder.receiptHolder.activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object o) {
        UtilitiesOrderDetailRsp rsp = (UtilitiesOrderDetailRsp) o;
        holder.receiptHolder.activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            UtilitiesOrderDetailRsp.DataBean orderInfo = rsp.data;
            holder.receiptHolder.headText.setText(StringResources.sm_water_bill_ticket);
            holder.receiptHolder.firstItem.setContent(orderInfo.billerName);
            holder.receiptHolder.secondItem.setContent(orderInfo.customerId);
            // The third item is hidden, because this receipt has no row for it.
            holder.receiptHolder.thirdItem.setVisibility(View.GONE);
            holder.receiptHolder.fourthItem.setContent(CommonUtils.getAmountWithCurrency(orderInfo.businessAmount));
            // The PIN row shows only when rechargePIN is non-empty.
            holder.receiptHolder.virtualPinItem.setVisibility(TextUtils.isEmpty(orderInfo.rechargePIN) ? View.GONE : View.VISIBLE);
            holder.receiptHolder.virtualPinItem.setContent(orderInfo.rechargePIN);
            // The payer name and phone come from MainApplication's current user. The phone has its
            // country code removed by DisplayUtils.
            holder.receiptHolder.fifthItem.setContent(MainApplication.getInstance().getCurrentUser().getNickName());
            holder.receiptHolder.sixthItem.setContent(DisplayUtils.removeCountryCode(MainApplication.getInstance().getCurrentUser().getPhoneNumber()));
            holder.receiptHolder.seventhItem.setContent("Water Bill");
            // The eighth item holds the order number that the share button sends.
            holder.receiptHolder.eighthItem.setContent(orderInfo.orderNo);
            holder.receiptHolder.ninthItem.setContent(CommonUtils.formatDateTime(orderInfo.createTime));
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        holder.receiptHolder.activity.showLoadingDialog(false);
        LogUtils.e(errorMessage);
        // A failure is logged before it is toasted.
        ToastUtils.showLong(errorMessage);
    }
}
