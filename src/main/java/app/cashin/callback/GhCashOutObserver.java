/*
 * Handles the pay-order response for ConfirmAndPayWithdrawOrderActivity_GH. The request's
 * disposable is handed to the activity through addSubscription. On success it hides the loading
 * dialog, finishes the activity and opens the result detail with the returned order number, or
 * with an empty string when the response has no data. On failure it logs the message and shows it.
 */
package app.cashin.callback;

import android.util.Log;

import com.galviza.palmpay.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity_GH;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class GhCashOutObserver extends SuccessObserver {
    public final ConfirmAndPayWithdrawOrderActivity_GH activity;

    public GhCashOutObserver(ConfirmAndPayWithdrawOrderActivity_GH activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        CreateCashInOutOrderRsp rsp = (CreateCashInOutOrderRsp) commonResult;
        activity.showLoadingDialog(false);
        // finish() only marks the activity as finishing, so the activity can still open the result
        // screen on the next lines.
        activity.finish();
        if (rsp.data != null) {
            activity.openResultDetail(rsp.data.getOrderNo());
        } else {
            activity.openResultDetail("");
            Log.e(activity.TAG, "payCashOutOrder()  OrderStatusData == null");
        }
    }

    @Override
    public void onFailure(String msg) {
        LogUtils.e(msg);
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
