/*
 * Observer for a request sent from P2POrderDetailActivity that uses that activity's evaluation
 * dialog. On success it closes the dialog and opens CustomerEvaluationResultActivity. Business
 * failures and plain failures toast a message and hide the loader.
 */
package app.p2p.order.callbacks;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.ui.activity.CustomerEvaluationResultActivity;
import com.galviza.palmpay.raldarel.ui.activity.P2POrderDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class P2POrderDetailCallback extends SuccessObserver<CommonResult> {
    public final P2POrderDetailActivity activity;

    public P2POrderDetailCallback(P2POrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult response) {
        activity.showLoadingDialog(false);
        // The dialog is dismissed before the result activity starts, so it is not left showing
        // behind the new screen.
        activity.mEvaluationDialog.dismiss();
        CustomerEvaluationResultActivity.start(activity);
    }

    @Override
    public void onBusinessFailure(CommonResult response) {
        ToastUtils.showShort(response.getRespMsg());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        // Receives a plain message string instead of a CommonResult; it is toasted as it is.
        ToastUtils.showShort(message);
        activity.showLoadingDialog(false);
    }
}
