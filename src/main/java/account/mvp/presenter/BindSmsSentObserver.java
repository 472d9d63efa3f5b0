/*
 * Handles the reply to the sign-up SMS that PreSignUpUserObserver sends with business type 5:
 * success shows a short toast saying the one-time code was sent, and onError2 re-enables the send
 * button so the user can ask again.
 */
package account.mvp.presenter;

import app.resources3.StringResources;
import app.base.ActivityApiObserver;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class BindSmsSentObserver extends ActivityApiObserver {
    public final SignUpPresenter presenter;

    public BindSmsSentObserver(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult rsp = (CommonResult) value;
        ToastUtils.showShort(StringResources.ac_one_time_code_sent);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The parent's onSubscribe runs first, then the subscription is handed to the presenter's
        // addDisposable.
        super.onSubscribe(d);
        presenter.addDisposable(d);
    }

    @Override
    public boolean onError2(String code, String msg) {
        presenter.view.updateSendSmsButton(true);
        return false;
    }
}
