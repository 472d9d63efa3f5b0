package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

/**
 * Result of the invitation code check. The view receives the result unfiltered, including
 * unsuccessful responses, and transport failures become a toast.
 */
class CheckInviteCodeObserver extends BaseObserver<CommonResult> {

    private final SignUpInputNumberPresenter presenter;

    CheckInviteCodeObserver(SignUpInputNumberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(CommonResult result) {
        presenter.view.showLoadingView(false);
        presenter.view.handleCheckInvitationCode(result);
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(errorMsg);
    }
}
