/*
 * Presenter for linked bank cards and bank accounts, with a list and a delete operation for each;
 * cards are deleted by request object, accounts by id string.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.DelLinkBankCardReq;

public interface BankCardAndAccountContract$IPresenter extends IBasePresenter<BankCardAndAccountContract$IView> {

    void queryLinkBankCardList();
    void deleteLinkBankCard(DelLinkBankCardReq req);
    void queryLinkBankAccountList();
    void deleteLinkBankAccount(String id);
}
