/*
 * Handles the reply to a device branch change for DeviceChangeBranchActivity. A successful result
 * posts a DeviceQRCodeEvent with isChangeSuccess set on the default EventBus and then finishes the
 * activity. An error response or a failure shows a short toast and hides the loading dialog, and
 * the activity stays open.
 */
package app.shop.callback;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.DeviceQRCodeEvent;
import com.galviza.palmpromoter.shop.ui.DeviceChangeBranchActivity;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DeviceChangeCallback extends BaseObserver {
    public final DeviceChangeBranchActivity activity;

    public DeviceChangeCallback(DeviceChangeBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResult rsp = (CommonResult) obj;

        if (rsp.isSuccess()) {
            DeviceQRCodeEvent event = new DeviceQRCodeEvent();
            event.isChangeSuccess = true;
            // The event is posted before finish(), and the loading dialog is not hidden on this
            // path.
            EventBus.getDefault().post(event);
            activity.finish();
        } else {
            // Only this branch and onFailure hide the loading dialog; the success branch finishes
            // the activity with the dialog still shown.
            ToastUtils.showShort(rsp.getRespMsg());
            activity.showLoadingDialog(false);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        activity.showLoadingDialog(false);
    }
}
