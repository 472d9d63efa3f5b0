/*
 * POS callback tied to a refund's data: both outcomes report the refund's order number through
 * payForPosCollect, passing the POS order number on success or the failure message on failure.
 */
package d.h.d.q.b.detail;

import com.galviza.palmpay.core.bean.pos.PosRefundResp;
import com.galviza.palmpay.core.manager.POSManager;
import com.galviza.palmpay.ui.activity.detail.PosOrderDetailActivity;

public class PosRefundCompletionCallback implements POSManager.PosCallBack {
    public final PosOrderDetailActivity activity;
    public final PosRefundResp.DataBean bean;

    public PosRefundCompletionCallback(PosOrderDetailActivity activity, PosRefundResp.DataBean dataBean) {
        this.activity = activity;
        this.bean = dataBean;
    }

    @Override
    public void success(String orderNo) {
        activity.payForPosCollect(bean.getOrderNo(), orderNo);
    }

    @Override
    public void failed(String msg) {
        // A failure is not dropped; its message fills the slot that the success path fills with
        // the POS order number.
        activity.payForPosCollect(bean.getOrderNo(), msg);
    }
}
