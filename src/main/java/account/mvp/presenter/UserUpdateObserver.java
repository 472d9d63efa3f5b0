/*
 * Reports the outcome of refetching the user on the BVN level-up screen, reached from
 * VerifyBvnObserver after a verified BVN or from updateUser. Success shows a positive result and
 * an error a failed one with its message, and loading is hidden either way.
 */
package account.mvp.presenter;

import app.base.ActivityApiObserver;
import io.reactivex.internal.disposables.DisposableContainer;

class UserUpdateObserver extends ActivityApiObserver {

    private final PalmPayLevelUpPresenter presenter;

    UserUpdateObserver(PalmPayLevelUpPresenter presenter, DisposableContainer disposables) {
        super(disposables);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        presenter.view.showLoading(false);
        presenter.view.showResult(true, null);
    }

    @Override
    public boolean onError2(String errCode, String errorMsg) {
        presenter.view.showLoading(false);
        presenter.view.showResult(false, errorMsg);
        return false;
    }
}
