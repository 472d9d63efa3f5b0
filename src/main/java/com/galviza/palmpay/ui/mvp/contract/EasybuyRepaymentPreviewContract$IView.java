/*
 * Extends the payment-selection view with callbacks for the created repayment order and the
 * preview pay info. Each has its own error callback that takes a message string.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.rsp.EasybuyPreOrderResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;

public interface EasybuyRepaymentPreviewContract$IView extends SelectPaymentContract.IView {

    void showEasybuyRepaymentOrder(EasybuyPreOrderResp resp);
    void showEasybuyOrderRepaymentError(String msg);
    void showPreviewPayInfo(PreviewPayInfoResp resp);
    void showPreviewPayInfoError(String msg);
}
