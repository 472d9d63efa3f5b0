/*
 * Pairs an apply-balance view with its presenter: the presenter takes an ApplyBalanceReq, and the
 * view gets a CommonResult and turns its loading state on and off.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;

public interface ApplyBalanceContract {
    interface View extends IBaseView {
        void handleApplyBalanceResult(CommonResult rsp);
        void showLoadingView(boolean isShow);
    }

    interface Presenter extends IBasePresenter<View> {
        void applyForBalance(ApplyBalanceReq req);
    }
}
