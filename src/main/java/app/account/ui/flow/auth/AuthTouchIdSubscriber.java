/*
 * Observer for the fingerprint check in AuthTouchIdFragment. On success, the host
 * AuthenticationActivity is finished with the returned token. A rejected response or a failed
 * request shows the message and restarts fingerprint listening, so the user can try again without
 * leaving the screen.
 */
package app.account.ui.flow.auth;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.account.ui.fragment.auth.AuthTouchIdFragment;
import com.galviza.palmpay.core.bean.account.CheckPinTouchWithOrderRsp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class AuthTouchIdSubscriber extends BaseObserver {

    public final AuthTouchIdFragment fragment;

    public AuthTouchIdSubscriber(AuthTouchIdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        CheckPinTouchWithOrderRsp rsp = (CheckPinTouchWithOrderRsp)response;
        if (rsp.isSuccess()) {
            AuthenticationActivity authActivity = fragment.getAuthenticationActivity();
            // If the host is not an AuthenticationActivity, the token is dropped and the screen
            // stays as is.
            if (authActivity != null) {
                authActivity.finishWithResult(rsp.token, true);
            }
        } else {
            fragment.showFailMessage(rsp.getRespMsg());
            // The helper may be null; listening resumes only when it exists.
            if (fragment.fingerPrintHelper != null) {
                fragment.fingerPrintHelper.startListening(fragment);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        fragment.showFailMessage(msg);
        if (fragment.fingerPrintHelper != null) {
            fragment.fingerPrintHelper.startListening(fragment);
        }
    }
}
