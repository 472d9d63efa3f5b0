/*
 * Handles the unsign request's outcome. A reply or a failure both hide the loading dialog; a
 * successful reply shows an auto-dismissing success dialog whose dismissal finishes the detail
 * activity, while a rejected reply or transport failure shows the activity's error dialog with the
 * server or failure message.
 */
package d.h.d.q.b.autodeduct;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.ui.activity.autodeduct.AutoDeductDetailActivity;

import app.dialog2.ResultDialog;
import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class UnsignAutoDeductObserver extends BaseObserver {
    public final AutoDeductDetailActivity activity;

    public UnsignAutoDeductObserver(AutoDeductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        CommonResult rsp = (CommonResult) object;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setSuccessStyle();
            builder.message = "";
            // Passing this observer lets the dismiss listener reach the activity to finish it.
            builder.dismissListener = new FinishOnDismissListener(this);
            builder.showAutoDismiss(true);
        } else {
            AutoDeductDetailActivity.showErrorDialog(activity, rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is registered with the activity as soon as the request starts.
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        activity.showLoadingDialog(false);
        AutoDeductDetailActivity.showErrorDialog(activity, e);
    }
}
