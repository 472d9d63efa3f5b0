/*
 * Observable source that builds the lucky-money QR code bitmap. It emits exactly one bitmap and
 * then completes. The QR code is 160dp square, encodes the given content, and carries a 40dp icon
 * that Glide loads from a drawable.
 */
package app.merchant;

import android.graphics.Bitmap;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.LuckyMoneyQRCodeActivity;

import app.base2.MainApplication;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class QrCodeBitmapSubscriber implements ObservableOnSubscribe<Bitmap> {
    public final String content;

    public QrCodeBitmapSubscriber(LuckyMoneyQRCodeActivity activity, String content) {
        this.content = content;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
        // The dp160 dimension is converted to pixels and used for both width and height, giving a
        // square code.
        int qrdWidth = MainApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp160);
        // submit(...).get() waits for Glide to finish loading the icon, so this blocks whichever
        // thread the subscription runs on. Any load exception propagates out of subscribe().
        emitter.onNext(CommonUtils.createQrCode(this.content, qrdWidth, qrdWidth, Glide.with(MainApplication.getAppContext()).asBitmap().load(R.drawable.cv_lucky_money_qrcode_icon).submit(MainApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp40), MainApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp40)).get()));
        emitter.onComplete();
    }
}
