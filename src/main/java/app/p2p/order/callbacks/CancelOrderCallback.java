/*
 * Receives the server's answer to an order cancellation on SupporterCanceOrderlActivity and ties
 * its subscription to that activity. A network failure hides the loading dialog and shows the
 * failure message.
 */
package app.p2p.order.callbacks;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerOrderCancelResp;
import com.galviza.palmpay.raldarel.db.LocalP2pOrderDatabase;
import com.galviza.palmpay.raldarel.ui.activity.SupporterCanceOrderlActivity;
import com.galviza.palmpay.raldarel.ui.activity.SupporterHomePage;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the supporter's cancellation of an order: a cancelled order is dropped from the local
 * store and the supporter goes back to the home page; a refusal shows the server's message.
 */
public class CancelOrderCallback extends BaseObserver<CustomerOrderCancelResp> {
    public final SupporterCanceOrderlActivity activity;

    public CancelOrderCallback(SupporterCanceOrderlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CustomerOrderCancelResp rsp) {
        // Hidden before branching, so the dialog closes in both the cancelled and the refused
        // case.
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            // Removes the order by the activity's orderId, so it no longer shows in the member's
            // local order lists.
            LocalP2pOrderDatabase.getInstance(activity).getLocalP2pOrderDao().deleteOrderByOrderNo(activity.orderId);
            Intent intent = new Intent(activity, SupporterHomePage.class);
            // CLEAR_TOP with SINGLE_TOP reuses a home page already in the task, closing the
            // screens above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registered with the activity so the request can be disposed along with the screen.
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
    }
}
