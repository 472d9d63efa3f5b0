/*
 * Fetches the signed-in member's account info. concat shows a disk-cached copy first when one
 * exists and then the network result, and AllAccountInfoObserver handles both. The network stream
 * passes through CacheWriter under the same key that the cache read uses.
 */
package app.coupon.history;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.ui.mvp.contract.WalletInfoContract$IPresenter;
import com.galviza.palmpay.ui.mvp.contract.WalletInfoContract$IView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletInfoPresenter extends BasePresenter<WalletInfoContract$IView>
        implements WalletInfoContract$IPresenter<WalletInfoContract$IView> {

    @Override
    public void queryAllAccountInfo() {
        // The key includes the member id, so one member's cached info is not read for another.
        String cacheKey = DiskCache.buildKey(UserPrefs.getInstance().getMemberId() + "allAccountInfo");
        Observable<AllAccountInfoResp> source = ApiClient.Holder.INSTANCE.apiService.queryPromoterAccountInfo()
                .compose(new CacheWriter(cacheKey));
        Observable<AllAccountInfoResp> cache = CommonUtils.readCacheAsync(cacheKey, AllAccountInfoResp.class);
        Observable.concat(cache, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllAccountInfoObserver(this));
    }
}
