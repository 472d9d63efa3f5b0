/*
 * MVP contract for checking a payment's verification and querying its result; the presenter takes
 * a CheckPayReq for both, and the view gets the verification result with its verifyType, the
 * queried result, or a failure message.
 */
package com.galviza.palmpay.core.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.CheckPayResp;

/**
 * Verifying a payment (OTP, PIN, ...) and asking for its result.
 */
public interface CheckPayContract {

    interface IView extends IBaseView {
        void checkPayFail(String errorMsg);

        void showCheckPayResult(int verifyType, CheckPayResp checkPayResp);

        void showQueryPayResult(CheckPayResp checkPayResp);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void checkPay(CheckPayReq checkPayReq);

        void queryPayResult(CheckPayReq checkPayReq);
    }
}
