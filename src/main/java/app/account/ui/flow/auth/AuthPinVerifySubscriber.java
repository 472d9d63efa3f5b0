/*
 * Observer for a plain PIN validation in AuthPinFragment. A valid PIN calls handleAuthResult with
 * no token. An invalid one clears the entry and reports either a locked account or the attempts
 * left. A missing body or data, and any request error, give a generic authentication failure.
 */
package app.account.ui.flow.auth;

import com.galviza.palmpay.account.ui.fragment.auth.AuthPinFragment;
import com.galviza.palmpay.core.bean.account.CheckPinRsp;

import app.base.ActivityApiObserver;
import app.resources3.StringResources;

import io.reactivex.disposables.Disposable;

public class AuthPinVerifySubscriber extends ActivityApiObserver {
    public final AuthPinFragment fragment;

    public AuthPinVerifySubscriber(AuthPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        CheckPinRsp rsp = (CheckPinRsp)response;
        if (rsp != null && rsp.getData() != null) {
            CheckPinRsp.DataBean data = rsp.getData();
            // Both inner branches return, so the generic failure at the end runs only when rsp or
            // its data is null.
            if (data.isValidate()) {
                fragment.handleAuthResult(null, true);
                return;
            } else {
                fragment.mPinView.clear();
                if (data.isLock()) {
                    fragment.showFailMessage(fragment.getString(StringResources.ac_msg_account_locked));
                } else {
                    // The count from data.getValidateCount() is formatted into the retry message
                    // as its argument.
                    fragment.showFailMessage(fragment.getString(StringResources.ac_msg_pin_retry_times_left, data.getValidateCount()));
                }
                return;
            }
        }
        fragment.mPinView.clear();
        fragment.showFailMessage(fragment.getResources().getString(StringResources.ac_msg_authentication_fail));
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public boolean onError2(String respCode, String resMsg) {
        if (fragment.mPinView != null) {
            fragment.mPinView.clear();
        }
        fragment.showFailMessage(fragment.getResources().getString(StringResources.ac_msg_authentication_fail));
        return false;
    }
}
