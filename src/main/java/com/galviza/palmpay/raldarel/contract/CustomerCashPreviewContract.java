/*
 * Pairs the customer's cash preview screen with its presenter across three requests: the payment
 * preview (PreviewPayInfoReq), the creation of the cash-in or cash-out order
 * (CustomerPreOrderReq), and the lookup of an order by its number. Each request has its own
 * success and error callback on the view, so a failed fee preview, a failed order creation and a
 * failed lookup are told apart.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.raldarel.bean.req.CustomerPreOrderReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerPreOrderResp;

/**
 * The preview of a customer's cash-in or cash-out order: its fee, the order creation, and the
 * matching that follows.
 */
public interface CustomerCashPreviewContract {

    interface IView extends IBaseView {
        void showCustomerPreOrderResp(CustomerPreOrderResp rsp);

        void showCustomerOrderError(String e);

        void showPreviewPayInfo(PreviewPayInfoResp payInfoResp);

        void showPreviewPayInfoError(String e);

        void showQueryCustomerOrderResp(CustomerMatchedOrderResp rsp);

        void showQueryCustomerOrderError(String e);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void generateCashInOrOutOrder(CustomerPreOrderReq req);

        void queryCustomerOrderByOrderNo(String orderNo);

        void queryPreviewPayInfo(PreviewPayInfoReq req);
    }
}
