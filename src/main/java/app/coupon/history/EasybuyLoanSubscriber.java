/*
 * Forwards the reply of EasybuyRepaymentPresenter.applyEasybuyLoan to that presenter's view on the
 * main thread, through showEasybuyLoanResp or showError. Each callback checks the view for null
 * first.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.rsp.EasybuyLoanResp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class EasybuyLoanSubscriber extends BaseObserver<EasybuyLoanResp> {

    private final EasybuyRepaymentPresenter presenter;

    public EasybuyLoanSubscriber(EasybuyRepaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(EasybuyLoanResp respBase) {
        if (presenter.view != null) {
            presenter.view.showEasybuyLoanResp(respBase);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // This is logged ahead of the null check, so the error is recorded even with no view
        // attached.
        LogUtils.e(errorMsg);
        if (presenter.view != null) {
            presenter.view.showError(errorMsg);
        }
    }
}
