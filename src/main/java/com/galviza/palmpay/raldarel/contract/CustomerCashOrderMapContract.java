/*
 * Pairs the customer's order map screen with its presenter across three queries: the matched
 * cash-in or cash-out order, an order by its number, and the supporters near a place. The view
 * receives the answers through typed callbacks. showQueryCustomerOrderError is kept apart from the
 * general showError, although both order queries answer with the same CustomerMatchedOrderResp
 * type.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.raldarel.bean.req.SupportLocationReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.bean.rsp.SupportLocationResp;

/**
 * The customer's map: the order in progress, and the supporters around.
 */
public interface CustomerCashOrderMapContract {

    interface IView extends IBaseView {
        void showCustomerMatchedOrderResp(CustomerMatchedOrderResp resp);

        void showError(String error);

        void showSupportLocationResp(SupportLocationResp resp);

        void showQueryCustomerOrderResp(CustomerMatchedOrderResp resp);

        void showQueryCustomerOrderError(String error);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryMatchedCashInOrOutOrder();

        void querySupportLocation(SupportLocationReq req);

        void queryCustomerOrderByOrderNo(String orderNo);
    }
}
