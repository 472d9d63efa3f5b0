/*
 * Extends the payment-selection view with callbacks for the merchant order preview and for order
 * completion, each paired with an error callback that carries a message.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.MerchantOrderPreviewResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;

public interface ThirdPartyMerchantPreviewContract$IView extends
        SelectPaymentContract.IView {

    void showMerchantOrderError(String msg);

    /**
     * The completion result arrives as a generic CommonResult.
     */
    void showMerchantOrder(CommonResult boolRsp);

    void showPreviewPayInfo(MerchantOrderPreviewResp p2PPreviewResp);

    void showPreviewPayInfoError(String msg);
}
