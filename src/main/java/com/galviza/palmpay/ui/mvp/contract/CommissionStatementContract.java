/*
 * Declares the view and presenter for a paged commission statement. The presenter loads a page by
 * index, status and page size. The view shows list pages, the loading state, a count and amount
 * summary, and the page count.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.rsp.CommissionListResp;

import java.util.List;

public interface CommissionStatementContract {

    interface View extends IBaseView {
        void showLoading(boolean open);

        void showList(List<CommissionListResp.CommissionListBean.CommissionBean> list);

        void stopLoadMore();

        void showSummary(int totalCount, int amount);

        void setTotalPage(int total);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadList(int pageIndex, int status, int pageSize);
    }

}
