/*
 * Sends two payment-status requests, checkPay and queryPayResult, over the shared API service.
 * Each runs on the RxJava IO scheduler and delivers its callbacks on the Android main thread. The
 * view is updated there only if it is still non-null. Both paths report failures through the same
 * checkPayFail view method.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.CheckPayResp;
import com.galviza.palmpay.core.ui.mvp.contract.CheckPayContract;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckPayPresenter extends BasePresenter<CheckPayContract.IView> implements CheckPayContract.IPresenter<CheckPayContract.IView> {

    @Override
    public void checkPay(CheckPayReq checkPayReq) {
        ApiClient.Holder.INSTANCE.apiService.checkPay(checkPayReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPayObserver(this, checkPayReq));
    }

    @Override
    public void queryPayResult(CheckPayReq checkPayReq) {
        ApiClient.Holder.INSTANCE.apiService.queryPayResult(checkPayReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckPayResp>() {
                    @Override
                    public void onSuccess(CheckPayResp resp) {
                        if (null != view) {
                            view.showQueryPayResult(resp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter, as CheckPayObserver does
                        // for checkPay.
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (null != view) {
                            view.checkPayFail(errMsg);
                        }
                    }
                });
    }

}
