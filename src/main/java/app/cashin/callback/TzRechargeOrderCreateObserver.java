/*
 * Handles the result of creating a cash-in order for the TZ recharge page. Order data in the reply
 * leads to setCheckResult with the returned order number and then startPayment, with the dialog
 * kept open. No data, or an error, leads to a logged message, a toast and the loading dialog being
 * closed.
 */
package app.cashin.callback;

import android.util.Log;

import com.galviza.palmpay.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayRechargeOrderActivity_TZ;
import com.galviza.palmpay.core.bean.OrderStatusData;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class TzRechargeOrderCreateObserver extends BaseObserver {
    public final ConfirmAndPayRechargeOrderActivity_TZ activity;

    public TzRechargeOrderCreateObserver(ConfirmAndPayRechargeOrderActivity_TZ ctx) {
        this.activity = ctx;
    }

    @Override
    public void onSuccess(Object obj) {
        // The response must be non-null here, since only its data field is checked.
        CreateCashInOutOrderRsp orderRsp = (CreateCashInOutOrderRsp) obj;
        OrderStatusData o = orderRsp.data;
        if (o != null) {
            ConfirmAndPayRechargeOrderActivity_TZ.setCheckResult(activity, o.getOrderNo());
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
     * The subscription is not passed to the activity, so it cannot be disposed from there.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }
}
