/*
 * Pairs a presenter whose queryQuickTellerHistory takes a HistoryOrderReq with a view that toggles
 * loading. On success the view gets the whole HistoryOrderRsp, and on failure it gets a message
 * string.
 */
package com.galviza.palmpay.teller.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.teller.bean.HistoryOrderReq;
import com.galviza.palmpay.teller.bean.HistoryOrderRsp;

/**
 * Paged bill history of one order type.
 */
public interface QuickTellerHistoryContract {
    interface View extends IBaseView {
        void showLoadingView(boolean show);
        void loadSuccess(HistoryOrderRsp data);
        void loadFail(String msg);
    }

    interface Presenter extends IBasePresenter<View> {
        void queryQuickTellerHistory(HistoryOrderReq req);
    }
}
