/*
 * Generic presenter that creates a repayment order for a loan id and queries preview payment info.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;

public interface EasybuyRepaymentPreviewContract$IPresenter<T> extends IBasePresenter<T> {
    void createEasybuyRepaymentOrder(String loanId);
    void queryPreviewPayInfo(PreviewPayInfoReq req);
}
