/*
 * Passes the cancellation result from CustomerOrderCancelPresenter to its view as a
 * CustomerOrderCancelResp, logging and showing failures through showError.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.raldarel.bean.rsp.CustomerOrderCancelResp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class OrderCancelObserver extends BaseObserver {

    private final CustomerOrderCancelPresenter presenter;

    public OrderCancelObserver(CustomerOrderCancelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is registered on the presenter the same way as in every BaseObserver
        // subclass in this package.
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        CustomerOrderCancelResp rsp = (CustomerOrderCancelResp) t;
        // A null view drops the response.
        if (presenter.view != null){
            presenter.view.showOrderCancelResp(rsp);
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
