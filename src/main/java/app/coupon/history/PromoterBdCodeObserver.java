/*
 * Finishes the promoter code parse that parsePromoterBdCode started. The loading view is hidden on
 * either outcome. A reply goes to the view with the scanned code and type, and a failure is shown
 * as a toast.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.rsp.ParsePromoterBdCodeRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class PromoterBdCodeObserver extends BaseObserver<ParsePromoterBdCodeRsp> {
    private final QrcodeScanPresenter presenter;
    private final String qrcode;
    /**
     * The type exactly as the caller passed it, not the "1"/"0" flag that the presenter derived
     * from it and sent to the server.
     */
    private final String type;

    public PromoterBdCodeObserver(QrcodeScanPresenter presenter, String qrcode, String type) {
        this.presenter = presenter;
        this.qrcode = qrcode;
        this.type = type;
    }

    @Override
    public void onSuccess(ParsePromoterBdCodeRsp rsp) {
        if (presenter.view != null) {
            presenter.view.showLoadingView(false);
            presenter.view.handleParsePromoterCodeRsp(rsp,qrcode,type);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        if (presenter.view != null) {
            presenter.view.showLoadingView(false);
        }
        // The toast sits outside the null check, so it shows even when no view is attached.
        ToastUtils.showLong(message);
    }
}
