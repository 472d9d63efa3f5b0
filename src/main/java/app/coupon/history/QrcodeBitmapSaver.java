/*
 * Writes a QR bitmap into a share folder under the public external storage directory named
 * PalmPartner. It registers the file with the media scanner and emits the saved path once.
 * savePicture runs it on the io scheduler, and SavePathConsumer shows the path.
 */
package app.coupon.history;

import android.graphics.Bitmap;
import android.os.Environment;

import app.util.CommonUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class QrcodeBitmapSaver implements ObservableOnSubscribe<String> {
    private final Bitmap bitmap;

    public QrcodeBitmapSaver(QrcodeSharePresenter presenter, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        File sImageFilePath = new File(Environment.getExternalStoragePublicDirectory("PalmPartner"), "share");
        String savePath = CommonUtils.saveQrImage(bitmap, sImageFilePath);

        // 把文件插入到系统图库
        CommonUtils.scanMediaFile(savePath);
        // The emitted path is the one saveQrImage returned, not the folder.
        emitter.onNext(savePath);
        emitter.onComplete();
    }
}
