/*
 * Observer for the supporter application state that decides where ApplyPOSHomePageActivity sends
 * the user next. A successful response routes to one of three screens through the activity's
 * static helpers. A non-success response or a transport failure only shows a long toast.
 */
package app.p2p.pos.subscriber;

import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPOSHomePageActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SupporterStateSubscriber extends BaseObserver {

    public final ApplyPOSHomePageActivity activity;

    public SupporterStateSubscriber(ApplyPOSHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        SupporterApplicationStateRsp rsp = (SupporterApplicationStateRsp) o;
        if (rsp.isSuccess()) {
            SupporterApplicationStateRsp.DataBean data = rsp.data;
            // Missing data, or agentLevel 1 together with approveStatus -1, goes to the partner
            // application. Examples: level 0 always reaches verification (even with status -1),
            // level 1 with status 0 opens the apply-POS flow, and level 1 with status -1 goes to
            // partner apply.
            if (data != null && (data.agentLevel != 1 || data.approveStatus != -1)) {
                if (rsp.data.agentLevel == 0) {
                    ApplyPOSHomePageActivity.verifyActivity(activity);
                } else {
                    ApplyPOSHomePageActivity.openApplyPosFlow(activity);
                }
            } else {
                ApplyPOSHomePageActivity.openPartnerApply(activity);
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
    }
}
