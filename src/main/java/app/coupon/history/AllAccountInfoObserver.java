/*
 * Passes wallet account info from WalletInfoPresenter's request to its view, skipping the call
 * when no view is attached. A failure is reported through showError with no message.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;

import io.reactivex.disposables.Disposable;

public class AllAccountInfoObserver extends BaseObserver {

    private final WalletInfoPresenter presenter;

    public AllAccountInfoObserver(WalletInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Tied to the presenter so the request is disposed along with it.
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object result) {
        AllAccountInfoResp res = (AllAccountInfoResp) result;
        if (presenter.view != null) {
            presenter.view.showAllAccountInfo(res);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.view != null) {
            presenter.view.showError(null);
        }
    }
}
