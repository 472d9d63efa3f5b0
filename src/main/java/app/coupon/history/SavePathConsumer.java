/*
 * Takes the file path emitted by QrcodeBitmapSaver and shows it in the share view when one is
 * attached. Errors go to the separate error consumer in savePicture.
 */
package app.coupon.history;

import io.reactivex.functions.Consumer;

public class SavePathConsumer implements Consumer<String> {
    private final QrcodeSharePresenter presenter;

    public SavePathConsumer(QrcodeSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String path) throws Exception {
        if (presenter.view != null) {
            presenter.view.showSavePath(path);
        }
    }
}
