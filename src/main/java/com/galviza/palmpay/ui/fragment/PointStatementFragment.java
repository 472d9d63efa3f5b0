/*
 * Shows one month's point flow as a paged list, leaving the loading to PointStatementPresenter and
 * getting results back through the contract's view callbacks. initViews and monthChanged reset to
 * page 1 and request the chosen year and month. Load-more asks for the next page until currentPage
 * reaches totalPage, which the presenter reports through setTotalPage. showList replaces the
 * adapter's data with the list it is given and attaches the empty view on its first call.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import app.base2.BasePresenterFragment;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.point.GetPointFlowRsp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import app.coupon.history.PointStatementPresenter;
import com.galviza.palmpay.ui.adapter.PointStatementAdapter;
import com.galviza.palmpay.ui.callback.MonthChangeCallback;
import com.galviza.palmpay.ui.mvp.contract.PointStatementContract;

import java.util.List;

public class PointStatementFragment extends BasePresenterFragment implements PointStatementContract.View, MonthChangeCallback {

    @BindView(R.id.pointList) public SwipeRecyclerView mPointList;
    @BindView(R.id.emptyView) public View mEmptyView;

    public PointStatementAdapter adapter;

    public int currentPage = 1;
    public int totalPage = 0;
    /**
     * The month and year defaults are replaced with the current date in initViews before the first
     * request.
     */
    public int month = 5;
    public int year = 2018;

    @Override
    public int getTitleResId() {
        // ButterKnife fills mPointList and mEmptyView here, so binding must come before any use of
        // them below.
        ButterKnife.bind(this, rootView);
        adapter = new PointStatementAdapter(getContext());
        RecyclerView list = mPointList.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.setItemViewCacheSize(4);

        // Pull-to-refresh is turned off, so only load-more fetches more pages.
        mPointList.setRefreshEnable(false);
        mPointList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // With totalPage 3 and currentPage 2, the page becomes 3 and is loaded; the next
                // load-more sees 3 >= 3 and shows the end footer. Since totalPage starts at 0,
                // load-more shows the end until the presenter reports a count.
                if (currentPage >= totalPage) {
                    mPointList.complete();
                    mPointList.onNoMore(getString(R.string.main_list_end));
                } else {
                    currentPage++;
                    mPointList.onLoadingMore();
                    ((PointStatementPresenter) presenter).loadList(year, month, currentPage);
                }
            }
        });
        mPointList.setAdapter(adapter);

        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<GetPointFlowRsp.DataBean.ListBean>() {
            @Override
            public void OnItemViewOnClick(View itemView, GetPointFlowRsp.DataBean.ListBean item, RecyclerView.ViewHolder holder) {
                // Opens the point bill detail screen with the row's payId and loyaltyOrderId.
                ARouter.getInstance().build("/main/points_billdetail")
                        .withString("PAY_ID", item.payId)
                        .withString("LOYALTY_ORDER_ID", item.loyaltyOrderId)
                        .navigation(getContext());
            }
        };

        //init empty view
        if (mPointList.getEmptyView() == null) {
            // The empty view's message and icon are filled only while the list has no empty view
            // attached, and each lookup is null-checked before use.
            TextView messageTextView = (TextView) mEmptyView.findViewById(R.id.textViewMessage);
            ImageView icon = (ImageView) mEmptyView.findViewById(R.id.imageViewIcon);
            if (null != messageTextView) {
                messageTextView.setText(R.string.main_no_bill_record);
            }
            if (null != icon) {
                icon.setImageResource(R.drawable.cv_empty_bill_list);
            }
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_point_statement_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The month sent to the presenter is CommonUtils.getCurrentMonth() plus 1.
        month = CommonUtils.getCurrentMonth() + 1;
        year = CommonUtils.getCurrentYear();
        currentPage = 1;
        ((PointStatementPresenter) presenter).loadList(year, month, currentPage);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PointStatementPresenter();
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void monthChanged(int year, int month) {
        this.year = year;
        this.month = month;
        // A new month restarts paging at page 1.
        currentPage = 1;
        ((PointStatementPresenter) presenter).loadList(year, month, currentPage);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showList(List<GetPointFlowRsp.DataBean.ListBean> list) {
        // The empty view is attached only once data has arrived, so it is not shown before the
        // first response.
        if (mPointList.getEmptyView() == null) {
            mPointList.setEmptyView(mEmptyView);
        }
        // Replaces the adapter's data with the given list rather than appending to it.
        adapter.dataList = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSummary(int totalEarn, int totalRedeem) {

    }

    @Override
    public void showLoading(boolean loading) {
        // True shows the load-more indicator, and false stops it.
        if (loading) {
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
