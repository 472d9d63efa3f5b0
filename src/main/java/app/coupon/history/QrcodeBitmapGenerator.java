/*
 * Builds a QR code bitmap for a given string with the current user's avatar in it, as the source
 * of an RxJava Observable. It loads the avatar through Glide at the dp45 dimension size, or a
 * bundled drawable when the user has no avatar URL. It then passes that avatar to
 * CommonUtils.createQrCode along with a QR side taken from dp175. generateQrcodeImg runs it on the
 * io scheduler and delivers the single bitmap to QrcodeImgObserver.
 */
package app.coupon.history;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.util.StringBuilderUtils;
import app.base2.MainApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;

import app.util.CommonUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class QrcodeBitmapGenerator implements ObservableOnSubscribe<Bitmap> {
    private final String qrcode;

    public QrcodeBitmapGenerator(QrcodeSharePresenter presenter, String qrcode) {
        this.qrcode = qrcode;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {

        // A null or empty avatar URL selects the bundled drawable below.
        String avatarUrl = MainApplication.getInstance().getCurrentUser().getAvatar();
        // Side length of the QR image in pixels, used for both width and height.
        int qrImageSize = MainApplication.getAppContext().getResources()
                .getDimensionPixelOffset(R.dimen.dp175);
        //默认头像
        Bitmap bitmap;
        if (TextUtils.isEmpty(avatarUrl)) {
            // submit(...).get() blocks the calling thread until Glide finishes, so this must run
            // off the main thread. A load failure is thrown out of subscribe, and
            // Observable.create routes it to onError.
            bitmap = Glide.with(MainApplication.getAppContext())
                    .asBitmap()
                    .load(R.drawable.avatar_example)
                    .submit(
                            MainApplication.getAppContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.dp45),
                            MainApplication.getAppContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.dp45))
                    .get();

        } else { //自定义头像
            // Only the user's own avatar gets the options from StringBuilderUtils.avatarOptions;
            // the default drawable is loaded without them.
            RequestOptions options = (RequestOptions) StringBuilderUtils.avatarOptions();
            bitmap = Glide.with(MainApplication.getAppContext())
                    .asBitmap()
                    .load(avatarUrl)
                    .apply(options)
                    .submit(
                            MainApplication.getAppContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.dp45),
                            MainApplication.getAppContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.dp45))
                    .get();
        }
        Bitmap qrCodeImg = CommonUtils.createQrCode(qrcode, qrImageSize, qrImageSize, bitmap
        );
        emitter.onNext(qrCodeImg);
        emitter.onComplete();
    }
}
