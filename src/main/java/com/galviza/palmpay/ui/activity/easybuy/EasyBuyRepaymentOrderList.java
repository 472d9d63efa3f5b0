/*
 * Shows one month of Easybuy orders in a paged list. initData takes the current month, sets the
 * title and loads the first request. Tapping the title opens a MonthPickDialog, and confirming a
 * different month reloads. Load-more asks again for the selected month while pageNum is below
 * maxPage. Tapping an item opens the bill detail with the order id. currentYear, currentMonth,
 * pageNum and maxPage are shared by these paths, and RepaymentOrderListObserver receives this
 * activity to handle each response.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.QueryByPageAndTimeReq;
import com.galviza.palmpay.core.bean.rsp.EasyBuyOrderListRsp;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;

import app.adapter2.EasyBuyOrderAdapter;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.config.AppConstants;
import app.merchant.api.ApiClient;
import app.repayment.list.RepaymentOrderListObserver;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/easybuy_repayment_orderlist")
public class EasyBuyRepaymentOrderList extends BaseActivity implements MonthPickDialog.CallBack {
    /**
     * This is the same list object the adapter reads as dataList, so changes to it show up in the
     * adapter.
     */
    public List<EasyBuyOrderListRsp.DataBean.ListBean> orderList;
    public EasyBuyOrderAdapter adapter;

    /**
     * The page number is sent with every request and starts at 1.
     */
    public int pageNum = 1;
    /**
     * maxPage defaults to 0, so onLoadMore returns at once until something raises it above
     * pageNum.
     */
    public int maxPage;

    /**
     * Months are 1-based: index currentMonth - 1 is used into monthNames, so March is 3 and maps
     * to index 2.
     */
    public int currentMonth;
    public int currentYear;

    public ModelEmptyView emptyView;

    public ModelPageWhiteTitle titleView;
    public SwipeRecyclerView recyclerView;

    public MonthPickDialog monthPickDialog;

    @Autowired(name = "USER_IS_STAFF")
    public boolean isStaff = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_easybuy_order_list;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        long current = System.currentTimeMillis();
        currentMonth = CommonUtils.getMonthNumber(current);
        currentYear = CommonUtils.getYear(current);
        // A month of 0 or less skips the title update, which avoids a negative array index.
        if (currentMonth > 0) {
            int index = currentMonth - 1;
            titleView.contentTextView.setText(AppConstants.monthNames[index]);
        }
        loadOrderList(currentYear, currentMonth);
    }

    @Override
    public void setupView() {
        emptyView = new ModelEmptyView(this);
        emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);

        // The list is created before the adapter so the adapter can share this instance.
        orderList = new ArrayList<>();

        titleView = findViewById(R.id.viewTitle);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.aeol_swipe_recyclerview);
        // Only paging is enabled; onRefresh is empty because pull-to-refresh is turned off.
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setRefreshEnable(false);

        titleView.contentTextView.setOnClickListener(titleClickListener);
        titleView.rightIv.setOnClickListener(titleClickListener);
        titleView.rightIv.setImageResource(R.drawable.cv_arrow_drop_down);
        titleView.rightIv.setVisibility(View.VISIBLE);

        recyclerView.setEmptyView(emptyView);
        adapter = new EasyBuyOrderAdapter(this);
        adapter.dataList = orderList;
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);


        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // For example, with pageNum 1 and maxPage 3 the request goes ahead, but with
                // maxPage 1 it stops here.
                if(pageNum >= maxPage){
                    return;
                }
                loadOrderList(currentYear, currentMonth);
                // The loading indicator stops as soon as the request is subscribed, not when the
                // response arrives.
                recyclerView.stopLoadingMore();
            }
        });

        // The order id is passed under the "orderNo" extra.
        adapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<EasyBuyOrderListRsp.DataBean.ListBean>) (view, item, position) -> {
            Intent intent = new Intent(EasyBuyRepaymentOrderList.this,
                    EasybuyRepaymentBillDetailActivity.class);
            intent.putExtra("orderNo", item.orderId);
            startActivity(intent);
        };
    }

    public android.view.View.OnClickListener titleClickListener = new android.view.View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // Both the title text and its drop-down arrow open the month picker.
            switch (v.getId()) {
                case R.id.cmpwt_content_text:
                case R.id.cmpwt_iv_right:
                    monthPickDialog.show();
                    monthPickDialog.setCanceledOnTouchOutside(true);
                    // The picker is preset to the shown month only when both values are positive.
                    if (currentMonth > 0 && currentYear > 0) {
                        monthPickDialog.setPickedDate(currentYear, currentMonth);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    public void loadOrderList(final int year, int month) {
        showLoadingDialog(true);
        // The range runs from the start of the month to the start of the next one, because month +
        // 1 is passed for the end.
        long benginMillis = CommonUtils.getMonthStartMillis(year, month);
        long endMillis = CommonUtils.getMonthStartMillis(year, month + 1);

        QueryByPageAndTimeReq  req = new QueryByPageAndTimeReq();
        req.setBeginTime(benginMillis);
        req.setEndTime(endMillis);
        // Each request asks for 15 orders per page.
        req.setPageSize(15);
        req.setPageNum(pageNum);

        ApiClient.getInstance().apiService.queryEasyBuyOrderList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RepaymentOrderListObserver(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog holds this activity as its callback only while the activity is resumed.
        // onResume sets it back.
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        monthPickDialog.setCallBack(this);
    }

    @Override
    public void onConfirmClick() {
        int year = monthPickDialog.getPickYear();
        int month = monthPickDialog.getPickMonth();
        // Re-picking the same month sends no request, but the fields and title below are still
        // rewritten.
        if (currentMonth != month || currentYear != year) {
            loadOrderList(year, month);
        }
        currentYear = year;
        currentMonth = month;
        if (currentMonth > 0) {
            int index = currentMonth - 1;
            titleView.contentTextView.setText(AppConstants.monthNames[index]);
        }
    }


}
