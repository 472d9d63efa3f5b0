/*
 * Handles the result of sending a login OTP. On success it shows a message built from the phone
 * number and the delivery type. On any failure it shows the error and lets the view re-enable its
 * send button.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.analytics.DisplayUtils;
import io.reactivex.disposables.Disposable;

public class SendSmsCodeObserver extends BaseObserver {
    public final LoginOtcPresenter presenter;
    public final String phoneNo;
    public final SmsActionReq smsActionReq;


    public SendSmsCodeObserver(LoginOtcPresenter presenter, String phoneNo, SmsActionReq smsActionReq) {
        this.presenter = presenter;
        this.phoneNo = phoneNo;
        this.smsActionReq = smsActionReq;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter. addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        if (rsp.isSuccess()) {
            // voiceSms equal to 1 selects the voice-call wording and any other value the
            // text-message wording. For example, checkVoiceSms 1 passed to getSmsCode leads to the
            // voice variant.
            ToastUtils.showLong(DisplayUtils.getOtpSentMessage(phoneNo,smsActionReq.voiceSms == 1));
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
            // The button is updated with true only on failure. On success it is left as it is, so
            // the view's own countdown or state keeps control.
            presenter. view. updateSendSmsButton(true);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtils.showLong(errorMsg);
        presenter. view. updateSendSmsButton(true);
    }
}
