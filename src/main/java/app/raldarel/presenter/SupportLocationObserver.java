/*
 * Delivers the supporter-location response for CustomerCashOrderMapPresenter to its view, and logs
 * failures before passing them to showError.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.raldarel.bean.rsp.SupportLocationResp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class SupportLocationObserver extends BaseObserver {

    private final CustomerCashOrderMapPresenter presenter;

    public SupportLocationObserver(CustomerCashOrderMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is registered with the map presenter through addDisposable, like the
        // matched-order observer.
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        SupportLocationResp rsp = (SupportLocationResp) t;
        // Responses that arrive after the view is cleared are dropped without notice.
        if (presenter.view != null){
            presenter.view.showSupportLocationResp(rsp);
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
