/*
 * Handles the level upgrade reply the same way BvnVerifyObserver handles verification. Success
 * keeps the loading indicator up and chains BvnVerifyPresenter.refreshUser. A rejection or failure
 * hides the indicator and shows a negative result with the message.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class UpgradeLevelObserver extends BaseObserver<CommonResult> {

    public final BvnVerifyPresenter presenter;

    public UpgradeLevelObserver(BvnVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        if (commonResult.isSuccess()) {
            BvnVerifyPresenter.refreshUser(presenter);
        } else {
            presenter.view.showLoadingView(false);
            presenter.view.showResult(commonResult.isSuccess(), commonResult.getRespMsg());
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
