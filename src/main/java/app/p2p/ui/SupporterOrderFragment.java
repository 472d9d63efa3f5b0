/*
 * Shows a paged list of P2P orders for a supporter and opens a trading or detail page when one is
 * tapped. getTitleResId builds the views, the adapter, click handling and the load-more listener.
 * getStyleResId then hands the adapter an empty order list, which loadOrders fills. Each load asks
 * the order-list API for one page of 10 on an IO thread and applies the reply on the main thread,
 * updating the page counters, the no-more footer and the empty view. businessType decides both the
 * query type sent and the screen a tap opens.
 */
package app.p2p.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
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
import com.galviza.palmpay.raldarel.ui.activity.SupporterCashInTradingPage;
import com.galviza.palmpay.raldarel.ui.activity.SupporterCashOutTradingPage;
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

/**
 * Supporter 接单
 */
public class SupporterOrderFragment extends BaseFragment {
    /**
     * Page the server last reported as curPage, changed only by a successful reply with data.
     */
    public int currentPage = 1;
    /**
     * Total pages from the last reply. It is 0 before any reply, so onLoadMore loads nothing until
     * a first page has arrived.
     */
    public int totalPages = 0;
    /**
     * The same list object is the adapter's dataList. loadOrders changes it in place, so the
     * adapter sees every change.
     */
    public List<P2pOrder> orders;
    public SwipeRecyclerView recyclerView;
    public SupporterOrderAdapter adapter;
    public RelativeLayout emptyContainer;
    public ModelEmptyView emptyView;
    /**
     * A value of 19 sends query type "P" and opens the cash-in or cash-out trading pages on tap.
     * Any other value sends "H" and opens the routed order detail page.
     */
    public int businessType = 19;
    @Override
    public int getLayoutId() {
        return LayoutId.p2p_fragment_supporter_accept_orderlist;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getStyleResId() {
        // getTitleResId must have run before this, because it creates the adapter used here.
        orders = new ArrayList<>();
        adapter.dataList = orders;
        adapter.notifyDataSetChanged();
        return 0;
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
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View v, Object data, RecyclerView.ViewHolder viewHolder) {
                P2pOrder order = (P2pOrder) data;
                // With businessType 19, an order whose business type is 1 opens the cash-in page,
                // and every other value opens the cash-out page. Both pages receive the order id
                // under "orderNo".
                if (businessType==19){
                    if(1 == order.getBusinessType()){
                        Intent intent = new Intent(getActivity(), SupporterCashInTradingPage.class);
                        intent.putExtra("orderNo", order.getOrderId());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), SupporterCashOutTradingPage.class);
                        intent.putExtra("orderNo", order.getOrderId());
                        startActivity(intent);
                    }
                }else {
                    // Other business types go through the router path, passing the id under
                    // "orderId".
                    ARouter.getInstance().build("/p2p/order_detail_page")
                            .withString("orderId", order.getOrderId())
                            .navigation();
                }

            }
        };
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Example: with currentPage 2 and totalPages 3, page 3 is requested, and with both
                // at 3 nothing loads. currentPage is not advanced here and changes only when the
                // reply's curPage arrives.
                if (currentPage >= totalPages){
                    return;
                }
                int nPage = currentPage+1;
                loadOrders(nPage);
                recyclerView.onLoadingMore();
            }

            @Override
            public void onRefresh() {

            }
        });
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sends one request for pageNo with a page size of 10. The reply replaces or extends orders
     * and refreshes the list, footer and empty view on the main thread.
     */
    public void loadOrders(int pageNo){
        String queryType = businessType==19?"P":"H";
        QueryP2pOrderListReq param = new QueryP2pOrderListReq();
        param.setQueryType(queryType);
        param.setPageNum(pageNo);
        param.setPageSize(10);
        ApiClient.getInstance().apiService.queryP2pOrderList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver() {
                    @Override
                    public void onSuccess(CommonResult result) {
                        P2pOrderList orderList = (P2pOrderList) result;
                        // If the views were never set up, the reply is dropped before anything is
                        // touched.
                        if (null == recyclerView) return;
                        recyclerView.complete();
                        if(null!=orderList && null != orderList.data && null != orderList.data.list) {
                            currentPage = orderList.data.curPage;
                            totalPages = orderList.data.totalPage;
                            // When the reply is for the last page, the footer is told there are no
                            // more pages.
                            if (totalPages == currentPage){
                                FooterViewListener footerView = recyclerView.footerViewListener;
                                if (null!=footerView){
                                    footerView.onNoMore("No more");
                                }
                            }
                            // Page 1 replaces the list and later pages append to it, so reloading
                            // page 1 does not duplicate orders.
                            if (1==currentPage){
                                orders.clear();
                            }
                            orders.addAll(orderList.data.list);
                        }
                        // The empty view reflects the whole list, not only this page. A reply
                        // without data still reaches this point and leaves the list as it was.
                        if(orders.isEmpty()){
                            emptyContainer.setVisibility(View.VISIBLE);
                            adapter.notifyEmpty();
                        }else {
                            emptyContainer.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String respCode) {
                        // On a transport failure the response code is shown as a toast and the
                        // loading footer stops. The page counters are untouched, so the same page
                        // can be requested again.
                        ToastUtils.showShort(respCode);
                        if (null!=recyclerView){
                            recyclerView.complete();
                        }
                    }

                    @Override
                    public void onBusinessFailure(CommonResult result) {
                        ToastUtils.showShort(result.getRespMsg());
                        if (null!=recyclerView){
                            recyclerView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e(e.getMessage());
                        showLoading2(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment through addDisposable.
                        addDisposable(d);
                    }
                });

    }
}
