/*
 * Shows a paged list of QR code collection orders for the shop id saved in UserPrefs, optionally
 * filtered by order status. getTitleResId binds the views and adapter, getStyleResId hands the
 * adapter an empty list, and initViews requests page 1. Scrolling to the end requests the next
 * page until totalPages is reached. Each reply updates pageNum and totalPages, appends orders and
 * toggles the empty view. Tapping an order opens its detail route with its order number.
 */
package app.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.QueryAcqOrderListReq;
import com.galviza.palmpay.core.bean.rsp.QrcodeCollectionOrder;
import com.galviza.palmpay.core.bean.rsp.QueryAcqOrderListRsp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.adapter2.QrcodeCollectionOrderAdapter;
import app.base2.BaseFragment;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QrOrderListFragment extends BaseFragment {

    public SwipeRecyclerView orderRecycler;
    public QrcodeCollectionOrderAdapter orderAdapter;
    public List<QrcodeCollectionOrder> orders;

    public ModelEmptyView emptyView;
    public RelativeLayout emptyContainer;

    /**
     * pageNum is the page last requested or returned. totalPages stays 0 until a reply arrives,
     * which blocks load-more before page 1 succeeds.
     */
    public int pageNum = 1;
    public int totalPages = 0;
    /**
     * 0 means no status filter. newInstance sets it on the field directly, not through fragment
     * arguments.
     */
    public int orderStatus;

    public static QrOrderListFragment newInstance(int orderStatus) {
        QrOrderListFragment fragment = new QrOrderListFragment();
        fragment.orderStatus = orderStatus;
        return fragment;
    }

    @Override
    public void initViews() {
        loadOrders();
    }

    @Override
    public int getStyleResId() {
        orders = new ArrayList<>();
        orderAdapter.dataList = orders;
        orderAdapter.notifyDataSetChanged();
        return 0;
    }

    @Override
    public int getTitleResId() {
        orderRecycler = rootView.findViewById(R.id.pfsao_rcv);
        emptyView = rootView.findViewById(R.id.pfsao_empty_view);
        emptyContainer = rootView.findViewById(R.id.pfsao_empty_view_container);

        emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
        emptyView.messageText.setText("No order");

        orderRecycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        orderAdapter = new QrcodeCollectionOrderAdapter(getActivity());
        orderRecycler.setAdapter(orderAdapter);
        orderRecycler.setRefreshEnable(false);
        orderAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View v, Object obj, RecyclerView.ViewHolder holder) {
                QrcodeCollectionOrder qrOrder = (QrcodeCollectionOrder)obj;
                Postcard postcard = ARouter.getInstance().build("/main/collect_money_order_detail_page");
                postcard.withString("orderId", qrOrder.orderNo);
                postcard.navigation();
            }
        };
        orderRecycler.setLoadMoreEnable(true);
        orderRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Stops at the last known page; otherwise pageNum advances before the request, and
                // the failure handlers roll it back.
                if(pageNum >= totalPages){
                    //最后一页
                    return;
                }
                pageNum ++;
                orderRecycler.onLoadingMore();
                loadOrders();
            }
        });

        return 0;
    }

    private void updateEmptyState() {
        if (orders.isEmpty()) {
            emptyContainer.setVisibility(View.VISIBLE);
            orderAdapter.notifyDataSetChanged();
        } else {
            emptyContainer.setVisibility(View.GONE);
            orderAdapter.notifyDataSetChanged();
        }
    }

    public void loadOrders() {
        // Without a shop id no request is sent: loading ends, the footer reports no more and the
        // empty view shows.
        if(TextUtils.isEmpty(UserPrefs.getInstance().getShopId())){
            orderRecycler.complete();
            if(orderRecycler.footerViewListener != null){
                //已经到底了
                orderRecycler.footerViewListener.onNoMore("No more");
            }
            updateEmptyState();
            return;
        }
        QueryAcqOrderListReq req = new QueryAcqOrderListReq();
        req.shopId = UserPrefs.getInstance().getShopId();
        // Ten orders per page; orderStatus is sent only when a filter is set.
        req.pageSize = 10;
        req.pageNum = pageNum;
        if(orderStatus != 0){
            req.orderStatus = orderStatus;
        }

        ApiClient.getInstance()
                .apiService
                .queryAcqOrderList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e(e.getMessage());
                        showLoading2(false);
                    }

                    @Override
                    public void onSuccess(CommonResult result) {
                        QueryAcqOrderListRsp rsp = (QueryAcqOrderListRsp) result;
                        // Returns without change when orderRecycler is null.
                        if(orderRecycler == null){
                            return;
                        }
                        orderRecycler.complete();
                        if(rsp != null && rsp.data != null && rsp.data.list != null){
                            // The server's curPage and totalPage replace the local values, and the
                            // footer reports no more when they match. Page 1 clears old orders
                            // first, so a reload does not duplicate them.
                            pageNum = rsp.data.curPage;
                            totalPages = rsp.data.totalPage;
                            if(totalPages == pageNum){
                                //最后一页了
                                if(orderRecycler.footerViewListener != null){
                                    orderRecycler.footerViewListener.onNoMore("No more");
                                }
                            }
                            if(pageNum == 1){
                                orders.clear();
                            }
                            orders.addAll(rsp.data.list);
                        }
                        updateEmptyState();

                    }

                    @Override
                    public void onBusinessFailure(CommonResult result) {
                        ToastUtils.showShort(result.getRespMsg());
                        // Rolls pageNum back so the next load-more retries the failed page: a
                        // failed page 3 leaves pageNum 2, while a failed page 1 keeps 1.
                        if(req.pageNum > 1){
                            pageNum = req.pageNum - 1;
                        }
                        if(orderRecycler != null){
                            orderRecycler.complete();
                        }
                        updateEmptyState();
                    }

                    @Override
                    public void onFailure(String apiMsg) {
                        ToastUtils.showShort(apiMsg);
                        // Same rollback as onBusinessFailure, but the empty view is left as it
                        // was.
                        if(req.pageNum > 1){
                            pageNum = req.pageNum - 1;
                        }
                        if(orderRecycler != null){
                            orderRecycler.complete();
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_fragment_supporter_accept_orderlist;
    }
}
