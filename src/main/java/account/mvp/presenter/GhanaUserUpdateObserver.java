package account.mvp.presenter;

import app.base.ActivityApiObserver;
import io.reactivex.internal.disposables.DisposableContainer;

/**
 * Last step of the Ghana level upgrade: after UpgradeLevelObserver sees a successful upgrade and
 * refetches the user, it hides loading and reports success, or reports failure with the error
 * message.
 */
class GhanaUserUpdateObserver extends ActivityApiObserver {

    private final PalmPayLevelUpGhanaPresenter presenter;

    /**
     * Takes the presenter's disposables so that the refetch subscription is added to them.
     */
    GhanaUserUpdateObserver(PalmPayLevelUpGhanaPresenter presenter, DisposableContainer disposables) {
        super(disposables);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        presenter.view.showLoadingView(false);
        presenter.view.showResult(true, null);
    }

    @Override
    public boolean onError2(String errCode, String errorMsg) {
        presenter.view.showLoadingView(false);
        presenter.view.showResult(false, errorMsg);
        return false;
    }
}
