/*
 * Second step of the sign-up send-code chain: it looks up which phone, if any, is bound to this
 * device. With no bound phone it either asks for a pre-sign-up user on the device, when
 * AppConfigStore enables pre-sign-up, or sends the sign-up SMS directly with business type 4. A
 * bound phone, a refusal or an error stops the chain, re-enables the send button and shows a
 * toast.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import app.resources3.StringResources;
import app.account.AccountApi;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.prefs.AppConfigStore;
import app.util.CommonUtils;
import com.galviza.palmpay.core.bean.account.GetDeviceOwnerRsp;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeviceOwnerObserver extends BaseObserver {
    public final SignUpPresenter presenter;
    public final String phone;

    public DeviceOwnerObserver(SignUpPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        GetDeviceOwnerRsp rsp = (GetDeviceOwnerRsp) value;
        String respMsg = rsp.getRespMsg();
        if (rsp.isSuccess()) {
            // A null or empty phone in the reply is what lets sign-up continue on this device.
            if (TextUtils.isEmpty(rsp.data.phone)) { //no device owner yet
                if (AppConfigStore.isPreSignUpEnabled()) {
                    //query pre sign up user
                    AccountApi.SingletonHolder.instance.accountService
                            .queryCurrentDevicePreSignUpUser()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PreSignUpUserObserver(presenter, phone));
                } else {
                    // Business type 4 is the same type SignUpPresenter.getSmsToken later sends
                    // when the typed code is checked.
                    SmsActionReq req = new SmsActionReq();
                    req.businessType = 4;
                    req.phoneNo = phone;
                    AccountApi.SingletonHolder.instance.accountService
                            .sendSms(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SignUpSmsSentObserver(presenter));
                }
            } else {
                // The bound number is shown without its country code, formatted into the localized
                // device-already-bound message.
                String msg = MainApplication.getAppContext().getString(StringResources.ac_msg_device_has_bind_when_sign_up, CommonUtils.stripCountryCode(rsp.data.phone));
                presenter.view.updateSendSmsButton(true);
                ToastUtils.showLong(msg);
            }
        } else {
            presenter.view.updateSendSmsButton(true);
            ToastUtils.showLong(respMsg);
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.updateSendSmsButton(true);
        ToastUtils.showLong(msg);
    }
}
