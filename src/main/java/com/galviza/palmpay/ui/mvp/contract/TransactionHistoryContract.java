/*
 * Pairs the view and presenter of a paged transaction history screen. The presenter loads one page
 * for a transfer type and a time range, and the view shows the loading state, page count, in and
 * out totals and the rows.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;

import java.util.List;

public interface TransactionHistoryContract {
    interface View extends IBaseView {
        void showLoadingView(boolean show);
        void setTotalPage(int totalPage);
        void stopLoadMore();
        void updateTotalAmount(long totalIn, long totalOut);
        void showTransactionData(List<TransHistoryRsp.DataBean.ListBean> data);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadTransactionData(int pageNo, int pageSize, int transferType, String time, int startTime, int endTime);
    }
}
