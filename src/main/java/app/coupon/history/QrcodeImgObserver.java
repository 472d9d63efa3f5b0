/*
 * Receives, on the main thread, the bitmap that QrcodeBitmapGenerator built and shows it in the
 * share view, or sends the error message to showError. The subscription is handed to the
 * presenter.
 */
package app.coupon.history;

import android.graphics.Bitmap;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class QrcodeImgObserver extends BaseObserver<Bitmap> {
    private final QrcodeSharePresenter presenter;

    public QrcodeImgObserver(QrcodeSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A bitmap that arrives after the view is detached is dropped.
        if (presenter.view != null) {
            presenter.view.showQrcodeImg(bitmap);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        if (presenter.view != null) {
            presenter.view.showError(message);
        }
    }
}
