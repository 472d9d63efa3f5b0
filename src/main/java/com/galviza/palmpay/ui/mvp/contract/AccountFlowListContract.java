/*
 * Declares the view and presenter for a paged account-flow list. The presenter loads pages of flow
 * entries with the same filter arguments through two methods, one plain and one for promoters. It
 * also resolves an order number from a pay id and a loan id from an order number. The view
 * receives list pages, paging state, in and out totals, and those resolved ids.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.AccountFlowBean;

import java.util.List;

public interface AccountFlowListContract {

    interface View extends IBaseView {
        void showLoadingView(boolean open);

        void showBillData(List<AccountFlowBean.DataBean.ListBean> list);

        void stopLoadMore();

        void setTotalPage(int total);

        void updateTotalAmount(long in, long out);

        void onOrderNoReceived(String payId, String orderNo);

        void onLoanIdReceived(String creditOrderNo, String loanId);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadBillData(int pageIndex, int status, String beginTime, int pageSize, int showDate, String accountId);

        void loadPromoterBillData(int pageIndex, int status, String beginTime, int pageSize, int showDate, String accountId);

        void queryOrderNoByPayId(String payId);

        void getLoanIdByOrderNo(String payId,String orderNo);
    }

}
