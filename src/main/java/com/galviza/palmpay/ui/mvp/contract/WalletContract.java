/*
 * Pairs a wallet view and presenter. The presenter queries account info and commission data and
 * navigates to fund or withdraw, while the view receives balances and points as preformatted
 * strings, plus the account number.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

public interface WalletContract {
    interface IWalletView extends IBaseView {
        void showCommissionData();
        void commissionCompleteLoading();
        void showAccountInfo(String palmPayBalance,String palmPayPoints,String commissionBalance,String commissionPoints);
        void showAccountNum(String accountNumber);
    }

    interface IWalletPresenter extends IBasePresenter<IWalletView>{
        void jump2Fund();
        void jump2Withdraw();
        void queryAccountInfo();

        void queryCommissionData(int type, int anInt);
    }

}
