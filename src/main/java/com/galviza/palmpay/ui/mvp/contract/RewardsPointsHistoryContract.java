/*
 * Pairs a presenter that queries rewards points history from a RewardsHistoryReq with a view that
 * receives either the RewardsHistoryResp or an error message.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.req.RewardsHistoryReq;
import com.galviza.palmpay.core.bean.rsp.RewardsHistoryResp;

public interface RewardsPointsHistoryContract {

    interface IView extends IBaseView {

        void showRewardsPointsHistory(RewardsHistoryResp resp);

        /**
         * Failure text comes here; the raw response goes to showRewardsPointsHistory.
         */
        void showError(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryRewardsPointsHistory(RewardsHistoryReq req);
    }
}
