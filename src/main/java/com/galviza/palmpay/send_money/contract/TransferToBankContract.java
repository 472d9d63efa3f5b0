/*
 * Links the transfer-to-bank screen with a presenter that runs three independent queries: the
 * holder of an account, the banks for a country, and the amount limits. Each query has its own
 * success and error callbacks on the view.
 */
package com.galviza.palmpay.send_money.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.QueryBankcardUserNameRsp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;

public interface TransferToBankContract {

    interface IView extends IBaseView {
        /**
         * The name that this lookup returns is the recipient name later placed in the bank order
         * request.
         */
        void showBankAccountInfo(QueryBankcardUserNameRsp resp);

        void queryBankAccountInfoError(String msg);

        void showQueryBankList(QueryBankListRsp resp);

        void queryBankListError(String msg);

        void showLimitAmount(QueryLimitAmountResp rsp);

        void showLimitAmountError(String msg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        /**
         * The lookup needs both the bank code and the account number, because account numbers are
         * matched within one bank.
         */
        void queryBankAccountInfo(String bankCode, String bankAccountNum);

        void queryBankListByCountryCode(String countryCode);

        /**
         * The limits arrive through showLimitAmount or showLimitAmountError.
         */
        void queryLimitAmount(QueryLimitAmountReq req);
    }
}
