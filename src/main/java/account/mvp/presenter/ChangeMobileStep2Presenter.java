/*
 * Starts the two change-mobile flows and leaves every later step to chained observers that share
 * this presenter's view and addDisposable. sendSms first checks whether the number is registered
 * and only then sends the code. changePhone checks the code, and then changes the number with the
 * token it gets back.
 */
package account.mvp.presenter;

import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.ui.mvp.contract.ChangeMobileStep2Contract;

import app.account.AccountApi;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeMobileStep2Presenter extends BasePresenter<ChangeMobileStep2Contract.View>
        implements ChangeMobileStep2Contract.Presenter {
    /**
     * Loading is turned on here and turned off by whichever observer in the chain ends it, so this
     * method does not hide it.
     */
    @Override
    public void sendSms(SmsActionReq smsActionReq) {
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService.checkPhoneIsReg(smsActionReq.phoneNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeMobileCheckPhoneObserver(this, smsActionReq));
    }
    /**
     * The smsToken argument is sent as the smsCode to check. The businessType is fixed at 3
     * instead of coming from the caller, and the phone number is also kept for the follow-up
     * change-phone request.
     */
    @Override
    public void changePhone(String phoneNumber, String smsToken) {
        SmsActionReq smsActionReq = new SmsActionReq();
        smsActionReq.businessType = 3;
        smsActionReq.phoneNo = phoneNumber;
        smsActionReq.smsCode = smsToken;
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance
                .accountService
                .checkSmsCode(smsActionReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeMobileSmsCheckObserver(this, phoneNumber));
    }

}
