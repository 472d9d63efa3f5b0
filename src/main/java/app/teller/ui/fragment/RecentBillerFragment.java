/*
 * Shows recently paid billers for one category in a plain RecyclerView and lets the user repeat a
 * payment or remove an entry. Each resume builds a RecentListReq whose category fields depend on
 * categoryId. The request runs on the io scheduler, and RecentListObserver, built around
 * RecentBillerPresenter, gets the result on the main thread; rows come back through
 * showRecentList. A tap sends bundle entries straight to payment confirmation and all others to
 * the create-order screen. Deletes use the same delFavorite endpoint as favourites, with
 * collectType 0.
 */
package app.teller.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.teller.bean.DelFavoriteReq;
import com.galviza.palmpay.teller.bean.PaymentItemBean;
import com.galviza.palmpay.teller.bean.RecentListReq;
import com.galviza.palmpay.teller.bean.RecentListRsp;
import com.galviza.palmpay.teller.ui.adapter.RecentBillerAdapter;
import com.galviza.palmpay.teller.ui.mvp.contract.RecentBillerContract;

import app.base2.BasePresenterFragment;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.teller.api.TellerApiClient;
import teller.recentbiller.RecentBillerPresenter;
import teller.recentbiller.DeleteFavoriteObserver;
import teller.recentbiller.RecentListObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecentBillerFragment extends BasePresenterFragment
        implements RecentBillerContract.View, RecentBillerAdapter.OnActionListener {

    public String categoryId;
    public RecyclerView recyclerView;
    public RecentBillerAdapter adapter;
    public RelativeLayout emptyView;

    public RecentBillerFragment() {
    }

    /**
     * Puts categoryId into the arguments that onCreate reads back, so the value survives when the
     * system re-creates the fragment.
     */
    public static RecentBillerFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        RecentBillerFragment fragment = new RecentBillerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new RecentBillerPresenter();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.qt_fragment_recent_biller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
    }

    @Override
    public void showLoadingView(boolean isShow) {
        //no loading
    }

    public void initData() {
    }

    @Override
    public void initViews() {
        super.initViews();
        ImageView imageViewEmpty = rootView.findViewById(ViewIds.imageViewEmpty);
        emptyView = rootView.findViewById(ViewIds.viewEmpty);
        recyclerView = rootView.findViewById(ViewIds.recentList);

        adapter = new RecentBillerAdapter(getActivity().getApplicationContext());
        adapter.mOnActionListener = this;
        // Only onChanged is overridden, so the empty view follows notifyDataSetChanged, as called
        // in showRecentList, but not item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemViewCacheSize(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a fresh list request.
        refreshRecentList();
    }

    @Override
    public void refreshRecentList() {
        RecentListReq req = new RecentListReq();
        // Each listed categoryId sets exactly one category field, e.g. "6" sets only
        // bundleCategoryId. Null, "0", "1" or any unlisted value such as "3" falls through and
        // sets both waterCategoryId "0" and electricCategoryId "1".
        if ("2".equals(categoryId)) {
            req.tvCategoryId = "2";
        } else if ("5".equals(categoryId)) {
            req.internetCategoryId = "5";
        } else if ("6".equals(categoryId)) {
            req.bundleCategoryId = "6";
        } else if ("7".equals(categoryId)) {
            req.insuranceCategoryId = "7";
        } else if ("8".equals(categoryId)) {
            req.bettingCategoryId = "8";
        } else {
            req.waterCategoryId = "0";
            req.electricCategoryId = "1";
        }

        RecentBillerPresenter presenter = (RecentBillerPresenter) this.presenter;
        presenter.view.showLoadingView(true);
        // Fetched on the io scheduler, and RecentListObserver receives the response on the main
        // thread.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getRecentTellerList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecentListObserver(presenter));
    }

    @Override
    public void showRecentList(List<RecentListRsp.DataBean> list) {
        // A null list leaves the current rows. Otherwise the adapter's list is replaced and
        // redrawn, which also updates the empty view through the observer registered in initViews.
        if (list == null) {
            return;
        }
        adapter.mList = list;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClicked(RecentListRsp.DataBean item) {
        // Null entries and entries whose status is not 1 do nothing on tap.
        if (item == null || item.status != 1) {
            return;
        }
        // Bundle entries (categoryId "6") skip the create step. A PaymentItemBean is built from
        // the recent entry, using shortName as the item name and icon as the logo, and is passed
        // with customerId and amount to the confirm route.
        if ("6".equals(categoryId)) {

            PaymentItemBean paymentItemBean = new PaymentItemBean();
            paymentItemBean.billerId = item.billerId;
            paymentItemBean.billerName = item.billerName;
            paymentItemBean.institutionLogo = item.icon;
            // Uses the fragment's categoryId, which is "6" in this branch, not item.categoryId.
            paymentItemBean.categoryId = categoryId;
            paymentItemBean.paymentItemName = item.shortName;
            paymentItemBean.paymentItemId = item.paymentItemId;

            ARouter.getInstance().build("/quick_teller/confirm_payment_order")
                    .withParcelable("payment_item", paymentItemBean)
                    .withString("customerId", item.customerId)
                    .withLong("amount", item.amount)
                    .navigation();
        } else {
            // Other categories reopen the create route with the entry's ids and customer fields,
            // using item.categoryId rather than the fragment's.
            ARouter.getInstance().build("/quick_teller/create_payment_order")
                    .withString("billerId", item.billerId)
                    .withString("categoryId", item.categoryId)
                    .withString("customerId", item.customerId)
                    .withString("billerName", item.billerName)
                    .withString("key_payment_item_id", item.paymentItemId)
                    .withString("customerField1", item.customerField1)
                    .navigation();

        }
    }

    @Override
    public void onItemDeleted(RecentListRsp.DataBean item) {
        DelFavoriteReq delFavoriteReq = new DelFavoriteReq();
        // collectType is 0 here, unlike the favourites screen's 1, and customerId is sent as well.
        // This method leaves the adapter untouched, so any change to the shown list depends on a
        // later load.
        delFavoriteReq.collectType = 0;
        delFavoriteReq.id = item.id;
        delFavoriteReq.paymentItemId = item.paymentItemId;
        delFavoriteReq.customerId = item.customerId;
        RecentBillerPresenter presenter = (RecentBillerPresenter) this.presenter;
        if (presenter == null) throw null;
        // Runs on the io scheduler, and DeleteFavoriteObserver receives the result on the main
        // thread.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.delFavorite(delFavoriteReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteFavoriteObserver(presenter));
    }
}
