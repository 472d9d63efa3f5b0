/*
 * Handles the reply to saving edited staff details. A success shows a toast, posts the
 * staff-update event so other listeners can reload staff data, and finishes the screen. A
 * rejection or failure keeps the screen open, shows the message and hides the loading dialog.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import app.util.StringBuilderUtils;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.EditStaffInfoActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class StaffInfoSaveObserver extends BaseObserver {

    public final EditStaffInfoActivity activity;

    public StaffInfoSaveObserver(EditStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        if (result.isSuccess()){
            ToastUtils.showShort("Success");
            // The event goes out before finish(), so it is posted while this screen is still
            // running.
            StringBuilderUtils.postEvent(MessageEvent.EVENT_UPDATE_STAFF_SUCCESS, EventBus.getDefault());
            activity.finish();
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
        ToastUtils.showShort(message);
        activity.showLoadingDialog(false);
    }
}
