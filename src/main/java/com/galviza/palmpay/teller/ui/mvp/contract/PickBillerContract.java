/*
 * Pairs a presenter with no methods beyond IBasePresenter with a view that toggles a loading
 * indicator and receives the biller rows.
 */
package com.galviza.palmpay.teller.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.teller.bean.BillerListRsp;

import java.util.List;

/**
 * The billers of one category.
 */
public interface PickBillerContract {
    interface View extends IBaseView {
        void showLoadingView(boolean show);
        void showBillerList(List<BillerListRsp.DataBean> billerLists);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
