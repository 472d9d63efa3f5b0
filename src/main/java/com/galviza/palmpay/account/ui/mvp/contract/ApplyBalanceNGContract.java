/*
 * Pairs the view and presenter for a balance application flow that covers regular rules, bank
 * lists, real-name checks and BVN verification with an SMS code. Presenter requests line up with
 * View callbacks: getRegularRule with handleRegularRule, queryBankList with handleBankList,
 * verifyName with handleVerifyRealNameResult, and verifyBvn with handleVerifyBvnOK or
 * handleVerifyBvnError.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import account.mvp.contract.defaults.ApplyBalanceNGViewDefaults;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;
import com.galviza.palmpay.core.bean.rsp.BvnVerifyNoTokenRsp;

public interface ApplyBalanceNGContract {
    interface View extends IBaseView {
        void handleRegularRule(RegularRuleRsp rsp, boolean isShowVerifyBvn);
        /**
         * The default body passes this view and the response unchanged to the static helper in
         * ApplyBalanceNGViewDefaults, so an implementer does not have to override it.
         */
        default void handleBankList(QueryBankListRsp rsp) {
            ApplyBalanceNGViewDefaults.$default$handleBankList(this, rsp);
        }
        void handleVerifyRealNameResult(CommonResult result);
        void handleVerifyBvnOK(BvnVerifyNoTokenRsp rsp);
        void handleVerifyBvnError(String errorText);
        void showLoadingView(boolean isShow);
        /**
         * The two overloads let a presenter pass either ready-made text or an int resource id.
         */
        void setBvnErrorText(String text);
        void setBvnErrorText(int resId);
        void setBvnReference(String reference);
        void enableSendSmsButton(boolean isEnabled);
    }

    interface Presenter extends IBasePresenter<View> {
        void getRegularRule(boolean isShowVerifyBVN);
        void queryBankList();
        void verifyName(String firstName, String lastName, String bvnToken);
        void verifyBvn(BvnVerifyNoTokenReq req);
        void sendBvnVerifySms(String smsCode, String bvnReference);
    }
}
