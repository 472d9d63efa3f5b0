/*
 * Ends the verification and upgrade flows after the user refresh, which runs only once the server
 * has accepted the request. Both a loaded user and a failed refresh therefore hide the loading
 * indicator and report success with an empty message.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.db.entity.User;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class RefreshUserObserver extends BaseObserver<User> {

    public final BvnVerifyPresenter presenter;

    public RefreshUserObserver(BvnVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(User user) {
        presenter.view.showLoadingView(false);
        presenter.view.showResult(true, "");
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        presenter.view.showResult(true, "");
    }
}
