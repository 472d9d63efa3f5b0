/*
 * Links the wifi application screen to its presenter. Two lists, shops and wifi deployment areas,
 * are each queried with one flag for showing the loading view and one for loading more. Each list
 * answer comes back with a second boolean, and the application itself is answered with a plain
 * CommonResult.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.ShopListRsp;
import com.galviza.palmpay.raldarel.bean.req.ApplyWifiReq;
import com.galviza.palmpay.raldarel.bean.rsp.WifiDeployAreaListRsp;

public interface PalmWifiApplyContract {

    interface View extends IBaseView {
        void showLoadingView(boolean show);

        void handleWifiDeployAreaListRsp(WifiDeployAreaListRsp result, boolean openMatrix);

        void handleShopListRsp(ShopListRsp result, boolean openShop);

        void handleApplyWifiRsp(CommonResult result);
    }

    interface Presenter extends IBasePresenter<View> {
        void applyWifi(ApplyWifiReq req);

        void queryShopList(boolean showLoading, boolean isLoadMore);

        void queryWifiDeployAreaList(boolean showLoading, boolean isLoadMore);
    }
}
