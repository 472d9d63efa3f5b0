/*
 * Receives the finished QR code bitmap on the main thread and shows it on the
 * CustomerQrcodePresenter's view if one is attached.
 */
package app.raldarel.presenter;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public class QrcodeImageConsumer implements Consumer {

    private final CustomerQrcodePresenter presenter;

    public QrcodeImageConsumer(CustomerQrcodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        Bitmap bitmap = (Bitmap) o;
        if (presenter.view != null){
            presenter.view.showQrcodeImg(bitmap);
        }
    }
}
