/*
 * Declares the two presenter steps for a third-party merchant order: fetching the preview pay info
 * for a request, and completing the order with a separate request.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.MerchantOrderCompleteReq;
import com.galviza.palmpay.core.bean.req.MerchantOrderPreviewReq;

public interface ThirdPartyMerchantPreviewContract$IPresenter<T> extends IBasePresenter<T> {

    void queryPreviewPayInfo(MerchantOrderPreviewReq req);

    void completeMerchantOrder(MerchantOrderCompleteReq req);
}
