/*
 * Drives the share screen. It gets the user's invitation code, checking the copy in UserPrefs
 * before the network, renders a QR bitmap for a code, and saves a bitmap to storage. The work runs
 * on the io scheduler, and results reach the view on the main thread through helper observers and
 * consumers in this package.
 */
package app.coupon.history;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;

import com.galviza.palmpay.ui.mvp.contract.QrcodeShareContract$IView;
import com.galviza.palmpay.ui.mvp.contract.QrcodeShareContract$IPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QrcodeSharePresenter extends BasePresenter<QrcodeShareContract$IView>
        implements QrcodeShareContract$IPresenter {
    @Override
    public void queryInvitationCode() {
        String code = UserPrefs.getInstance().getInvitationCode();
        // A non-empty stored code is shown without a network call; the request is sent only when
        // getInvitationCode returns null or empty.
        if (!TextUtils.isEmpty(code)) {
            if (view != null) {
                view.showInvitationCode(UserPrefs.getInstance().getInvitationCode());
            }
            return;
        }

        ApiClient.Holder.INSTANCE.apiService
                .queryInvitationCodeByType(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvitationCodeObserver(this));
    }

    @Override
    public void generateQrcodeImg(String qrcode) {
        // The generator blocks on Glide loads, so it is subscribed on the io scheduler, and the
        // bitmap is observed on the main thread for the view.
        Observable.create(new QrcodeBitmapGenerator(this,qrcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrcodeImgObserver(this));
    }

    @Override
    public void savePicture(Bitmap bitmap) {
        // The two-consumer subscribe returns a Disposable, which is added directly because no
        // observer receives onSubscribe. A failure is only logged, and the view gets no error.
        this.addDisposable(Observable.create(new QrcodeBitmapSaver(this,bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavePathConsumer(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("QrcodeSharePresenter", "save qrcode bitmap failed", throwable);
                    }
                }));
    }
}
