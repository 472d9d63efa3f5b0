package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

/**
 * Result of the invitation code check. The view receives the result unfiltered, including
 * unsuccessful responses, and transport failures become a toast. It serves either the
 * SignUpInputNumberPresenter or the SignUpPresenter, whichever it was built with.
 */
public class CheckInviteCodeObserver extends BaseObserver<CommonResult> {

    private final SignUpInputNumberPresenter presenter;
    public final SignUpPresenter signUpPresenter;

    public CheckInviteCodeObserver(SignUpInputNumberPresenter presenter) {
        this.presenter = presenter;
        this.signUpPresenter = null;
    }

    public CheckInviteCodeObserver(SignUpPresenter presenter) {
        this.presenter = null;
        this.signUpPresenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (signUpPresenter != null) {
            signUpPresenter.addDisposable(d);
            return;
        }
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (signUpPresenter != null) {
            signUpPresenter.view.showLoadingView(false);
            signUpPresenter.view.handleCheckInvitationCodeResult(result);
            return;
        }
        presenter.view.showLoadingView(false);
        presenter.view.handleCheckInvitationCode(result);
    }

    @Override
    public void onFailure(String errorMsg) {
        if (signUpPresenter != null) {
            signUpPresenter.view.showLoadingView(false);
        } else {
            presenter.view.showLoadingView(false);
        }
        ToastUtils.showLong(errorMsg);
    }
}
