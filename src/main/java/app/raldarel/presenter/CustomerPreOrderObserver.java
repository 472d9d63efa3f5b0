/*
 * Handles the order-creation result for CashPreviewPresenter. It passes a CustomerPreOrderResp to
 * the view and routes failures, after logging them, to showCustomerOrderError instead of a generic
 * error handler.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.raldarel.bean.rsp.CustomerPreOrderResp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class CustomerPreOrderObserver extends BaseObserver {

    private final CashPreviewPresenter presenter;

    public CustomerPreOrderObserver(CashPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        CustomerPreOrderResp rsp = (CustomerPreOrderResp) t;
        // This is skipped when the view is null, which discards the created order's response.
        if (presenter.view != null){
            presenter.view.showCustomerPreOrderResp(rsp);
        }
    }

    @Override
    public void onFailure(String failStr) {
        LogUtils.e(failStr);
        if (presenter.view != null){
            presenter.view.showCustomerOrderError(failStr);
        }
    }
}
