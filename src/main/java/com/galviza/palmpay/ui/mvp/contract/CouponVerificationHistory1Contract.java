/*
 * Declares a paged coupon verification history. The presenter queries by page index alone, and the
 * view receives each page's entries, the total page count, and load-more and loading signals.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.rsp.QueryCouponVerificationHistoryRsp;

import java.util.List;

public interface CouponVerificationHistory1Contract {

    interface View extends IBaseView {
        void showLoadingView(boolean open);

        void showHistoryData(List<QueryCouponVerificationHistoryRsp.DataBean.ListBean> list);

        void stopLoadMore();

        void setTotalPage(int total);
    }

    interface Presenter extends IBasePresenter<View> {
        void queryHistory(int pageIndex);
    }

}
