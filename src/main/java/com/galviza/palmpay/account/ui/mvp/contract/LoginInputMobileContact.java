/*
 * Contract for entering a mobile number at login: the presenter checks the number and the app
 * configuration, and the view gets the number-check data, the device owner data and the AppConfig.
 */
package com.galviza.palmpay.account.ui.mvp.contract;

import com.galviza.palmpay.account.bean.CheckUserByNumberRsp;
import com.galviza.palmpay.account.bean.CurrentDeviceOwnerRsp;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.config.AppConfig;

public interface LoginInputMobileContact {
    interface View extends IBaseView{
        void onCheckMobileNumberResult(CheckUserByNumberRsp.DataBean dataBean);
        void onGetDeviceOwner(CurrentDeviceOwnerRsp.DataBean dataBean);
        void showLoadingView(boolean isShow);
        void handleCheckAppConfigResult(AppConfig appConfig);
    }

    interface Presenter extends IBasePresenter<View> {
        void checkMobileNumber(String mobileNumber);
        /**
         * This is the only presenter method in this contract that returns a value, a boolean, so a
         * caller can branch on it straight away.
         */
        boolean checkAppConfig();
    }
}
