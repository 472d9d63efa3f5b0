/*
 * Handles the reply to reporting a POS collection for an order. On any reply it hides the loading
 * dialog, saves the pairing of the order id with the stored POS result's order number, removes
 * that stored POS result if a store exists, and re-queries the order detail; a rejected reply also
 * toasts its message. A transport failure toasts and reloads the detail without touching the
 * stored result.
 */
package d.h.d.q.b.detail;

import com.galviza.palmpay.core.bean.rsp.PayForPosCollectResp;
import com.galviza.palmpay.core.db.entity.PosResultBean;
import com.galviza.palmpay.ui.activity.detail.PosOrderDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.analytics.UserSessionManager;

import io.reactivex.disposables.Disposable;

public class PosCollectObserver extends BaseObserver {
    public final PosOrderDetailActivity activity;
    public final String orderId;
    public final PosResultBean posResult;

    public PosCollectObserver(PosOrderDetailActivity activity, String orderId, PosResultBean mPosResult) {
        this.activity = activity;
        this.orderId = orderId;
        this.posResult = mPosResult;
    }

    @Override
    public void onSuccess(Object object) {
        PayForPosCollectResp rsp = (PayForPosCollectResp) object;
        activity.showLoadingDialog(false);
        // The pairing is saved before success is checked, so it is kept even for a rejected reply.
        UserSessionManager.getInstance().saveOrderNo(this.orderId, this.posResult.getOrderNo());
        if (!rsp.isSuccess()) {
            ToastUtils.showLong(rsp.getRespMsg());
        }
        // The stored POS result has been reported, so it is removed
        if (activity.posResultStore != null) {
            activity.posResultStore.posResultDao.delete(this.posResult);
        }
        activity.queryOrderDetail();
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(e);
        PosOrderDetailActivity.reloadDetail(activity);
    }
}
