package com.galviza.palmpay.core.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.MobileWalletNameResp;
import com.galviza.palmpay.core.bean.MobileWalletResp;

/**
 * Paying from a mobile wallet: the country's operators and the name on a wallet number.
 */
public interface UseMobileWalletContract {

    interface IView extends IBaseView {
        void showError(String err);

        void showMobileWalletName(MobileWalletNameResp resp);

        void showTelecomOperatorResp(MobileWalletResp resp);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryTelecomOperator(String countryCode);

        void queryMobileWalletName(String mobileCode, String customerMobileNo);
    }
}
