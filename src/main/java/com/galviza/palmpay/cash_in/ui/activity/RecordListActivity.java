/*
 * Lists paged cash-in or cash-out order records, chosen by the integer "orderType" intent extra (1
 * or 2), and opens a detail screen when a row is tapped. setupView builds the swipe list, the
 * adapter and the sticky headers and wires up load-more. initData reads the type, requests page 1
 * and sets the title, so it depends on the adapter that setupView creates. Requests go through a
 * shared recharge service and are handed to callbacks that receive this activity. showEmptyView is
 * a static helper that installs the empty-state view on a given activity.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.palmpay.cash_in.bean.OrderList;
import com.galviza.palmpay.airtime.bean.PageBean;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;

import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.wallet.modules.cashin.ui.adapter.RecordListAdapter;
import app.cashin.callback.OrderListCallback;
import app.cashin.callback.OrderListRetryCallback;
import app.base2.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity {

    public List<OrderList.OrderData> orderDataList;
    public RecordListAdapter adapter;
    public int orderType;

    public SwipeRecyclerView recordList;
    public ModelTitleBar titleBar;

    /**
     * Paging state: pageIndex is the last requested page, numbered from 1, and pageCount is the
     * number of pages known. Because pageCount starts at 0, load-more reports no more until
     * something raises it. pageSize is the number of records asked for in each request.
     */
    public int pageIndex = 1;
    public int pageCount = 0;
    public int loadCount = 0;
    public int pageSize = 8 ;

    @Override
    public int getLayoutId() {
        return ResLayouts.activity_record;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        orderDataList = new ArrayList<>();
        // A missing extra gives 0, which matches neither branch below, so no request is sent and
        // the title is left unchanged.
        orderType = getIntent().getIntExtra("orderType", 0);

        loadPage(orderType, pageIndex);

        // Uses the adapter created in setupView, so that method has to run before this one or this
        // line fails on a null adapter.
        adapter.recordType = orderType;
        adapter.notifyDataSetChanged();
        if (orderType == 1) {
            titleBar.titleTv.setText(StringResources.ci_fund_history);
        } else  if (orderType == 2) {
            titleBar.titleTv.setText(StringResources.ci_withdrawal_history);
        }
    }

    @Override
    public void setupView() {
        recordList = findViewById(ViewIds.ar_record_rcv);
        titleBar = findViewById(ViewIds.ar_title_bar);

        recordList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecordListAdapter(this);
        recordList.setAdapter(adapter);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recordList.getRecyclerView().addItemDecoration(headersDecoration);
        adapter.itemViewOnClickListener = itemClickListener;

        // Pull-to-refresh is off, so onRefresh is left empty and only load-more drives paging.
        recordList.setRefreshEnable(false);
        recordList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: with pageIndex 1 and pageCount 3, two load-more events fetch pages 2
                // and 3. On the third, 3 < 3 is false, so the spinner stops and the no-more text
                // is shown.
                if (pageIndex < pageCount) {
                    pageIndex += 1;
                    loadPage(orderType, pageIndex);
                }  else {
                    recordList.stopLoadingMore();
                    recordList.onNoMore(getString(StringResources.no_more));
                }

            }
        });
    }

    public void loadPage(int orderType, int pageIndex) {
        // Both branches build the same page request. Type 1 queries cash-in records and type 2
        // cash-out records, each with its own callback, and any other type sends nothing.
        if (orderType == 1) {
            PageBean pageBean = new PageBean();
            pageBean.pageSize = pageSize;
            pageBean.pageNum = pageIndex;

            RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryCashInList(pageBean)
                    .enqueue(new OrderListCallback(this));
        } else if (orderType == 2) {
            PageBean pageBean = new PageBean();
            pageBean.pageSize = pageSize;
            pageBean.pageNum = pageIndex;

            RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryCashOutList(pageBean)
                    .enqueue(new OrderListRetryCallback(this));
        }
    }

    // Installs the empty-list view only once
    public static void showEmptyView(RecordListActivity activity) {
        if (activity.recordList.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(activity);
            emptyView.imageIcon.setImageResource(DrawableIds.cv_empty_bill_list);
            emptyView.messageText.setText(StringResources.ci_no_history);
            activity.recordList.setEmptyView(emptyView);
        }
    }

    public BaseRecyclerViewAdapter.ItemViewOnClickListener<OrderList.OrderData> itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<OrderList.OrderData>() {

        @Override
        public void OnItemViewOnClick(View v, OrderList.OrderData orderData, RecyclerView.ViewHolder viewHolder) {
            // orderType is read at tap time, so it carries the value that initData stored from the
            // launching intent.
            Intent intent = new Intent(RecordListActivity.this, RecordDetailActivity.class);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderNo", orderData.orderNo);
            startActivity(intent);
        }
    };
}
