/*
 * Builds QR code bitmaps for receiving money and saves them to shared storage, handing each result
 * or failure to the attached view. Each of its three operations does its blocking work (network
 * call, image loading, QR encoding, file writing) on the io scheduler, then uses observeOn to
 * switch to the main thread before its final view call. generateQrcodeData asks the server for a
 * key, while generateQrcodeImg encodes a key the caller already has. View calls inside the
 * reactive chains are null-checked, since the view may detach while work is pending.
 */
package app.sendmoney.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.galviza.palmpay.core.bean.req.QrcodeGenerateReq;
import com.galviza.palmpay.core.bean.rsp.QrcodeGenerateResp;
import com.galviza.palmpay.send_money.contract.ReceiveMoneyContract;
import com.blankj.utilcode.util.LogUtils;

import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.error.CodedException;
import app.prefs.UserPrefs;
import app.res4.DrawableIds;
import app.res4.ResDimen;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ReceiveMoneyPresenter extends BasePresenter<ReceiveMoneyContract.IView> implements ReceiveMoneyContract.IPresenter<ReceiveMoneyContract.IView> {

    /**
     * Logs a failed QR code step and passes its message to the view.
     */
    private final Consumer<Throwable> failureConsumer = new Consumer<Throwable>() {
        // Serves as the error handler for generateQrcodeImg and saveQrcodeImg; getMessage may
        // return null, and that null is passed to the view unchanged.
        @Override
        public void accept(Throwable throwable) throws Exception {
            LogUtils.e(throwable);
            if (null!=view){
                view.onFail(throwable.getMessage());
            }
        }
    };

    /**
     * Two guards end early with the loading indicator turned off and no request subscribed: a null
     * request, and a shop id that is still empty after the biz type step. The response becomes a
     * bitmap inside map, so all of that work runs on io. isSetAmount picks which view method
     * receives the bitmap, and only the set-amount path also gets the request back.
     */
    @SuppressLint("CheckResult")
    @Override
    public void generateQrcodeData(QrcodeGenerateReq req,boolean isSetAmount) {
        Observable<QrcodeGenerateResp> observable = ApiClient.Holder.INSTANCE.apiService.generateQrcodeData(req);
        if (req == null) {
            view.showLoading(false);
            return;
        }
        // biz type "1" takes the shop id of the stored shop info
        if ("1".equals(req.getBizType())) {
            req.setShopId(UserPrefs.getInstance().getShopId());
        }
        // TextUtils.isEmpty treats null as empty, so a missing shop id also stops here; for biz
        // type "1" the value tested is the one just read from UserPrefs.
        if (TextUtils.isEmpty(req.getShopId())) {
            view.showLoading(false);
            return;
        }
        observable
                .map(new Function<QrcodeGenerateResp, Bitmap>() {
                    @Override
                    public Bitmap apply(QrcodeGenerateResp qrcodeGenerateResp) throws Exception {
                        // A failed response, or one without data, becomes a CodedException
                        // carrying the server code and message; thrown inside map, it ends the
                        // stream with an error instead of a bitmap.
                        if (!qrcodeGenerateResp.isSuccess()||qrcodeGenerateResp.getData()==null){
                            throw new CodedException(qrcodeGenerateResp.getRespCode(),qrcodeGenerateResp.getRespMsg());
                        }
                        Bitmap bitmap = null;
                        if (!TextUtils.isEmpty(qrcodeGenerateResp.getData().qrcodeKey)){
                            int qrcodeSizeWidth = CommonUtils.getPixelOffset(ResDimen.sm_qrcode_size_width);
                            // submit(...).get() blocks until the logo is decoded at the logo width
                            // and height; blocking is acceptable here only because map runs on the
                            // io thread chosen by subscribeOn.
                            Bitmap qcLogo = Glide.with(MainApplication.getAppContext()).asBitmap().load(DrawableIds.cv_partner_logo_icon).submit(CommonUtils.getPixelOffset(ResDimen.sm_qrcode_logo_size_width), CommonUtils.getPixelOffset(ResDimen.sm_qrcode_logo_size_height)).get();
                            if (null!=view){
                                // This view call runs on the io thread, not the main thread,
                                // because observeOn is applied after map and only moves the later
                                // steps.
                                view.queryRefershDurctionSuccess(qrcodeGenerateResp.getData().expiredate);
                            }
                            bitmap = CommonUtils.createQrCode(qrcodeGenerateResp.getData().qrcodeKey, qrcodeSizeWidth, qrcodeSizeWidth, qcLogo);
                        }

                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap qrcodeImg) {
                        // isSetAmount and req are captured from this call, so overlapping calls
                        // each route their own result.
                        if (isSetAmount){
                            if (null!=view){
                                view.showSetAmountQrcodeImg(qrcodeImg,req);
                            }
                        }else{
                            if (null!=view){
                                view.showQrcodeImg(qrcodeImg);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                        if (null!=view){
                            view.onFail(msg);
                        }
                    }
                });

    }

    /**
     * Encodes a key the caller supplies, with no network call. The logo is the current user's
     * avatar, or the bundled example avatar when the avatar string is null or empty. The whole
     * emitter body, including both blocking Glide loads, runs on io; any exception there, such as
     * a failed image load, goes to failureConsumer.
     */
    @SuppressLint("CheckResult")
    @Override
    public void generateQrcodeImg(String qrcodeKey) {

        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                String avatar = MainApplication.getInstance().getCurrentUser().getAvatar();
                int qrcodeSizeWidth = CommonUtils.getPixelOffset(ResDimen.sm_qrcode_size_width);
                Bitmap bitmap = null;

                if (TextUtils.isEmpty(avatar)){
                    bitmap = Glide.with(MainApplication.getAppContext()).asBitmap().load(DrawableIds.avatar_example).submit(CommonUtils.getPixelOffset(ResDimen.sm_qrcode_logo_size_width), CommonUtils.getPixelOffset(ResDimen.sm_qrcode_logo_size_height)).get();
                }else{
                    // The avatar options are applied only to the remote avatar, not to the fallback
                    // drawable.
                    bitmap = Glide.with(MainApplication.getAppContext()).asBitmap().load(avatar).apply(StringBuilderUtils.avatarOptions()).submit(CommonUtils.getPixelOffset(ResDimen.sm_qrcode_logo_size_width), CommonUtils.getPixelOffset(ResDimen.sm_qrcode_logo_size_height)).get();
                }

                Bitmap qrCode = CommonUtils.createQrCode(qrcodeKey, qrcodeSizeWidth, qrcodeSizeWidth, bitmap);

                emitter.onNext(qrCode);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap qrcodeImg) throws Exception {
                if (null!=view){
                    view.showQrcodeImg(qrcodeImg);
                }
            }
        }, failureConsumer));
    }

    /**
     * Saves the bitmap and scans the resulting path on io, then hands that path to the view on the
     * main thread; an exception from either step goes to failureConsumer.
     */
    @SuppressLint("CheckResult")
    @Override
    public void saveQrcodeImg(Bitmap myQrcodeImg) {
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // getExternalStoragePublicDirectory resolves the folder name under the top level
                // of shared external storage, so the target is a qrcode entry inside MerchantApp
                // there, not app-private storage.
                File file = new File(Environment.getExternalStoragePublicDirectory("MerchantApp"), "qrcode");
                String filePath = CommonUtils.saveQrImage(myQrcodeImg, file);
                // The scan must follow the save, because it needs the path that saveQrImage
                // returned.
                CommonUtils.scanMediaFile(filePath);

                emitter.onNext(filePath);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String filePath) throws Exception {
                if (null!=view){
                    view.showSaveResult(filePath);
                }
            }
        }, failureConsumer));
    }
}
