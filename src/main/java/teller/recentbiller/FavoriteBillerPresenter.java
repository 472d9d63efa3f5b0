/*
 * Pages through the favorites of one category and reports the growing list to a view that supports
 * load-more. getFavoriteList fetches a page of PAGE_SIZE rows and merges it into the favorites
 * field, which lives as long as the presenter and is shared by every call. FavoriteDeleteObserver,
 * built by the screen, acts only when a delete fails. These paths end the load-more state or show
 * a toast, and no loading view is used.
 */
package teller.recentbiller;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.teller.bean.GetFavoriteListReq;
import com.galviza.palmpay.teller.bean.GetFavoriteListRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.FavoriteBillerContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.teller.api.TellerApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads favorites page by page. The view is always given every row loaded so far: page 1 starts
 * the list again, later pages are added to it.
 */
public class FavoriteBillerPresenter extends BasePresenter<FavoriteBillerContract.View>
        implements FavoriteBillerContract.Presenter {

    /**
     * Rows asked for per request, sent with every page number.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Kept across calls; the same list object is passed to showFavoriteList each time, so the view
     * holds this instance rather than a copy.
     */
    public final List<GetFavoriteListRsp.DataBean.ListBean> favorites = new ArrayList<>();

    @Override
    public void getFavoriteList(String categoryId, int pageNum) {
        TellerApiClient.SingletonHolder.INSTANCE.apiService
                .getTvFavoriteList(new GetFavoriteListReq(categoryId, pageNum, PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetFavoriteListRsp>() {
                    @Override
                    public void onSuccess(GetFavoriteListRsp rsp) {
                        // Called before any check, so the load-more indicator also stops on
                        // rejected replies and on replies with no data.
                        view.stopLoadMore();
                        if (!rsp.isSuccess()) {
                            ToastUtils.showLong(rsp.getRespMsg());
                            return;
                        }
                        if (rsp.data == null) {
                            return;
                        }
                        // The total page count is set before the rows are merged, even when this
                        // reply's list is null.
                        view.setTotalPage(rsp.data.totalPage);
                        // Example: page 1 with 10 rows leaves 10, and page 2 with 4 more gives 14,
                        // all passed to the view together.
                        if (pageNum == 1) {
                            favorites.clear();
                        }
                        // A null list on a later page keeps the rows already shown; on page 1 it
                        // leaves the list empty.
                        if (rsp.data.list != null) {
                            favorites.addAll(rsp.data.list);
                        }
                        view.showFavoriteList(favorites);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.stopLoadMore();
                        ToastUtils.showLong(msg);
                    }
                });
    }

    /**
     * The row is already gone from the screen; a delete the server refuses reloads the list, which
     * brings the row back.
     */
    public static class FavoriteDeleteObserver extends BaseObserver<CommonResult> {
        public final FavoriteBillerPresenter mPresenter;

        public FavoriteDeleteObserver(FavoriteBillerPresenter presenter) {
            this.mPresenter = presenter;
        }

        @Override
        public void onSuccess(CommonResult rsp) {
            // An accepted delete needs nothing here, since the row is already off the screen.
            if (!rsp.isSuccess()) {
                ToastUtils.showLong(rsp.getRespMsg());
                mPresenter.view.refreshFavoriteList();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            mPresenter.addDisposable(d);
        }

        @Override
        public void onFailure(String msg) {
            ToastUtils.showLong(msg);
            mPresenter.view.refreshFavoriteList();
        }
    }
}
