/*
 * Handles the PIN check reply for VerifyPinActivity. It keeps the entered PIN so it can be passed
 * on when the check passes.
 */
package account.ui.callback;

import android.app.Activity;

import com.galviza.palmpay.account.ui.activity.VerifyPinActivity;
import com.galviza.palmpay.core.bean.account.CheckPinRsp;

import app.base.ActivityApiObserver;

public class VerifyPinCallback extends ActivityApiObserver {
    public final VerifyPinActivity activity;
    public final String pin;

    public VerifyPinCallback(VerifyPinActivity activity, Activity context, String pin) {
        super(context);
        this.activity = activity;
        this.pin = pin;
    }

    @Override
    public void onSuccess(Object result) {
        CheckPinRsp rsp = (CheckPinRsp) result;
        activity.showLoadingDialog(false);
        // If isPinValid accepts the reply, the PIN goes on as a success; otherwise the PIN view is
        // cleared for another try and handleCheckResult is not called.
        if (VerifyPinActivity.isPinValid(activity, rsp)) {
            VerifyPinActivity.handleCheckResult(activity, true, pin);
        } else {
            activity.mPinView.clear();
        }
    }

    @Override
    public boolean onError2(String code, String message) {
        activity.showLoadingDialog(false);
        // Request errors report failure with a null PIN, then return false to the base observer.
        VerifyPinActivity.handleCheckResult(activity, false, null);
        return false;
    }
}
