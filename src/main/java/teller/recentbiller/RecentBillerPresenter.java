/*
 * Presenter for the recent-billers screen. It starts the recent-list and delete requests through
 * the teller API client. Each request runs on the IO scheduler and delivers its result on the main
 * thread to an observer that updates the presenter's view.
 */
package teller.recentbiller;

import com.galviza.palmpay.teller.bean.DelFavoriteReq;
import com.galviza.palmpay.teller.bean.RecentListReq;
import com.galviza.palmpay.teller.ui.mvp.contract.RecentBillerContract;

import app.base2.BasePresenter;

import app.teller.api.TellerApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecentBillerPresenter extends BasePresenter<RecentBillerContract.View> implements RecentBillerContract.Presenter {

    @Override
    public void getRecentList(RecentListReq req) {
        // The loading view shown here is hidden by RecentListObserver on success or failure.
        view.showLoadingView(true);
        // Network work runs on the IO scheduler and results arrive on the main thread, where the
        // view may be changed.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getRecentTellerList(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RecentListObserver(this));
    }

    @Override
    public void removeRecentRecord(DelFavoriteReq req) {
        // No loading view is shown for deletion, and DeleteFavoriteObserver triggers the list
        // refresh.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.delFavorite(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteFavoriteObserver(this));
    }
}
