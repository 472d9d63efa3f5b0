/*
 * Fills the shared receipt views from an electricity order-detail reply. The observer registers
 * its subscription with the receipt activity and closes the loading dialog on every outcome. On
 * success it sets the heading, writes biller, customer, amount, PIN, label, order number and time
 * into their items, and hides the items this receipt does not use. An unsuccessful reply or a
 * failure shows a long toast.
 */
package sendmoney.ui.receipt.view;

import android.text.TextUtils;
import android.view.View;

import com.galviza.palmpay.core.bean.rsp.UtilitiesOrderDetailRsp;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.CommonUtils;
import app.res4.StringResources;

import io.reactivex.disposables.Disposable;

public class ElectricityBillDetailCallback extends BaseObserver {
    public final ReceiptViewHolder.ElectricityBillHolder holder;

    public ElectricityBillDetailCallback(ReceiptViewHolder.ElectricityBillHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is stored on the activity through the enclosing holder.
        holder.receiptHolder.activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object o) {
        UtilitiesOrderDetailRsp rsp = (UtilitiesOrderDetailRsp) o;
        holder.receiptHolder.activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            UtilitiesOrderDetailRsp.DataBean orderInfo = rsp.data;
            holder.receiptHolder.headText.setText(StringResources.sm_electricity_bill_ticket);
            holder.receiptHolder.firstItem.setContent(orderInfo.billerName);
            holder.receiptHolder.secondItem.setContent(orderInfo.customerId);
            // The third, fifth and sixth items are hidden. The water-bill callback instead fills
            // the fifth and sixth with the current user.
            holder.receiptHolder.thirdItem.setVisibility(View.GONE);
            holder.receiptHolder.fourthItem.setContent(CommonUtils.getAmountWithCurrency(orderInfo.businessAmount));
            // The PIN row appears only when rechargePIN is non-empty, but its content is set in
            // both cases.
            holder.receiptHolder.virtualPinItem.setVisibility(TextUtils.isEmpty(orderInfo.rechargePIN) ? View.GONE : View.VISIBLE);
            holder.receiptHolder.virtualPinItem.setContent(orderInfo.rechargePIN);
            holder.receiptHolder.fifthItem.setVisibility(View.GONE);
            holder.receiptHolder.sixthItem.setVisibility(View.GONE);
            holder.receiptHolder.seventhItem.setContent("Electricity Bill");
            // The order number written here is what the share button reads from the eighth item as
            // orderNo.
            holder.receiptHolder.eighthItem.setContent(orderInfo.orderNo);
            holder.receiptHolder.ninthItem.setContent(CommonUtils.formatDateTime(orderInfo.createTime));
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        holder.receiptHolder.activity.showLoadingDialog(false);
        // The error is both logged and toasted.
        LogUtils.e(errorMessage);
        ToastUtils.showLong(errorMessage);
    }
}
