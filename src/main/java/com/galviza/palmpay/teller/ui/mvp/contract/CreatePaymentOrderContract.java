/*
 * Declares the MVP pair for customer id and amount entry. The presenter adds nothing beyond
 * IBasePresenter. The view has callbacks for the loading state, the min/max limit, the payment
 * item to show and the customer check result.
 */
package com.galviza.palmpay.teller.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.teller.bean.CheckCustomerIdRsp;
import com.galviza.palmpay.teller.bean.PaymentItemBean;

/**
 * Customer id and amount entry: the item, the amount limits and the customer check.
 */
public interface CreatePaymentOrderContract {
    interface View extends IBaseView {
        void showLoadingView(boolean isLoading);
        void handleTransactionLimit(long min, long max);
        void updateViewWithPaymentItemBean(PaymentItemBean paymentItemBean);
        void handleCheckCustomerResult(CheckCustomerIdRsp.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
