/*
 * Contract for the sign-up step where the mobile number is entered. The presenter checks the
 * number, requests an SMS code, checks invitation codes and the invitation feature, loads regular
 * rules and the app configuration, and exchanges a BVN reference and an SMS code for a token.
 * Several View callbacks have default bodies, so the only abstract methods declared here are
 * getFullMobileNumber, onCheckMobileNumberResult, showLoadingView and handleCheckInvitationCode.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import account.mvp.contract.defaults.SignUpInputNumberViewDefaults;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.config.AppConfig;

public interface SignUpInputNumberContract {
    interface View extends IBaseView {
        /**
         * Presenter.checkMobileNumber takes no parameter, while this getter exposes the full
         * number held by the view.
         */
        String getFullMobileNumber();

        void onCheckMobileNumberResult(boolean isRegistered);

        /**
         * Each default below passes this view and its arguments unchanged to the matching static
         * helper in SignUpInputNumberViewDefaults; a screen that overrides one of them skips that
         * helper call.
         */
        default void updateSendSmsButton(boolean isEnabled) {
            SignUpInputNumberViewDefaults.$default$updateSendSmsButton(this, isEnabled);
        }

        void showLoadingView(boolean isShow);

        default void handleSmsActionRsp(SmsActionRsp rsp) {
            SignUpInputNumberViewDefaults.$default$handleSmsActionRsp(this, rsp);
        }

        default void handleDeviceHasBindError(String errorText) {
            SignUpInputNumberViewDefaults.$default$handleDeviceHasBindError(this, errorText);
        }

        default void handleMobileNumberRegisteredError(String errorText) {
            SignUpInputNumberViewDefaults.$default$handleMobileNumberRegisteredError(this, errorText);
        }

        void handleCheckInvitationCode(CommonResult rsp);

        default void handleRegularRule(RegularRuleRsp rsp, boolean isShowDialog) {
            SignUpInputNumberViewDefaults.$default$handleRegularRule(this, rsp, isShowDialog);
        }

        default void handleCheckInvitationCodeFeature(String json) {
            SignUpInputNumberViewDefaults.$default$handleCheckInvitationCodeFeature(this, json);
        }

        default void handleCheckAppConfigResult(AppConfig appConfig) {
            SignUpInputNumberViewDefaults.$default$handleCheckAppConfigResult(this, appConfig);
        }
    }

    interface Presenter extends IBasePresenter<View> {
        void checkMobileNumber();

        void getSmsCode(SmsActionReq smsActionReq);

        void checkInvitationCode(String invitationCode);

        void getRegularRule(boolean isShowDialog);

        void checkInvitationCodeFeature();

        boolean checkAppConfig();

        void getSmsToken(String bvnReference, String smsCode);
    }
}
