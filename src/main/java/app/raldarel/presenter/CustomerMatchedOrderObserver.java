/*
 * Delivers the matched-order result of CustomerCashOrderMapPresenter's
 * queryMatchedCashInOrOutOrder to its view, logging failures and showing them through the generic
 * showError.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class CustomerMatchedOrderObserver extends BaseObserver {

    private final CustomerCashOrderMapPresenter presenter;

    public CustomerMatchedOrderObserver(CustomerCashOrderMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is stored on the presenter so it is held alongside the presenter's
        // other subscriptions.
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        CustomerMatchedOrderResp rsp = (CustomerMatchedOrderResp) t;
        // A null view means there is no screen to update, so the response is dropped without
        // error.
        if (presenter.view != null){
            presenter.view.showCustomerMatchedOrderResp(rsp);
        }
    }

    @Override
    public void onFailure(String failStr) {
        LogUtils.e(failStr);
        if (presenter.view != null){
            presenter.view.showError(failStr);
        }
    }
}
