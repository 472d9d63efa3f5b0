/*
 * Presenter that confirms an order for payment and refreshes an order's details by order number.
 * Confirmation goes through the separate ConfirmOrderObserver, while the detail lookup uses an
 * inline BaseObserver that reads view and addDisposable from this presenter directly. Both calls
 * run on an IO thread and deliver results on the Android main thread, so the view is only touched
 * from the UI thread.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.remote.RaldaRelApiProvider;

import com.galviza.palmpay.core.bean.req.ConfirmOrderReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.contract.CustomerOrderPendingContract;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomerOrderPendingPresenter extends BasePresenter<CustomerOrderPendingContract.IView>
        implements CustomerOrderPendingContract.IPresenter<CustomerOrderPendingContract.IView> {


    @Override
    public void confirmOrderToPay(ConfirmOrderReq req) {
        // The request goes to confirmMoneyOutOrder, and ConfirmOrderObserver then shows the
        // ConfirmOrderRsp or the failure message.
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.confirmMoneyOutOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmOrderObserver(this));
    }

    @Override
    public void queryCustomerOrderDetail(String orderNo) {
        // This shares the by-number endpoint with the other presenters, but success goes to
        // showOrderDetailResp and failures to the generic showError.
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
                        CustomerMatchedOrderResp rsp = (CustomerMatchedOrderResp) t;
                        // A detached view leaves the detail response unused.
                        if (view != null){
                            view.showOrderDetailResp(rsp);
                        }
                    }

                    @Override
                    public void onFailure(String failStr) {
                        // The message is logged even when no view remains to show it.
                        LogUtils.e(failStr);
                        if (view != null){
                            view.showError(failStr);
                        }
                    }
                });
    }
}
