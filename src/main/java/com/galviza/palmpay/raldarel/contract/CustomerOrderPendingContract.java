/*
 * Links the pending-order screen to its presenter through two calls. One takes an order number and
 * answers with a CustomerMatchedOrderResp for the detail. The other takes a ConfirmOrderReq to
 * confirm payment and answers with a ConfirmOrderRsp. Both share the single error callback
 * showError.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.req.ConfirmOrderReq;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;

/**
 * A customer's matched order waiting for the supporter: its detail and the confirmation to pay.
 */
public interface CustomerOrderPendingContract {

    interface IView extends IBaseView {
        void showConfirmOrderResp(ConfirmOrderRsp rsp);

        void showOrderDetailResp(CustomerMatchedOrderResp rsp);

        void showError(String msg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void confirmOrderToPay(ConfirmOrderReq req);

        void queryCustomerOrderDetail(String orderNo);
    }
}
