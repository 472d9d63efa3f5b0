/*
 * Observer for the device unbind request on the detail screen. It adds its subscription to the
 * activity's disposables and hides the loading dialog on every outcome. On a successful result it
 * shows an auto-dismissing success dialog, and DismissFinishListener then finishes the activity.
 * Failed results and errors show a toast.
 */
package device.ui.action;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.device.ui.activity.DeviceDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.dialog2.ResultDialog;
import app.resources.strings.StringIds;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DeviceUnbindObserver extends BaseObserver<CommonResult> {
    public final DeviceDetailActivity activity;

    public DeviceUnbindObserver(DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult result) {
        activity.showLoadingDialog(false);
        // A delivered response can still report failure; in that case its respMsg is toasted and
        // the activity stays open.
        if (result.isSuccess()) {
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setSuccessStyle();
            builder.setMessage(StringIds.cv_operation_success);
            // the activity closes once the dialog goes away
            builder.dismissListener = new DismissFinishListener(this);
            builder.showAutoDismiss(true);
        } else {
            ToastUtils.showShort(result.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // When the activity has no disposables container, the subscription is not added to any
        // container.
        CompositeDisposable disposables = activity.disposables;
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
        activity.showLoadingDialog(false);
    }

}
