/*
 * Finishes the code check started by SignUpPresenter.getSmsToken: the loading view is hidden on
 * every outcome, then the view gets either the SMS token from the reply or a failure message taken
 * from the reply or from the transport error.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.SmsActionRsp;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class CheckSmsCodeObserver extends BaseObserver {
    public final SignUpPresenter presenter;

    public CheckSmsCodeObserver(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        SmsActionRsp rsp = (SmsActionRsp) value;
        presenter.view.showLoadingView(false);
        // A reply can arrive and still be refused; its own message then goes through the same
        // failure callback as a network error.
        if (rsp.isSuccess()) {
            presenter.view.onSmsTokenReceived(rsp.data.getSmsToken());
        } else {
            presenter.view.onGetSmsTokenFail(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        presenter.view.onGetSmsTokenFail(msg);
    }
}
