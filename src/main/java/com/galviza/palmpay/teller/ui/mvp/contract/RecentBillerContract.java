/*
 * Pairs a presenter that fetches recent billers with a RecentListReq and deletes one with a
 * DelFavoriteReq (collectType 0 for recent entries). The view toggles loading, shows the rows and
 * reloads them.
 */
package com.galviza.palmpay.teller.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.teller.bean.DelFavoriteReq;
import com.galviza.palmpay.teller.bean.RecentListReq;
import com.galviza.palmpay.teller.bean.RecentListRsp;

import java.util.List;

/**
 * Recent billers of one category: load the list, delete one entry and reload.
 */
public interface RecentBillerContract {
    interface View extends IBaseView {
        void showLoadingView(boolean isShow);
        void refreshRecentList();
        void showRecentList(List<RecentListRsp.DataBean> list);
    }

    interface Presenter extends IBasePresenter<View> {
        void getRecentList(RecentListReq req);
        void removeRecentRecord(DelFavoriteReq req);
    }
}
