/*
 * First stage of a two-request chain on ApplyPOSSuccessActivity. This observer reads the POS apply
 * state and, when it carries a router id, sends the fill-in-assignee request whose result
 * FillInAssigneeSubscriber shows. Without a router id the loading dialog is simply dismissed. A
 * non-success response or a transport failure dismisses it and shows a long toast.
 */
package app.p2p.pos.subscriber;

import com.galviza.palmpay.core.bean.req.FillInAssigneeReq;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPOSSuccessActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PosApplySubscriber extends BaseObserver {

    public final ApplyPOSSuccessActivity activity;

    public PosApplySubscriber(ApplyPOSSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        PosApplyStateRsp rsp = (PosApplyStateRsp) o;
        if (rsp.isSuccess()) {
            if (rsp.data != null && rsp.data.routerId != null) {
                // The router id is stored on the activity first, and the request then reads it
                // back from pendingId, so the two always match.
                activity.pendingId = rsp.data.routerId;
                FillInAssigneeReq req = new FillInAssigneeReq();
                req.assigneeId = activity.assigneeId;
                req.routerId = activity.pendingId;
                ApiClient.Holder.INSTANCE.apiService.fillInAssignee(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FillInAssigneeSubscriber(activity));
                // Returning here keeps the loading dialog up across the second request;
                // FillInAssigneeSubscriber dismisses it when that request ends.
                return;
            }
            activity.showLoadingDialog(false);
        } else {
            activity.showLoadingDialog(false);
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
