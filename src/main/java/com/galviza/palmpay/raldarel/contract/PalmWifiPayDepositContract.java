/*
 * Extends the shared payment-selection contract for the wifi deposit. The presenter previews the
 * payment for a PreviewPayInfoReq and creates the order from a CreateWifiOrderReq. The view shows
 * the preview data together with its account type and receives the CreateWifiOrderRsp.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.raldarel.bean.req.CreateWifiOrderReq;
import com.galviza.palmpay.raldarel.bean.rsp.CreateWifiOrderRsp;

public interface PalmWifiPayDepositContract {

    interface View extends SelectPaymentContract.IView {
        void updatePreviewInfo(String payAccountType, PreviewPayInfoResp.DataBean data);

        void handleCreateTellerOrderResult(CreateWifiOrderRsp response);
    }

    interface Presenter extends SelectPaymentContract.IPresenter<View> {
        void createOrder(CreateWifiOrderReq req);

        void queryPreviewInfo(PreviewPayInfoReq req);
    }
}
