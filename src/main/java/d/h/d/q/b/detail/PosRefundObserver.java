/*
 * Response handler for the POS refund request made from the order detail screen; the loading
 * dialog is hidden on every outcome, and a transport failure is toasted just as a rejected reply
 * is.
 */
package d.h.d.q.b.detail;

import com.galviza.palmpay.core.bean.pos.PosRefundResp;
import com.galviza.palmpay.ui.activity.detail.PosOrderDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the POS refund request. Success hands the returned refund to the cashier; a rejection
 * only toasts the server message.
 */
public class PosRefundObserver extends BaseObserver {
    public final PosOrderDetailActivity activity;

    public PosRefundObserver(PosOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        PosRefundResp rsp = (PosRefundResp) object;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            PosOrderDetailActivity.startCashierRefund(activity, rsp.getData());
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is registered with the activity as soon as the request starts.
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        ToastUtils.showLong(e);
        activity.showLoadingDialog(false);
    }
}
