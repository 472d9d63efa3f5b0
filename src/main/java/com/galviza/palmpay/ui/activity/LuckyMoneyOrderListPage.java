/*
 * Lists lucky money orders for one calendar month in pages of 15, starting with the current month.
 * setupView must run before initData, because it builds the title, list, adapter and month picker
 * that initData and loadOrderPage then use. loadOrderPage sends the month range, page number and
 * agent id, and hands the reply to LuckyMoneyOrderListObserver together with this page. Scrolling
 * to the end asks for the next page while pageNum is below totalPages, and confirming a different
 * month in the picker restarts at page 1.
 */
package com.galviza.palmpay.ui.activity;

import app.autotrack.AutoTrackEvents;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.merchant.api.ApiClient;
import app.adapter2.LuckyMoneyOrderAdapter;
import app.merchant.LuckyMoneyOrderListObserver;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.LuckyMoneyOrderListReq;
import com.galviza.palmpay.core.bean.rsp.LuckyMoneyOrderListRsp;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/lucky_money_orderlist")
public class LuckyMoneyOrderListPage extends BaseActivity implements MonthPickDialog.CallBack {

    public ModelPageWhiteTitle titleView;
    public SwipeRecyclerView recyclerView;

    /**
     * Shared by reference with orderAdapter.dataList; replacing either reference, instead of
     * changing the list's contents, would split the two apart.
     */
    public List<LuckyMoneyOrderListRsp.DataBean.ListBean> orderList;

    public MonthPickDialog monthPickDialog ;

    /**
     * year and month are the range currently shown, with month counted from 1. pageNum is the last
     * page requested. totalPages starts at 0, so load-more does nothing until it is set.
     */
    public int year;
    public int month;
    public int pageNum = 1;
    public int totalPages;
    public LuckyMoneyOrderAdapter orderAdapter;
    public ModelEmptyView emptyView ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_money_order_list;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        long millis = System.currentTimeMillis();
        // month is 1-based here, hence the month-1 index into monthNames; a value of 0 or less
        // leaves the title unchanged.
        month = CommonUtils.getMonthNumber(millis);
        year = CommonUtils.getYear(millis);
        if (month > 0) {
            titleView.contentTextView.setText(AppConstants.monthNames[month-1]);
        }
        loadOrderPage(year, month);
    }

    @Override
    public void setupView() {
        emptyView = new ModelEmptyView(this);
        emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
        orderList = new ArrayList<>();
        titleView = findViewById(R.id.viewTitle);
        recyclerView = findViewById(R.id.aeol_swipe_recyclerview);
        // Pull-to-refresh is turned off, and onRefresh below is left empty.
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setRefreshEnable(false);
        titleView.contentTextView.setOnClickListener(monthClickListener);
        titleView.rightIv.setOnClickListener(monthClickListener);
        titleView.rightIv.setImageResource(R.drawable.cv_arrow_drop_down);
        titleView.rightIv.setVisibility(View.VISIBLE);
        orderAdapter = new LuckyMoneyOrderAdapter(this);
        orderAdapter.dataList = orderList;
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setEmptyView(emptyView);
        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Stops once the last known page is reached; for example, with totalPages 3 and
                // pageNum 3, nothing is requested.
                if (pageNum >= totalPages) {
                    return;
                }
                // Asks for the page after the one last shown; the reply sets pageNum to it.
                pageNum++;
                loadOrderPage(year, month);
                // The loading indicator is stopped right after the request is sent, not when its
                // reply arrives.
                recyclerView.stopLoadingMore();
            }

            @Override
            public void onRefresh() {
            }
        });
    }

    @Autowired(name = "USER_IS_STAFF")
    public boolean userIsStaff = false;

    // queries the current page of orders between the start of the month and the start of the next one
    public void loadOrderPage(int year, int month) {
        showLoadingDialog(true);


        // The range runs from the start of the given month to the start of the next one, so month
        // 3 gives the start times of months 3 and 4.
        long startTime = CommonUtils.getMonthStartMillis(year, month);
        long endTime = CommonUtils.getMonthStartMillis(year, month + 1);


        LuckyMoneyOrderListReq req = new LuckyMoneyOrderListReq();
        req.setBeginTime(startTime);
        req.setEndTime(endTime);
        // pageNum is read from the field, so callers set it first: 1 for a new month, or the next
        // page for load-more.
        req.setPageSize(15);
        req.setPageNum(pageNum);
        req.setAgentId(MainApplication.getInstance().getCurrentUser().getSupporterAgentId());

        ApiClient.getInstance().apiService
                .luckMoneyPageQuery(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LuckyMoneyOrderListObserver(this));
    }

    public View.OnClickListener monthClickListener  = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            switch (v.getId()) {
                case R.id.cmpwt_content_text:
                case R.id.cmpwt_iv_right:
                    monthPickDialog.show();
                    monthPickDialog.setCanceledOnTouchOutside(true);
                    // The picker is preset to the shown month only when both values are positive;
                    // otherwise it keeps its own selection.
                    if (month > 0 && year > 0) {
                        monthPickDialog.setPickedDate(year, month);
                    }
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The callback is attached only between onResume and onPause, so a confirm made while the
        // page is not resumed is not delivered here.
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        monthPickDialog.setCallBack(this);
    }

    @Override
    public void onConfirmClick() {
        int pickerYear = monthPickDialog.getPickYear();
        int pickerMonth = monthPickDialog.getPickMonth();
        // A new request goes out only when the pick differs from the month shown. It uses the
        // picked values directly, because the fields are updated only afterwards.
        if (month != pickerMonth || year != pickerYear) {
            pageNum = 1;
            loadOrderPage(pickerYear, pickerMonth);
        }
        year = pickerYear;
        month = pickerMonth;
        if (month > 0) {
            titleView.contentTextView.setText(AppConstants.monthNames[month-1]);
        }
    }
}
