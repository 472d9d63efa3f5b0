/*
 * Finishes the coupon QR parse that parseCouponQrcodeData started. It hides the loading view the
 * presenter showed, then passes the reply and the scanned string to the view; on failure it hides
 * the loading view and shows a toast.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.rsp.AnalysisCouponQrCodeRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class CouponQrcodeObserver extends BaseObserver<AnalysisCouponQrCodeRsp> {
    private final QrcodeScanPresenter presenter;
    /**
     * The raw scanned text, kept so the view receives it next to the server's parse result.
     */
    private final String qrcode;

    public CouponQrcodeObserver(QrcodeScanPresenter presenter, String qrcode) {
        this.presenter = presenter;
        this.qrcode = qrcode;
    }

    @Override
    public void onSuccess(AnalysisCouponQrCodeRsp rsp) {
        if (presenter.view != null) {
            presenter.view.showLoadingView(false);
            presenter.view.showCouponQrcodeData(rsp,qrcode);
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
        // The toast does not depend on the view, so the message still appears when no view is
        // attached.
        ToastUtils.showLong(message);
    }
}
