/*
 * Generic presenter that sends an SMS and applies for an Easybuy loan, each with its own request
 * object.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.EasybuyLoanReq;
import com.galviza.palmpay.core.bean.req.SendSmsReq;

public interface EasybuyRepaymentContract$IPresenter<T> extends IBasePresenter<T> {
    void sendSms(SendSmsReq req);
    void applyEasybuyLoan(EasybuyLoanReq req);
}
