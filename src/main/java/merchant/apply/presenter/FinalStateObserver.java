/*
 * Ends the agent-only path of MerchantEntryPresenter.queryApplicationState after the local user
 * load. Success and failure both hide the loading view and call handleFinalState, so the view
 * moves to the final state either way.
 */
package merchant.apply.presenter;

import com.galviza.palmpay.core.db.entity.User;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class FinalStateObserver extends BaseObserver {

    public final MerchantEntryPresenter presenter;

    public FinalStateObserver(MerchantEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        User loginUser = (User) response;
        presenter.view.showLoadingView(false);
        presenter.view.handleFinalState();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String reason) {
        presenter.view.showLoadingView(false);
        presenter.view.handleFinalState();
    }
}
