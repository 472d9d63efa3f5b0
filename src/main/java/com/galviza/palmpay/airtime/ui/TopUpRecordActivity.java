/*
 * Shows the user's airtime order history as a paged list with sticky section headers, fetching
 * pages from the airtime service as the user scrolls. currentPage and totalPages are shared
 * between the load-more listener and the callbacks in loadOrders. The listener advances the page
 * before each request; the callbacks then either take the page from the server's answer or step it
 * back on failure. orderDataList collects the pages and is the list the adapter draws. While
 * registered with EventBus, between processLogic and onDestroy, a successful payment on the bill
 * detail page reloads the list from page 1. Tapping an order opens its detail page by order
 * number.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.palmpay.airtime.bean.AirtimeOrderList;
import com.galviza.palmpay.airtime.bean.PageBean;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.blankj.utilcode.util.ToastUtils;

import app.airtime.R;
import airtime.loan.callbacks.adapter.AirtimeRecordAdapter;
import app.airtime.network.AirtimeServiceClient;
import app.base2.BaseActivity;
import net.ralmero.callback.SuccessObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Records Of Topup History
public class TopUpRecordActivity extends BaseActivity {
    public SwipeRecyclerView recordList;
    public AirtimeRecordAdapter recordAdapter;

    public AirtimeOrderList orderList;
    public List<AirtimeOrderList.OrderData> orderDataList;

    /**
     * Pages are numbered from 1; totalPages stays 0 until the first successful response.
     */
    public int currentPage = 1;
    public int totalPages = 0;
    /**
     * Sent as the page size with every request.
     */
    public int pageSize = 15;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_record;
    }

    @Override
    public void initData() {
        // Must exist before the first response arrives, because onSuccess clears it and appends to
        // it.
        orderDataList = new ArrayList<>();
    }

    @Override
    public void processLogic() {
        loadOrders(currentPage);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setupView() {
        recordList = findViewById(R.id.atur_record_rcv);
        recordList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordAdapter = new AirtimeRecordAdapter(this);
        recordList.setAdapter(recordAdapter);
        // Section header.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(recordAdapter);
        recordList.getRecyclerView().addItemDecoration(headersDecoration);

        recordAdapter.itemViewOnClickListener = itemClickListener;
        // Pull-to-refresh is switched off, so only load-more drives paging and onRefresh is left
        // empty.
        recordList.setRefreshEnable(false);
        recordList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // For example, after a response with curPage 3 and totalPage 3, further scrolling
                // shows "No more" without sending a request.
                if (currentPage >= totalPages) {
                    recordList.stopLoadingMore();
                    if (recordList.footerViewListener != null) {
                        recordList.footerViewListener.onNoMore("No more");
                    }
                } else {
                    // The page is advanced before the request. On success, the server's curPage
                    // replaces it; on failure it is stepped back.
                    int pageIndex = currentPage + 1;
                    currentPage = pageIndex;
                    loadOrders(pageIndex);
                }
            }
        });
    }

    // Load bill orders.
    public void loadOrders(int pageIndex) {
        // The request carries the 1-based page number and the fixed page size.
        PageBean pageBean = new PageBean();
        pageBean.pageNum = pageIndex;
        pageBean.pageSize = pageSize;
        AirtimeServiceClient.ServiceHolder.instance.airtimeService.getAirtimeOrderList(pageBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<AirtimeOrderList>() {
                    @Override
                    public void onSuccess(AirtimeOrderList result) {
                        // The empty view is built once, on the first success, and reused for later
                        // pages.
                        if (recordList.getEmptyView() == null) {
                            ModelEmptyView view = new ModelEmptyView(TopUpRecordActivity.this);
                            view.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
                            view.messageText.setText("No history");
                            recordList.setEmptyView(view);
                        }
                        orderList = result;
                        // A response without data or a list leaves the paging state and the shown
                        // list untouched.
                        if (orderList.data != null && orderList.data.list != null) {
                            totalPages = orderList.data.totalPage;
                            currentPage = orderList.data.curPage;
                            // Page 1 replaces the list, which covers both the first load and the
                            // post-payment reload; later pages are appended. For example, a reload
                            // after 30 rows were shown clears them before adding the first 15.
                            if (currentPage == 1) {
                                orderDataList.clear();
                            }
                            orderDataList.addAll(orderList.data.list);
                            // The adapter holds the same list instance, so later appends only need
                            // another notify.
                            recordAdapter.dataList = orderDataList;
                            recordAdapter.notifyDataSetChanged();
                            recordList.stopLoadingMore();
                            if (currentPage >= totalPages) {
                                if (recordList.footerViewListener != null) {
                                    recordList.footerViewListener.onNoMore("No more");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        // The page is rolled back only if the failed page is still the current
                        // one, and page 1 is never rolled back. For example, a scroll moves
                        // currentPage to 3, the request fails, currentPage returns to 2, and the
                        // next scroll asks for page 3 again.
                        if (pageIndex > 1 && currentPage == pageIndex) {
                            currentPage = pageIndex - 1;
                        }
                        ToastUtils.showShort(R.string.get_top_up_record_fail);
                        if (recordList.footerViewListener != null) {
                            recordList.footerViewListener.onNoMore("Load fail");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to addSubscription.
                        addSubscription(d);
                    }
                });
    }

    /**
     * Passes the tapped order's number as "orderNo" to the bill detail page.
     */
    public BaseRecyclerViewAdapter.ItemViewOnClickListener<AirtimeOrderList.OrderData> itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<AirtimeOrderList.OrderData>() {
        @Override
        public void OnItemViewOnClick(View view, AirtimeOrderList.OrderData orderData, RecyclerView.ViewHolder viewHolder) {
            Intent intent = new Intent(TopUpRecordActivity.this, AirtimeBillDetailActivity.class);
            intent.putExtra("orderNo", orderData.orderNo);
            startActivity(intent);
        }
    };

    /**
     * Runs on the main thread because it changes currentPage and starts a load. Only the
     * bill-detail payment success event triggers a reload; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferResultMessage(MessageEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getEventType()) {
            case MessageEvent.AIR_TIME_PAY_IN_BILL_DETAIL_PAGE_SUCCESS:
                currentPage = 1;
                loadOrders(currentPage);
                break;
            default:
                break;
        }
    }
}
