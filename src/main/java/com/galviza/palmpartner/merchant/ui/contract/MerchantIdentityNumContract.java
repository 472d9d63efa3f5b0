/*
 * Pairs a presenter that queries identity numbers and opens merchant or agent balance accounts
 * with a view that shows each number or reports that its query failed.
 */
package com.galviza.palmpartner.merchant.ui.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

public interface MerchantIdentityNumContract {
    interface Presenter extends IBasePresenter<View> {
        void queryIdentityNumber();

        void openMerchantBalanceAccount();

        void openAgentBalanceAccount();
    }


    interface View extends IBaseView {
        void showMerchantIdentityNum(String num);

        void queryMerchantIdentityNumFailed();

        void showAgentIdentityNum(String num);

        void queryAgentIdentityNumFailed();
    }
}
