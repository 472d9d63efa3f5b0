/*
 * Observer for the business status request on the insurance home page. A successful response
 * enables mBusinessInsurance. An unsuccessful response or a failed request shows its message as a
 * long toast, and the Disposable goes to the activity on subscribe.
 */
package teller.bill.callback;

import com.galviza.palmpay.core.bean.rsp.BusinessStatusResp;
import com.galviza.palmpay.teller.ui.activity.InsuranceHomeActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the business status response on the insurance home page.
 */
public class InsuranceHomeSubscriber extends BaseObserver {

    public final InsuranceHomeActivity activity;

    public InsuranceHomeSubscriber(InsuranceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        BusinessStatusResp resp = (BusinessStatusResp) result;
        if (resp.isSuccess()) {
            // This only ever enables the control; nothing here disables it, so after an
            // unsuccessful check it keeps the state it already had.
            activity.mBusinessInsurance.setEnabled(true);
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Called before any result, so the activity holds this request's Disposable from the
        // start.
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(message);
    }
}
