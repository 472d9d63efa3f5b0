/*
 * Decides where the supporter entry screen goes next through a chain of calls. First comes a
 * qualification check for the stored member id, then the application state query handled by
 * ApplicationStateObserver. For a state with status 9999, the supporter info query follows,
 * handled by SupporterInfoObserver. The loading indicator shown at the start stays up across the
 * chain and is hidden by whichever step ends it.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.contract.SupporterEntryContract;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.prefs.UserPrefs;
import app.remote.RaldaRelApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SupporterEntryPresenter
        extends BasePresenter<SupporterEntryContract.View>
        implements SupporterEntryContract.Presenter {

    @Override
    public void querySupporterApplicationState() {

        view.showLoadingView(true);

        // Callbacks arrive on the main thread through observeOn, so the view can be touched
        // directly in them.
        RaldaRelApiProvider.instance.api.checkSupporterApplicationQulification(UserPrefs.getInstance().getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSuccess(CommonResult rsp) {

                        // The state query starts only after the qualification check succeeds; a
                        // rejection shows the not-qualified dialog with the server message
                        // instead.
                        if (rsp.isSuccess()) {
                            RaldaRelApiProvider.instance.api.querySupporterApplicationState()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApplicationStateObserver(SupporterEntryPresenter.this));
                        } else {
                            view.showLoadingView(false);
                            view.showSupporterNotQualifyDialog(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        view.showRetryQueryDialog(msg);
                    }
                });
    }

    @Override
    public void querySupporterInfo() {

        RaldaRelApiProvider.instance.api.querySupporterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupporterInfoObserver(this));
    }
}
