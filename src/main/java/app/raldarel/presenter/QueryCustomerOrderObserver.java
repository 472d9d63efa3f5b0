/*
 * Forwards the result of CashPreviewPresenter's order-by-number lookup to its view, logging
 * failures and sending them to showQueryCustomerOrderError rather than a generic error method.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class QueryCustomerOrderObserver extends BaseObserver {

    private final CashPreviewPresenter presenter;

    public QueryCustomerOrderObserver(CashPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        // A response of any other type throws ClassCastException here.
        CustomerMatchedOrderResp rsp = (CustomerMatchedOrderResp) t;
        // If the view has gone, the order response is discarded.
        if (presenter.view != null){
            presenter.view.showQueryCustomerOrderResp(rsp);
        }
    }

    @Override
    public void onFailure(String failStr) {
        LogUtils.e(failStr);
        if (presenter.view != null){
            presenter.view.showQueryCustomerOrderError(failStr);
        }
    }
}
