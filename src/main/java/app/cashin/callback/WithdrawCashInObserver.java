/*
 * Takes the create-order response for ConfirmAndPayWithdrawOrderActivity and moves the flow to PIN
 * authentication. Success is ignored once the activity is finishing or destroyed. A missing
 * response or missing data only hides the loading dialog, with a toast for missing data. Otherwise
 * it stores the order number through the activity's static setOrderId, chooses the amount to pay,
 * reloads preview pay info and opens the authentication screen.
 */
package app.cashin.callback;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import app.base2.BaseObserver;
import com.galviza.palmpay.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class WithdrawCashInObserver extends BaseObserver {
    public final ConfirmAndPayWithdrawOrderActivity activity;

    public WithdrawCashInObserver(ConfirmAndPayWithdrawOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing keeps this disposable, so the finishing/destroyed check in onSuccess is what stops a
     * late response from touching a closed screen.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object o) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CreateCashInOutOrderRsp rsp = (CreateCashInOutOrderRsp) o;
        if (rsp == null) {
            activity.showLoadingDialog(false);
            return;
        }
        if (rsp.data == null) {
            activity.showLoadingDialog(false);
            Log.e(activity.TAG, "createCashInOrder() , OrderStatusData == null, no orderNo returned");
            ToastUtils.showShort("create cash-in order fail,no orderId returned");
            return;
        }
        ConfirmAndPayWithdrawOrderActivity.setOrderId(activity, rsp.data.getOrderNo());
        // The preview payAmount wins when preview data exists; otherwise the entered amountValue
        // is sent to authentication as the amount.
        activity.amount = activity.previewData != null ? activity.previewData.payAmount : activity.amountValue;
        activity.loadPreviewPayInfo();
        // The PIN is asked on the auth screen; its token comes back to onActivityResult (102).
        ARouter.getInstance().build("/core/payment_authentication")
                .withLong("extra_amount", activity.amount)
                .withString("extra_order", activity.orderId)
                .navigation(activity, 102);
    }

    @Override
    public void onFailure(String msg) {
        Log.e(activity.TAG, "onFailure:" + msg);
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
