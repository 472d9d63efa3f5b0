/*
 * Pairs a presenter that queries the application state with a view that reacts to the outcome:
 * supporter or merchant state results, an initial or final state, an unknown error, a retry prompt
 * with a message, and the loading indicator.
 */
package com.galviza.palmpartner.merchant.ui.contract;

import com.galviza.palmpartner.merchant.bean.rsp.MerchantApplicationStateRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;

public interface MerchantEntryContract {
    interface Presenter extends IBasePresenter<View> {
        void queryApplicationState();
    }


    interface View extends IBaseView {
        void handleSupporterApplicationStateResult(SupporterApplicationStateRsp rsp, String msg);

        void handleMerchantApplicationStateResult(MerchantApplicationStateRsp rsp, String msg);

        void handleUnknownError();

        void handleInitState();

        void showLoadingView(boolean show);

        void showRetryQueryDialog(String msg);

        void handleFinalState();
    }
}
