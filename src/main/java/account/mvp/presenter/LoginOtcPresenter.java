/*
 * Handles the SMS one-time code on the login screen. getSmsCode asks the server to send a code,
 * with SendSmsCodeObserver reporting the result. checkSmsCode verifies a code the user typed, and
 * SmsTokenObserver delivers the resulting token or error to the view.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.ui.mvp.contract.LoginOtcContract;

import app.account.AccountApi;
import app.base2.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginOtcPresenter extends BasePresenter<LoginOtcContract.View>
        implements LoginOtcContract.Presenter {
    /**
     * subscribeOn placed after observeOn still runs the call on the io scheduler, because RxJava
     * applies subscribeOn to the source wherever it appears. The callbacks therefore still arrive
     * on the main thread.
     */
    @Override
    public void checkSmsCode(String phoneNumber, String smsCode, int businessType) {
        SmsActionReq req = new SmsActionReq();
        req.businessType = businessType;
        req.phoneNo = phoneNumber;
        req.smsCode = smsCode;
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance
                .accountService
                .checkSmsCode(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SmsTokenObserver(this));
    }

    @Override
    public void getSmsCode(String phoneNumber,int checkVoiceSms,int businessType) {
        // An empty or null number returns at once without a request, so the send button is not
        // re-enabled here.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        SmsActionReq req = new SmsActionReq();
        req.businessType = businessType;
        req.phoneNo = phoneNumber;
        req.voiceSms = checkVoiceSms;
        // codeCount is fixed at 4 and voiceSms takes the caller's checkVoiceSms. No loading view
        // is shown for this request.
        req.codeCount = 4;
        AccountApi.SingletonHolder.instance
                .accountService
                .sendSms(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendSmsCodeObserver(this,phoneNumber, req));

    }
}
