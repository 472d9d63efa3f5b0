/*
 * Observer for the share order request on the insurance bill detail page. It hides the loading
 * dialog whether the call returns or fails. An unsuccessful response or a failed request shows its
 * message as a long toast, and the Disposable is handed to the activity on subscribe.
 */
package teller.bill.callback;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.rsp.ShareOrderRsp;
import com.galviza.palmpay.teller.ui.activity.InsuranceBillDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the share order response on the insurance bill detail page.
 */
public class InsuranceBillDetailSubscriber extends BaseObserver {

    public final InsuranceBillDetailActivity activity;

    public InsuranceBillDetailSubscriber(InsuranceBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ShareOrderRsp rsp = (ShareOrderRsp) result;
        // Hidden before the success check, so the dialog closes for both response outcomes.
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            TextUtils.isEmpty(rsp.url);
        } else {
            // Shows the server's response message when the response reports no success.
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        // Also hides the dialog on failure, so it never stays open after the request ends.
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
    }
}
