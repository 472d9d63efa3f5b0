/*
 * Declares the merchant list screen. The presenter queries the whole list with no paging arguments
 * and unbinds a merchant by id, while the view receives the list, failure messages and a loading
 * toggle.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.rsp.MerchantListRsp;

import java.util.List;

public interface MerchantPaymentListContract {

    interface Presenter extends IBasePresenter<View> {
        void queryMerchantList();
        void unbind(String merchantId);
    }

    interface View extends IBaseView {
        void updateMerchantList(List<MerchantListRsp.DataBean> list);
        void showFailMessage(String msg);
        void showLoadingView(boolean open);
    }

}
