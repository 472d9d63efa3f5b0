/*
 * Loads rewards points history for its view. The request goes to queryRewardsPointsHistory on the
 * io scheduler, and the reply comes back on the main thread to showRewardsPointsHistory, or as a
 * message to showError. The reply is passed on whole; no paging or list state is kept here.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

import com.galviza.palmpay.core.bean.req.RewardsHistoryReq;
import com.galviza.palmpay.core.bean.rsp.RewardsHistoryResp;
import com.galviza.palmpay.ui.mvp.contract.RewardsPointsHistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RewardsPointsHistoryPresenter extends BasePresenter<RewardsPointsHistoryContract.IView>
        implements RewardsPointsHistoryContract.IPresenter {
    @Override
    public void queryRewardsPointsHistory(RewardsHistoryReq req) {
        // Gets the API client through ApiClient.getInstance(), while the other presenters in this
        // package use ApiClient.Holder.INSTANCE.
        ApiClient.getInstance().apiService
                .queryRewardsPointsHistory(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardsHistoryResp>() {
                    @Override
                    public void onSuccess(RewardsHistoryResp rewardsHistoryResp) {
                        // A reply that arrives after the view is detached is dropped.
                        if (view != null) {
                            view.showRewardsPointsHistory(rewardsHistoryResp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showError(message);
                        }
                    }
                });
    }
}
