/*
 * Lists the locally stored orders for the current user and lets a supporter accept one or open its
 * detail. loadOrders reads the store on an IO thread. On the main thread it then drops and deletes
 * expired orders, switches between the empty view and the list, and gives the list to the adapter.
 * It runs from initData and on every swipe refresh. Accepting shows a loading dialog, starts the
 * supporter location upload, and calls the accept API. OrderableListAcceptCallback handles the
 * result. The result callbacks use the views found in setupView, so those views must exist before
 * the query returns.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.blankj.utilcode.util.ToastUtils;

import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.local.LocalP2pOrderStore;
import com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder;
import app.p2p.supporter.location.SupporterLocationTask;
import app.p2p.adapter.LocalOrderListAdapter;
import app.p2p.order.callbacks.OrderableListAcceptCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * near by available order list
 */

public class OrderableListActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LocalOrderListAdapter orderAdapter;
    public LocalP2pOrderStore orderRepository;
    public ModelTitleBar titleBar;
    public ModelEmptyView emptyView;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_orderable_list_activity;
    }

    @Override
    public void initData() {
        // The store must be created before loadOrders, because the query uses its dao.
        orderRepository = new LocalP2pOrderStore(this);
        new ArrayList<>();
        // The load is asynchronous, so this only starts the query.
        loadOrders();
    }

    @Override
    public void setupView() {
        titleBar = findViewById(ViewIds.pola_title_bar);
        // The title bar's right text view is hidden on this screen.
        titleBar.rightTv.setVisibility(View.GONE);
        titleBar.titleTv.setText("Available Orders");
        recyclerView = findViewById(ViewIds.pola_rcv);
        refreshLayout = findViewById(ViewIds.pola_swipe_refresh);
        emptyView = findViewById(ViewIds.pola_empty_view);
        emptyView.imageIcon.setImageResource(DrawableIds.cv_empty_bill_list);
        emptyView.messageText.setText("No order");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        orderAdapter = new LocalOrderListAdapter(this);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View v, Object item, RecyclerView.ViewHolder listener) {
                LocalP2pOrder p2pOrder = (LocalP2pOrder) item;
                // The accept button on a row accepts the order directly. A tap anywhere else on
                // the row opens the order in AcceptOrderActivity.
                if (v.getId() == ViewIds.pisol_accept_btn){
                    acceptOrder(OrderableListActivity.this,  p2pOrder.orderNo);
                }else {
                    Intent intent = new Intent(OrderableListActivity.this,
                            AcceptOrderActivity.class);
                    // The order number is the key AcceptOrderActivity receives.
                    intent.putExtra("orderNo", p2pOrder.orderNo);
                    // Marks the order as coming from local storage. businessType 1 maps to "1400",
                    // and any other value maps to "1401".
                    intent.putExtra("IS_LOCAL_P2P_ORDER", true);
                    intent.putExtra("message_type", p2pOrder.businessType == 1 ?
                            "1400" :
                            "1401");
                    startActivity(intent);
                }

            }
        };
        refreshLayout.setColorSchemeColors(getResources().getColor(ColorRes.text_color_purple));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh reruns the full load. The spinner is stopped in onComplete once the
                // query finishes.
                refreshOrders(OrderableListActivity.this);
            }
        });
    }

    public static void refreshOrders(OrderableListActivity  orderableListActivity) {
        orderableListActivity.loadOrders();
    }

    @Override
    public void processLogic() {

    }
    public static void acceptOrder(OrderableListActivity orderableListActivity,  String orderNo) {
        // The loading dialog is shown before the request starts.
        orderableListActivity.showLoadingDialog(true);
        // The supporter location upload task starts before the accept request is sent.
        SupporterLocationTask.startUpload(3);
        // The request runs on the io scheduler, and the callback receives its result on the main
        // thread.
        ApiClient.getInstance().apiService.acceptOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderableListAcceptCallback(orderableListActivity,  orderNo));
    }

    public final void loadOrders() {
        Observable.create(new ObservableOnSubscribe<List<LocalP2pOrder>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalP2pOrder>> emitter) throws Exception {
                // Runs on an IO thread because of subscribeOn. The store is filtered by the
                // current user's member id. RxJava routes any exception thrown here, such as a
                // failed query or a missing user, to onError.
                List<LocalP2pOrder> orderList = orderRepository.dao.queryLocalOrderList1(MainApplication.getInstance().getCurrentUser().getMemberId());
                orderList.toString();
                emitter.onNext(orderList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocalP2pOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<LocalP2pOrder> orderSortedList) {
                        // Expired orders are removed before the empty check. A list that holds
                        // only expired orders therefore shows the empty view.
                        deleteOutdatedOrders(OrderableListActivity.this,  orderSortedList);
                        if (orderSortedList.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // The adapter takes the same list object after pruning, and a full rebind
                        // follows.
                        orderAdapter.dataList = orderSortedList;
                        orderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load shows the error message as a toast and the empty view.
                        ToastUtils.showShort(e.getMessage());
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // The spinner is turned off only if a swipe refresh started it.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }
    /**
     * Treats expireTime as epoch milliseconds in text form. Each order whose time is earlier than
     * now is deleted from the store and removed from the passed list, so the caller's list shrinks
     * in place. Removing through the iterator avoids a ConcurrentModificationException. A null
     * list is ignored.
     */
    public static void deleteOutdatedOrders(OrderableListActivity orderableListActivity,
                                             List<LocalP2pOrder> dispatchOrders) {
        if(dispatchOrders != null) {
            for (Iterator<LocalP2pOrder> iterator = dispatchOrders.iterator(); iterator.hasNext(); ) {
                LocalP2pOrder order = iterator.next();
                long currentMillis = System.currentTimeMillis();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
                simpleDateFormat.format(new Date(currentMillis));
                try {
                    // An order with no expire time is never pruned.
                    if (TextUtils.isEmpty(order.expireTime)) continue;
                    long oderMillis = Long.parseLong(order.expireTime);
                    simpleDateFormat.format(new Date(oderMillis));
                    // For example, if expireTime is "1000" and the clock reads 5000, 5000 > 1000,
                    // so the order is deleted. A later expireTime keeps it.
                    if (System.currentTimeMillis() > Long.parseLong(order.expireTime)) {
                        //time out
                        orderableListActivity.orderRepository.dao.delete(order);
                        iterator.remove();
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric expireTime is logged and the order stays in the list and the
                    // store.
                    Log.e(orderableListActivity.TAG, "deleteOutDateOrder: ", e);
                }
            }
        }
    }

}
