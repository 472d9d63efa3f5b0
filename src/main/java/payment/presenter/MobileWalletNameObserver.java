/*
 * Forwards the account-name lookup started by UseMobileWalletPresenter to that presenter's view
 * and registers the subscription through the presenter's addDisposable.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.MobileWalletNameResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MobileWalletNameObserver extends BaseObserver<MobileWalletNameResp> {

    private final UseMobileWalletPresenter presenter;

    public MobileWalletNameObserver(UseMobileWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MobileWalletNameResp resp) {
        if (null != presenter.view) {
            presenter.view.showMobileWalletName(resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    /**
     * Failures go to the view's general showError, the same method the operator lookup uses; when
     * the view is null the error is dropped.
     */
    @Override
    public void onFailure(String errMsg) {
        if (null != presenter.view) {
            presenter.view.showError(errMsg);
        }
    }
}
