package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;

/**
 * One page of the level 1 or level 2 partners; the page number comes back with the answer.
 */
public interface RecruitPartnerListContract {

    interface IView extends IBaseView {
        void showQueryLevelAgentListResp(QueryLevelAgentListResp data, int index);

        void showError(String msg, int index);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryLevelAgentList(QueryLevelAgentReq req);
    }
}
