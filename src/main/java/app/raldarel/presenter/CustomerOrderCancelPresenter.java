/*
 * Presenter that sends an order cancellation request on an IO thread and hands the outcome, on the
 * main thread, to OrderCancelObserver, which updates this presenter's view.
 */
package app.raldarel.presenter;

import app.base2.BasePresenter;
import app.remote.RaldaRelApiProvider;

import com.galviza.palmpay.raldarel.bean.req.OrderCancelReq;
import com.galviza.palmpay.raldarel.contract.CustomerOrderCancelContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomerOrderCancelPresenter extends BasePresenter<CustomerOrderCancelContract.IView>
        implements CustomerOrderCancelContract.IPresenter<CustomerOrderCancelContract.IView> {


    @Override
    public void cancelCustomerOrderCancel(OrderCancelReq req) {
        // The request object is passed through unchanged, with no local validation before sending.
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.cancelCustomerOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderCancelObserver(this));
    }
}
