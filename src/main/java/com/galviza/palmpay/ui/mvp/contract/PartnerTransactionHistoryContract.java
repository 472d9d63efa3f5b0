/*
 * Declares a partner transaction history. The presenter pages through transactions filtered by a
 * time range, a keyword and a result code, and separately requests in and out totals for a time
 * range. The view receives list pages, the current and total page, and the totals as longs.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;

import java.util.List;

public interface PartnerTransactionHistoryContract {

    interface Presenter extends IBasePresenter<View> {
        void queryTransactionHistoryListPartner(long startTime, long endTime, int pageIndex, int totalPage, String keyword, int tranResult);

        void queryAmountSummary(long startTime, long endTime);
    }

    interface View extends IBaseView {
        void updateTransHistoryList(List<TransHistoryRsp.DataBean.ListBean> list);

        void stopLoadMore();

        void updatePage(int pageIndex, int totalPage);

        void updateAmountSummary(long totalIn, long totalOut);
    }
}
