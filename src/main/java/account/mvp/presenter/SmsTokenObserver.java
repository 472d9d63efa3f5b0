/*
 * Handles the check of a login SMS code. It hides loading and passes either the SMS token or the
 * error message to the view, so a rejection and a transport failure end in the same callback.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.SmsActionRsp;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class SmsTokenObserver extends BaseObserver {
    public final LoginOtcPresenter presenter;

    public SmsTokenObserver(LoginOtcPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        SmsActionRsp rsp = (SmsActionRsp) o;
        presenter.view.showLoadingView(false);
        if(rsp.isSuccess()){
            // The token is read from rsp.data only after isSuccess, so data is not touched on a
            // rejected response.
            presenter.view.onSmsTokenReceived(rsp.data.getSmsToken());
        }else {
            presenter.view.onGetSmsTokenFail(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter. view. showLoadingView(false);
        presenter.view.onGetSmsTokenFail(errorMsg);
    }
}
