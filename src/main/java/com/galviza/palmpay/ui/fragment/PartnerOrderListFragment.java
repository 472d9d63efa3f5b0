/*
 * Shows a paged list of partner orders for the current shop, filtered by a date range, an order
 * status and a bill type, with a total amount line above the list. getTitleResId finds the views
 * and wires the adapter and click handlers, getStyleResId sets the default filters and the shared
 * orders list, and initViews waits for a shop id before the first request. Every filter change
 * goes through loadFirstPage, and loadPage builds the request from the current fields. On success
 * it appends the server page to orders, clearing the list first when the page is 1. currentPage
 * and totalPage are then taken from the response rather than from the requested page.
 */
package com.galviza.palmpay.ui.fragment;

import app.util.StringBuilderUtils;
import app.util.CommonUtils;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.OrderStatusTypeBean;
import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import com.galviza.palmpay.core.bean.bill.BillType;
import com.galviza.palmpay.core.bean.req.PartnerOrderListReq;
import com.galviza.palmpay.core.bean.rsp.PartnerOrderListRsp;
import com.galviza.palmpay.core.dialog.CommonSelectDialog;
import com.galviza.palmpay.core.dialog.SelectBillTypeDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import app.adapter2.PartnerOrderAdapter;
import app.account.ui.DateRangeCallback;
import app.account.ui.OrderListLoadListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.drawable.GridSpacingDecoration;
import app.dialog2.DoubleDatePickDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PartnerOrderListFragment extends BaseFragment implements View.OnClickListener, SelectBillTypeDialog.CallBack {

    public ModelPageWhiteTitle titleBar;
    public TextView monthText;
    public TextView totalAmountText;
    public TextView orderStatusText;
    public SwipeRecyclerView orderList;

    public Calendar startDate;
    public Calendar endDate;

    public OrderStatusTypeBean selectedStatus;
    public BillType selectedBillType;

    public List<OrderStatusTypeBean> statusTypes;

    public SelectBillTypeDialog billTypeDialog;

    public PartnerOrderAdapter adapter;

    /**
     * Holds the page number reported by the server after each load; it starts at 1 for the first
     * request.
     */
    public int currentPage = 1;
    public int totalPage = 0;

    /**
     * One list instance is shared with the adapter, and loadPage changes it in place: it is
     * cleared on page 1 and appended to otherwise.
     */
    public List<PartnerOrderListRsp.DataBean.AcqBigOrderPageBean.ListBean> orders;

    public boolean isShowTitle = true;

    /**
     * Set once a shop id is present and the first load is issued; onResume checks it to restart
     * the wait in initViews if onPause cancelled it.
     */
    private boolean firstLoadStarted = false;

    /**
     * Reloads the list from the first page.
     */
    public static void reloadFirstPage(PartnerOrderListFragment fragment) {
        // Resets to page 1 and refetches with whatever filters are currently selected.
        fragment.loadFirstPage();
    }

    @Override public int getTitleResId() {
        BarUtils.setStatusBarLightMode(getActivity(), false);

        if (getArguments() != null) {
            // With no arguments the title bar keeps the field default and stays visible; with
            // arguments but no "isShow" key it is hidden.
            isShowTitle = getArguments().getBoolean("isShow", false);
        }
        titleBar = (ModelPageWhiteTitle) rootView.findViewById(R.id.titleBar);
        monthText = (TextView) rootView.findViewById(R.id.tvMonth);
        totalAmountText = (TextView) rootView.findViewById(R.id.total_amount_tv);
        orderStatusText = (TextView) rootView.findViewById(R.id.order_status_tv);
        orderList = (SwipeRecyclerView) rootView.findViewById(R.id.orderList);

        titleBar.setTitleBold(false);
        titleBar.bottomLine.setVisibility(View.GONE);
        titleBar.rightIv.setImageResource(R.drawable.cv_filter);
        titleBar.setVisibility((isShowTitle) ? View.VISIBLE : View.GONE);

        startDate = Calendar.getInstance();
        // Moves the start six days back so the range covers seven days including today. Calendar
        // is lenient by default, so on the 3rd the day becomes -3 and resolves to a day late in
        // the previous month.
        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 6);
        endDate = Calendar.getInstance();

        SimpleDateFormat sdsf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

        // The label reads "start-end", with both dates in MM/dd/yyyy form.
        String dateText = String.format("%1$s-%2$s", sdsf.format(startDate.getTime()), sdsf.format(endDate.getTime()));
        monthText.setText(dateText);

        ModelEmptyView emptyView = (ModelEmptyView) rootView.findViewById(R.id.emptyView);
        emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
        emptyView.messageText.setText(R.string.core_no_order);

        orderList.setEmptyView(rootView.findViewById(R.id.emptyViewContainer));

        adapter = new PartnerOrderAdapter(getActivity());
        orderList.setAdapter(adapter);

        RecyclerView recyclerView = orderList.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        GridSpacingDecoration decoration = new GridSpacingDecoration(
                getResources().getColor(R.color.divider_color_gray),
                SizeUtils.dp2px(0.5f),
                SizeUtils.dp2px(15),
                SizeUtils.dp2px(15));
        decoration.includeLastItem = false;

        recyclerView.addItemDecoration(decoration);

        orderList.setRefreshEnable(true);
        orderList.setLoadMoreEnable(true);

        rootView.findViewById(R.id.cmpwt_iv_right_td).setOnClickListener(this);
        monthText.setOnClickListener(this);
        orderStatusText.setOnClickListener(this);

        // Tapping a row opens the bill detail for that order's transType and orderNo.
        adapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<PartnerOrderListRsp.DataBean.AcqBigOrderPageBean.ListBean>) (view, item, holder) -> {
            CommonUtils.navigateBillDetail(item.transType, item.orderNo);
        };

        // Refresh and load-more gestures go to OrderListLoadListener, which is given this
        // fragment.
        orderList.setOnLoadListener(new OrderListLoadListener(this));

        return 0;
    }

    @Override public int getLayoutId() {
        return R.layout.main_activity_partner_order_list;
    }

    /**
     * Uses orderStatusText and adapter, which are assigned in getTitleResId, so this method has to
     * run after that one.
     */
    @Override public int getStyleResId() {
        // The "All" bill type carries a null type, so loadPage sends no transType filter for it.
        selectedBillType = new BillType();
        selectedBillType.index = 0;
        selectedBillType.type = null;
        selectedBillType.typeName = "All";

        statusTypes = new ArrayList<>();
        // Integer.MAX_VALUE marks "All", and loadPage leaves bizStatus unset for it instead of
        // sending that value.
        OrderStatusTypeBean typeAll = new OrderStatusTypeBean(Integer.MAX_VALUE, "All");
        OrderStatusTypeBean typeCompleted = new OrderStatusTypeBean(1, "Completed");
        OrderStatusTypeBean typePending = new OrderStatusTypeBean(0, "Pending");
        OrderStatusTypeBean typeFailed = new OrderStatusTypeBean(2, "Failed");
        statusTypes.add(typeAll);
        statusTypes.add(typeCompleted);
        statusTypes.add(typePending);
        statusTypes.add(typeFailed);

        // The default filter is Completed (status 1), the only status for which the total amount
        // line is shown.
        selectedStatus = new OrderStatusTypeBean(1, "Completed");
        orderStatusText.setText(selectedStatus.statusName);

        if (1 == selectedStatus.statusType) {
            totalAmountText.setVisibility(View.VISIBLE);
        } else {
            totalAmountText.setVisibility(View.GONE);
        }

        billTypeDialog = new SelectBillTypeDialog(getActivity(), true);
        // The callback is detached in onPause and reattached in onResume.
        billTypeDialog.callBack = this;

        orders = new ArrayList<>();
        // The adapter and loadPage share this list instance.
        adapter.dataList = orders;
        adapter.notifyDataSetChanged();

        return 0;
    }

    @Override public void initViews() {
        // Polls every 500 ms while the stored shop id is empty, because loadPage puts the shop id
        // into every request. The first check runs at once when an id is already stored. Once an
        // id is found, it marks the first load as started and loads currentPage.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(UserPrefs.getInstance().getShopId())) {
                    // Reposting this same Runnable keeps the poll going until a shop id appears or
                    // onPause removes it.
                    handler.postDelayed(this, 500);
                } else {
                    firstLoadStarted = true;
                    loadPage(currentPage);
                }
            }
        }, TextUtils.isEmpty(UserPrefs.getInstance().getShopId()) ? 500 : 0);
    }

    @AutoDataInstrumented
    @Override public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.cmpwt_iv_right_td:
                billTypeDialog.show();
                BillType b = selectedBillType;
                // Reselects the current bill type's index in the dialog, or the first entry when
                // no bill type is set.
                billTypeDialog.setSelectPosition(b == null ? 0 : selectedBillType.index);
                break;
            case R.id.tvMonth: {
                DoubleDatePickDialog dateDialog = new DoubleDatePickDialog(getActivity());
                // The picked range is handled by DateRangeCallback, which is given both the
                // fragment and the dialog.
                dateDialog.dialogListener = new DateRangeCallback(this, dateDialog);
                dateDialog.show();
                // Calendar.MONTH is zero-based, so adding 1 passes a month from 1 to 12. For a
                // start date in March, MONTH is 2 and the dialog gets 3.
                dateDialog.setDefaultDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH));
            }
            break;
            case R.id.order_status_tv: {
                CommonSelectDialog<OrderStatusTypeBean> typeSelectDialog =
                        new CommonSelectDialog<>(getActivity());
                typeSelectDialog.setTitleText("Filter");
                // Choosing a status updates the label and reloads from page 1 before the dialog
                // closes.
                typeSelectDialog.callBack = (CommonSelectDialog.CallBack<OrderStatusTypeBean>) selectedType -> {
                    selectedStatus = selectedType;
                    orderStatusText.setText(selectedType.statusName);
                    loadFirstPage();
                    typeSelectDialog.dismiss();
                };
                typeSelectDialog.show();
                typeSelectDialog.setItems(statusTypes);
                typeSelectDialog.highlightItem(typeSelectDialog.selectedItem = selectedStatus);
            }
            break;
        }
    }

    /**
     * Created with no Looper argument, so the handler posts to the thread that builds the
     * fragment; it is used only for the shop id poll.
     */
    public Handler handler = new Handler();

    @Override public void onPause() {
        // Drops any pending shop id poll so it does not fire while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
        // Detached so a bill type picked while paused does not trigger a reload.
        billTypeDialog.callBack = null;
    }

    @Override public void onResume() {
        super.onResume();
        billTypeDialog.callBack = this;
        // Restarts the poll only when the first load never began, for example when onPause
        // cancelled it during the wait.
        if (!firstLoadStarted) {
            handler.removeCallbacksAndMessages(null);
            initViews();
        }
    }

    public final void loadFirstPage() {
        // Resets the page so later load-more calls and responses start from page 1 with the new
        // filters.
        currentPage = 1;
        loadPage(1);
    }

    @Override public void onTypeSelected(BillType type) {
        billTypeDialog.dismiss();
        selectedBillType = type;
        loadFirstPage();
    }

    public final void loadPage(int page) {
        PartnerOrderListReq req = new PartnerOrderListReq();

        // Sets the start to midnight: hour and second are set here, and minute and millisecond are
        // passed as field and value pairs to toTimeMillis. These calls change startDate itself,
        // not a copy.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.SECOND, 0);
        req.startTime = StringBuilderUtils.toTimeMillis(startDate, Calendar.MINUTE, 0, Calendar.MILLISECOND, 0);

        // Sets the end to the last millisecond of its day the same way, so the whole end day falls
        // inside the range.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.SECOND, 59);
        req.endTime = StringBuilderUtils.toTimeMillis(endDate, Calendar.MINUTE, 59, Calendar.MILLISECOND, 999);

        req.pageNum = page;
        // Requests 10 orders per page.
        req.pageSize = 10;
        if (selectedStatus.statusType != Integer.MAX_VALUE) {
            req.bizStatus = selectedStatus.statusType;
        }
        req.shopId = UserPrefs.getInstance().getShopId();
        // When selectedBillType is null, transType is left unset.
        if (selectedBillType != null) {
            req.transType = selectedBillType.type;
        }

        // The request runs on the io scheduler, and the result is handled on the main thread,
        // where the views are updated.
        ApiClient.getInstance().apiService.getPartnerOrderList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PartnerOrderListRsp>() {
            @Override
            public void onSuccess(PartnerOrderListRsp data) {
                // Skips all handling when the list view is no longer present.
                if (orderList != null) {
                    // Stops the refresh or load-more indicator whether or not the payload reports
                    // success.
                    orderList.complete();
                    if (data.isSuccess()) {
                        if (data.data != null && data.data.acqBigOrderPage != null) {
                            // First shows cash-in plus cash-out; for example, 500 and 200 show
                            // 700. setTotalAmount below then replaces this with succAmount for
                            // Completed, or hides the line for any other status.
                            long totalAmount = data.data.cashInAmount + data.data.cashOutAmount;
                            totalAmountText.setText(getString(R.string.main_order_manager_total_amount, CommonUtils.formatCurrencyAmount(totalAmount)));
                            currentPage = data.data.acqBigOrderPage.curPage;
                            totalPage = data.data.acqBigOrderPage.totalPage;
                            // When the server reports its last page, for example curPage 3 of
                            // totalPage 3, the end-of-list footer is shown.
                            if (totalPage == currentPage) {
                                orderList.onNoMore(getString(R.string.main_list_end));
                            }
                            // Page 1 replaces earlier results, and later pages append to them.
                            if (currentPage == 1) {
                                orders.clear();
                            }

                            setTotalAmount(data.data.succAmount);
                            orders.addAll(data.data.acqBigOrderPage.list);
                            adapter.dataList = orders;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailure(String msg) {
                // Shows the failure message as a long toast and stops the indicator, but leaves
                // orders and paging as they were.
                ToastUtils.showLong(msg);
                if (orderList != null) {
                    orderList.complete();
                }
            }
        });
    }

    private void setTotalAmount(long totalAmount) {
        // Only status 1, Completed, shows a total; every other status hides the line.
        if (1 == selectedStatus.statusType) {
            totalAmountText.setText(getString(R.string.main_order_manager_total_amount, CommonUtils.formatCurrencyAmount(totalAmount)));
            totalAmountText.setVisibility(View.VISIBLE);
        } else {
            totalAmountText.setVisibility(View.GONE);
        }
    }
}
