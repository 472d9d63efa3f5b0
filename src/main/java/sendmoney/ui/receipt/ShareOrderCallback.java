/*
 * Handles the reply to the share-order request that the receipt's share button sends. Its
 * subscription is handed to the receipt activity, and the loading dialog is closed on every
 * outcome. A successful reply that carries a URL is shared through one CommonUtils helper, chosen
 * by the activity's trade type. Each helper gets the receipt's fifth- and fourth-item texts plus
 * the URL. A failed call or an unsuccessful reply shows a long toast.
 */
package sendmoney.ui.receipt;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.rsp.ShareOrderRsp;
import com.galviza.palmpay.send_money.ui.activity.TransactionReceiptActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.CommonUtils;
import sendmoney.ui.receipt.view.ReceiptViewHolder;

import io.reactivex.disposables.Disposable;

public class ShareOrderCallback extends BaseObserver {
    public final TransactionReceiptActivity activity;

    public ShareOrderCallback(TransactionReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The activity keeps this subscription alongside its others.
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object o) {
        ShareOrderRsp rsp = (ShareOrderRsp) o;
        // The dialog is closed before branching, so it goes away for both successful and
        // unsuccessful replies.
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            // An empty URL shares nothing and shows no message.
            if (!TextUtils.isEmpty(rsp.url)) {
                ReceiptViewHolder holder = activity.receiptDataLoader;
                String tradeType = activity.tradeType;
                String url = rsp.url;
                // the share text depends on the trade type of the receipt
                if ("71".equals(tradeType)) {
                    // Every branch passes the fifth item's text and then the fourth item's text,
                    // both read from the views when the reply arrives. A trade type that matches
                    // none of the codes shares nothing.
                    CommonUtils.shareAirtimeBillInfo(holder.activity, holder.fifthItem.contentTv.getText().toString(), holder.fourthItem.contentTv.getText().toString(), url);
                } else if ("76".equals(tradeType)) {
                    CommonUtils.shareBundleBillInfo(holder.activity, holder.fifthItem.contentTv.getText().toString(), holder.fourthItem.contentTv.getText().toString(), url);
                } else if ("e8".equals(tradeType)) {
                    CommonUtils.shareBettingBillInfo(holder.activity, holder.fifthItem.contentTv.getText().toString(), holder.fourthItem.contentTv.getText().toString(), url);
                } else if ("03".equals(tradeType)) {
                    TransactionReceiptActivity receiptActivity = holder.activity;
                    // The "03" branch reads the same two values into locals named sender name and
                    // amount.
                    String senderName = holder.fifthItem.contentTv.getText().toString();
                    String amount = holder.fourthItem.contentTv.getText().toString();
                    holder.seventhItem.contentTv.getText().toString();
                    CommonUtils.shareSendMoneyInfo(receiptActivity, senderName, amount, url);
                } else if ("73".equals(tradeType)) {
                    CommonUtils.shareElectricityBillInfo(holder.activity, holder.fifthItem.contentTv.getText().toString(), holder.fourthItem.contentTv.getText().toString(), url);
                } else if ("72".equals(tradeType)) {
                    CommonUtils.shareWaterBillInfo(holder.activity, holder.fifthItem.contentTv.getText().toString(), holder.fourthItem.contentTv.getText().toString(), url);
                } else if ("74".equals(tradeType)) {
                    CommonUtils.shareTvBillInfo(holder.activity, holder.fifthItem.contentTv.getText().toString(), holder.fourthItem.contentTv.getText().toString(), url);
                }
            }
        } else {
            // An unsuccessful reply shows the server's message.
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // A transport failure also closes the dialog, then shows the error text.
        activity.showLoadingDialog(false);
        ToastUtils.showLong(errorMessage);
    }
}
