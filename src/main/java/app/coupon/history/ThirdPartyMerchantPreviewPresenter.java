/*
 * Starts the two merchant-preview network calls through the shared API client and routes each
 * response to its own observer, which updates this presenter's view. Each call does its network
 * work on the IO scheduler and delivers its result on the Android main thread, so the observers
 * can touch views directly. The observers register the subscriptions through addDisposable.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.req.MerchantOrderCompleteReq;
import com.galviza.palmpay.core.bean.req.MerchantOrderPreviewReq;
import com.galviza.palmpay.ui.mvp.contract.ThirdPartyMerchantPreviewContract$IView;
import com.galviza.palmpay.ui.mvp.contract.ThirdPartyMerchantPreviewContract$IPresenter;

import app.merchant.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import payment.presenter.SelectPaymentPresenter;

public class ThirdPartyMerchantPreviewPresenter extends SelectPaymentPresenter<ThirdPartyMerchantPreviewContract$IView>
        implements ThirdPartyMerchantPreviewContract$IPresenter<ThirdPartyMerchantPreviewContract$IView> {
    @Override
    public void completeMerchantOrder(MerchantOrderCompleteReq req) {
        // Nothing is returned to the caller. Success or failure reaches the view only through
        // MerchantOrderObserver.
        ApiClient.Holder.INSTANCE.apiService
                .completeMerchantOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MerchantOrderObserver(this));
    }

    @Override
    public void queryPreviewPayInfo(MerchantOrderPreviewReq req) {
        // Uses the same threading as completeMerchantOrder. The result is shown through
        // showPreviewPayInfo, or through showPreviewPayInfoError on failure.
        ApiClient.Holder.INSTANCE.apiService
                .queryMerchantPreviewInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewPayInfoObserver(this));
    }
}
