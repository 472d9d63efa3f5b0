/*
 * Shows the user's favourite billers for one category in a SwipeRecyclerView with load-more paging
 * and pull-to-refresh turned off. onResume and refreshFavoriteList ask FavoriteBillerPresenter for
 * page 1, and each load-more asks for the next page until currentPage reaches totalPages, which
 * the presenter reports through setTotalPage. Rows arrive through showFavoriteList, and a tap
 * opens the create-payment-order route with the favourite's ids. A delete removes the row locally
 * at once, then sends a delete request whose result goes to FavoriteDeleteObserver.
 */
package app.teller.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.teller.bean.DelFavoriteReq;
import com.galviza.palmpay.teller.bean.GetFavoriteListRsp;
import com.galviza.palmpay.teller.ui.adapter.FavoriteBillerAdapter;
import com.galviza.palmpay.teller.ui.mvp.contract.FavoriteBillerContract;

import app.base2.BasePresenterFragment;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.teller.api.TellerApiClient;
import teller.recentbiller.FavoriteBillerPresenter;
import teller.recentbiller.FavoriteBillerPresenter.FavoriteDeleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoriteBillerFragment extends BasePresenterFragment
        implements FavoriteBillerContract.View, FavoriteBillerAdapter.OnActionListener {

    public FavoriteBillerAdapter adapter;
    public SwipeRecyclerView recyclerView;
    /**
     * Read from the "categoryId" argument in onCreate. It stays null when no arguments were set
     * and is passed as is to every list request.
     */
    public String categoryId;
    public int currentPage;
    /**
     * Stays 0 until setTotalPage is called, so a load-more that fires before any response reports
     * no more.
     */
    public int totalPages;

    public FavoriteBillerFragment() {
    }

    @Override
    public IBasePresenter createPresenter() {
        return new FavoriteBillerPresenter();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.qt_fragment_favorite_biller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");

        }
    }

    public void initData() {
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = rootView.findViewById(ViewIds.favoriteList);
        adapter = new FavoriteBillerAdapter(getActivity().getApplicationContext());
        adapter.mOnActionListener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.getRecyclerView().setItemViewCacheSize(4);
        recyclerView.setRefreshEnable(false);
        recyclerView.setEmptyView(rootView.findViewById(ViewIds.viewEmpty));
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: with totalPages 3, load-more requests pages 2 and 3, and the next
                // attempt at currentPage 3 shows qt_no_more instead of sending a request.
                if (currentPage >= totalPages) {
                    recyclerView.stopLoadingMore();
                    recyclerView.onNoMore(getString(StringIds.qt_no_more));
                } else {
                    currentPage += 1;
                    ((FavoriteBillerPresenter) presenter).getFavoriteList(categoryId, currentPage);
                    recyclerView.onLoadingMore();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging restarts from page 1 every time the fragment resumes.
        currentPage = 1;
        ((FavoriteBillerPresenter) presenter).getFavoriteList(categoryId, currentPage);
    }


    @Override
    public void onItemClicked(GetFavoriteListRsp.DataBean.ListBean item) {
        // Only favourites with status 1 react to a tap; null items and any other status are
        // ignored.
        if (item == null || item.status != 1) {
            return;
        }

        ARouter.getInstance().build("/quick_teller/create_payment_order")
                .withString("billerId", item.billerId)
                .withString("key_payment_item_id", item.paymentItemId)
                .withString("categoryId", item.categoryId)
                .withString("billerName", item.billerName)
                .withString("customerField1", item.customerField1)
                .navigation();
    }

    @Override
    public void onItemDeleted(int position, GetFavoriteListRsp.DataBean.ListBean item) {
        // adapter.mList is the list reference last assigned in showFavoriteList, so removing here
        // changes the adapter's data directly. The range-changed call then refreshes the rows that
        // moved up.
        List<GetFavoriteListRsp.DataBean.ListBean> accountList = adapter.mList;
        // If the position is out of range, no row is removed locally, but the server delete below
        // is still sent.
        if (accountList != null && position < accountList.size()) {
            accountList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, accountList.size() - position);
        }
        //delete from server
        DelFavoriteReq delFavoriteReq = new DelFavoriteReq();
        // collectType is 1 here, while RecentBillerFragment sends 0 through the same delFavorite
        // call.
        delFavoriteReq.collectType = 1;
        delFavoriteReq.id = item.id;
        delFavoriteReq.paymentItemId = item.paymentItemId;
        FavoriteBillerPresenter presenter = (FavoriteBillerPresenter) this.presenter;
        if (presenter == null) throw null;
        // The request runs on the io scheduler, and FavoriteDeleteObserver, built around the
        // presenter, gets its result on the main thread.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.delFavorite(delFavoriteReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteDeleteObserver(presenter));
    }

    @Override
    public void showFavoriteList(List<GetFavoriteListRsp.DataBean.ListBean> list) {
        // A null list keeps the current rows. Otherwise the adapter's list is replaced rather than
        // appended to, and is fully redrawn.
        if (list == null) {
            return;
        }
        adapter.mList = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTotalPage(int totalPage) {
        totalPages = totalPage;
    }

    @Override
    public void refreshFavoriteList() {
        currentPage = 1;
        ((FavoriteBillerPresenter) presenter).getFavoriteList(categoryId, currentPage);
    }

    @Override
    public void stopLoadMore() {
        if (recyclerView != null) {
            recyclerView.stopLoadingMore();
        }
    }
}
