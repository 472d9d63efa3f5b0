/*
 * Presenter that submits an evaluation of an order on an IO thread and lets EvaluationObserver
 * report the CommonResult or the failure to this presenter's view on the main thread.
 */
package app.raldarel.presenter;

import app.base2.BasePresenter;
import app.remote.RaldaRelApiProvider;

import com.galviza.palmpay.raldarel.bean.req.SaveEvaluationReq;
import com.galviza.palmpay.raldarel.contract.CustomerOrderResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomerOrderResultPresenter extends BasePresenter<CustomerOrderResultContract.IView>
        implements CustomerOrderResultContract.IPresenter<CustomerOrderResultContract.IView> {

    @Override
    public void customerEvaluation(SaveEvaluationReq req) {
        // Nothing is cached, so each call sends a new request.
        RaldaRelApiProvider.SingletonHolder.instance.raldaRelApi.saveEvaluation(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EvaluationObserver(this));
    }
}
