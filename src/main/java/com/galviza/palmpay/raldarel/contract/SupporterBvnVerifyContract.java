/*
 * Links the identity-check screen to its presenter. The presenter loads the ID type list, sends a
 * BVN SMS, verifies the BVN through a BvnAddWithdrawCardReq, or upgrades the account level with an
 * UpgradeGhanaLevelReq. The view gets a transaction reference, can enable the SMS button, and
 * receives a final success flag with a message.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.account.UpgradeGhanaLevelReq;
import com.galviza.palmpay.core.bean.req.BvnAddWithdrawCardReq;

/**
 * The supporter's identity check: BVN and its SMS code (Nigeria), or an ID type and number (Ghana).
 */
public interface SupporterBvnVerifyContract {

    interface View extends IBaseView {
        void showLoadingView(boolean isShow);

        /**
         * Two overloads: one takes a string resource id, the other a ready message.
         */
        void setBvnErrorText(int errorCodeResId);

        void setBvnErrorText(String msg);

        void handleIdIdentityListRsp(IdIdentityListRsp rsp);

        void showRetryIdentityListDialog(String message);

        void setTransactionReference(String reference);

        void enableSendSmsButton(boolean enable);

        void showResult(boolean success, String message);
    }

    interface Presenter extends IBasePresenter<View> {
        void getIdIdentityList();

        void sendBvnSms(String bvnNum);

        void verifyBvn(BvnAddWithdrawCardReq bvnReq);

        void upgradePalmPayLevel(UpgradeGhanaLevelReq upgradeLevelReq);
    }
}
