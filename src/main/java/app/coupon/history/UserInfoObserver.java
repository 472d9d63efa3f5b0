/*
 * Passes the current user loaded by HomePresenter.queryCurUserInfo to the view's
 * handUserInfoChange; a null user and failed loads are ignored.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.db.entity.User;

import io.reactivex.disposables.Disposable;

public class UserInfoObserver extends BaseObserver {
    public final HomePresenter presenter;

    public UserInfoObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        User user = (User) result;
        if (user != null) {
            presenter.view.handUserInfoChange(user);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String error) {

    }
}
