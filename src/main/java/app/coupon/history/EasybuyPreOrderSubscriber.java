/*
 * Delivers the repayment order created by
 * EasybuyRepaymentPreviewPresenter.createEasybuyRepaymentOrder to its view on the main thread. A
 * success goes to showEasybuyRepaymentOrder and a failure message goes to
 * showEasybuyOrderRepaymentError. Both paths skip the view when it is null, and the subscription
 * is registered with the presenter through addDisposable.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.rsp.EasybuyPreOrderResp;

import io.reactivex.disposables.Disposable;

public class EasybuyPreOrderSubscriber extends BaseObserver<EasybuyPreOrderResp> {

    private final EasybuyRepaymentPreviewPresenter presenter;

    public EasybuyPreOrderSubscriber(EasybuyRepaymentPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(EasybuyPreOrderResp easybuyPreviewResp) {

        if (presenter.view != null) {
            presenter.view.showEasybuyRepaymentOrder(easybuyPreviewResp);
        }
    }

    @Override
    public void onFailure(String msg) {

        if (presenter.view != null) {
            presenter.view.showEasybuyOrderRepaymentError(msg);
        }
    }
}
