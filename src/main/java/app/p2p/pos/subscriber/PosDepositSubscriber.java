/*
 * Observer for the POS deposit amount on the apply-flow page; it writes the formatted amount into
 * step 2's hint text. A non-success response or a transport failure shows a long toast and leaves
 * the hint unchanged.
 */
package app.p2p.pos.subscriber;

import app.util.CommonUtils;

import com.galviza.palmpay.core.bean.rsp.GetPosDepositRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPOSFlowPageActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.res3.StringResources;
import app.p2p.pos.subscriber.flow.PosApplyFlowViews;

import io.reactivex.disposables.Disposable;

public class PosDepositSubscriber extends BaseObserver {

    public final ApplyPOSFlowPageActivity activity;

    public PosDepositSubscriber(ApplyPOSFlowPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        GetPosDepositRsp rsp = (GetPosDepositRsp) o;
        if (rsp.isSuccess()) {
            // Only the unpaid step-2 state (1 << 4 = 16, set by PosFlowStateSubscriber) gets the
            // amount, and the paid hint set for 1 << 5 is left alone. The outcome therefore
            // depends on the flow-state response having been handled first.
            if (activity.totalSteps == (1 << 4)) {
                PosApplyFlowViews views = activity.presenter;
                long data = rsp.data;
                views.flow2TipsText.setText(views.context.getString(StringResources.p2p_str_flow_2_tips, CommonUtils.formatAmount(data)));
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
