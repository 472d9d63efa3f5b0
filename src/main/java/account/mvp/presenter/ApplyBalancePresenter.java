/*
 * Sends an apply-for-balance request on the io scheduler and delivers the result on the Android
 * main thread. The loading view brackets the call. A result goes to the view unchanged, without
 * being checked for success here. A failure is shown only as a toast.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.account.ui.mvp.contract.ApplyBalanceContract;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.account.AccountApi;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplyBalancePresenter extends BasePresenter<ApplyBalanceContract.View>
        implements ApplyBalanceContract.Presenter{
    /**
     * The caller builds and owns the request, which is sent as given without validation.
     */
    @Override
    public void applyForBalance(ApplyBalanceReq req) {
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance
                .accountService
                .applyForBalance(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        CommonResult rsp = (CommonResult) o;


                        // Loading is hidden before the view handles the result, so the view can
                        // navigate or show a dialog without the indicator still on screen.
                        view.showLoadingView(false);
                        view.handleApplyBalanceResult(rsp);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
}
