/*
 * Receives the user refresh that follows an accepted supporter application. It then hands the
 * original application response to the view, hiding the loading indicator whether the refresh
 * succeeded or failed.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.raldarel.bean.rsp.ApplySupporterRsp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class ApplicationResultObserver extends BaseObserver<User> {

    public final SupporterPersonalInfoPresenter presenter;
    /**
     * Application response captured at construction, reported to the view once the refresh ends.
     */
    public final ApplySupporterRsp rsp;

    public ApplicationResultObserver(SupporterPersonalInfoPresenter presenter, ApplySupporterRsp rsp) {
        this.presenter = presenter;
        this.rsp = rsp;
    }

    @Override
    public void onSuccess(User user) {
        presenter.view.showLoadingView(false);
        presenter.view.handleApplicationResult(rsp);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        // A failed refresh still reports the application response, since the application was
        // already accepted.
        presenter.view.showLoadingView(false);
        presenter.view.handleApplicationResult(rsp);
    }
}
