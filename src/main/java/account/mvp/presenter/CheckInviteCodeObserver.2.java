package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes the whole result, success or not, to the view, which decides. Only transport failures are
 * shown here as a toast.
 */
public class CheckInviteCodeObserver extends BaseObserver {
    public final SignUpPresenter presenter;

    public CheckInviteCodeObserver(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult rsp = (CommonResult) value;
        presenter.view.showLoadingView(false);
        presenter.view.handleCheckInvitationCodeResult(rsp);
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }
}
