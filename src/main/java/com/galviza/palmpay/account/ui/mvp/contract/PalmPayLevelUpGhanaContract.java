/*
 * Contract for the Ghana level upgrade: the presenter fetches the ID identity list and submits an
 * UpgradeGhanaLevelReq. The view handles the list, offers a retry dialog with a message, or shows
 * the result of the upgrade.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.account.UpgradeGhanaLevelReq;

public interface PalmPayLevelUpGhanaContract {

    interface View extends IBaseView {

        void showLoadingView(boolean isShow);

        void showRetryIdentityListDialog(String msg);

        void handleIdIdentityListRsp(IdIdentityListRsp response);

        void showResult(boolean result, String msg);
    }

    interface Presenter extends IBasePresenter<View> {

        void getIdIdentityList();

        void upgradePalmPayLevel(UpgradeGhanaLevelReq req);
    }
}
