package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.config.AppConfig;

/**
 * View and presenter contract for the number input step of sign up.
 */
public interface SignUpInputNumberContract {
    interface View extends IBaseView {
        /**
         * The presenter reads the number from here, since checkMobileNumber takes no argument.
         */
        String getFullMobileNumber();

        void onCheckMobileNumberResult(boolean isRegistered);

        void updateSendSmsButton(boolean isEnabled);

        void showLoadingView(boolean isShow);

        void handleSmsActionRsp(SmsActionRsp rsp);

        void handleDeviceHasBindError(String errorText);

        void handleMobileNumberRegisteredError(String errorText);

        void handleCheckInvitationCode(CommonResult rsp);

        void handleRegularRule(RegularRuleRsp rsp, boolean isShowDialog);

        /**
         * Receives the result as a raw JSON String, not a parsed bean.
         */
        void handleCheckInvitationCodeFeature(String json);

        void handleCheckAppConfigResult(AppConfig appConfig);
    }

    interface Presenter extends IBasePresenter<View> {
        void checkMobileNumber();

        void getSmsCode(SmsActionReq smsActionReq);

        void checkInvitationCode(String invitationCode);

        void getRegularRule(boolean isShowDialog);

        void checkInvitationCodeFeature();

        /**
         * Returns a boolean besides any result given to the view.
         */
        boolean checkAppConfig();

        /**
         * Takes a BVN reference and an SMS code, both as Strings.
         */
        void getSmsToken(String bvnReference, String smsCode);
    }
}
