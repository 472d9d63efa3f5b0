/*
 * Observer for the bind-POS request on BindPOSInformationActivity. The loading dialog is dismissed
 * first on both the response path and the failure path. A successful result opens
 * BindPOSSuccessActivity on top of the current screen, and any other result or a transport failure
 * shows the message as a long toast.
 */
package app.p2p.pos.subscriber;

import android.content.Intent;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.ui.activity.pos.BindPOSInformationActivity;
import com.galviza.palmpay.raldarel.ui.activity.pos.BindPOSSuccessActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BindPosInfoSubscriber extends BaseObserver {

    public final BindPOSInformationActivity activity;

    public BindPosInfoSubscriber(BindPOSInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            // The information screen is not finished, so back returns to it.
            activity.startActivity(new Intent(activity, BindPOSSuccessActivity.class));
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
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
