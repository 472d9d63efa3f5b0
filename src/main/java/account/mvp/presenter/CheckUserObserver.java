/*
 * First step of the send-code chain that SignUpPresenter.getSmsCode starts: it checks whether the
 * entered number already belongs to a member. A member is told to log in, while a new number moves
 * on to the device-owner query handled by DeviceOwnerObserver. A refusal or an error shows a
 * toast, and each branch that stops here re-enables the send button that getSmsCode disabled.
 */
package account.mvp.presenter;

import app.resources3.StringResources;
import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import com.galviza.palmpay.account.bean.CheckUserByNumberRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckUserObserver extends BaseObserver {
    public final SignUpPresenter presenter;
    public final String phone;

    public CheckUserObserver(SignUpPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        CheckUserByNumberRsp rsp = (CheckUserByNumberRsp) value;
        if (rsp.isSuccess()) {
            if (rsp.data.memberUser) {
                presenter.view.updateSendSmsButton(true);
                ToastUtils.showLong(StringResources.ac_msg_go_login);
            } else {
                // The phone is carried forward so the later SMS request targets the same number;
                // this request goes through the ApiClient service rather than AccountApi, and the
                // button stays disabled until a later observer decides.
                ApiClient.Holder.INSTANCE.apiService
                        .queryCurrentDeviceOwner()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceOwnerObserver(presenter, phone));
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
            presenter.view.updateSendSmsButton(true);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        presenter.view.updateSendSmsButton(true);
    }
}
