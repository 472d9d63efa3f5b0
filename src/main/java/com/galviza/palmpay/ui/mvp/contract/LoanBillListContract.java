/*
 * Declares a paged loan bill list. The presenter loads a page by index, status and size, and the
 * view receives entries, the total page count and a stop-load-more signal.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.rsp.QueryLoanListRsp;

import java.util.List;

public interface LoanBillListContract {

    interface View extends IBaseView {
        void showBillData(List<QueryLoanListRsp.DataBean.ListBean> list);

        void stopLoadMore();

        void setTotalPage(int total);
    }

    interface LoanPresenter extends IBasePresenter<View> {
        void loadBillData(int pageIndex, int status, int pageSize);
    }

}
