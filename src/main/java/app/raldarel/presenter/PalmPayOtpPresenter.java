/*
 * Drives the OTP screen. checkSms sends the entered code with its order id for verification, and
 * sendSms asks for a new code. Both requests run on the RxJava IO scheduler and report back on the
 * Android main thread to their own observer class. That observer receives this presenter so it can
 * reach the view and register the subscription.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.req.VerifyRiskControlSmsReq;
import com.galviza.palmpay.raldarel.contract.P2PCheckPalmPayOtpContract;

import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.remote.RaldaRelApiProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PalmPayOtpPresenter extends BasePresenter<P2PCheckPalmPayOtpContract.View> implements P2PCheckPalmPayOtpContract.Presenter {

    @Override
    public void checkSms(String smsCode, String orderId) {
        view.showLoadingView(true);

        VerifyRiskControlSmsReq req = new VerifyRiskControlSmsReq();
        req.orderId = orderId;
        req.smsCode = smsCode;

        RaldaRelApiProvider.instance.apiService
                .verifyRiskControlSms(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PalmPayCheckSmsObserver(this));
    }

    @Override
    public void sendSms(int checkType) {
        ApiClient.Holder.INSTANCE.apiService.sendPayVerifySms(checkType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PalmPaySendSmsObserver(this));
    }


}
