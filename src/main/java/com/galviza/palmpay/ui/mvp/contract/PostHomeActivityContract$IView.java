/*
 * Declares the view callbacks that receive the newest message response and the shop list result,
 * one for each presenter query.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpromoter.shop.bean.ShopListBean;

public interface PostHomeActivityContract$IView extends IBaseView {
    void handleLatestMessage(GetMsgRsp getMsgRsp);

    void queryShopListOk(ShopListBean shopListBean);
}
