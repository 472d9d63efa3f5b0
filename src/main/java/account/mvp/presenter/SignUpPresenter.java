/*
 * Drives the first sign-up screen through asynchronous calls to the account service, each answered
 * on the main thread by a separate observer that holds this presenter and updates its view.
 * getSmsCode starts a chain through CheckUserObserver, DeviceOwnerObserver, then
 * PreSignUpUserObserver or a direct SMS, ending with a code sent or the send button re-enabled.
 * getSmsToken checks the typed code, preSignUp then submits the account with the token and an
 * optional referral, and detachView releases the held wrappers.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import app.util.StringBuilderUtils;
import app.account.AccountApi;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import com.galviza.palmpay.account.bean.CheckInviteCodeReq;
import com.galviza.palmpay.account.bean.PreSignUpReq;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpContract;
import com.galviza.palmpay.core.tudc.TudcBaseWrapper;
import com.galviza.palmpay.util.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SignUpPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.Presenter {
    /**
     * Wrappers whose listeners detachView clears; it may be null, and is null after detachView.
     */
    public List<TudcBaseWrapper> wrappers;

    @Override
    public boolean getSmsCode() {
        // The button is disabled before any request; the observers in the chain re-enable it when
        // they stop without sending a code.
        view.updateSendSmsButton(false);
        String phone = view.getFullMobileNumber();
        AccountApi.SingletonHolder.instance.accountService
                .checkUserByNumber(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckUserObserver(SignUpPresenter.this, phone));
        return true;
    }

    @Override
    public boolean login() {
        StringBuilderUtils.navigate("/account/login");
        return false;
    }

    @Override
    public void getSmsToken(String phone, String smsCode) {
        SmsActionReq request = new SmsActionReq();
        // Uses business type 4, the same type DeviceOwnerObserver sends the sign-up code with.
        request.businessType = 4;
        request.phoneNo = phone;
        request.smsCode = smsCode;
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance.accountService
                .checkSmsCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckSmsCodeObserver(SignUpPresenter.this));
    }

    @Override
    public void checkInvitationCode(String invitationCode) {
        view.showLoadingView(true);
        CheckInviteCodeReq req = new CheckInviteCodeReq();
        req.countryCode = MainApplication.getCountryLocale();
        req.invitQrCode = invitationCode;
        AccountApi.SingletonHolder.instance.accountService
                .checkInviteCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckInviteCodeObserver(SignUpPresenter.this));
    }

    @Override
    public void preSignUp(String smsToken, String referralCode) {
        view.showLoadingView(true);
        PreSignUpReq req = new PreSignUpReq();
        req.country = MainApplication.getCountryLocale();
        req.imei = PhoneUtils.getUniqueId();
        req.phone = view.getFullMobileNumber();
        // The field named smsCode is given the SMS token returned by the code check, not the typed
        // code.
        req.smsCode = smsToken;
        // A null or empty referral code leaves invitePhone unset; otherwise the full number needs
        // at least four characters or substring throws, and for example number 12345678 with
        // referral 999 gives invitePhone 1234999.
        if (!TextUtils.isEmpty(referralCode)) {
            // invitePhone = first 4 characters of the own phone number + referral code
            req.invitePhone = req.phone.substring(0, 4) + referralCode;
        }

        AccountApi.SingletonHolder.instance.accountService
                .preSignUp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreSignUpObserver(SignUpPresenter.this, req));
    }

    @Override
    public void detachView() {
        // The base class detaches first; each non-null wrapper then cleans its listener, and the
        // list is cleared and set to null so a second call skips this block.
        super.detachView();
        if (wrappers != null) {
            for (TudcBaseWrapper wrapper : wrappers) {
                if (wrapper != null) {
                    wrapper.cleanListener();
                }
            }
            wrappers.clear();
            wrappers = null;
        }
    }
}
