/*
 * Handles the reply to changing a staff member's authorization level on the authorization screen.
 * The chosen level arrives as position. On success it is written to the activity and to the list
 * adapter, and the list is redrawn. A rejection or failure only shows a toast. The loading dialog
 * is hidden on every reply.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import app.util.StringBuilderUtils;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.adapter.AuthListAdapter;
import com.galviza.palmpromoter.shop.ui.AuthorizationActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class AuthLevelObserver extends BaseObserver {

    public final AuthorizationActivity activity;
    public final int position;

    public AuthLevelObserver(AuthorizationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        activity.showLoadingDialog(false);
        if (result.isSuccess()){
            ToastUtils.showShort("Success");
            // The staff-update event is posted so other listeners can refresh staff data after the
            // level change.
            StringBuilderUtils.postEvent(MessageEvent.EVENT_UPDATE_STAFF_SUCCESS, EventBus.getDefault());
            activity.accountControl = position;
            AuthListAdapter adapter = activity.adapter;
            // The adapter's mode is set to the same value as activity.accountControl so the
            // redrawn rows and the activity agree on the level.
            adapter.mode = position;
            adapter.notifyDataSetChanged();
        }else {
            ToastUtils.showShort(result.getRespMsg());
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
