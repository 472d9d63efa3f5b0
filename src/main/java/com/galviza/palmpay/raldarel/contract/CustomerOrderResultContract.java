package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.bean.req.SaveEvaluationReq;

/**
 * The result of a customer's order and the customer's rating of the supporter.
 */
public interface CustomerOrderResultContract {

    interface IView extends IBaseView {
        void showEvaluationResp(CommonResult result);

        void showError(String message);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void customerEvaluation(SaveEvaluationReq req);
    }
}
