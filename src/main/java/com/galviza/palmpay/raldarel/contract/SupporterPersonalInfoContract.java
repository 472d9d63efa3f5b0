/*
 * Links the supporter application form to its presenter: the ID type list, the region list of a
 * country, and the submission of an ApplySupporterReq, answered through handleApplicationResult.
 * The view's list callbacks carry the same isRetry, type and keepSelection flags that the
 * presenter calls take.
 */
package com.galviza.palmpay.raldarel.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.raldarel.bean.req.ApplySupporterReq;
import com.galviza.palmpay.raldarel.bean.rsp.ApplySupporterRsp;

import java.util.List;

/**
 * The supporter application form: ID types, regions, and the submission.
 */
public interface SupporterPersonalInfoContract {

    interface View extends IBaseView {
        void showLoadingView(boolean isShow);

        void handleIdIdentityListRsp(IdIdentityListRsp rsp, boolean isRetry);

        void showRetryIdentityListDialog(String message, boolean isRetry);

        /**
         * In SupporterProfileCollect2Activity, keepSelection decides whether the earlier state
         * choice is looked up again in the new list.
         */
        void handleCountryRegionListData(List<CountryRegionList.DataBean> data, int type, boolean keepSelection);

        void handleApplicationResult(ApplySupporterRsp rsp);
    }

    interface Presenter extends IBasePresenter<View> {
        void getIdIdentityList(boolean isRetry);

        void queryRegionList(String countryCode, int type, boolean keepSelection);

        void submitApplication(ApplySupporterReq req);
    }
}
