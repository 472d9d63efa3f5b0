/*
 * Forwards the merchant preview response to the presenter's view, or passes the failure message to
 * the view's preview error handler. It adds its subscription to the presenter's disposables as
 * soon as the call is subscribed.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.rsp.MerchantOrderPreviewResp;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class PreviewPayInfoObserver extends BaseObserver<MerchantOrderPreviewResp> {

    public final ThirdPartyMerchantPreviewPresenter presenter;

    public PreviewPayInfoObserver(ThirdPartyMerchantPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MerchantOrderPreviewResp resp) {
        // This does nothing when no view is attached, so a late response never touches a detached
        // screen.
        if (presenter.view != null) {
            presenter.view.showPreviewPayInfo(resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering here, before any result arrives, lets the presenter cancel the request while
        // it is still in flight.
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        if (presenter.view != null) {
            presenter.view.showPreviewPayInfoError(message);
        }
    }
}
