/*
 * Emits one bitmap from CommonUtils.createQrCode for the given content, passing it the current
 * user's avatar bitmap sized by the logo dimension. Glide fetches the avatar synchronously, and
 * the bundled example drawable is used when the URL is empty or the load fails with
 * ExecutionException. The work blocks while loading, so it is meant to run away from the main
 * thread, as CustomerQrcodePresenter arranges with Schedulers.io().
 */
package app.raldarel.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.util.StringBuilderUtils;
import app.base2.MainApplication;
import app.res3.DrawableIds;
import app.res3.P2pResourceIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ExecutionException;

import app.util.CommonUtils;

public class QrcodeImageSource implements ObservableOnSubscribe<Bitmap> {

    private final String content;

    public QrcodeImageSource(CustomerQrcodePresenter presenter, String content) {
        this.content = content;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
        String avatarUrl = MainApplication.getInstance().getCurrentUser().getAvatar();
        // getDimensionPixelOffset truncates to whole pixels, and the value is used for both width
        // and height, so the code is square.
        int QR_CODE_SIDE_LEN = MainApplication.getAppContext().getResources()
                .getDimensionPixelOffset(P2pResourceIds.p2p_qrcode_size);
        Bitmap mBitmap;
        // A null or an empty avatar URL both take this branch, because TextUtils.isEmpty covers
        // both.
        if (TextUtils.isEmpty(avatarUrl)){
            int avatarSize = MainApplication.getAppContext().getResources()
                    .getDimensionPixelOffset(P2pResourceIds.p2p_qrcode_logo_size);
            FutureTarget<Bitmap> futureTarget = Glide.with(MainApplication.getAppContext())
                    .asBitmap()
                    .load(DrawableIds.avatar_example)
                    .submit(avatarSize, avatarSize);
            // get() blocks this thread until Glide has decoded the drawable at avatarSize by
            // avatarSize.
            mBitmap = futureTarget.get();
        }else{
            int avatarSize = MainApplication.getAppContext().getResources()
                    .getDimensionPixelOffset(P2pResourceIds.p2p_qrcode_logo_size);
            // These request options apply only to the remote avatar load, not to the fallback
            // drawable.
            RequestOptions options = (RequestOptions) StringBuilderUtils.getRequestOptions();
            FutureTarget<Bitmap> futureTarget = Glide.with(MainApplication.getAppContext())
                    .asBitmap()
                    .load(avatarUrl)
                    .apply(options)
                    .submit(avatarSize, avatarSize);
            try {
                // Only ExecutionException is caught, so an interrupt or a failure of the fallback
                // load propagates out of subscribe and ends the stream with an error.
                mBitmap = futureTarget.get();
            } catch (ExecutionException ex) {
                // An avatar that cannot be loaded falls back to the example drawable.
                mBitmap = Glide.with(MainApplication.getAppContext()).asBitmap()
                        .load(DrawableIds.avatar_example).submit(avatarSize, avatarSize).get();
            }
        }
        Bitmap qrcodeBitMap = CommonUtils.createQrCode(content, QR_CODE_SIDE_LEN, QR_CODE_SIDE_LEN, mBitmap);
        // Exactly one item is emitted and then the stream completes, so the subscriber sees a
        // single bitmap.
        e.onNext(qrcodeBitMap);
        e.onComplete();
    }
}
