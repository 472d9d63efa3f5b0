/*
 * Declares the presenter/view pairing for the first step of a merchant application: the presenter
 * fetches supporter info, the bank list and region lists and submits the form, and each result
 * comes back through the matching View method.
 */
package com.galviza.palmpartner.merchant.ui.contract;

import com.galviza.palmpartner.merchant.bean.req.ApplyMerchantReq;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.raldarel.bean.rsp.QuerySupporterInfoRsp;

import java.util.List;

public interface MerchantApplyStep1Contract {
    interface Presenter extends IBasePresenter<View> {
        void querySupporterInfo();

        void loadBankList();

        /**
         * The view's handleCountryRegionListData takes the same level and exclude values alongside
         * the list.
         */
        void queryRegionList(String parentCode, int level, boolean exclude);

        void submitApplication(ApplyMerchantReq req);
    }


    interface View extends IBaseView {
        void handleApplicationResult(CommonResult result);

        void handleCountryRegionListData(List<CountryRegionList.DataBean> data, int level, boolean exclude);

        void updateBankList(List<BankInfo> bankInfoList);

        void handleSupporterInfo(QuerySupporterInfoRsp rsp);

        void showLoadingView(boolean show);
    }
}
