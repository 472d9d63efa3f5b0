/*
 * Third step of the send-code chain when pre-sign-up is enabled: it asks whether this device
 * already has a pre-sign-up user. With none, it sends an SMS with business type 5 to the entered
 * phone and lets BindSmsSentObserver report the result. With one, it re-enables the send button
 * and names that user's number in a toast, and a refusal or error also re-enables the button and
 * shows the message.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import app.resources3.StringResources;
import app.account.AccountApi;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.util.CommonUtils;
import com.galviza.palmpay.account.bean.GetCurDevicePreSignUpUserRsp;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PreSignUpUserObserver extends BaseObserver {
    public final SignUpPresenter presenter;
    public final String phone;

    public PreSignUpUserObserver(SignUpPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        GetCurDevicePreSignUpUserRsp rsp = (GetCurDevicePreSignUpUserRsp) value;
        if (rsp.isSuccess()) {
            // This reply carries the phone at its top level, while GetDeviceOwnerRsp keeps it
            // under data.
            if (TextUtils.isEmpty(rsp.phone)) { //no pre sign up user yet
                SmsActionReq req = new SmsActionReq();
                req.businessType = 5;
                req.phoneNo = phone;
                AccountApi.SingletonHolder.instance.accountService
                        .sendSms(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BindSmsSentObserver(presenter));
            } else {
                // Uses the same device-already-bound message as DeviceOwnerObserver, with the
                // pre-sign-up user's number shown without its country code.
                String msg = MainApplication.getAppContext().getString(StringResources.ac_msg_device_has_bind_when_sign_up, CommonUtils.stripCountryCode(rsp.phone));
                presenter.view.updateSendSmsButton(true);
                ToastUtils.showLong(msg);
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
