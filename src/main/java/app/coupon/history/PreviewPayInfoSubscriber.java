/*
 * Passes the reply of EasybuyRepaymentPreviewPresenter.queryPreviewPayInfo to that presenter's
 * view on the main thread. A success goes to showPreviewPayInfo, and a failure message goes to
 * showPreviewPayInfoError. A null view makes either callback do nothing, and the subscription is
 * kept by the presenter through addDisposable.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;

import io.reactivex.disposables.Disposable;

public class PreviewPayInfoSubscriber extends BaseObserver<PreviewPayInfoResp> {

    private final EasybuyRepaymentPreviewPresenter presenter;

    public PreviewPayInfoSubscriber(EasybuyRepaymentPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(PreviewPayInfoResp previewPayInfoResp) {

        if (presenter.view != null) {
            presenter.view.showPreviewPayInfo(previewPayInfoResp);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.view != null) {
            presenter.view.showPreviewPayInfoError(msg);
        }
    }
}
