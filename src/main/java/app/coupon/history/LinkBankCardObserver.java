/*
 * Passes the linked bank card list response to the LinkedBankPresenter's view via
 * showLinkBankCardsResp, failures via showError, and registers the subscription with the
 * presenter.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.LinkBankCardResp;

import io.reactivex.disposables.Disposable;

import app.base2.BaseObserver;

public class LinkBankCardObserver extends BaseObserver<LinkBankCardResp> {

    private final LinkedBankPresenter presenter;

    public LinkBankCardObserver(LinkedBankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(LinkBankCardResp data) {
        // A null presenter.view skips the callback here and in onFailure.
        if (presenter.view != null) {
            presenter.view.showLinkBankCardsResp(data);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (presenter.view != null) {
            presenter.view.showError(errorMessage);
        }
    }
}
