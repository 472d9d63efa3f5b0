/*
 * Shows cash coupon verification history for a date range, with a total amount, paging and
 * pull-to-refresh. getTitleResId finds the views and builds the list. getStyleResId then sets a
 * default seven-day range, a zero total and the date picker, so it needs dateText and
 * totalAmountText to be found already. loadHistory turns startDate, endDate and pageNum into a
 * request and subscribes CashCouponHistorySubscriber with the presenter, which reports back
 * through showHistoryData, setTotalPage and stopLoadMore. DateRangeSureListener writes new dates
 * into startDate and endDate and reloads from page 1.
 */
package app.settings.couponhistory;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.QueryCashCouponHistoryReq;
import com.galviza.palmpay.core.bean.rsp.QueryCashCouponHistoryRsp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.ui.mvp.contract.CouponVerificationHistory2Contract;

import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.coupon.history.CashCouponHistoryPresenter;
import app.coupon.history.CashCouponHistorySubscriber;
import app.dialog2.DoubleDatePickDialog;
import app.history.adapter.coupon.CashCouponHistoryAdapter;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CouponVerificationHistory2Fragment extends BasePresenterFragment
        implements CouponVerificationHistory2Contract.View {

    public SwipeRecyclerView recyclerView;
    public int pageNum = 1;
    public int totalPage = 0;
    public CashCouponHistoryAdapter adapter;
    public TextView dateText;
    public TextView totalAmountText;


    @Override
    protected IBasePresenter createPresenter() {
        return new CashCouponHistoryPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_coupon_verification_history_2;
    }

    @Override
    protected int getStyleResId() {
        // 设置默认时间为近七天
        Calendar calendar = Calendar.getInstance();
        // A lenient Calendar rolls a day below 1 into the previous month: on March 3 the day
        // becomes -3, which becomes February 25 in a non-leap year, so the range is seven days
        // including today.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 6);
        startDate = calendar;
        endDate = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String defaultDate = String.format("%1$s - %2$s",
                format.format(startDate.getTime()),
                format.format(endDate.getTime()));
        dateText.setText(defaultDate);
        String zeroAmount = CommonUtils.formatCurrencyAmountSpaced(0L);
        // The total shows zero until the first page reports extData.
        totalAmountText.setText(getString(R.string.main_cash_coupon_total_amount, zeroAmount));
        dateText.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            DoubleDatePickDialog dialog = new DoubleDatePickDialog(getContext());
            dialog.dialogListener = new DateRangeSureListener(this, dialog);
            dialog.show();
            // Calendar.MONTH is zero-based, so 1 is added before the start date is passed as the
            // dialog's default.
            dialog.setDefaultDate(startDate.get(Calendar.YEAR),
                    startDate.get(Calendar.MONTH) + 1,
                    startDate.get(Calendar.DAY_OF_MONTH));
        });

        return 0;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Loads page 1 of the default range once the views are set up.
        loadHistory(true);

    }

    @Override
    protected int getTitleResId() {
        recyclerView = rootView.findViewById(R.id.list);
        dateText = rootView.findViewById(R.id.tvMonth);
        totalAmountText = rootView.findViewById(R.id.total_amount_tv);
        adapter = new CashCouponHistoryAdapter(getActivity());
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.getRecyclerView().setItemViewCacheSize(4);
        recyclerView.setRefreshEnable(true);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cv_recycleview_item_divider_1));
        recyclerView.getRecyclerView().addItemDecoration(divider);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // With totalPage 2 and pageNum 2 the end message shows; otherwise pageNum
                // advances, and loadHistory(false) sends it without resetting.
                if (pageNum >= totalPage) {
                    recyclerView.stopLoadingMore();
                    recyclerView.onNoMore(getString(R.string.main_list_end));
                } else {
                    pageNum = pageNum + 1;
                    recyclerView.onLoadingMore();
                    loadHistory(false);
                }
            }

            @Override
            public void onRefresh() {
                pageNum = 1;
                loadHistory(true);
            }
        });
        recyclerView.setAdapter(adapter);
        // Tapping a row opens the bill detail for that record's transType and orderNo.
        adapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<QueryCashCouponHistoryRsp.DataBean.ListBean>) (view, bean, holder) ->
                CommonUtils.navigateBillDetail(bean.transType, bean.orderNo);
        if (recyclerView.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(getContext());
            emptyView.imageIcon.setImageResource(R.drawable.core_empty_bill_list);
            emptyView.messageText.setText(R.string.core_no_history);
            recyclerView.setEmptyView(emptyView);
        }
        return 0;
    }

    @Override
    public void showHistoryData(QueryCashCouponHistoryRsp resp, List<QueryCashCouponHistoryRsp.DataBean.ListBean> data) {
        // The total changes only on page 1 and only when extData is present, so loading page 2 or
        // later keeps the total from the first page.
        if (resp != null && resp.extData != null && pageNum == 1) {
            totalAmountText.setText(getString(R.string.main_cash_coupon_total_amount,
                    CommonUtils.formatCurrencyAmountSpaced(resp.extData)));
        }
        adapter.dataList = data;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    @Override
    public void stopLoadMore() {
        recyclerView.stopLoadingMore();
    }

    public Calendar startDate;
    public Calendar endDate;

    public final void loadHistory(boolean needReset) {
        // needReset forces page 1; otherwise the current pageNum, already advanced by onLoadMore,
        // is sent, at 10 rows per page.
        if (needReset) {
            pageNum = 1;
        }

        QueryCashCouponHistoryReq req = new QueryCashCouponHistoryReq();
        req.pageNum = pageNum;
        req.pageSize = 10;
        // startDate and endDate are changed in place to cover whole days, the start set to
        // 00:00:00.000 and the end to 23:59:59.999, so a range of a single date still spans that
        // full day.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        req.startTime = startDate.getTimeInMillis();
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.SECOND, 59);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.MILLISECOND, 999);
        req.endTime = endDate.getTimeInMillis();
        CashCouponHistoryPresenter historyPresenter = (CashCouponHistoryPresenter) presenter;
        // only the first page shows the full-screen loading view
        if (req.pageNum == 1) {
            historyPresenter.view.showLoadingView(true);
        }
        // The subscriber receives both the presenter and the request; the call runs on io and
        // reports on the main thread.
        ApiClient.getInstance().apiService
                .queryCashCouponVerificationHistory(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CashCouponHistorySubscriber(historyPresenter, req));
    }


}
