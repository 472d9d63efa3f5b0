/*
 * Receives the QR code unbind response for BoundQrCodeListFragment and registers the subscription
 * with the fragment. A successful result refetches the bound codes. A failed result or a transport
 * failure shows a toast, and both paths hide the loading indicator.
 */
package app.shop.device;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class QrCodeUnbindObserver extends BaseObserver {

    public final BoundQrCodeListFragment fragment;

    public QrCodeUnbindObserver(BoundQrCodeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult result = (CommonResult) o;
        if (result.isSuccess()) {
            // The list is refetched from the server rather than the row being removed locally.
            fragment.loadBoundQrCodes();
        } else {
            ToastUtils.showShort(result.getRespMsg());
        }
        fragment.showLoading2(false);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        fragment.showLoading2(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }
}
