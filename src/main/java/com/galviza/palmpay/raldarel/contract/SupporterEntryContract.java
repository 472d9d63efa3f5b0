/*
 * Links the supporter entry screen to its presenter through two queries: the application state and
 * the supporter info. The view can show a loading view, a retry dialog, a not-qualified dialog or
 * a prompt to set the trade location. It can also receive the SupporterApplicationStateRsp with
 * the server's message.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;

/**
 * The supporter entry: the qualification check, the application state, then the supporter info.
 */
public interface SupporterEntryContract {

    interface View extends IBaseView {
        void showLoadingView(boolean showLoading);

        void showRetryQueryDialog(String message);

        void showSupporterNotQualifyDialog(String message);

        void showSetTradeLocationDialog();

        void handleSupporterApplicationStateResult(SupporterApplicationStateRsp applicationStateRsp, String respMsg);
    }

    interface Presenter extends IBasePresenter<View> {
        void querySupporterApplicationState();

        void querySupporterInfo();
    }
}
