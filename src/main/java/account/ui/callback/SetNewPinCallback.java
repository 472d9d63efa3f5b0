/*
 * Handles the reply to replacing a temporary PIN. It closes the loading dialog and saves the new
 * token to UserPrefs only when the reply succeeds. It then passes the outcome and message to
 * showTempPinResult.
 */
package account.ui.callback;

import com.galviza.palmpay.account.bean.ChangeTempPinRsp;
import com.galviza.palmpay.account.ui.activity.SetNewPinActivity;

import app.base2.BaseObserver;
import app.prefs.UserPrefs;

import io.reactivex.disposables.Disposable;

public class SetNewPinCallback extends BaseObserver {
    public final SetNewPinActivity activity;

    public SetNewPinCallback(SetNewPinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ChangeTempPinRsp rsp = (ChangeTempPinRsp) result;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            UserPrefs.getInstance().setToken(rsp.data.token);
        }
        SetNewPinActivity.showTempPinResult(activity, rsp.isSuccess(), rsp.getRespMsg());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onFailure(String error) {
        activity.showLoadingDialog(false);
        // A request failure is reported like an unsuccessful reply, using the error text as the
        // message and saving no token.
        SetNewPinActivity.showTempPinResult(activity, false, error);
    }
}
