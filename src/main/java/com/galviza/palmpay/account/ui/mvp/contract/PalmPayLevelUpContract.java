/*
 * Contract for raising the account level: the presenter loads banks, sends an SMS for a BVN,
 * verifies it with a BvnAddWithdrawCardReq and updates the user. The view shows the banks, the
 * transaction reference, errors and the final result.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;

import java.util.List;

public interface PalmPayLevelUpContract {

    interface View extends IBaseView {
        void enableSendSmsButton(boolean isEnabled);
        void showLoading(boolean isShow);
        void updateBankList(List<BankInfo> list);
        void setTransactionReference(String reference);
        void setBvnErrorText(String errorText);
        /**
         * This overload takes an int resource id in place of text.
         */
        void setBvnErrorText(int resId);
        void showResult(boolean isSuccess, String msg);
    }

    interface Presenter extends IBasePresenter<PalmPayLevelUpContract.View> {
        void loadBankList();
        void sendSms(String bvn);
        void verifyBvn(BvnAddWithdrawCardReq req);
        void updateUser();
    }
}
