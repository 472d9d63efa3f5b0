/*
 * Pairs a presenter that loads one page of a category's favorites, by categoryId and pageNum, with
 * view callbacks to show rows, store the page count, reload the list and end a load-more.
 */
package com.galviza.palmpay.teller.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.teller.bean.GetFavoriteListRsp;

import java.util.List;

/**
 * Paged favorite billers of one category.
 */
public interface FavoriteBillerContract {
    interface View extends IBaseView {
        void showFavoriteList(List<GetFavoriteListRsp.DataBean.ListBean> list);
        void setTotalPage(int totalPage);
        void refreshFavoriteList();
        void stopLoadMore();
    }

    interface Presenter extends IBasePresenter<View> {
        void getFavoriteList(String categoryId, int pageNum);
    }
}
