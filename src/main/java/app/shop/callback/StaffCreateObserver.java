/*
 * Handles the reply to creating a staff account. The confirm button is re-enabled first on every
 * reply and on failure. A success posts the staff-update event and shows a success dialog. Its
 * dismissal, through CreateStaffDismissListener, returns RESULT_OK and closes the screen. A
 * rejection or failure shows a toast and hides the loading dialog.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import app.dialog2.ResultDialog;
import app.resource.drawable.StringResources;
import app.util.StringBuilderUtils;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.CreateStaffAccountActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class StaffCreateObserver extends BaseObserver {

    public final CreateStaffAccountActivity activity;

    public StaffCreateObserver(CreateStaffAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        activity.confirmButton.setEnabled(true);
        if (result.isSuccess()){
            StringBuilderUtils.postEvent(MessageEvent.EVENT_UPDATE_STAFF_SUCCESS, EventBus.getDefault());
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.core_add_staff_success);
            // The screen is ended by the dismiss listener, not by this call, so it stays open
            // until the dialog is gone.
            builder.showWithTimeout(4000).setOnDismissListener(new CreateStaffDismissListener(activity));
        }else {
            ToastUtils.showShort(result.getRespMsg());
            activity.showLoadingDialog(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        activity.confirmButton.setEnabled(true);
        ToastUtils.showShort(message);
        activity.showLoadingDialog(false);
    }
}
