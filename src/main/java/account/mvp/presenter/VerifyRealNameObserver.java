/*
 * Handles the result of the BVN name check started by ApplyBalanceNGPresenter.verifyName. It hides
 * loading and passes any non-null result to the view, and a failure is shown as a toast.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class VerifyRealNameObserver extends BaseObserver {

    public final ApplyBalanceNGPresenter presenter;

    public VerifyRealNameObserver(ApplyBalanceNGPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        presenter. view.showLoadingView(false);
        // A null response only hides loading, without calling the view. A non-null one is passed
        // through whether or not it reports success, so the view judges the result.
        if (rsp != null) {

            presenter.view.handleVerifyRealNameResult(rsp);


        }
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtils.showLong(errorMsg);
        presenter. view. showLoadingView(false);
    }
}
