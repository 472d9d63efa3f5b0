/*
 * Passes the linked bank account list response to the LinkedBankPresenter's view via
 * showLinkBankAccountResp, failures via showError, and registers the subscription with the
 * presenter.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.LinkBankAccountResp;

import io.reactivex.disposables.Disposable;

import app.base2.BaseObserver;

public class LinkBankAccountObserver extends BaseObserver<LinkBankAccountResp> {

    private final LinkedBankPresenter presenter;

    public LinkBankAccountObserver(LinkedBankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(LinkBankAccountResp data) {
        // Nothing is shown while presenter.view is null; the failure path makes the same check.
        if (presenter.view != null) {
            presenter.view.showLinkBankAccountResp(data);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (presenter.view != null) {
            presenter.view.showError(errorMessage);
        }
    }
}
