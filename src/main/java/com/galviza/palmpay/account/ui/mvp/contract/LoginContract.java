/*
 * Contract for mobile login: the presenter requests an SMS code, checks it along with the user id
 * and PIN, and queries the device owner. The view shows loading, PIN state, SMS results and a
 * route to sign-up.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

public interface LoginContract {
    interface View  extends IBaseView{
        void showLoadingView(boolean isShow);
        void updateUserPinState(String userId, boolean isSet);
        void onSmsTokenReceived(String mobileNumber, boolean result);
        void updateSendSmsButton(boolean isEnabled);
        void onGetDeviceOwner(String ownerMobile, boolean isLoadApp);
        void onGetSmsTokenFail(String message);
        void gotoSignUp();
    }

    interface Presenter extends IBasePresenter<View> {
        void checkSmsCode(String mobile, String userId, String smsCode, String pin);
        void getSmsCode(String mobileNumber, String countryCode, String countryIso);
        void queryDeviceOwner();
    }
}
