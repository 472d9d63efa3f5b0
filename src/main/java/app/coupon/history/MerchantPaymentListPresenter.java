/*
 * Loads the merchant list and unbinds merchants, showing the view's loading indicator while a
 * request runs. queryMerchantList hides it on every reply or failure and passes either the list or
 * a message; unbind hands its reply to UnbindMerchantObserver, which on success calls
 * queryMerchantList again so the list reflects the removal.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.rsp.MerchantListRsp;
import com.galviza.palmpay.ui.mvp.contract.MerchantPaymentListContract;

import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MerchantPaymentListPresenter extends BasePresenter<MerchantPaymentListContract.View> implements MerchantPaymentListContract.Presenter {

    @Override
    public void queryMerchantList() {
        // Loading is switched on before subscribing, and both callbacks below switch it off before
        // anything else.
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService
                .queryMerchantList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        MerchantListRsp rsp = (MerchantListRsp) result;
                        view.showLoadingView(false);
                        if (rsp.isSuccess()) {
                            view.updateMerchantList(rsp.data);
                        } else {
                            view.showFailMessage(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String error) {
                        view.showLoadingView(false);
                        view.showFailMessage(error);
                    }
                });
    }

    @Override
    public void unbind(String id) {
        // After a successful unbind the indicator stays on until the reloaded list arrives and
        // queryMerchantList turns it off.
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService
                .unbindMerchant(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnbindMerchantObserver(this));
    }
}
