/*
 * Shows the generated lucky-money QR bitmap on the QR code screen. It hides the loading dialog on
 * success and on failure, and sets the bitmap only when one arrives. The subscription is
 * registered with the activity.
 */
package app.merchant;

import android.graphics.Bitmap;

import com.galviza.palmpay.ui.activity.LuckyMoneyQRCodeActivity;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class LuckyMoneyQrObserver extends BaseObserver {
    public final LuckyMoneyQRCodeActivity activity;

    public LuckyMoneyQrObserver(LuckyMoneyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        Bitmap result = (Bitmap) t;
        this.activity.showLoadingDialog(false);
        // A null bitmap leaves the QR view with its previous image.
        if (result != null) {
            this.activity.mQrcodeView.setImageBitmap(result);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        // Failure only closes the loading dialog and shows no message, so the QR view stays empty.
        this.activity.showLoadingDialog(false);
    }
}
