/*
 * Reports the SMS request that DeviceOwnerSmsObserver sends: success shows the OTP-sent message
 * built by DisplayUtils, and a refusal or error re-enables the send button and shows the error.
 */
package account.mvp.presenter;

import app.base2.BaseObserver;
import app.analytics.DisplayUtils;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class SendSmsObserver extends BaseObserver {
    public final SignUpInputNumberPresenter presenter;
    public final SmsActionReq request;

    public SendSmsObserver(SignUpInputNumberPresenter presenter, SmsActionReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult rsp = (CommonResult) value;
        // On success the button is left disabled; only the refusal and error paths turn it back
        // on.
        if (rsp.isSuccess()) {
            // The message is built from the request's own phone number and from whether voiceSms
            // equals 1, so it matches what was asked for.
            ToastUtils.showLong(DisplayUtils.getOtpSentMessage(request.phoneNo, request.voiceSms == 1));
        } else {
            presenter.view.updateSendSmsButton(true);
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.updateSendSmsButton(true);
        ToastUtils.showLong(msg);
    }
}
