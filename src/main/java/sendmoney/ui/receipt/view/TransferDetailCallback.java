/*
 * Fills the shared receipt views from a trade-record detail reply. It registers its subscription
 * with the receipt activity and closes the loading dialog on every outcome. On success it enables
 * printing and fills the recipient rows according to businessType. It then fills the amount,
 * sender, remark, order id and time, and adds a session-id line when a pay id exists. An
 * unsuccessful reply or a failure shows a long toast.
 */
package sendmoney.ui.receipt.view;

import android.text.TextUtils;

import com.galviza.palmpay.core.viewmodel.ReceiptItemView;
import com.galviza.palmpay.send_money.bean.TradeRecordDetailResp;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import app.res4.StringResources;

import io.reactivex.disposables.Disposable;

public class TransferDetailCallback extends BaseObserver {
    public final ReceiptViewHolder.TransferDetailHolder holder;

    public TransferDetailCallback(ReceiptViewHolder.TransferDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        holder.receiptHolder.activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object o) {
        TradeRecordDetailResp rsp = (TradeRecordDetailResp) o;
        holder.receiptHolder.activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            // Printing is enabled only once a successful detail has filled the items.
            holder.receiptHolder.printButton.setEnabled(true);
            TradeRecordDetailResp.RecordDetail orderInfo = rsp.data;
            int businessType = orderInfo.businessType;// 2: to a PalmPay account, 3: to a bank account
            // A businessType other than 2 or 3 leaves the first three items unchanged.
            if (2 == businessType) {
                holder.receiptHolder.firstItem.setContent(orderInfo.recipientNickname);
                // The recipient phone goes through normalizePhone before it is shown.
                holder.receiptHolder.secondItem.setContent(CommonUtils.normalizePhone(orderInfo.recipientPhone));
                holder.receiptHolder.thirdItem.setContent(holder.receiptHolder.activity.getString(StringResources.sm_palmpay));
            } else if (3 == businessType) {
                String recipientFirstName = orderInfo.recipientFirstName;
                if (!TextUtils.isEmpty(recipientFirstName)) {
                    // Keeps the text before the first '(', or the whole name when it has none. For
                    // example, "ABC (XY)" shows "ABC ".
                    int parenIndex = recipientFirstName.indexOf("(");
                    holder.receiptHolder.firstItem.setContent(parenIndex >= 0 ? recipientFirstName.substring(0, parenIndex) : recipientFirstName);
                } else {
                    // "--" stands in when there is no first name.
                    holder.receiptHolder.firstItem.setContent("--");
                }
                ReceiptItemView secondItem = holder.receiptHolder.secondItem;
                StringBuilder builder = StringBuilderUtils.newBuilder("****** ");
                String recipientBankAccount = orderInfo.recipientBankAccount;
                // Only the last four characters of the account are shown after the mask. For
                // example, "0123456789" shows "****** 6789".
                secondItem.setContent(builder.append(recipientBankAccount.substring(recipientBankAccount.length() - 4))
                        .toString());
                holder.receiptHolder.thirdItem.setContent(orderInfo.recipientBankName);
            }
            holder.receiptHolder.headText.setText(StringResources.sm_transfer_ticket);
            holder.receiptHolder.fourthItem.setContent(CommonUtils.getAmountWithCurrency(orderInfo.amount));
            holder.receiptHolder.fifthItem.setContent(orderInfo.senderNickname);
            holder.receiptHolder.sixthItem.setContent(CommonUtils.normalizePhone(orderInfo.senderPhone));
            holder.receiptHolder.seventhItem.setContent(orderInfo.senderRemark);
            // The eighth item holds the order id, which the share button later sends as orderNo.
            holder.receiptHolder.eighthItem.setContent(orderInfo.orderId);
            holder.receiptHolder.ninthItem.setContent(CommonUtils.formatDateTime(orderInfo.createTime));
            // When payId is empty, the session-id text is left as it was.
            if (!TextUtils.isEmpty(orderInfo.payId)) {
                holder.receiptHolder.sessionIdText.setText(holder.receiptHolder.activity.getString(StringResources.sm_session_id) + ": " + orderInfo.payId);
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        holder.receiptHolder.activity.showLoadingDialog(false);
        LogUtils.e(errorMessage);
        ToastUtils.showLong(errorMessage);
    }
}
