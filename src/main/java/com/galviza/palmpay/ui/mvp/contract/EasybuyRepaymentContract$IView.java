/*
 * View counterpart that receives the SMS send result, the loan application response or an error
 * message.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.EasybuyLoanResp;

public interface EasybuyRepaymentContract$IView extends IBaseView {

    void showError(String msg);
    void showSendSmsResp(CommonResult result);
    void showEasybuyLoanResp(EasybuyLoanResp resp);
}
