/*
 * Handles the BVN verification reply. On success the loading indicator stays visible while
 * BvnVerifyPresenter.refreshUser runs, and RefreshUserObserver reports the outcome. A rejected
 * reply or a failure hides the indicator and shows a negative result with the message.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BvnVerifyObserver extends BaseObserver<CommonResult> {

    public final BvnVerifyPresenter presenter;

    public BvnVerifyObserver(BvnVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResult response) {
        if (response.isSuccess()) {
            BvnVerifyPresenter.refreshUser(presenter);
        } else {
            presenter.view.showLoadingView(false);
            presenter.view.showResult(response.isSuccess(), response.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        presenter.view.showResult(false, msg);
    }
}
