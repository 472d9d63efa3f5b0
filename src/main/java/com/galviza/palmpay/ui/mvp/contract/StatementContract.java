/*
 * Pairs the view and presenter of a paged bill statement screen. The presenter loads one page of
 * bills for a transfer type and a time range, and the view gets the loading state, page count, in
 * and out totals and the bill rows, plus a loan number and id lookup result.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.bill.BillRsp;

import java.util.List;

public interface StatementContract {
    interface View extends IBaseView {
        void showLoadingView(boolean show);
        void setTotalPage(int totalPage);
        void stopLoadMore();
        void updateTotalAmount(long totalIn, long totalOut);
        void showBillData(List<BillRsp.DataBean.ListBean> data);

        void onLoanIdReceived(String loanNo, String loanId);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadBillData(int pageNo, int pageSize, int transferType, String time, int startTime, int endTime);

        void getLoanIdByOrderNo(String key, String value);
    }
}
