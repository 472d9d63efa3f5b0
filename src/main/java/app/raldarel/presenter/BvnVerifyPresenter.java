/*
 * Drives the BVN verification screen: each method shows the loading indicator, runs an API call on
 * the IO scheduler and delivers the result on the main thread to an observer that updates the
 * view. Verification and level upgrade both end in refreshUser, whose observer reports the final
 * success. The identity list is read from a disk cache before the network is asked.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.account.UpgradeGhanaLevelReq;
import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.raldarel.contract.SupporterBvnVerifyContract;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BvnVerifyPresenter extends BasePresenter<SupporterBvnVerifyContract.View> implements SupporterBvnVerifyContract.Presenter {

    @Override
    public void getIdIdentityList() {
        view.showLoadingView(true);
        // The key ends with the same 2 passed as the request argument below. It is shared by the
        // cache read and by the CacheWriter applied to the request.
        String key = DiskCache.buildKey("getIdIdentityList2");
        Observable<IdIdentityListRsp> request =
                ApiClient.Holder.INSTANCE.apiService.getIdIdentityList("2")
                        .compose(new CacheWriter(key));
        // concat subscribes to the cache read first and to the network request only after the
        // cache read completes, so a cached list, if any, is emitted ahead of the fresh one.
        Observable.concat(CommonUtils.readCacheAsync(key, IdIdentityListRsp.class), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IdIdentityListRsp>() {
                    @Override
                    public void onSuccess(IdIdentityListRsp response) {
                        view.showLoadingView(false);
                        if (response.isSuccess()) {
                            view.handleIdIdentityListRsp(response);
                        } else {
                            // A rejected response and a failed request both offer a retry dialog
                            // rather than a toast.
                            view.showRetryIdentityListDialog(response.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        BvnVerifyPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        view.showRetryIdentityListDialog(msg);
                    }
                });
    }

    @Override
    public void sendBvnSms(String bvnNum) {
        view.showLoadingView(true);
        BvnSmsReq request = new BvnSmsReq();
        request.bvn = bvnNum;
        ApiClient.Holder.INSTANCE.apiService.bvnSendSms(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BvnSmsObserver(this));
    }

    @Override
    public void verifyBvn(BvnAddWithdrawCardReq bvnReq) {
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService.bvnVerify(bvnReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BvnVerifyObserver(this));
    }

    @Override
    public void upgradePalmPayLevel(UpgradeGhanaLevelReq upgradeLevelReq) {
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService
                .upgradeGhanaPalmPayLevel(upgradeLevelReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpgradeLevelObserver(this));
    }

    /**
     * Called by BvnVerifyObserver and UpgradeLevelObserver after a successful call, with the
     * loading indicator still showing; RefreshUserObserver hides it and reports success.
     */
    public static void refreshUser(BvnVerifyPresenter presenter) {
        MainApplication.getInstance()
                .getRepository()
                .refreshUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshUserObserver(presenter));
    }
}
