/*
 * Contract for an SMS code exchange: the presenter requests codes and checks them, and both calls
 * take an int bizType. The view gets the token, a failure message, the send-button state and the
 * loading state.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

public interface LoginOtcContract {
    interface View extends IBaseView{
        void showLoadingView(boolean isShow);
        void onSmsTokenReceived(String smsToken);
        void updateSendSmsButton(boolean isEnabled);
        void onGetSmsTokenFail(String message);
    }

    interface Presenter extends IBasePresenter<View> {
        void getSmsCode(String mobileNumber, int countryId, int bizType);
        void checkSmsCode(String mobile, String smsCode, int bizType);
    }
}
