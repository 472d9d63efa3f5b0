/*
 * Delivers the reply of the analysisPalmpayOutCode request to the view of QrcodeScanPresenter. A
 * successful reply goes to showAnalysisPalmpayOutCode, while a failure message is logged and then
 * shown through showQrcodeDataError.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.rsp.AnalysisPalmpayOutCodeRsp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class AnalysisPalmpayOutCodeObserver extends BaseObserver<AnalysisPalmpayOutCodeRsp> {
    private final QrcodeScanPresenter presenter;

    public AnalysisPalmpayOutCodeObserver(QrcodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AnalysisPalmpayOutCodeRsp rsp) {
        // A null view means the reply is dropped without any other effect.
        if (presenter.view != null) {
            presenter.view.showAnalysisPalmpayOutCode(rsp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the presenter through addDisposable, so its lifetime is tied
        // to the presenter.
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        LogUtils.e(message);
        if (presenter.view != null) {
            presenter.view.showQrcodeDataError(message);
        }
    }
}
