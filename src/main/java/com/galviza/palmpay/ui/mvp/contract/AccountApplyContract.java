/*
 * Pairs a presenter that loads bank, nature and area-code lists and submits the application with a
 * view that opens the bank, nature and state dialogs.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

public interface AccountApplyContract {

    interface IAccountApplyPresenter extends IBasePresenter<IAccountApplyView> {
        void queryBankList(boolean showLoadingDialog);

        void queryNatureList(boolean showLoadingDialog);

        /**
         * Unlike the other two queries, this one also takes a state string, and showStateDialog on
         * the view takes a state string as well.
         */
        void queryAreaCode(boolean showLoadingDialog,String state);

        void submitApplyData();
    }

    interface IAccountApplyView extends IBaseView {

        void showBankDialog();

        void showNatureDialog();

        void showStateDialog(String state);
    }
}
