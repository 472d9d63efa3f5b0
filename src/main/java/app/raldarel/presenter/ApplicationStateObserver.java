/*
 * Handles the supporter application state response for SupporterEntryPresenter. When the response
 * succeeds with an approveStatus of 9999, it starts the supporter info query and a user refresh
 * and leaves the loading indicator up for SupporterInfoObserver to hide. Any other response is
 * handed to the view with its message.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;

import app.base2.BaseObserver;
import app.base2.MainApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplicationStateObserver extends BaseObserver<SupporterApplicationStateRsp> {

    public final SupporterEntryPresenter presenter;

    public ApplicationStateObserver(SupporterEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SupporterApplicationStateRsp applicationStateRsp) {
        // Both conditions must hold; a successful response with any other status takes the else
        // branch, like a failed one.
        if (applicationStateRsp.isSuccess() && applicationStateRsp.data.approveStatus == 9999) {
            // query supporter info and refresh the user
            presenter.querySupporterInfo();
            // The refresh runs alongside the info query, and UserInfoObserver ignores its result.
            MainApplication.getInstance()
                    .getRepository()
                    .refreshUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoObserver(presenter));
        } else {
            presenter.view.showLoadingView(false);
            presenter.view.handleSupporterApplicationStateResult(
                    applicationStateRsp,
                    applicationStateRsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        presenter.view.showRetryQueryDialog(msg);
    }
}
