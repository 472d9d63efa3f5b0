/*
 * Presenter that starts three remote calls and routes each result to the view through its own
 * observer class. Every call runs on an IO thread and delivers on the Android main thread, and
 * each observer registers its subscription here through addDisposable. Order creation and order
 * lookup go through the RaldaRelApiProvider singleton, while the pay preview uses ApiClient.
 */
package app.raldarel.presenter;

import app.merchant.api.ApiClient;
import app.base2.BasePresenter;
import app.remote.RaldaRelApiProvider;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.raldarel.bean.req.CustomerPreOrderReq;
import com.galviza.palmpay.raldarel.contract.CustomerCashPreviewContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashPreviewPresenter extends BasePresenter<CustomerCashPreviewContract.IView>
        implements CustomerCashPreviewContract.IPresenter<CustomerCashPreviewContract.IView> {

    @Override
    public void generateCashInOrOutOrder(CustomerPreOrderReq req) {
        // CustomerPreOrderObserver sends a successful result to showCustomerPreOrderResp and a
        // failure to showCustomerOrderError.
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.createCashInOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomerPreOrderObserver(this));
    }

    @Override
    public void queryCustomerOrderByOrderNo(String orderNo) {
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.queryCustomerOrderByOrderNo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryCustomerOrderObserver(this));
    }

    @Override
    public void queryPreviewPayInfo(PreviewPayInfoReq req) {
        // Unlike the other two calls, a failure here reaches the view through
        // showPreviewPayInfoError and is not logged.
        ApiClient.Holder.INSTANCE.apiService.queryPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewPayInfoObserver(this));
    }
}
