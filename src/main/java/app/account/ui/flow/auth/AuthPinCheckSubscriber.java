/*
 * Observer for a PIN check that returns a token for an order. A successful response hands the
 * token to AuthPinFragment.handleAuthResult. A rejected response or a failed request clears the
 * PIN entry and shows the message. onSubscribe only registers the disposable with the fragment.
 */
package app.account.ui.flow.auth;

import com.galviza.palmpay.account.ui.fragment.auth.AuthPinFragment;
import com.galviza.palmpay.core.bean.account.CheckPinTouchWithOrderRsp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class AuthPinCheckSubscriber extends BaseObserver {
    public final AuthPinFragment fragment;

    public AuthPinCheckSubscriber(AuthPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        CheckPinTouchWithOrderRsp result =( (CheckPinTouchWithOrderRsp) value);
        if (result.isSuccess()) {
            fragment.handleAuthResult(result.token, true);
        } else {
            // The PIN view may be null, so it is cleared only when bound.
            if (fragment.mPinView != null) {
                fragment.mPinView.clear();
            }
            fragment.showFailMessage(result.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        if (fragment.mPinView != null) {
            fragment.mPinView.clear();
        }
        fragment.showFailMessage(msg);
    }
}
