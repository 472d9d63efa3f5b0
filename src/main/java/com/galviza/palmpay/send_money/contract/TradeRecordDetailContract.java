/*
 * Links the record-detail view with its presenter, which loads one order by id and can cancel a
 * voucher or a money request. Both cancel calls take the same request type and report through the
 * same two view callbacks.
 */
package com.galviza.palmpay.send_money.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.send_money.bean.ApplyVoucherResp;
import com.galviza.palmpay.send_money.bean.CancelVoucherReq;
import com.galviza.palmpay.send_money.bean.TradeRecordDetailResp;

public interface TradeRecordDetailContract {

    interface IView extends IBaseView {
        void showTradeRecordDetail(TradeRecordDetailResp response);

        void showQueryError(String respMsg);

        /**
         * Used for both voucher and money-request cancellations, since both replies are
         * ApplyVoucherResp.
         */
        void showCancelOrderResult(ApplyVoucherResp resp);

        void showCancelError(String errorMsg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryTradeRecordDetail(String orderId);

        void cancelVoucher(CancelVoucherReq req);

        /**
         * Shares CancelVoucherReq with cancelVoucher; the presenter method, not the request body,
         * tells the two cancellations apart.
         */
        void cancelRequestMoney(CancelVoucherReq req);
    }
}
