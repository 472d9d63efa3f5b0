/*
 * Finishes order creation for the cash-in page. A reply that carries order data stores its order
 * number through setCheckResult and moves on to startPayment, with the loading dialog still
 * showing. A reply without data, or a failure, is logged under the activity's tag, shown as a
 * toast, and ends with the dialog closed.
 */
package app.cashin.callback;

import android.util.Log;

import com.galviza.palmpay.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayRechargeOrderActivity_GH;
import com.galviza.palmpay.core.bean.OrderStatusData;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class RechargeOrderCreateObserver extends BaseObserver {
    public final ConfirmAndPayRechargeOrderActivity_GH activity;

    public RechargeOrderCreateObserver(ConfirmAndPayRechargeOrderActivity_GH ctx) {
        this.activity = ctx;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes a non-null response; only its data field is tested before use.
        CreateCashInOutOrderRsp orderRsp = (CreateCashInOutOrderRsp) obj;
        OrderStatusData o = orderRsp.data;
        if (o != null) {
            ConfirmAndPayRechargeOrderActivity_GH.setCheckResult(activity, o.getOrderNo());
            activity.startPayment();
        } else {
            Log.e(activity.TAG, "createCashInOrder() , OrderStatusData == null, no orderNo returned");
            ToastUtils.showShort("create cash-in order fail,no orderId returned");
            activity.showLoadingDialog(false);
        }

    }

    @Override
    public void onFailure(String errorMsg) {
        Log.e(activity.TAG, errorMsg);
        ToastUtils.showLong(errorMsg);
        activity.showLoadingDialog(false);
    }

    /**
     * The disposable is dropped, so the activity keeps no handle to cancel this request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }
}
