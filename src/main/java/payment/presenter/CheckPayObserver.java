/*
 * Delivers the result of a pay-check request to the presenter's view, on success or on failure,
 * and registers each subscription through the presenter's addDisposable.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.CheckPayResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CheckPayObserver extends BaseObserver<CheckPayResp> {

    private final CheckPayPresenter presenter;
    /**
     * Kept so that the verify method of the original request goes back to the view along with the
     * response.
     */
    private final CheckPayReq req;

    public CheckPayObserver(CheckPayPresenter presenter, CheckPayReq req) {
        this.presenter = presenter;
        this.req = req;
    }

    @Override
    public void onSuccess(CheckPayResp resp) {
        if (null != presenter.view) {
            presenter.view.showCheckPayResult(req.verifyMethod, resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String errMsg) {
        if (null != presenter.view) {
            presenter.view.checkPayFail(errMsg);
        }
    }
}
