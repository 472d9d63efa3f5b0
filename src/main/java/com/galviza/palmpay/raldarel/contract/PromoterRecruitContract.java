/*
 * Links the recruiting screen to its presenter through three requests, each with its own typed
 * success callback: an SMS code (SendSmsReq), the partner application (ApplyAgentRelationReq), and
 * the list of recruited partners (QueryLevelAgentReq). All three share one error callback,
 * showError.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.bean.req.ApplyAgentRelationReq;
import com.galviza.palmpay.raldarel.bean.req.QueryLevelAgentReq;
import com.galviza.palmpay.raldarel.bean.req.SendSmsReq;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;

/**
 * Recruiting a partner: the SMS code to the partner's phone, the application, and the partners
 * recruited so far.
 */
public interface PromoterRecruitContract {

    interface IView extends IBaseView {
        void showError(String errorMsg);

        void showQueryLevelAgentListResp(QueryLevelAgentListResp resp);

        /**
         * The SMS and application answers carry only the common result fields, with no data of
         * their own.
         */
        void showSendSmsResp(CommonResult comRsp);

        void showApplyAgentRelationResp(CommonResult comRsp);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void sendSms(SendSmsReq req);

        void applyAgentRelation(ApplyAgentRelationReq req);

        void queryLevelAgentList(QueryLevelAgentReq req);
    }
}
