/*
 * Handles the lookup of an entered mobile number during login. It hides loading and passes the
 * user data to the view only when the number belongs to a member. In every other case it shows a
 * toast.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.CheckUserByNumberRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.StringResources;
import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class CheckUserByNumberObserver extends BaseObserver {
    public final LoginInputMobilePresenter presenter;

    public CheckUserByNumberObserver(LoginInputMobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        CheckUserByNumberRsp rsp = (CheckUserByNumberRsp) o;
        presenter.view.showLoadingView(false);
        if (rsp.isSuccess()) {
            // A successful lookup of a non-member number does not reach the view. The user only
            // sees the sign-up-first message.
            if (rsp.data.memberUser) {
                presenter.view.onCheckMobileNumberResult(rsp.data);
            } else {
                ToastUtils.showLong(StringResources.ac_msg_sign_up_first);
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtils.showLong(errorMsg);
        presenter.view.showLoadingView(false);
    }
}
