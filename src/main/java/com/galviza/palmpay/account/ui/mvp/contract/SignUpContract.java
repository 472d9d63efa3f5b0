/*
 * Contract for sign-up with SMS verification. The view exposes the entered mobile number, country
 * code, locale and SMS token through getters, while the presenter's getSmsCode and login take no
 * arguments and return a boolean. Results come back as callbacks for the token, the open id, the
 * invitation code and pre-sign-up.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;

public interface SignUpContract {
    interface View extends IBaseView{
        void onSmsTokenReceived(String smsToken);
        void updateSendSmsButton(boolean isEnabled);
        String getMobileNumber();
        String getFullMobileNumber();
        String getCountryCode();
        String getCountryLocale();
        String getSmsToken();
        void showLoadingView(boolean isShow);
        void onGetSmsTokenFail(String message);
        void onGetOpenIdFail(String message);
        void onOpenIdReceived(String openId);
        void handleCheckInvitationCodeResult(CommonResult rsp);
        void showPreSignUpSuccessDialog();
        void showPreSignUpErrorDialog(String text);

    }

    interface Presenter extends IBasePresenter<View> {
        boolean getSmsCode();
        void getSmsToken(String mobile, String smsCode);
        void checkInvitationCode(String invitationCode);
        void preSignUp(String password, String invitationCode);
        boolean login();
    }
}
