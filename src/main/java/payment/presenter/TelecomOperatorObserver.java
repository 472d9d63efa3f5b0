/*
 * Passes the wallet-operator list from UseMobileWalletPresenter.queryTelecomOperator to the view
 * and registers the subscription through the presenter's addDisposable.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.MobileWalletResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class TelecomOperatorObserver extends BaseObserver<MobileWalletResp> {

    private final UseMobileWalletPresenter presenter;

    public TelecomOperatorObserver(UseMobileWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MobileWalletResp resp) {
        if (null != presenter.view) {
            presenter.view.showTelecomOperatorResp(resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    /**
     * Uses the same showError as the wallet-name lookup; when the view is null the error is
     * dropped.
     */
    @Override
    public void onFailure(String errMsg) {
        if (null != presenter.view) {
            presenter.view.showError(errMsg);
        }
    }
}
