/*
 * Links the transfer-complete screen's view with a presenter that adds the recipient as a
 * beneficiary and checks whether they already are one. Each call reports back through a result, an
 * error message or a yes-or-no flag.
 */
package com.galviza.palmpay.send_money.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.beneficiary.QueryBeneficiaryReq;
import com.galviza.palmpay.send_money.bean.AddBenefitReq;

public interface TFMoneyCompleteContract {

    interface IView extends IBaseView {
        void showAddBenefitResult(CommonResult resp);

        void addBenefitError(String msg);

        void showExitInBenefit(boolean isExist);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void addBenefit(AddBenefitReq req);

        void queryExitInBenefit(QueryBeneficiaryReq req);
    }
}
