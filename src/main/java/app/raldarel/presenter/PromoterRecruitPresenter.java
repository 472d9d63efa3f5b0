/*
 * Serves the promoter recruitment screen with three requests on the same API service: sending an
 * SMS, applying for an agent relation and querying the level agent list. Each call is subscribed
 * on the RxJava IO scheduler and observed on the Android main thread. Each also has its own
 * observer class, which is given this presenter so it can register the subscription and reach the
 * view. None of them shows a loading view, and the observers check that the view is non-null
 * before using it.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.req.ApplyAgentRelationReq;
import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;
import com.galviza.palmpay.raldarel.bean.req.SendSmsReq;
import com.galviza.palmpay.raldarel.contract.PromoterRecruitContract;

import app.base2.BasePresenter;
import app.remote.RaldaRelApiProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PromoterRecruitPresenter extends BasePresenter<PromoterRecruitContract.IView>
        implements PromoterRecruitContract.IPresenter<PromoterRecruitContract.IView> {

    @Override
    public void sendSms(SendSmsReq req) {
        RaldaRelApiProvider.instance.apiService
                .sendSms(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PromoterSendSmsObserver(this));
    }

    @Override
    public void applyAgentRelation(ApplyAgentRelationReq req) {
        RaldaRelApiProvider.instance.apiService
                .applyAgentRelation(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApplyAgentRelationObserver(this));
    }

    @Override
    public void queryLevelAgentList(QueryLevelAgentReq req) {
        RaldaRelApiProvider.instance.apiService
                .queryLevelAgentList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PromoterQueryLevelAgentObserver(this));
    }
}
