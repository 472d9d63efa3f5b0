/*
 * Shows a partner's transaction history as a paged, refreshable list, filtered by date range, bill
 * type and order status, with income and expense totals while the Completed filter is active.
 * getTitleResId binds the views, and getStyleResId builds the filter state using those views, so
 * the base fragment must call them in that order. Every resume, filter change and shop event
 * funnels into loadPage. It builds one request and sends the cached first page followed by the
 * network result to the presenter's observer; the list is then updated through the contract
 * methods. The fragment is registered on EventBus from onAttach until onDetach.
 */
package app.account.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.OrderStatusTypeBean;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.bill.BillType;
import com.galviza.palmpay.core.bean.bill.TransHistoryPartnerReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.dialog.CommonSelectDialog;
import com.galviza.palmpay.core.dialog.SelectBillTypeDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.galviza.palmpay.ui.mvp.contract.PartnerTransactionHistoryContract;
import com.blankj.utilcode.util.SizeUtils;

import app.analytics.DiskCache;
import app.analytics.CacheWriter;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.dialog2.DoubleDatePickDialog;
import app.drawable.GridSpacingDecoration;
import app.adapter2.PartnerTransactionHistoryAdapter;
import app.coupon.history.PartnerTransactionHistoryPresenter;
import app.coupon.history.PartnerTransactionHistoryPresenter.TransHistoryObserver;
import app.coupon.history.PartnerTransactionHistoryPresenter.AmountSummaryObserver;
import app.merchant.api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 商户版交易明细
public class PartnerTransactionHistoryFragment extends BasePresenterFragment implements PartnerTransactionHistoryContract.View, View.OnClickListener, SelectBillTypeDialog.CallBack {

    public View statusBarReplacement;
    public ModelPageWhiteTitle titleBar;
    public TextView downAmountTv;
    public TextView upAmountTv;
    public TextView monthTv;
    public TextView orderStatusTv;
    public SwipeRecyclerView orderList;
    public PartnerTransactionHistoryAdapter adapter;
    public SelectBillTypeDialog billTypeDialog;
    public OrderStatusTypeBean orderStatusType;
    public ViewGroup amountUpDownContainer;
    public BillType billType;
    public List<OrderStatusTypeBean> statusTypes;
    /**
     * Both bounds are replaced by setDefaultDateRange and changed in place by loadPage, which
     * moves them to the start and the end of their days.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Page state as last reported through updatePage. It starts at page 1 with no known total.
     */
    public int currentPage = 1;
    public int totalPages = 0;
    /**
     * An empty list handed to the adapter in getStyleResId before the first load. Later results
     * replace the adapter's list rather than filling this one.
     */
    public List<TransHistoryRsp.DataBean.ListBean> transHistoryList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_transaction_history_list;
    }

    /**
     * Sets a seven-day range that ends today, with startDate at today minus six days; on the 10th,
     * for example, the range runs from the 4th to the 10th. Calendar's lenient mode carries day
     * underflow back a month, so on the 3rd the start lands in the previous month.
     */
    public final void setDefaultDateRange() {
        Calendar to = Calendar.getInstance();
        to.set(Calendar.DATE, to.get(Calendar.DATE) - 6);
        startDate = to;
        endDate = Calendar.getInstance();

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        // The label is the two MM/dd/yyyy dates joined by a hyphen, and it is written only once
        // monthTv has been bound.
        String dateRange = String.format("%1$s-%2$s", sdf.format(startDate.getTime()), sdf.format(endDate.getTime()));
        if (monthTv != null) {
            monthTv.setText(dateRange);
        }
    }

    @Override
    public int getTitleResId() {
        statusBarReplacement = rootView.findViewById(R.id.status_bar_replacement);
        titleBar = rootView.findViewById(R.id.titleBar);
        amountUpDownContainer = rootView.findViewById(R.id.amount_up_down_tv_container);
        downAmountTv = rootView.findViewById(R.id.down_amount_tv);
        upAmountTv = rootView.findViewById(R.id.up_amount_tv);
        monthTv = rootView.findViewById(R.id.tvMonth);
        orderStatusTv = rootView.findViewById(R.id.order_status_tv);
        orderList = rootView.findViewById(R.id.orderList);
        // With isShowTitleBar set, the white title bar replaces the status bar spacer and hides
        // its back icon and bottom line. Otherwise only the spacer is shown.
        if (getArguments() != null && getArguments().getBoolean("isShowTitleBar", false)) {
            statusBarReplacement.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.backIv.setVisibility(View.GONE);
            titleBar.bottomLine.setVisibility(View.GONE);
            titleBar.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
        } else {
            statusBarReplacement.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        }

        // Called after monthTv is bound so that the range label gets filled in.
        setDefaultDateRange();

        ModelEmptyView emptyView = rootView.findViewById(R.id.emptyView);
        emptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
        emptyView.messageText.setText(R.string.core_no_order);
        orderList.setEmptyView(rootView.findViewById(R.id.emptyViewContainer));
        adapter = new PartnerTransactionHistoryAdapter(getActivity());
        orderList.setAdapter(adapter);
        orderList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        int color = getResources().getColor(R.color.divider_color_gray);
        int width = SizeUtils.dp2px(0.5f);
        GridSpacingDecoration decoration = new GridSpacingDecoration(color, width, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        decoration.includeLastItem = false;
        orderList.getRecyclerView().addItemDecoration(decoration);
        orderList.setRefreshEnable(true);
        orderList.setLoadMoreEnable(true);

        rootView.findViewById(R.id.cmpwt_iv_right_td).setOnClickListener(this);
        monthTv.setOnClickListener(this);
        orderStatusTv.setOnClickListener(this);
        // Tapping a row opens the bill detail for that item's transaction type and order number.
        adapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<TransHistoryRsp.DataBean.ListBean>) (itemView, item, position) -> CommonUtils.navigateBillDetail(item.transType, item.orderNo);
        // PageLoadListener receives this fragment and handles the refresh and load-more callbacks.
        orderList.setOnLoadListener(new PageLoadListener(this));

        return 0;
    }

    public static void refreshList(PartnerTransactionHistoryFragment fragment) {
        fragment.loadPage(1);
    }

    /**
     * Returns early until the presenter exists. billType, orderStatusType and both dates are read
     * without null checks, so getStyleResId and setDefaultDateRange must have run first.
     */
    public final void loadPage(int pageNum) {
        if (presenter == null) {
            return;
        }

        // the range starts at 00:00:00.000 of the first day
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        long beginTime = startDate.getTimeInMillis();

        // The range ends at 23:59:59.999 of the last day, so together the two bounds cover whole
        // days.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.SECOND, 59);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.MILLISECOND, 999);
        long endTime = endDate.getTimeInMillis();

        PartnerTransactionHistoryPresenter historyPresenter = (PartnerTransactionHistoryPresenter) presenter;
        String type = billType.type;
        int statusType = orderStatusType.statusType;
        TransHistoryPartnerReq req = new TransHistoryPartnerReq();
        req.beginTime = beginTime;
        req.endTime = endTime;
        req.pageNum = pageNum;
        // Every page requests ten rows. Bill type "f3" is sent as transaction type "50", while the
        // All type has a null type and leaves transType unset.
        req.pageSize = 10;
        if ("f3".equals(type)) {
            type = "50";
        }
        if (type != null) {
            req.transType = type;
        }
        // filter status 0/1/2 is sent as 1/2/3; any other filter sends no status
        req.status = statusType != 0
                ? statusType != 1 ? statusType != 2 ? null : Integer.valueOf(3) : Integer.valueOf(2)
                : Integer.valueOf(1);
        // The key is derived from the whole request, so each range, type, status and page has its
        // own key. The network result passes through CacheWriter with the same key that
        // readCacheAsync reads.
        String cacheKey = DiskCache.buildKey(req);
        // Observable.concat below subscribes to this network call only after the cache read
        // completes. A cached first page therefore shows before the fresh rows, and both reach the
        // same TransHistoryObserver. The All status entry uses Integer.MAX_VALUE and so sends a
        // null status.
        Observable observable = ApiClient.getInstance().apiService.getTransactionHistoryPartner(req).compose(new CacheWriter(cacheKey));
        // only the first page is served from the cache before the network result
        Observable.concat(CommonUtils.readCacheAsync(req.pageNum != 1 ? "" : cacheKey, TransHistoryRsp.class), observable)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TransHistoryObserver(historyPresenter));
        // Totals are fetched only under the Completed filter, with a one-row request over the same
        // range using totalFlag 1 and inOutFlag 0. AmountSummaryObserver receives the result, not
        // the list observer.
        if (1 == orderStatusType.statusType) {
            BillReq billReq = new BillReq();
            billReq.setBeginTime(beginTime);
            billReq.setEndTime(endTime);
            billReq.setPageNum(1);
            billReq.setPageSize(1);
            billReq.inOutFlag = 0;
            billReq.setTotalFlag(1);
            ApiClient.getInstance().apiService.getBillsPartner(billReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AmountSummaryObserver(historyPresenter));
        }
    }

    /**
     * Replaces the adapter's list with the given items rather than appending to it, and shows the
     * totals row only when the Completed filter is selected.
     */
    @Override
    public void updateTransHistoryList(List<TransHistoryRsp.DataBean.ListBean> items) {
        adapter.dataList = items;
        adapter.notifyDataSetChanged();
        amountUpDownContainer.setVisibility(1 == orderStatusType.statusType ? View.VISIBLE : View.GONE);
    }

    /**
     * Both totals are shown as absolute values, so a negative sum is displayed without its sign.
     */
    @Override
    public void updateAmountSummary(long totalAmountIn, long totalAmountOut) {
        downAmountTv.setText(CommonUtils.formatCurrencyAmountSpaced(Math.abs(totalAmountIn)));
        upAmountTv.setText(CommonUtils.formatCurrencyAmountSpaced(Math.abs(totalAmountOut)));
    }

    /**
     * The end-of-list marker appears only when the reported page equals the total, for example
     * page 3 of 3. A total of 0 with page 1 does not trigger it.
     */
    @Override
    public void updatePage(int pageNum, int totalPages) {
        this.currentPage = pageNum;
        this.totalPages = totalPages;
        if (totalPages == pageNum) {
            orderList.onNoMore(getString(R.string.main_list_end));
        }
    }

    /**
     * The null check covers a call that arrives before getTitleResId has bound the list.
     */
    @Override
    public void stopLoadMore() {
        if (orderList != null) {
            orderList.stopLoadingMore();
        }
    }


    @Override
    public IBasePresenter createPresenter() {
        return new PartnerTransactionHistoryPresenter();
    }

    /**
     * Sets the default filters: all bill types, and a status list whose All entry uses
     * Integer.MAX_VALUE, with Completed selected at start. It uses orderStatusTv,
     * amountUpDownContainer and adapter, so it needs getTitleResId to have run. It also creates
     * the bill type dialog, whose callback onPause clears and onResume restores.
     */
    @Override
    public int getStyleResId() {
        billType = new BillType();
        billType.index = 0;
        billType.type = null;
        billType.typeName = "All";
        statusTypes = new ArrayList<>();
        statusTypes.add(new OrderStatusTypeBean(Integer.MAX_VALUE, "All"));
        statusTypes.add(new OrderStatusTypeBean(1, "Completed"));
        statusTypes.add(new OrderStatusTypeBean(0, "Pending"));
        statusTypes.add(new OrderStatusTypeBean(2, "Failed"));
        orderStatusType = new OrderStatusTypeBean(1, "Completed");
        orderStatusTv.setText(orderStatusType.statusName);

        if (1 == orderStatusType.statusType) {
            amountUpDownContainer.setVisibility(View.VISIBLE);
        } else {
            amountUpDownContainer.setVisibility(View.GONE);
        }
        billTypeDialog = new SelectBillTypeDialog(getActivity(), SelectBillTypeDialog.BillType2.TRANS_HISTORY);
        billTypeDialog.callBack = this;
        adapter.dataList = transHistoryList;
        adapter.notifyDataSetChanged();
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so shop events arrive only while the fragment is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        int id = v.getId();
        // Bill type filter: the dialog opens with the current type's index selected, or 0 when no
        // type is set.
        if (id == R.id.cmpwt_iv_right_td) {

            billTypeDialog.show();
            billTypeDialog.setSelectedIndex(billType == null ? 0 : billType.index);

        } else if (id == R.id.tvMonth) {

            // Date range: the picker is preset to startDate, adding one because Calendar months
            // are zero-based, so March (2) is passed as 3. DateRangeDialogListener handles the
            // range that is chosen.
            DoubleDatePickDialog datePickDialog = new DoubleDatePickDialog(getActivity());
            datePickDialog.dialogListener = new DateRangeDialogListener(this, datePickDialog);
            datePickDialog.show();
            datePickDialog.setDefaultDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH));

        } else if (id == R.id.order_status_tv) {

            // Status filter: choosing an entry stores it, updates the label and reloads page 1
            // before the dialog closes.
            CommonSelectDialog<OrderStatusTypeBean> statusTypeDialog = new CommonSelectDialog<>(getActivity());
            statusTypeDialog.setTitleText("Filter");
            statusTypeDialog.callBack = type -> {
                orderStatusType = type;
                orderStatusTv.setText(orderStatusType.statusName);
                loadPage(1);
                statusTypeDialog.dismiss();
            };
            statusTypeDialog.show();
            statusTypeDialog.setItems(statusTypes);
            statusTypeDialog.highlightItem(statusTypeDialog.selectedItem = orderStatusType);
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While the fragment is paused, no bill type selection can reach it; onResume sets the
        // callback again.
        billTypeDialog.callBack = null;
    }

    /**
     * Delivered on the main thread, so setDefaultDateRange can write the label and loadPage can
     * start its requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventMessage(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }

        // Shop query and shop change events reset the range to the last seven days and reload
        // page 1.
        if (messageEvent.getEventType() == MessageEvent.EVENT_QUERY_SHOP_SUCCESS || messageEvent.getEventType() == MessageEvent.EVENT_SELECTED_SHOP_CHANGED) {
            setDefaultDateRange();
            loadPage(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        billTypeDialog.callBack = this;
        // Each resume reloads page 1 with the current filters, and this includes the first
        // display.
        refreshList(this);
    }

    @Override
    public void onTypeSelected(BillType type) {
        billTypeDialog.dismiss();
        billType = type;
        refreshList(this);
    }
}
