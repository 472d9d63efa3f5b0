/*
 * Declares a paged point statement with the same shape as the commission statement contract: load
 * a page by index, status and size, then show pages, the count and amount summary, and the total
 * page count.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.point.GetPointFlowRsp;

import java.util.List;

public interface PointStatementContract {

    interface View extends IBaseView {
        void showLoading(boolean open);

        void showList(List<GetPointFlowRsp.DataBean.ListBean> list);

        void stopLoadMore();

        void showSummary(int totalCount, int amount);

        void setTotalPage(int total);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadList(int pageIndex, int status, int pageSize);
    }

}
