/*
 * Handles the reply to the sign-up SMS that DeviceOwnerObserver sends with business type 4 when
 * pre-sign-up is off, with the same body as BindSmsSentObserver. Success shows a short code-sent
 * toast, and onError2 re-enables the send button.
 */
package account.mvp.presenter;

import app.resources3.StringResources;
import app.base.ActivityApiObserver;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class SignUpSmsSentObserver extends ActivityApiObserver {
    public final SignUpPresenter presenter;

    public SignUpSmsSentObserver(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult rsp = (CommonResult) value;
        ToastUtils.showShort(StringResources.ac_one_time_code_sent);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The parent's onSubscribe runs first, then the subscription is also registered with the
        // presenter.
        super.onSubscribe(d);
        presenter.addDisposable(d);
    }

    @Override
    public boolean onError2(String code, String msg) {
        presenter.view.updateSendSmsButton(true);
        return false;
    }
}
