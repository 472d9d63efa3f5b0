/*
 * Handles the refund bill detail query for the refund statement screen: the loading dialog is
 * hidden on every outcome, a successful reply's data is rendered by the activity, a rejected reply
 * goes to the activity's error display, and a transport failure is only toasted.
 */
package d.h.d.q.b.detail;

import com.galviza.palmpay.core.bean.rsp.QueryRefund2BillDetailRsp;
import com.galviza.palmpay.ui.activity.detail.RefundStatementDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class RefundStatementObserver extends BaseObserver {
    public final RefundStatementDetailActivity activity;

    public RefundStatementObserver(RefundStatementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        QueryRefund2BillDetailRsp rsp = (QueryRefund2BillDetailRsp) object;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            // The data is passed on as received, and the activity's static helper does the
            // rendering.
            RefundStatementDetailActivity.showRefund2Detail(activity, rsp.data);
        } else {
            RefundStatementDetailActivity.showError(activity, rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        // Unlike a rejected reply, a failure never reaches the activity's error display.
        ToastUtils.showLong(e);
        activity.showLoadingDialog(false);
    }
}
