/*
 * Passes the limit-amount response for SelectPaymentPresenter.queryLimitAmount to the view and
 * registers the subscription with that presenter.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class QueryLimitAmountObserver extends BaseObserver<QueryLimitAmountResp> {

    private final SelectPaymentPresenter<?> presenter;

    public QueryLimitAmountObserver(SelectPaymentPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QueryLimitAmountResp resp) {
        if (null != presenter.view) {
            presenter.view.queryLimitAmountOK(resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    /**
     * Errors reuse the view's payment-method error display and leave the loading view as it is.
     */
    @Override
    public void onFailure(String errMsg) {
        if (null != presenter.view) {
            presenter.view.showPaymentMethodError(errMsg);
        }
    }
}
