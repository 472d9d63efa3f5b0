/*
 * Loads pages of the level agent list for the recruit partner list screen. The request runs on the
 * RxJava IO scheduler. An inline observer on the Android main thread passes the response or
 * failure message to the view together with the page number of the request, but only when a view
 * is present.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;
import com.galviza.palmpay.raldarel.contract.RecruitPartnerListContract;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.remote.RaldaRelApiProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecruitPartnerListPresenter extends BasePresenter<RecruitPartnerListContract.IView>
        implements RecruitPartnerListContract.IPresenter<RecruitPartnerListContract.IView> {

    @Override
    public void queryLevelAgentList(QueryLevelAgentReq req) {
        RaldaRelApiProvider.instance.apiService
                .queryLevelAgentList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        QueryLevelAgentListResp resp = (QueryLevelAgentListResp) t;
                        if (view != null) {
                            // The page number is read from the captured request rather than the
                            // response, so the view gets the page this call asked for even if the
                            // reply arrives after that of a later request.
                            view.showQueryLevelAgentListResp(resp, req.getPageNum());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            // Failures carry the same page number, so the view can tell which page
                            // failed to load.
                            view.showError(msg, req.getPageNum());
                        }
                    }
                });
    }
}
