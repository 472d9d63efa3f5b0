/*
 * Forwards the CommonResult of CustomerOrderResultPresenter's evaluation call to its view, and
 * logs and shows any failure through showError.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class EvaluationObserver extends BaseObserver {

    private final CustomerOrderResultPresenter presenter;

    public EvaluationObserver(CustomerOrderResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        // Only the cast is done here, and the result's contents are not checked before display.
        CommonResult rsp = (CommonResult) t;
        // Results that arrive after the view is cleared are dropped.
        if (presenter.view != null){
            presenter.view.showEvaluationResp(rsp);
        }
    }

    @Override
    public void onFailure(String failStr) {
        LogUtils.e(failStr);
        if (presenter.view != null){
            presenter.view.showError(failStr);
        }
    }
}
