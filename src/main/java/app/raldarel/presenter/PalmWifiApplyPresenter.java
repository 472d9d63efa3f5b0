/*
 * Backs the Wi-Fi application screen with three requests: submitting the application, loading the
 * shop list and loading the deployment area list. Each request runs on the RxJava IO scheduler and
 * reports on the Android main thread. applyWifi hands its reply to ApplyWifiObserver. The two list
 * queries use inline observers that toggle the loading view only when the caller asked for it, and
 * they pass the isLoadMore flag to the view untouched.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.rsp.ShopListRsp;
import com.galviza.palmpay.raldarel.bean.req.ApplyWifiReq;
import com.galviza.palmpay.raldarel.bean.rsp.WifiDeployAreaListRsp;
import com.galviza.palmpay.raldarel.contract.PalmWifiApplyContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.remote.RaldaRelApiProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PalmWifiApplyPresenter extends BasePresenter<PalmWifiApplyContract.View> implements PalmWifiApplyContract.Presenter {
    @Override
    public void applyWifi(ApplyWifiReq req) {
        // The loading view is always shown here, and ApplyWifiObserver hides it on both success
        // and failure.
        view.showLoadingView(true);
        RaldaRelApiProvider.instance.apiService.applyWifi(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApplyWifiObserver(this));
    }

    /**
     * 查询商户列表
     */
    @Override
    public void queryShopList(boolean showLoading, boolean isLoadMore) {
        // showLoading lets a caller refresh without a loading view. The same flag is checked again
        // in both callbacks, so the view is hidden only if this call showed it.
        if(showLoading){
            this.view.showLoadingView(true);
        }
        // The list request itself takes no paging arguments; isLoadMore is only handed back
        // alongside the response.
        ApiClient.Holder.INSTANCE
                .apiService
                .queryShopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // addDisposable belongs to the enclosing presenter and is reached from
                        // inside the anonymous observer.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        ShopListRsp rsp = (ShopListRsp) t;
                        if(showLoading){
                            view.showLoadingView(false);
                        }
                        // When the response reports failure, only a toast is shown and the view's
                        // list handler is not called.
                        if(rsp.isSuccess()){
                            view.handleShopListRsp(rsp, isLoadMore);
                        }else{
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                   // Errors reaching onFailure toast the given message after the conditional hide.
                   if(showLoading){
                            view.showLoadingView(false);
                        }
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public void queryWifiDeployAreaList(boolean showLoading, boolean isLoadMore) {
        if(showLoading){
            view.showLoadingView(true);
        }
        // Mirrors queryShopList for deployment areas, but calls the RaldaRelApiProvider service
        // instead of ApiClient.
        RaldaRelApiProvider.instance.apiService.queryWifiDeployAreaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        WifiDeployAreaListRsp rsp = (WifiDeployAreaListRsp) t;
                        if(showLoading){
                            view.showLoadingView(false);
                        }
                        if(rsp.isSuccess()){
                            view.handleWifiDeployAreaListRsp(rsp, isLoadMore);
                        }else{
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if(showLoading){
                            view.showLoadingView(false);
                        }
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
