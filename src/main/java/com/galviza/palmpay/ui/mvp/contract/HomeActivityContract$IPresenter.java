/*
 * Generic home-screen presenter with one query method per data set: user, messages, unread count,
 * account opening, permissions, commission, account info, agent transactions and shop list.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.UnReadMsgCntReq;

public interface HomeActivityContract$IPresenter<T> extends IBasePresenter<T> {

    void queryCurUserInfo();

    void queryMessage();

    void queryUnreadMsgCnt(UnReadMsgCntReq req);

    void queryOpenAccount();

    void queryFunctionPermission();

    void queryCurrentCommission(int userType);

    void queryAccountInfo();

    /**
     * 查询代理商的交易汇总信息
     */
    void queryAgentTransactionCount();

    void queryShopList();
}
