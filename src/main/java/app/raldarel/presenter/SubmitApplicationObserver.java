/*
 * Handles the response to the supporter application submitted by SupporterPersonalInfoPresenter.
 * An accepted application triggers a user refresh and keeps the loading indicator up until
 * ApplicationResultObserver reports the response. A rejected one hides the indicator and reports
 * the response directly, and a transport failure shows only a toast.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.rsp.ApplySupporterRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.MainApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubmitApplicationObserver extends BaseObserver<ApplySupporterRsp> {

    public final SupporterPersonalInfoPresenter presenter;

    public SubmitApplicationObserver(SupporterPersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApplySupporterRsp rsp) {
        if (rsp.isSuccess()) {
            // The response is passed along so the view still receives it after the refresh,
            // whatever the refresh outcome.
            MainApplication.getInstance()
                    .getRepository()
                    .refreshUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApplicationResultObserver(presenter, rsp));
        } else {
            presenter.view.showLoadingView(false);
            presenter.view.handleApplicationResult(rsp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }
}
