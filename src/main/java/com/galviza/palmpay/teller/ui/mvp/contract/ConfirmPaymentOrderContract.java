/*
 * Declares the MVP pair for confirming a bill payment on top of the payment-method selection
 * contract. The presenter's queryPreviewInfo takes a PreviewPayInfoReq. The view has callbacks for
 * the preview of an account type, the min/max limit and the created order.
 */
package com.galviza.palmpay.teller.ui.mvp.contract;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.teller.bean.CreateTellerOrderRsp;

/**
 * Bill payment preview: the fees for the chosen method, the limit check and the order.
 */
public interface ConfirmPaymentOrderContract {
    interface View extends SelectPaymentContract.IView {
        void updatePreviewInfo(String accountType, PreviewPayInfoResp.DataBean previewInfo);
        void handleTransactionLimit(long min, long max);
        void handleCreateTellerOrderResult(CreateTellerOrderRsp.DataBean data);
    }

    interface Presenter extends SelectPaymentContract.IPresenter<View> {
        void queryPreviewInfo(PreviewPayInfoReq req);
    }
}
