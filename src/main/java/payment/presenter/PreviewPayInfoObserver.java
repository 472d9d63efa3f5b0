/*
 * Handles the preview-pay-info response that SelectPaymentPresenter requests before it loads
 * payment methods. A successful response sets the pay amount on the view and then calls
 * fetchPaymentMethods, which chains the second request. A response marked unsuccessful, or a
 * failed call, ends the flow: the loading view is hidden and an error is shown.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class PreviewPayInfoObserver extends BaseObserver<PreviewPayInfoResp> {

    private final SelectPaymentPresenter<?> presenter;

    public PreviewPayInfoObserver(SelectPaymentPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PreviewPayInfoResp resp) {
        if (resp.isSuccess()) {
            if (resp.getData() != null && null != presenter.view) {
                presenter.view.setPayAmount(resp.getData().payAmount);
            }
            // Runs for every successful response, even with null data or no view, so the
            // payment-method request always follows.
            presenter.fetchPaymentMethods();
        } else {
            if (null != presenter.view) {
                presenter.view.showLoadingView(false);
                presenter.view.showPaymentMethodError(resp.getRespMsg());
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String errMsg) {
        if (null != presenter.view) {
            presenter.view.showLoadingView(false);
            presenter.view.showPaymentMethodError(errMsg);
        }
    }


}
