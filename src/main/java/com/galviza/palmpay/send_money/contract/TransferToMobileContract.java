/*
 * Links the transfer-to-mobile screen with a presenter for wallet transfers and phone transfers.
 * It covers the wallet list, the name behind a wallet account, member lookup by phone, the voucher
 * list and the amount limits. Each query has its own success and error callbacks, and the voucher
 * section's visibility is a separate boolean callback.
 */
package com.galviza.palmpay.send_money.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.MobileWalletNameResp;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.send_money.bean.QueryMemberDetailResp;

public interface TransferToMobileContract {

    interface IView extends IBaseView {
        void showMobileWalletListResp(MobileWalletResp resp);

        void showMobileWalletError(String msg);

        void showMobileWalletName(MobileWalletNameResp resp);

        void showMobileWalletNameError(String msg);

        void showQueryMemberDetail(QueryMemberDetailResp resp);

        void showQueryMemberDetailError(String msg);

        /**
         * Takes a boolean, so one method both shows and hides the voucher section.
         */
        void showVoucherView(boolean show);

        void showLimitAmount(QueryLimitAmountResp rsp);

        void showLimitAmountError(String msg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryMobileWalletList(String uniqueCode);

        /**
         * The name lookup needs both the wallet's code and the account within that wallet.
         */
        void queryMobileWalletName(String walletjpCode, String walletAccount);

        void queryMemberDetailByPhone(String phoneNumber);

        /**
         * Takes no arguments, so the list is for the signed-in user and is not tied to a phone
         * number.
         */
        void queryVoucherList();

        void queryLimitAmount(QueryLimitAmountReq req);
    }
}
