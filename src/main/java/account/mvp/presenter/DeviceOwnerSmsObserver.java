/*
 * Handles the device-owner lookup for SignUpInputNumberPresenter and, when the device has no bound
 * phone, goes on to send the prepared SMS request. The loading view is hidden in every outcome. A
 * free device reports the number as usable and, if a request was supplied, disables the send
 * button and sends it through SendSmsObserver. A bound device, a refusal or an error resets the
 * button through SignUpInputNumberPresenter.resetSendSmsButton with the same request.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import app.account.AccountApi;
import app.base2.BaseObserver;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.core.bean.account.GetDeviceOwnerRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeviceOwnerSmsObserver extends BaseObserver {
    public final SignUpInputNumberPresenter presenter;
    public final SmsActionReq request;

    public DeviceOwnerSmsObserver(SignUpInputNumberPresenter presenter, SmsActionReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        GetDeviceOwnerRsp rsp = (GetDeviceOwnerRsp) value;
        String respMsg = rsp.getRespMsg();
        presenter.view.showLoadingView(false);
        if (rsp.isSuccess()) {
            if (TextUtils.isEmpty(rsp.data.phone)) { //device not bound
                presenter.view.onCheckMobileNumberResult(true);
                // With a null request only the check result is reported and no SMS goes out.
                if (request != null) {
                    presenter.view.updateSendSmsButton(false);
                    AccountApi.SingletonHolder.instance.accountService
                            .sendSms(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SendSmsObserver(presenter, request));
                }
            } else { //device already bound
                SignUpInputNumberPresenter.resetSendSmsButton(presenter, request);
                // The raw bound phone is handed to the view, whereas DeviceOwnerObserver strips
                // the country code itself.
                presenter.view.handleDeviceHasBindError(rsp.data.phone);
            }
        } else {
            SignUpInputNumberPresenter.resetSendSmsButton(presenter, request);
            ToastUtils.showLong(respMsg);
        }
    }

    @Override
    public void onFailure(String msg) {
        SignUpInputNumberPresenter.resetSendSmsButton(presenter, request);
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }
}
