/*
 * Observer for submitting a POS application from ApplyPosActivity. The loading dialog is closed
 * first, whether the server accepted or rejected the request. Acceptance moves on to the submitted
 * page. Rejection shows a failure-styled ResultDialog with the server message, and a transport
 * failure shows a long toast.
 */
package app.p2p.pos.subscriber;

import android.content.Intent;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplicationSubmittedSuccessActivity;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPosActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.dialog2.ResultDialog;
import app.res3.StringResources;

import io.reactivex.disposables.Disposable;

public class PosApplySubmitSubscriber extends BaseObserver {

    public final ApplyPosActivity activity;

    public PosApplySubmitSubscriber(ApplyPosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            activity.startActivity(new Intent(activity, ApplicationSubmittedSuccessActivity.class));
            // Finishing after starting the next page drops the form from the back stack, so back
            // cannot return to it.
            activity.finish();
        } else{
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setFailStyle();
            builder.message = rsp.getRespMsg();
            String confirmText = activity.getString(StringResources.core_confirm);
            // No follow-up action is supplied for the confirm button; only its label, the core
            // confirm string, is set.
            builder.nextClickListener = null;
            builder.nextText = confirmText;
            builder.showAutoDismiss(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
