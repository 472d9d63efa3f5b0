/*
 * Shows a paged list of bill payment records for one orderType, with sticky headers and load-more
 * paging. setupView injects orderType, builds the list and adapter and picks the title; initData
 * then shares a records list with the adapter, and processLogic requests the first page through
 * the presenter. loadSuccess and loadFail are the view callbacks for each page request: they
 * update totalPage and currentPage, append or replace records, and end the loading footer. Tapping
 * a record routes to a detail screen chosen by orderType, passing the record's orderNo.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.teller.bean.HistoryOrderReq;
import com.galviza.palmpay.teller.bean.HistoryOrderRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.QuickTellerHistoryContract;
import com.blankj.utilcode.util.ToastUtils;
import app.base2.BasePresenterDialogFragment;
import com.wallet.app.teller.R;
import app.teller.ui.adapter.BillHistoryAdapter;
import teller.recentbiller.QuickTellerHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/quick_teller/record_list")
public class QuickTellerHistoryActivity extends BasePresenterDialogFragment implements QuickTellerHistoryContract.View {

    /**
     * Holds "01" until inject runs in setupView; it selects the title, the request type and the
     * detail screen.
     */
    @Autowired(name="orderType")
    public String orderType = "01";

    public List<HistoryOrderRsp.DataBean.ListBean> records;

    public ModelTitleBar titleBar;

    public SwipeRecyclerView recordList;

    public BillHistoryAdapter adapter;

    /**
     * Paging state: totalPage starts at 0, so a load-more before the first response reports no
     * more; currentPage counts from 1 and pageSize is fixed at 10.
     */
    public int totalPage = 0;
    public int currentPage = 1;
    public int pageSize = 10;


    @Override
    public IBasePresenter createPresenter() {
        return new QuickTellerHistoryPresenter();
    }

    @Override
    public void initData() {
        // Reads adapter, which setupView creates, so this must run after setupView; records and
        // adapter.dataList become one shared list that loadSuccess fills.
        this.records = new ArrayList<HistoryOrderRsp.DataBean.ListBean>();
        this.adapter.dataList = records;

    }

    @Override
    public int getLayoutId() {
        return R.layout.qt_activity_quick_teller_history;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        recordList = findViewById(R.id.aqth_record_rcv);
        titleBar = findViewById(R.id.aqth_title_bar);

        // The layout manager and the header decoration go on the inner RecyclerView, while the
        // adapter is set through the SwipeRecyclerView.
        recordList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BillHistoryAdapter(QuickTellerHistoryActivity.this);
        recordList.setAdapter(adapter);
        // Sticky headers are drawn from the same adapter, so it must supply header data for each
        // record.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recordList.getRecyclerView().addItemDecoration(headersDecoration);
        adapter.itemViewOnClickListener = itemClickListener;

        // Pull-to-refresh is off, so only load-more triggers further requests.
        recordList.setRefreshEnable(false);
        recordList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 of 3 has loaded, 2 < 3 so page 3 is requested; after page
                // 3, load-more only shows the no-more footer.
                if (currentPage >= totalPage) {
                    recordList.complete();
                    recordList.onNoMore(getString(R.string.qt_no_more));
                } else {
                    // The page is advanced before the request. A success then resets currentPage
                    // from the server's curPage, and a failure steps it back.
                    currentPage++;
                    HistoryOrderReq req = new HistoryOrderReq(orderType,currentPage,pageSize);
                    ((QuickTellerHistoryPresenter) presenter).queryQuickTellerHistory(req);
                }
            }
        });

        // Any type not listed here, including "03", gets the internet history title.
        if ("01".equals(orderType)) {// 水电费账单
            titleBar.titleTv.setText(R.string.qt_utilities_history);
        } else if ("02".equals(orderType)) {// 电视费账单
            titleBar.titleTv.setText(R.string.qt_cable_tv_history);
        } else if ("04".equals(orderType)) {// 流量费账单
            titleBar.titleTv.setText(R.string.qt_buy_bundle_history);
        }else if ("05".equals(orderType)) {// 保险费账单
            titleBar.titleTv.setText(R.string.qt_insurance_history);
        } else {// 网费账单
            titleBar.titleTv.setText(R.string.qt_internet_history);
        }
    }

    @Override
    public void processLogic() {
        super.processLogic();

        // Requests page currentPage, which is still 1 here.
        HistoryOrderReq req = new HistoryOrderReq(orderType,currentPage,pageSize);
        ((QuickTellerHistoryPresenter) presenter).queryQuickTellerHistory(req);
    }

    /**
     * Routes a tapped record to the detail screen for orderType, passing only its orderNo.
     */
    public BaseRecyclerViewAdapter.ItemViewOnClickListener<HistoryOrderRsp.DataBean.ListBean> itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<HistoryOrderRsp.DataBean.ListBean>() {
        @Override
        public void OnItemViewOnClick(View view, HistoryOrderRsp.DataBean.ListBean bean, RecyclerView.ViewHolder holder) {
            // "01" and "04" share one detail screen. A type outside "01" to "06" opens nothing.
            if ("01".equals(orderType) || "04".equals(orderType)) {
                ARouter.getInstance().build("/quick_teller/water_electri_bill_detail")
                        .withString("orderNo",bean.orderNo)
                        .navigation();
            }  else if ("02".equals(orderType)) {
                ARouter.getInstance().build("/quick_teller/tv_bill_detail")
                        .withString("orderNo",bean.orderNo)
                        .navigation();
            } else if ("03".equals(orderType)) {
                ARouter.getInstance().build("/quick_teller/internet_bill_detail")
                        .withString("orderNo",bean.orderNo)
                        .navigation();
            } else if ("05".equals(orderType)) {
                ARouter.getInstance().build("/quick_teller/insurance_bill_detail")
                        .withString("orderNo",bean.orderNo)
                        .navigation();
            } else if ("06".equals(orderType)) {
                ARouter.getInstance().build("/quick_teller/betting_bill_detail")
                        .withString("orderNo",bean.orderNo)
                        .navigation();
            }
        }
    };

    /**
     * 加载数据失败
     */
    @Override
    public void loadFail(String msg) {
        ToastUtils.showLong(msg);
        // Step back from the page advanced by load-more so it is requested again.
        if (currentPage > 1) {
            currentPage--;
        }
        // Ends the footer's loading state and, when a footer listener is set, shows a failure note
        // in place of more items.
        recordList.complete();
        if (recordList.footerViewListener != null)
            recordList.footerViewListener.onNoMore("Load fail");
    }

    @Override
    public void loadSuccess(HistoryOrderRsp data) {
        // The empty view is built on the first successful reply, so the list has no empty view
        // until a reply succeeds.
        if(recordList.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(this);
            emptyView.messageText.setText("No information");
            emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
            recordList.setEmptyView(emptyView);
        }
        if(data != null && data.data != null && data.data.list != null) {
            // Paging state is taken from the server, overriding the local counter; page 1 replaces
            // the list and later pages append. Example: curPage 2 with totalPage 2 appends its
            // records and then shows the no-more footer.
            totalPage = data.data.totalPage;
            currentPage = data.data.curPage;
            if(currentPage == 1) {
                records.clear();
            }
            records.addAll(data.data.list);
            adapter.dataList = records;
            adapter.notifyDataSetChanged();
            recordList.complete();
            if (currentPage >= totalPage) {
                recordList.onNoMore(getString(R.string.qt_no_more));
            }
        } else {
            // A reply without a list only ends the loading state; records and the paging counters
            // stay as they were.
            recordList.complete();
        }
    }

    @Override
    public void showLoadingView(boolean val) {
        showLoadingDialog(val);
    }
}
