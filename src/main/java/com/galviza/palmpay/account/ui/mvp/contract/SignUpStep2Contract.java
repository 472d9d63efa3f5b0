/*
 * Contract for a sign-up step that loads regular rules and the ID identity list and checks an
 * invitation code. The view handles each response, the loading state and a retry dialog with a
 * message.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;

public interface SignUpStep2Contract {
    interface View extends IBaseView{
        void handleRegularRule(RegularRuleRsp rsp, boolean isShowVerifyBvn);
        void handleIdIdentityListRsp(IdIdentityListRsp rsp);
        void handleCheckInvitationCode(CommonResult rsp);
        void showLoadingView(boolean isShow);
        void showRetryIdentityListDialog(String message);
    }

    interface Presenter extends IBasePresenter<View> {
        void getRegularRule(boolean isShowVerifyBvn);
        void getIdIdentityList();
        /**
         * This method returns a boolean, unlike the void checkInvitationCode in
         * SignUpInputNumberContract.Presenter.
         */
        boolean checkInvitationCode(String invitationCode);
    }
}
