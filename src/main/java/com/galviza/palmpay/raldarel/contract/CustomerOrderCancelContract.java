/*
 * Links the cancel screen to its presenter: cancelCustomerOrderCancel takes an OrderCancelReq, and
 * the view gets either the CustomerOrderCancelResp with the order's new status or an error string.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.raldarel.bean.req.OrderCancelReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerOrderCancelResp;

/**
 * A customer cancelling an order with a reason.
 */
public interface CustomerOrderCancelContract {

    interface IView extends IBaseView {
        void showError(String error);

        void showOrderCancelResp(CustomerOrderCancelResp rsp);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void cancelCustomerOrderCancel(OrderCancelReq req);
    }
}
