/*
 * Presenter that loads the customer's matched order, supporter locations and an order looked up by
 * number, each as an RxJava call run on an IO thread with results delivered on the main thread.
 * The first two calls use separate observer classes that read this presenter's view and
 * addDisposable. The order-by-number lookup uses an inline BaseObserver that reaches the same
 * members directly. Every subscription is registered through addDisposable.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.remote.RaldaRelApiProvider;

import com.galviza.palmpay.raldarel.bean.req.SupportLocationReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.contract.CustomerCashOrderMapContract;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomerCashOrderMapPresenter extends BasePresenter<CustomerCashOrderMapContract.IView>
        implements CustomerCashOrderMapContract.IPresenter<CustomerCashOrderMapContract.IView> {


    @Override
    public void queryMatchedCashInOrOutOrder() {
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.queryCustomerOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomerMatchedOrderObserver(this));
    }

    @Override
    public void querySupportLocation(SupportLocationReq req) {
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.querySupporterLocation(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupportLocationObserver(this));
    }

    @Override
    public void queryCustomerOrderByOrderNo(String orderNo) {
        // This uses the same endpoint as CashPreviewPresenter's lookup, but failures go to
        // showQueryCustomerOrderError rather than the shared showError, so the view can treat a
        // failed lookup separately.
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.queryCustomerOrderByOrderNo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // This throws ClassCastException if the call emits anything other than
                        // CustomerMatchedOrderResp.
                        CustomerMatchedOrderResp rsp = (CustomerMatchedOrderResp) t;
                        // The view is null once it has been detached, and the response is then
                        // discarded.
                        if (view != null){
                            view.showQueryCustomerOrderResp(rsp);
                        }
                    }

                    @Override
                    public void onFailure(String failStr) {
                        LogUtils.e(failStr);
                        if (view != null){
                            view.showQueryCustomerOrderError(failStr);
                        }
                    }
                });

    }
}
