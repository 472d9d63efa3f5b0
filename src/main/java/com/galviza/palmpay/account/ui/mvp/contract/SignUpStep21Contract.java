/*
 * Contract for the sign-up step that checks a real name and a BVN. The presenter loads regular
 * rules and banks, submits a VerifyRealNameReq and a BvnVerifyNoTokenReq, and sends an SMS code
 * together with a BVN reference. The view reports each outcome and receives the reference through
 * setBvnReference.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import account.mvp.contract.defaults.SignUpStep21ViewDefaults;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.VerifyRealNameReq;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;

public interface SignUpStep21Contract {

    interface View extends IBaseView {
        void enableSendSmsButton(boolean isEnabled);
        void handleRegularRule(RegularRuleRsp rsp, boolean isVerifySuccess);
        /**
         * The default body passes this view and the bank list response unchanged to
         * SignUpStep21ViewDefaults.
         */
        default void handleBankList(QueryBankListRsp rsp) {
            SignUpStep21ViewDefaults.$default$handleBankList(this, rsp);
        }
        void handleVerifyRealNameResult(CommonResult result);
        void handleBvnVerifyResult(boolean isSuccess, String msg);
        void setBvnErrorText(String text);
        void setBvnErrorText(int stringId);
        void setBvnReference(String reference);
        void showLoadingView(boolean isShow);
    }

    interface Presenter extends IBasePresenter<SignUpStep21Contract.View> {
        void getRegularRule(boolean isVerifySuccess);
        void queryBankList();
        void verifyRealName(VerifyRealNameReq req);
        void verifyBvn(BvnVerifyNoTokenReq req);
        void sendBvnVerifySms(String smsCode, String bvnReference);
    }
}
