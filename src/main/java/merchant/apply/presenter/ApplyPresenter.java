/*
 * Drives the first merchant-application step: bank list, country region list, supporter info and
 * submission of the application. Every request subscribes on the io scheduler, delivers on the
 * main thread and registers its Disposable through addDisposable. Region, supporter and submit
 * requests show the loading view first, and each of their result paths hides it; the bank list
 * runs without a loading view.
 */
package merchant.apply.presenter;

import com.galviza.palmpartner.merchant.bean.req.ApplyMerchantReq;
import com.galviza.palmpartner.merchant.ui.contract.MerchantApplyStep1Contract;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.raldarel.bean.rsp.QuerySupporterInfoRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.remote.RaldaRelApiProvider;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import merchant.api.MerchantApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyPresenter extends BasePresenter<MerchantApplyStep1Contract.View>
        implements MerchantApplyStep1Contract.Presenter {

    @Override
    public void loadBankList() {
        ApiClient.Holder.INSTANCE.apiService
                .queryBankList(new QueryBankListReq(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        QueryBankListRsp res = (QueryBankListRsp) o;
                        if (res.isSuccess()) {
                            List<BankInfo> bankList = res.data;
                            // A null or empty list leaves the view's current bank list as it is
                            // rather than clearing it.
                            if (bankList != null && !bankList.isEmpty()) {
                                view.updateBankList(res.data);
                            }
                        } else {
                            // A business failure only shows the server message; the view is not
                            // told.
                            ToastUtils.showLong(res.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String reason) {
                        ToastUtils.showLong(reason);
                    }
                });
    }

    @Override
    public void queryRegionList(String countryCode, int pageNumber, boolean isLoadMore) {
        // Shown before the request so that both onSuccess and onFailure below can hide it.
        view.showLoadingView(true);
        // The key combines the method name with the country code, so each country gets its own
        // cache entry.
        String cacheKey = DiskCache.buildKey(StringBuilderUtils.combine("getCountryRegionList", countryCode));
        // The network result passes through a CacheWriter keyed with the same cacheKey that
        // readCacheAsync reads below.
        Observable<CountryRegionList> netObservable = ApiClient.Holder.INSTANCE.apiService
                .getCountryRegionList(countryCode)
                .compose(new CacheWriter(cacheKey));

        // 先读取缓存，再请求网络
        Observable<CountryRegionList> chain = Observable.concat(
                CommonUtils.readCacheAsync(cacheKey, CountryRegionList.class), netObservable);
        // concat subscribes to the network only after the cache source completes, so onSuccess can
        // run twice, first with cached data and then with fresh data, each time with the same
        // pageNumber and isLoadMore. A network failure after cached data was delivered still
        // reaches onFailure.
        chain
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object rsp) {
                        CountryRegionList res = (CountryRegionList) rsp;
                        view.showLoadingView(false);
                        if (res.isSuccess()) {
                            // pageNumber and isLoadMore are not part of the request, which sends
                            // only countryCode; they are passed through so the view can place the
                            // data.
                            view.handleCountryRegionListData(res.data, pageNumber, isLoadMore);
                        } else {
                            // The loading view is already hidden above, so a failed response only
                            // shows its message.
                            ToastUtils.showLong(res.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String reason) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(reason);
                    }
                });
    }

    @Override
    public void querySupporterInfo() {
        view.showLoadingView(true);

        RaldaRelApiProvider.Holder.INSTANCE.apiService
                .querySupporterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        QuerySupporterInfoRsp rsp = (QuerySupporterInfoRsp) response;
                        view.showLoadingView(false);
                        // The response goes to the view without an isSuccess check; the view
                        // decides how to treat a failed response.
                        view.handleSupporterInfo(rsp);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String reason) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(reason);
                    }
                });
    }

    @Override
    public void submitApplication(ApplyMerchantReq request) {
        view.showLoadingView(true);
        // SubmitApplicationObserver hides the loading view shown above and hands the result to the
        // view.
        MerchantApiClient.Holder.instance.apiService
                .applyAsMerchant(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitApplicationObserver(this));
    }
}
