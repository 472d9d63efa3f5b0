/*
 * Handles the reply to saving authorizations for the member id the activity holds. A successful
 * save reloads that member's authorization list. A network failure shows its message and also
 * reloads, so the screen is refilled from the server either way. A rejected save only shows its
 * message.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.AuthorizationActivity;
import io.reactivex.disposables.Disposable;

public class AuthorizationSaveObserver extends BaseObserver {

    public final AuthorizationActivity activity;

    public AuthorizationSaveObserver(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        if (result.isSuccess()){
            activity.loadAuthList(activity.memberId);
        }else{
            ToastUtils.showLong(result.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(message);
        activity.loadAuthList(activity.memberId);
    }
}
