/*
 * Handles the check of whether the new number is registered, the first step of the change-mobile
 * SMS flow. On success it chains the actual send-SMS call and hands it to a
 * ChangeMobileSendSmsObserver for the same presenter. On rejection or failure the view is told the
 * message was not sent.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.StringResources;
import app.account.AccountApi;
import app.base2.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangeMobileCheckPhoneObserver extends BaseObserver {
    public final ChangeMobileStep2Presenter presenter;
    /**
     * This is the request the presenter was given, kept so the same request can be sent to sendSms
     * once the check passes.
     */
    public final SmsActionReq smsActionReq;

    public ChangeMobileCheckPhoneObserver(ChangeMobileStep2Presenter presenter,  SmsActionReq smsActionReq) {
        this.presenter = presenter;
        this.smsActionReq = smsActionReq;
    }


    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        presenter.view.showLoadingView(false);
        if (rsp.isSuccess()) {
            // The number is free, so the SMS code can be sent.
            AccountApi.SingletonHolder.instance
                    .accountService
                    .sendSms(smsActionReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangeMobileSendSmsObserver(presenter));
        } else {
            presenter.view.showLoadingView(false);
            // This code gets a fixed localized message that the number is in use. Every other
            // rejection shows the server's own message.
            if ("CFRONT_300013".equals(rsp.getRespCode())) {
                ToastUtils.showLong(StringResources.ac_msg_mobile_number_is_used);
            } else {
                ToastUtils.showLong(rsp.getRespMsg());
            }
            // Any path that does not go on to sendSms reports false, so the view can reset its
            // send state.
            presenter.view.handSendMessageResult(false);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);
        presenter.view.handSendMessageResult(false);
        ToastUtils.showLong(errorMsg);
    }
}
