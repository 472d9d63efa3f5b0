/*
 * Delivers the pay preview result of CashPreviewPresenter's queryPreviewPayInfo to the view, using
 * dedicated success and error methods.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;

import io.reactivex.disposables.Disposable;

public class PreviewPayInfoObserver extends BaseObserver {

    private final CashPreviewPresenter presenter;

    public PreviewPayInfoObserver(CashPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        PreviewPayInfoResp rsp = (PreviewPayInfoResp) t;
        if (presenter.view != null){
            presenter.view.showPreviewPayInfo(rsp);
        }
    }

    @Override
    public void onFailure(String failStr) {
        // Unlike the sibling observers, failures are not written to the log. The message only
        // reaches the view, and only if the view is still attached.
        if (presenter.view != null){
            presenter.view.showPreviewPayInfoError(failStr);
        }
    }
}
