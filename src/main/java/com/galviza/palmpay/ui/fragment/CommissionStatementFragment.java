/*
 * Shows a paged commission statement for one year and month, loaded through
 * CommissionStatementPresenter. The presenter reports back through setTotalPage, showList,
 * showLoading and stopLoadMore. The first load uses the current year and month, and monthChanged
 * reloads from page 1 for a chosen month. Scrolling to the end asks for the next page until
 * totalPages is reached, and tapping an entry opens its commission order detail.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePresenterFragment;
import app.coupon.history.CommissionStatementPresenter;
import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.rsp.CommissionListResp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.ui.adapter.CommissionStatementAdapter;
import com.galviza.palmpay.ui.callback.MonthChangeCallback;
import com.galviza.palmpay.ui.mvp.contract.CommissionStatementContract;

import java.util.List;

public class CommissionStatementFragment extends BasePresenterFragment implements CommissionStatementContract.View, MonthChangeCallback {


    @BindView(R.id.pointList)
    public SwipeRecyclerView mPointList;
    @BindView(R.id.emptyView)
    public View mEmptyView;

    /**
     * pageNo counts from 1. totalPages stays 0 until the presenter calls setTotalPage, so
     * load-more ends at once before that call.
     */
    public int pageNo = 1;
    public int totalPages = 0;
    /**
     * Holds the month number sent to loadList in its second argument, not a count of items.
     */
    public int pageSize = 5;
    public int year = 2018;
    public CommissionStatementAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_point_statement_fragment;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        ButterKnife.bind(this,rootView);
        adapter = new CommissionStatementAdapter(getContext());
        mPointList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mPointList.getRecyclerView().setItemViewCacheSize(4);
        // Pull-to-refresh is off, so only load-more drives paging.
        mPointList.setRefreshEnable(false);

        mPointList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // With totalPages 3, a call at pageNo 2 requests page 3, and a later call at
                // pageNo 3 shows the list-end footer instead.
                if (pageNo >= totalPages) {
                    mPointList.complete();
                    mPointList.onNoMore(getString(R.string.main_list_end));
                } else {
                    pageNo = pageNo + 1;
                    mPointList.onLoadingMore();
                    ((CommissionStatementPresenter) presenter).loadList(year, pageSize, pageNo);
                }
            }

            @Override
            public void onRefresh() {

            }
        });
        mPointList.setAdapter(adapter);
        // Opens the detail screen with the entry's pay id and order type "1".
        adapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<CommissionListResp.CommissionListBean.CommissionBean>) (view, data, holder) -> ARouter.getInstance().build("/main/commission_order_detail")
                .withString("orderId", data.getPayId())
                .withString("orderType", "1")
                .navigation(getContext());
        // The empty view's text and icon are filled once here; showList is what attaches the empty
        // view to the list.
        if (mPointList.getEmptyView() == null) {
            TextView messageView = (TextView) mEmptyView.findViewById(R.id.textViewMessage);
            ImageView iconView = (ImageView) mEmptyView.findViewById(R.id.imageViewIcon);
            if (messageView != null) {
                messageView.setText(R.string.main_no_bill_record);
            }
            if (iconView != null) {
                iconView.setImageResource(R.drawable.cv_empty_bill_list);
            }
        }
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The month sent is CommonUtils.getCurrentMonth() plus one, together with the current
        // year, and loading starts again at page 1.
        pageSize = CommonUtils.getCurrentMonth() + 1;
        year = CommonUtils.getCurrentYear();
        pageNo = 1;
        ((CommissionStatementPresenter) presenter).loadList(year, pageSize, pageNo);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new CommissionStatementPresenter();
    }

    @Override
    public void showSummary(int totalPoints, int totalAmount) {
    }

    @Override
    public void monthChanged(int year, int month) {
        pageSize = month;//1-12，而不是0-11
        this.year = year;
        // Resets paging so the new month starts from its first page.
        pageNo = 1;
        ((CommissionStatementPresenter) presenter).loadList(year, pageSize, pageNo);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPages = totalPage;
    }

    @Override
    public void showList(List<CommissionListResp.CommissionListBean.CommissionBean> list) {
        if (mPointList.getEmptyView() == null) {
            mPointList.setEmptyView(mEmptyView);
        }
        // Replaces the adapter's whole list with the given one and redraws it.
        adapter.dataList = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isShow) {
        // Reuses the list's load-more indicator to show presenter loading.
        if (isShow) {
            mPointList.onLoadingMore();
        } else {
            mPointList.complete();
        }
    }

    @Override
    public void stopLoadMore() {
        mPointList.complete();
    }
}
