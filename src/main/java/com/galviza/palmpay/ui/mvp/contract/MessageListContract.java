/*
 * Declares a paged message list. The presenter loads pages by index and looks up a loan's detail
 * by id and order number. The view receives pages, the page count, loading signals, and the loan
 * detail together with an id.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.loan.LoanDetailResp;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;

import java.util.List;

public interface MessageListContract {
    interface Presenter extends IBasePresenter<View> {
        void loadMessageList(int pageIndex);

        void queryLoanDetail(String id, String orderNo);
    }

    interface View extends IBaseView {
        void showMessageList(List<GetMsgRsp.DataBean.ListBean> response);

        void setTotalPage(int totalPages);

        void onReceivedLoanStatus(String id, LoanDetailResp.LoanDetail data);

        void stopLoadMore();

        void showLoading(boolean show);
    }
}
