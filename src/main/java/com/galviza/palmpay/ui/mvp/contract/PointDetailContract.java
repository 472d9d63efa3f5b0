/*
 * Pairs a presenter that fetches one point transaction by id with a view that shows the resulting
 * PointTransactionDetail.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.point.PointTransactionDetail;

public interface PointDetailContract {

    interface View extends IBaseView {
        void showDetail(PointTransactionDetail detail);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDetail(String id);
    }

}
