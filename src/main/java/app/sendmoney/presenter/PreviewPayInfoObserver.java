/*
 * Passes the payment preview reply requested by TransferConfirmPresenter.queryPreviewPayInfo to
 * that presenter's view, or the error message on failure. It gives the subscription to the
 * presenter's addDisposable.
 */
package app.sendmoney.presenter;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class PreviewPayInfoObserver extends BaseObserver {
    private final TransferConfirmPresenter presenter;

    public PreviewPayInfoObserver(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        PreviewPayInfoResp resp = (PreviewPayInfoResp) obj;
        // When the view is null the reply is dropped without a trace.
        if (presenter.view != null) {
            presenter.view.showPreviewPayInfo(resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.view != null) {
            presenter.view.showPreviewPayInfoError(msg);
        }
    }
}
