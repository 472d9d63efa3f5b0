/*
 * Declares a coupon history contract whose presenter queries with a full QueryCashCouponHistoryReq
 * instead of a page index. The view's showHistoryData receives both the whole response and its
 * entry list.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.req.QueryCashCouponHistoryReq;
import com.galviza.palmpay.core.bean.rsp.QueryCashCouponHistoryRsp;

import java.util.List;

public interface CouponVerificationHistory2Contract {

    interface View extends IBaseView {
        void showLoadingView(boolean open);

        void showHistoryData(QueryCashCouponHistoryRsp rsp, List<QueryCashCouponHistoryRsp.DataBean.ListBean> list);

        void stopLoadMore();

        void setTotalPage(int total);
    }

    interface Presenter extends IBasePresenter<View> {
        void queryHistory(QueryCashCouponHistoryReq req);
    }

}
