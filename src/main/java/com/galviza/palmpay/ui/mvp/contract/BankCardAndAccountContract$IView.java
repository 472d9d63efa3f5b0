/*
 * View side of the linked card and account contract, receiving card and account list responses,
 * deletion results and error messages.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.LinkBankAccountResp;
import com.galviza.palmpay.core.bean.LinkBankCardResp;

public interface BankCardAndAccountContract$IView extends IBaseView {

    void showError(String msg);
    void showLinkBankCardsResp(LinkBankCardResp resp);
    void showLinkBankAccountResp(LinkBankAccountResp resp);

    void showDeleteResult(CommonResult resp);
}
