/*
 * Lists the partner's transactions of one month for one status tab, fetched page by page from
 * getTransactionHistoryPartner. getTitleResId wires the recycler, the empty view and the load-more
 * listener, and initViews loads page 1 of the month held in startYear and pageSize. Each load-more
 * raises pageNum and loads the next page. Every response updates totalPages and either replaces or
 * extends the shared orders list, which the adapter reads directly.
 */
package app.account.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.bill.TransHistoryPartnerReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.blankj.utilcode.util.ToastUtils;

import app.adapter2.BillPaymentOrderAdapter;
import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One status tab of the bill payment orders: one month of the partner's transactions, ten per
 * page. orderStatus 0 is every status, 1 pending, 2 completed, 3 failed; extraData, when set, is
 * the transaction type asked for ("89" money transfers). pageSize holds the month shown (1 to 12)
 * and startYear its year, as BillPaymentOrderListActivity reads and sets them.
 */
public class BillOrderListFragment extends BaseFragment {

    public SwipeRecyclerView orderRecycler;
    public BillPaymentOrderAdapter orderAdapter;
    public List<TransHistoryRsp.DataBean.ListBean> orders = new ArrayList<>();
    public RelativeLayout emptyContainer;

    public int orderStatus;
    public String extraData;
    public boolean queryOldNumber;
    /**
     * The page last asked for, counted from 1; onFailure winds it back when a later page fails.
     */
    public int pageNum = 1;
    /**
     * Stays 0 until a response arrives, so a load-more before the first answer only reports the
     * end of the list.
     */
    public int totalPages = 0;
    /**
     * Holds the month number, not a page size; loadOrders receives it as its month.
     */
    public int pageSize = CommonUtils.getMonthNumber(System.currentTimeMillis());
    public int startYear = CommonUtils.getYear(System.currentTimeMillis());

    public static BillOrderListFragment newInstance(int orderStatus, String extraData, boolean queryOldNumber) {
        BillOrderListFragment fragment = new BillOrderListFragment();
        fragment.orderStatus = orderStatus;
        fragment.extraData = extraData;
        fragment.queryOldNumber = queryOldNumber;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_fragment_supporter_accept_orderlist;
    }

    @Override
    public int getTitleResId() {
        // View lookup and list wiring happen here, and 0 is returned as the title id.
        orderRecycler = rootView.findViewById(R.id.pfsao_rcv);
        emptyContainer = rootView.findViewById(R.id.pfsao_empty_view_container);
        ModelEmptyView emptyView = rootView.findViewById(R.id.pfsao_empty_view);
        emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
        emptyView.messageText.setText(R.string.main_no_bill_record);

        orderRecycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        orderAdapter = new BillPaymentOrderAdapter(getActivity());
        // The adapter shares the orders list, so changes made in loadOrders show after
        // notifyDataSetChanged without handing over a new list.
        orderAdapter.dataList = orders;
        orderRecycler.setAdapter(orderAdapter);
        // Pull-to-refresh is off, which is why onRefresh below is empty.
        orderRecycler.setRefreshEnable(false);
        orderAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View v, Object obj, RecyclerView.ViewHolder holder) {
                TransHistoryRsp.DataBean.ListBean order = (TransHistoryRsp.DataBean.ListBean) obj;
                // The detail screen is picked from the row's transType and opened with its
                // orderNo.
                CommonUtils.navigateBillDetail(order.transType, order.orderNo);
            }
        };
        orderRecycler.setLoadMoreEnable(true);
        orderRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // For example, 25 rows give 3 pages, so the first load-more after page 3 shows the
                // list-end message and sends no request.
                if (pageNum >= totalPages) {
                    orderRecycler.stopLoadingMore();
                    orderRecycler.onNoMore(getString(R.string.main_list_end));
                    return;
                }
                pageNum++;
                orderRecycler.onLoadingMore();
                loadOrders(startYear, pageSize);
            }
        });
        return 0;
    }

    @Override
    public void initViews() {
        loadOrders(startYear, pageSize);
    }

    /** Loads page pageNum of the given month (1 to 12); page 1 replaces the rows. */
    public void loadOrders(int year, int month) {
        TransHistoryPartnerReq req = new TransHistoryPartnerReq();
        Calendar calendar = Calendar.getInstance();
        // clear resets the time fields, so the range starts at midnight of the first day in the
        // default time zone.
        calendar.clear();
        // Calendar months count from 0, hence month - 1.
        calendar.set(year, month - 1, 1);
        req.beginTime = calendar.getTimeInMillis();
        // add rolls over the year, so month 12 of year Y ends at the first of January of Y + 1.
        // The end is always the start of the following month.
        calendar.add(Calendar.MONTH, 1);
        req.endTime = calendar.getTimeInMillis();
        req.pageNum = pageNum;
        req.pageSize = 10;
        req.transType = extraData;
        // Status 0 sends null, which leaves the status out of the filter.
        req.status = orderStatus == 0 ? null : orderStatus;
        ApiClient.getInstance().apiService.getTransactionHistoryPartner(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TransHistoryRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(TransHistoryRsp rsp) {
                        orderRecycler.stopLoadingMore();
                        if (rsp.isSuccess() && rsp.data != null) {
                            // The ceiling of total over the server's page size: total 25 and page
                            // size 10 give (25 + 9) / 10 = 3. A page size of 0 gives 0 instead of
                            // dividing by zero.
                            totalPages = rsp.data.pageSize == 0 ? 0 : (rsp.data.total + rsp.data.pageSize - 1) / rsp.data.pageSize;
                            // Tests the request's own page rather than the field, so page 1's
                            // answer replaces the rows and later pages append.
                            if (req.pageNum == 1) {
                                orders.clear();
                            }
                            if (rsp.data.list != null) {
                                orders.addAll(rsp.data.list);
                            }
                        } else {
                            ToastUtils.showShort(rsp.getRespMsg());
                        }
                        // Runs after every answer, so a failed later page keeps showing the rows
                        // already loaded.
                        emptyContainer.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        orderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        orderRecycler.stopLoadingMore();
                        // Only the newest failed page is rolled back, so the next load-more asks
                        // for it again; a failed page 1 stays at 1.
                        if (req.pageNum > 1 && pageNum == req.pageNum) {
                            pageNum--;
                        }
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
