/*
 * Pairs a presenter with no methods of its own with a view that toggles loading, receives the item
 * list and refreshes it from the myFavorite flag and a paymentItemId.
 */
package com.galviza.palmpay.teller.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.teller.bean.PaymentItemBean;

import java.util.List;

/**
 * The payment items of one biller, with adding and removing favorites.
 */
public interface PickPaymentItemContract {
    interface View extends IBaseView {
        void showLoadingView(boolean show);
        void showPaymentItemList(List<PaymentItemBean> data);
        void refreshPaymentItemList(boolean myFavorite, String paymentItemId);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
