/*
 * Drives the sign-up phone number screen. checkAppConfig fetches the app config only while the
 * store is empty, checkInvitationCode validates an invitation code, getSmsToken checks an entered
 * SMS code, and getRegularRule loads the rule text. checkMobileNumber and getSmsCode both go
 * through checkNumberRegistered. A null request marks a plain check and a non-null one a pending
 * SMS send, which decides whether the send button is reset. Unregistered numbers continue to
 * DeviceOwnerSmsObserver with that same request.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import com.galviza.palmpay.account.bean.CheckInviteCodeReq;
import com.galviza.palmpay.account.bean.CheckUserByNumberRsp;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpInputNumberContract;
import com.blankj.utilcode.util.ToastUtils;

import app.account.AccountApi;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.prefs.AppConfigStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpInputNumberPresenter extends BasePresenter<SignUpInputNumberContract.View> implements SignUpInputNumberContract.Presenter {

    @Override
    public void checkInvitationCodeFeature() {
    }

    @Override
    public boolean checkAppConfig() {
        // Returns true at once when a config is stored. Otherwise it starts the fetch and returns
        // false, and AppConfigObserver later hands the config to the view.
        if (AppConfigStore.getInstance().getConfig() == null) {
            view.showLoadingView(true);
            // The config location is a fixed string passed straight to getAppConfig.
            ApiClient.Holder.INSTANCE.apiService.getAppConfig("https://download.example/downapk/partner-release-config.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppConfigObserver(this));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void checkInvitationCode(String invitationCode) {
        // Empty or null codes return without touching the view, so no loading indicator appears.
        if (TextUtils.isEmpty(invitationCode)) {
            return;
        }
        CheckInviteCodeReq req = new CheckInviteCodeReq();
        req.countryCode = MainApplication.getCountryLocale();
        req.invitQrCode = invitationCode;
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance
                .accountService
                .checkInviteCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckInviteCodeObserver(this));
    }

    @Override
    public void getSmsToken(String mobile, String smsCode) {
        SmsActionReq req = new SmsActionReq();
        req.businessType = 4;
        req.phoneNo = mobile;
        req.smsCode = smsCode;
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance.accountService.checkSmsCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SmsActionRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(SmsActionRsp rsp) {
                        view.showLoadingView(false);
                        // The response goes to the view without a success check, unlike the
                        // response in checkNumberRegistered.
                        view.handleSmsActionRsp(rsp);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    @Override
    public void checkMobileNumber() {
        checkNumberRegistered(null);
    }

    /**
     * Checks whether the view's full mobile number is already registered. A null req marks a plain
     * check. A non-null req means an SMS send is pending, so the send button is reset on every
     * outcome that stops before sending.
     */
    public final void checkNumberRegistered(SmsActionReq req) {
        view.showLoadingView(true);
        // The number is read once and captured here, so the registered-number error names the
        // number that was actually checked.
        String mobileNumber = view.getFullMobileNumber();
        AccountApi.SingletonHolder.instance.accountService.checkUserByNumber(mobileNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckUserByNumberRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CheckUserByNumberRsp rsp) {
                        if (rsp.isSuccess()) {
                            // Loading is hidden before branching, so it is already off while
                            // sendSmsCode runs the device owner query.
                            view.showLoadingView(false);
                            if (rsp.data.memberUser) {
                                // An existing member cannot sign up again: the send button is
                                // reset and the view reports the number as registered.
                                resetSendSmsButton(SignUpInputNumberPresenter.this, req);
                                view.handleMobileNumberRegisteredError(mobileNumber);
                            } else {
                                // For a new number, the same req goes on to the device owner
                                // query.
                                sendSmsCode(req);
                            }
                        } else {
                            resetSendSmsButton(SignUpInputNumberPresenter.this, req);
                            view.showLoadingView(false);
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                        resetSendSmsButton(SignUpInputNumberPresenter.this, req);
                        view.showLoadingView(false);
                    }
                });
    }

    // Re-enables the send button only when the check was started by an SMS request
    public static void resetSendSmsButton(SignUpInputNumberPresenter presenter, SmsActionReq req) {
        if (req != null) {
            // Example: getSmsCode(req) followed by a failed lookup re-enables the button, while
            // checkMobileNumber() followed by a failed lookup leaves the button as it was.
            presenter.view.updateSendSmsButton(true);
        }
    }

    /**
     * Queries the current device owner before the SMS is sent. DeviceOwnerSmsObserver receives the
     * original req, which is null when the flow began in checkMobileNumber.
     */
    private void sendSmsCode(SmsActionReq req) {
        ApiClient.Holder.INSTANCE.apiService.queryCurrentDeviceOwner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceOwnerSmsObserver(this, req));
    }

    @Override
    public void getRegularRule(boolean isPrivacyPolicy) {
        view.showLoadingView(true);
        // isPrivacyPolicy does not change the request. It is only handed back to the view together
        // with the response.
        AccountApi.SingletonHolder.instance.accountService.getRegularRule(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegularRuleRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(RegularRuleRsp rsp) {
                        view.showLoadingView(false);
                        view.handleRegularRule(rsp, isPrivacyPolicy);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    @Override
    public void getSmsCode(SmsActionReq req) {
        // Runs the same lookup as checkMobileNumber but with the SMS request, so a failure
        // re-enables the send button and a new number goes on to sending.
        checkNumberRegistered(req);
    }
}
