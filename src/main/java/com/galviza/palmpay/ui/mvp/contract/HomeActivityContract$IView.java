/*
 * View side of the home-screen contract, with a loading toggle and one callback for each kind of
 * home data: user info changes, messages, account info, agent transaction totals, unread count,
 * account opening, commission and points, function permissions and the shop list.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.QueryAgentTransactionCountRsp;
import com.galviza.palmpay.core.bean.account.QueryCurrentCommissionRsp;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.bean.rsp.QueryAccountInfoRsp1;
import com.galviza.palmpay.core.bean.rsp.QueryFunctionPermissionRsp;
import com.galviza.palmpay.core.bean.rsp.UnReadMsgCnt1;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpromoter.shop.bean.ShopListBean;

public interface HomeActivityContract$IView extends IBaseView {

    void handUserInfoChange(User userInfo);

    void showLoading(boolean needLoading);

    void showMessage(GetMsgRsp.DataBean resp);

    /**
     * Two account-info callbacks take different response types: AllAccountInfoResp.AccountInfo
     * here and QueryAccountInfoRsp1.DataBean in showAccountInfo1.
     */
    void showAccountInfo(AllAccountInfoResp.AccountInfo info);

    void showAccountInfo1(QueryAccountInfoRsp1.DataBean info);
    /**
     * 展示查询代理商的交易汇总信息
     */
    void showAgentTransactionCount(QueryAgentTransactionCountRsp.DataBean dataBean);

    void handleLatestMessage(GetMsgRsp msg);

    void showUnreadMsgCnt(UnReadMsgCnt1 resp);

    void showOpenAccountResult();

    /**
     * Receives the userType together with the data; queryCurrentCommission on the presenter takes
     * a userType too.
     */
    void showCommissionAndPointsData(int userType, QueryCurrentCommissionRsp.DataBean data);

    void handleFunctionPermissionRsp(QueryFunctionPermissionRsp resp);

    void onQueryShopListSuccess(ShopListBean response);
}
