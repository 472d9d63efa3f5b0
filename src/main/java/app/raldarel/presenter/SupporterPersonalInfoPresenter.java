/*
 * Backs the supporter personal info form: it loads the identity list, loads region lists per
 * country and submits the application. Each call shows the loading indicator, runs on the IO
 * scheduler and reports on the main thread. The submission continues in SubmitApplicationObserver,
 * which refreshes the user before the view sees the result. Region lists come from a per-country
 * disk cache before the network.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.raldarel.bean.req.ApplySupporterReq;
import com.galviza.palmpay.raldarel.contract.SupporterPersonalInfoContract;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.remote.RaldaRelApiProvider;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SupporterPersonalInfoPresenter
        extends BasePresenter<SupporterPersonalInfoContract.View>
        implements SupporterPersonalInfoContract.Presenter {

    @Override
    public void getIdIdentityList(boolean isRetry) {
        view.showLoadingView(true);
        // Unlike the BVN screen, this call reads no cache, so each invocation goes to the network.
        ApiClient.Holder.INSTANCE.apiService.getIdIdentityList("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IdIdentityListRsp>() {
                    @Override
                    public void onSuccess(IdIdentityListRsp response) {
                        view.showLoadingView(false);
                        if (response.isSuccess()) {
                            view.handleIdIdentityListRsp(response, isRetry);
                        } else {
                            view.showRetryIdentityListDialog(response.getRespMsg(), isRetry);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        SupporterPersonalInfoPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        // A transport failure shows only a toast, while a rejected response offers
                        // a retry dialog.
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public void queryRegionList(final String countryCode, final int type, final boolean keepSelection) {
        view.showLoadingView(true);
        // The country code is part of the key, so each country's region list is cached under its
        // own entry.
        String key = DiskCache.buildKey(StringBuilderUtils.join("getCountryRegionList", countryCode));
        Observable<CountryRegionList> rsp = RaldaRelApiProvider.instance.api.getCountryRegionList(countryCode)
                .compose(new CacheWriter(key));

        // concat subscribes to the network request only after the cache read completes, and the
        // request's result passes through CacheWriter with the same key.
        Observable.concat(CommonUtils.readCacheAsync(key, CountryRegionList.class), rsp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CountryRegionList>() {
                    @Override
                    public void onSuccess(CountryRegionList countryRegionList) {
                        view.showLoadingView(false);

                        if (countryRegionList.isSuccess()) {
                            view.handleCountryRegionListData(countryRegionList.data, type, keepSelection);
                        } else {
                            ToastUtils.showLong(countryRegionList.getRespMsg());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        SupporterPersonalInfoPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public void submitApplication(ApplySupporterReq req) {

        // On success the indicator stays visible through the user refresh and is hidden by
        // ApplicationResultObserver.
        view.showLoadingView(true);

        RaldaRelApiProvider.instance.api.applyAsSupporter(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitApplicationObserver(this));
    }
}
