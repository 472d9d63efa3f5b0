/*
 * Passes the scanCode reply from parseP2PPreOrderQrcodeData to the view as P2P pre-order data. On
 * failure it logs the message and shows it as a QR data error.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.P2PQrcodeScanResp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class P2pPreOrderObserver extends BaseObserver<P2PQrcodeScanResp> {
    private final QrcodeScanPresenter presenter;

    public P2pPreOrderObserver(QrcodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(P2PQrcodeScanResp rsp) {
        if (presenter.view != null) {
            presenter.view.showP2PPreOrderQrcodeData(rsp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        LogUtils.e(message);
        // No loading view was shown for this request, unlike the coupon and promoter flows, so
        // none is hidden here.
        if (presenter.view != null) {
            presenter.view.showQrcodeDataError(message);
        }
    }
}
