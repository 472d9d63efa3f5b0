/*
 * Contract for the second step of changing a mobile number: the presenter sends an SMS and submits
 * the phone with its code, and the view gets boolean outcomes, with a message for the change and
 * the code check.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

public interface ChangeMobileStep2Contract {
    interface View extends IBaseView {
        void handSendMessageResult(boolean result);
        void handChangeNumberResult(boolean result, String msg);
        void showLoadingView(boolean isShow);
        void handCheckSmsResult(boolean result, String msg);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendSms(SmsActionReq req);
        void changePhone(String phone, String sms);
    }
}
