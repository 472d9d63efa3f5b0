/*
 * Drives the Ghana account level-up screen. getIdIdentityList loads the ID type list, reading the
 * cached copy before requesting the network one, and lets the view offer a retry on any failure.
 * upgradePalmPayLevel sends the upgrade request. UpgradeLevelObserver then refetches the user on
 * success, and GhanaUserUpdateObserver reports the final result. Both observers work on this
 * presenter's view and disposables.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.ui.mvp.contract.PalmPayLevelUpGhanaContract;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.account.UpgradeGhanaLevelReq;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PalmPayLevelUpGhanaPresenter extends
        BasePresenter<PalmPayLevelUpGhanaContract.View> implements PalmPayLevelUpGhanaContract.Presenter {

    @Override
    public void getIdIdentityList() {
        view.showLoadingView(true);
        // The same key is used to read the cache and by the CacheWriter on the network source
        // below, so both refer to one entry.
        String cacheKey = DiskCache.buildKey("getIdIdentityList2");
        // CacheWriter wraps only the network source, so only network responses pass through it,
        // while cached responses do not.
        Observable<IdIdentityListRsp> networkSource = ApiClient.Holder.INSTANCE.apiService
                .getIdIdentityList("2")
                .compose(new CacheWriter(cacheKey));

        // Cached response first, then the fresh one from the network
        Observable.concat(CommonUtils.readCacheAsync(cacheKey, IdIdentityListRsp.class)
                , networkSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IdIdentityListRsp>() {
                    // Each subscription is handed to the presenter through addDisposable.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(IdIdentityListRsp rsp) {
                        view.showLoadingView(false);
                        // If both the cached and the network response arrive, each one passes
                        // through this check in turn, and the view is updated or a retry is
                        // offered for each.
                        if (rsp.isSuccess()) {
                            view.handleIdIdentityListRsp(rsp);
                        } else {
                            view.showRetryIdentityListDialog(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // An error from the cache read ends the concat before the network request
                        // is subscribed, so that error also arrives here.
                        view.showLoadingView(false);
                        view.showRetryIdentityListDialog(errorMsg);
                    }
                });
    }

    @Override
    public void upgradePalmPayLevel(UpgradeGhanaLevelReq req) {
        // Loading stays on through the upgrade and any user refetch that follows.
        // UpgradeLevelObserver or GhanaUserUpdateObserver turns it off.
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService.upgradeGhanaPalmPayLevel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpgradeLevelObserver(this));
    }
}
