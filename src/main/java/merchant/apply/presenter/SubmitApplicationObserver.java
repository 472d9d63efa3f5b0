/*
 * Handles the result of ApplyPresenter.submitApplication. On success it hides the loading view and
 * hands the CommonResult to the view whatever its success flag is. On failure it shows the reason
 * and hides loading, and handleApplicationResult is not called.
 */
package merchant.apply.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SubmitApplicationObserver extends BaseObserver {

    private final ApplyPresenter presenter;

    public SubmitApplicationObserver(ApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        CommonResult rsp = (CommonResult) response;
        presenter.view.showLoadingView(false);
        presenter.view.handleApplicationResult(rsp);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String reason) {
        ToastUtils.showLong(reason);
        presenter.view.showLoadingView(false);
    }
}
