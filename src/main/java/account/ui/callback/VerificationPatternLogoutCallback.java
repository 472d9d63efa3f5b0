/*
 * Handles the reply to a logout request from the pattern verification screen. On success it clears
 * the stored pattern, disables pattern and touch ID unlock, sets the pattern freeze time to 0,
 * opens login and closes the screen. On failure it only closes the loading dialog and shows a
 * short toast.
 */
package account.ui.callback;

import com.galviza.palmpay.account.ui.activity.VerificationPatternPinActivity1;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

public class VerificationPatternLogoutCallback extends BaseObserver {
    public final VerificationPatternPinActivity1 activity;

    public VerificationPatternLogoutCallback(VerificationPatternPinActivity1 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResult rsp = (CommonResult) result;
        activity.showLoadingDialog(false);
        // The reply content is not checked, so any reply that reaches onSuccess triggers the full
        // reset.
        SPUtils.getInstance().put("PATTERN_PASSWORD", "");
        CommonUtils.setPatternEnabled(false);
        CommonUtils.setTouchIdEnabled(false);
        SPUtils.getInstance().put("PATTERN_LOCK_FUNCTION_FREEZE_TIME", 0L);
        // Login is opened before finish so the user lands on it rather than on an earlier screen.
        VerificationPatternPinActivity1.navigateToLogin(activity);
        activity.finish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onFailure(String error) {
        activity.showLoadingDialog(false);
        ToastUtils.showShort("Fail to logout");
    }
}
