/*
 * Extends the shared payment-selection contract for the POS deposit, in the same shape as the wifi
 * deposit. A payment preview from a PreviewPayInfoReq is shown with its pay type, and the view
 * handles the CreatePosDepositOrderRsp returned for a CreatePosDepositOrderReq.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.raldarel.bean.req.CreatePosDepositOrderReq;
import com.galviza.palmpay.raldarel.bean.rsp.CreatePosDepositOrderRsp;

public interface PosPayDepositContract {

    interface View extends SelectPaymentContract.IView {
        void updatePreviewInfo(String payType, PreviewPayInfoResp.DataBean data);

        void handleOrder(CreatePosDepositOrderRsp data);
    }

    interface Presenter extends SelectPaymentContract.IPresenter<View> {
        void createOrder(CreatePosDepositOrderReq req);

        void queryPreviewInfo(PreviewPayInfoReq req);
    }
}
