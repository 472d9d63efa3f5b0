/*
 * Presenter that builds a QR code image away from the main thread: QrcodeImageSource produces the
 * bitmap on an IO thread and QrcodeImageConsumer shows it on the main thread.
 */
package app.raldarel.presenter;

import app.base2.BasePresenter;

import com.galviza.palmpay.raldarel.contract.CustomerQrcodeContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomerQrcodePresenter extends BasePresenter<CustomerQrcodeContract.IView>
        implements CustomerQrcodeContract.IPresenter<CustomerQrcodeContract.IView> {

    @Override
    public void generateQrcodeData(String orderNo) {

    }

    @Override
    public void generateQrcodeImg(String qrcodeData) {
        // The Disposable returned by subscribe is registered here, because a Consumer has no
        // onSubscribe hook to do it.
        addDisposable(Observable.create(new QrcodeImageSource(this, qrcodeData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrcodeImageConsumer(this)));
    }

}
