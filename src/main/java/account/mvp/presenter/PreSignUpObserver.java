/*
 * Completes SignUpPresenter.preSignUp: on success it stores the returned token and the phone that
 * was sent in the request, then shows the success dialog. A refusal or a transport error shows the
 * error dialog with its message, and the loading view is hidden first in every case.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.PreSignUpReq;
import com.galviza.palmpay.account.bean.PreSignUpRsp;

import app.base2.BaseObserver;
import app.prefs.UserPrefs;
import io.reactivex.disposables.Disposable;

public class PreSignUpObserver extends BaseObserver {
    public final SignUpPresenter presenter;
    public final PreSignUpReq request;

    public PreSignUpObserver(SignUpPresenter presenter, PreSignUpReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        PreSignUpRsp rsp = (PreSignUpRsp) value;
        presenter.view.showLoadingView(false);
        if (rsp.isSuccess()) {
            UserPrefs.getInstance().setToken(rsp.data.token);
            // The number saved is the one from the request this observer was built with, not one
            // read again from the view.
            UserPrefs.getInstance().setLastPhoneNumber(request.phone);
            presenter.view.showPreSignUpSuccessDialog();
        } else {
            presenter.view.showPreSignUpErrorDialog(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        presenter.view.showPreSignUpErrorDialog(msg);
    }
}
