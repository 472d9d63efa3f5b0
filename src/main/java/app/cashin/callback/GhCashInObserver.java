/*
 * Receives the create-order response for ConfirmAndPayWithdrawOrderActivity_GH and moves the flow
 * on to PIN authentication. Every callback first checks whether the activity is finishing or
 * destroyed, and if it is, the callback leaves the activity alone. On success it writes the
 * returned order number and the amount to pay into the activity's public fields, asks the activity
 * to load preview info, then opens the authentication screen. A missing response or missing data
 * hides the loading dialog instead.
 */
package app.cashin.callback;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import app.base2.BaseObserver;
import com.galviza.palmpay.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity_GH;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class GhCashInObserver extends BaseObserver {
    public final ConfirmAndPayWithdrawOrderActivity_GH activity;

    public GhCashInObserver(ConfirmAndPayWithdrawOrderActivity_GH activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposing at subscription drops the request before any result arrives when the screen is
        // already closing, so no later callback reaches the activity.
        if (isGone()) {
            d.dispose();
        }
    }

    private boolean isGone() {
        return activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    public void onSuccess(Object o) {
        if (isGone()) {
            return;
        }
        // Casting null gives null, so a null response still reaches the check below rather than
        // failing here.
        CreateCashInOutOrderRsp rsp = (CreateCashInOutOrderRsp) o;
        if (rsp == null) {
            activity.showLoadingDialog(false);
            return;
        }
        if (rsp.data == null) {
            activity.showLoadingDialog(false);
            Log.e(activity.TAG, "createCashInOrder() , OrderStatusData == null, no orderNo returned");
            ToastUtils.showShort("create cash-in order fail,no orderId returned");
            return;
        }
        activity.orderId = rsp.data.getOrderNo();
        activity.amount = activity.payInfo != null ? activity.payInfo.payAmount : activity.totalAmount;
        activity.loadPreviewInfo();
        // The PIN is asked on the auth screen; its token comes back to onActivityResult (102).
        ARouter.getInstance().build("/core/payment_authentication")
                .withLong("extra_amount", activity.amount)
                .withString("extra_order", activity.orderId)
                .navigation(activity, 102);
    }

    @Override
    public void onFailure(String msg) {
        // A failure that arrives after the screen closed is dropped, with no log and no toast.
        if (isGone()) {
            return;
        }
        Log.e(activity.TAG, "onFailure:" + msg);
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
