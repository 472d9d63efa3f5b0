/*
 * Links the OTP screen to its presenter: checkSms takes the typed code with the order's id and
 * answers through handleResult with a CustomerPreOrderResp, while sendSms takes a check type.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerPreOrderResp;

/**
 * The risk-control OTP check of a customer's cash order.
 */
public interface P2PCheckPalmPayOtpContract {

    interface View extends IBaseView {
        void showLoadingView(boolean isShow);

        void handleResult(CustomerPreOrderResp resp);

        void showErrorMessage(String errorMessage);

        void enableSendSmsButton();

        void showErrorDialog(String message);
    }

    /**
     * Binds the presenter to this View type directly, where most contracts here leave the view
     * type generic.
     */
    interface Presenter extends IBasePresenter<View> {
        void checkSms(String smsCode, String orderId);

        void sendSms(int checkType);
    }
}
