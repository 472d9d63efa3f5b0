/*
 * Drives the Wi-Fi deposit payment screen on top of SelectPaymentPresenter. createOrder posts the
 * deposit order and leaves the reply to CreateWifiOrderObserver. queryPreviewInfo fetches payment
 * preview details for the chosen payer account type. Both methods show the loading view before the
 * request, run it on the RxJava IO scheduler and answer on the Android main thread, where each
 * callback hides the loading view again.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.raldarel.bean.req.CreateWifiOrderReq;
import com.galviza.palmpay.raldarel.contract.PalmWifiPayDepositContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.remote.RaldaRelApiProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import payment.presenter.SelectPaymentPresenter;

public class PalmWifiPayDepositPresenter extends SelectPaymentPresenter<PalmWifiPayDepositContract.View> implements PalmWifiPayDepositContract.Presenter {
    @Override
    public void createOrder(CreateWifiOrderReq req) {
        view.showLoadingView(true);
        RaldaRelApiProvider.instance.apiService.createWifiDepositOrder(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateWifiOrderObserver(this));
    }

    @Override
    public void queryPreviewInfo(PreviewPayInfoReq req) {
        view.showLoadingView(true);
        // Preview data comes from the ApiClient service, while order creation uses
        // RaldaRelApiProvider.
        ApiClient.Holder.INSTANCE.apiService.queryNewPreviewPayInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        PreviewPayInfoResp rsp = (PreviewPayInfoResp) t;
                        view.showLoadingView(false);
                        if(rsp.isSuccess()){
                            // The payer account type is read from the captured request rather than
                            // the response, so the view learns which type the preview data belongs
                            // to.
                            view.updatePreviewInfo(req.payerAccountType, rsp.getData());
                        }else{
                            view.showLoadingView(false);
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
