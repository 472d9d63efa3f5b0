/*
 * Forwards the result of the merchant-order completion request to the presenter's view, as the
 * returned result or as an error message. It also registers its subscription with the presenter so
 * that it is disposed together with the presenter's other requests.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class MerchantOrderObserver extends BaseObserver<CommonResult> {

    public final ThirdPartyMerchantPreviewPresenter presenter;

    public MerchantOrderObserver(ThirdPartyMerchantPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResult result) {
        // The view can be detached before the response arrives. When it is, the update is skipped.
        if (presenter.view != null) {
            presenter.view.showMerchantOrder(result);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        // The same check applies on failure, so an error that arrives after the view is gone is
        // dropped silently.
        if (presenter.view != null) {
            presenter.view.showMerchantOrderError(message);
        }
    }

}
