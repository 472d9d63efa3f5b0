/*
 * Shows one month of P2P order history, 10 orders per page, and each tap opens the routed order
 * detail page. newInstance sets the query and data types sent with every request. initViews sets
 * month and year from the clock and loads the first page. The page to fetch is kept in currentPage
 * before each request: onLoadMore advances it, loadOrders sends it, and a failed reply steps it
 * back. Replies update the shared orders list and the no-more footer, and refreshEmptyState then
 * shows or hides the empty view.
 */
package app.p2p.ui;

import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.QueryP2pOrderListReq;
import com.galviza.palmpay.core.bean.rsp.P2pOrder;
import com.galviza.palmpay.core.bean.rsp.P2pOrderList;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.footerView.FooterViewListener;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.p2p.adapter.SupporterOrderAdapter;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.base2.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SupporterOrderHistoryFragment extends BaseFragment {
    /**
     * Page to request next, or the page last confirmed by the server. It starts at 1.
     */
    public int currentPage = 1;
    /**
     * Total pages from the last reply. It is 0 before any reply, so onLoadMore loads nothing until
     * a first page has arrived.
     */
    public int totalPages = 0;
    public List<P2pOrder> orders;
    public SwipeRecyclerView recyclerView;
    public SupporterOrderAdapter adapter;
    public RelativeLayout emptyContainer;
    public ModelEmptyView emptyView;
    /**
     * These defaults are replaced by the current month and year in initViews before the first
     * load.
     */
    public int month = 5;
    public int year = 2018;
    /**
     * Sent as the request's query type, and newInstance can replace it.
     */
    public String queryType = "H";
    public String dataType = "1";


    /**
     * Factory that sets the two request fields. Every other field keeps its default until
     * initViews and the view setup run.
     */
    public static SupporterOrderHistoryFragment newInstance(String queryType, String dataType){
        SupporterOrderHistoryFragment fragment = new SupporterOrderHistoryFragment();
        fragment.queryType = queryType;
        fragment.dataType = dataType;
        return fragment;
    }

    @Override
    public int getStyleResId() {
        // getTitleResId must have run before this, because it creates the adapter whose data list
        // is replaced here.
        orders = new ArrayList<>();
        adapter.dataList = orders;
        adapter.notifyDataSetChanged();
        return 0;
    }

    @Override
    public void initViews() {
        // start with the current month and year
        long currentTimeMillis = System.currentTimeMillis();
        month = CommonUtils.getMonthNumber(currentTimeMillis);
        year = CommonUtils.getYear(currentTimeMillis);
        // loadOrders reads currentPage, which starts at 1, so this fetches the first page of the
        // current month.
        loadOrders(year,month);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void loadOrders(int year, int month){
        QueryP2pOrderListReq param = new QueryP2pOrderListReq();
        param.setQueryType(queryType);
        param.setPageNum(currentPage);
        // The page is captured here so that the failure handlers step back from the page this
        // request asked for, not from whatever currentPage holds when the reply arrives.
        final int requestedPage = currentPage;
        param.setPageSize(10);
        // orders from the start of the given month to the start of the next one
        param.setBeginTime(CommonUtils.getMonthStartMillis(year, month));
        param.setEndTime(CommonUtils.getMonthStartMillis(year, month+1));
        param.setDataType(dataType);
        ApiClient.getInstance().apiService
                .queryP2pOrderList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver() {
                    @Override
                    public void onSuccess(CommonResult result) {
                        P2pOrderList orderList = (P2pOrderList) result;
                        if (null == recyclerView) return;
                        recyclerView.complete();
                        if(null!=orderList && null != orderList.data && null != orderList.data.list) {
                            // The server's curPage replaces the value that onLoadMore advanced
                            // locally.
                            currentPage = orderList.data.curPage;
                            totalPages = orderList.data.totalPage;
                            if (totalPages == currentPage){
                                FooterViewListener footerView = recyclerView.footerViewListener;
                                if (null!=footerView){
                                    footerView.onNoMore("No more");
                                }
                            }
                            // Page 1 replaces the list and later pages append to it.
                            if (1==currentPage){
                                orders.clear();
                            }
                            orders.addAll(orderList.data.list);
                        }
                        refreshEmptyState(SupporterOrderHistoryFragment.this);
                    }

                    @Override
                    public void onFailure(String respCode) {
                        ToastUtils.showShort(respCode);
                        // Example: a failed request for page 3 sets currentPage back to 2, so the
                        // next load-more asks for page 3 again. A failed page 1 stays at 1.
                        if (requestedPage > 1) currentPage = requestedPage - 1;
                        if (null!=recyclerView){
                            recyclerView.complete();
                        }
                    }

                    @Override
                    public void onBusinessFailure(CommonResult result) {
                        ToastUtils.showShort(result.getRespMsg());
                        if (requestedPage > 1) currentPage = requestedPage - 1;
                        if (null!=recyclerView){
                            recyclerView.complete();
                        }
                        // A business failure also refreshes the empty view, so a failed first load
                        // shows the empty state.
                        refreshEmptyState(SupporterOrderHistoryFragment.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e(e.getMessage());
                        showLoading2(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                });
    }

    /**
     * When the list has no orders, this shows the empty container and calls the adapter's
     * notifyEmpty. Otherwise it hides the container and redraws the list. The fragment's orders,
     * emptyContainer and adapter must all be set.
     */
    public static void refreshEmptyState(SupporterOrderHistoryFragment fragment) {
        if(fragment.orders.isEmpty()){
            fragment.emptyContainer.setVisibility(View.VISIBLE);
            fragment.adapter.notifyEmpty();
        }else {
            fragment.emptyContainer.setVisibility(View.GONE);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_fragment_supporter_accept_orderlist;
    }

    @Override
    public int getTitleResId() {
        recyclerView = rootView.findViewById(ViewIds.pfsao_rcv);
        emptyView = rootView.findViewById(ViewIds.pfsao_empty_view);
        emptyContainer = rootView.findViewById(ViewIds.pfsao_empty_view_container);
        emptyView.imageIcon.setImageResource(DrawableIds.cv_empty_bill_list);
        emptyView.messageText.setText("No order");
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        adapter = new SupporterOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshEnable(false);
        // Every tapped order opens the routed detail page with its id under "orderId", whatever
        // its business type.
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View v, Object data, RecyclerView.ViewHolder viewHolder) {
                P2pOrder order = (P2pOrder) data;
                ARouter.getInstance().build("/p2p/order_detail_page")
                            .withString("orderId", order.getOrderId())
                            .navigation();

            }
        };
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Example: with currentPage 2 and totalPages 3, page 3 is loaded. While totalPages
                // is still 0, nothing loads.
                if (currentPage >= totalPages){
                    return;
                }
                int nPage = currentPage+1;
                // currentPage must be advanced first, because loadOrders reads the field. It is
                // stepped back if the request then fails.
                currentPage = nPage;
                loadOrders(year, month);
                recyclerView.onLoadingMore();
            }

            @Override
            public void onRefresh() {

            }
        });
        return 0;
    }
}
