/*
 * Observes the user refresh started by ApplicationStateObserver. Both outcomes are ignored, and
 * its only effect is registering the subscription with the presenter through addDisposable.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.db.entity.User;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class UserInfoObserver extends BaseObserver<User> {

    public final SupporterEntryPresenter presenter;

    public UserInfoObserver(SupporterEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(User user) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
    }
}
