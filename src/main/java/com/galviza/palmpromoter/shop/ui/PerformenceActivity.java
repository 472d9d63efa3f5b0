/*
 * Shows a shop's performance for one calendar month: the total amount and a per-staff list,
 * fetched from the shop service's flowStatistics call. setupView builds the title bar, the month
 * picker and a RecyclerView whose adapter shares the staffList instance. initData then reads the
 * shop id and loads the current month. Tapping the title text or its arrow opens MonthPickDialog,
 * and onConfirmClick reloads when the picked year or month differs. loadPerformance refills
 * staffList in place on the main thread and hides the loading dialog in every outcome callback.
 */
package com.galviza.palmpromoter.shop.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.QueryPerformenceReq;
import com.galviza.palmpromoter.shop.bean.QueryPerformenceRsp;
import com.galviza.palmpromoter.shop.bean.StaffPerformenceBean;

import app.util.CommonUtils;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.config.AppConstants;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.shop.adapter.StaffPerformanceAdapter;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the month dialog's callback so that confirming a pick arrives in
 * onConfirmClick.
 */
public class PerformenceActivity extends BaseActivity implements MonthPickDialog.CallBack{
    public String shopId;

    public MonthPickDialog monthPickDialog;
    public ModelPageWhiteTitle titleBar;
    /**
     * Holds the 1-based month of the loaded data; initData replaces these starting values with the
     * current month and year, and onConfirmClick replaces them with the picked ones.
     */
    public int month = 5;
    public int year = 2018;

    public static final String KEY_SHOP_ID = "KEY_SHOP_ID";

    public TextView monthText;
    public TextView payOffText;
    public TextView amountText;
    public TextView emptyText;
    public RecyclerView recyclerView;

    public StaffPerformanceAdapter staffAdapter;
    /**
     * The same list object is assigned to staffAdapter.dataList in setupView, so it must be
     * cleared and refilled rather than replaced, or the adapter would keep showing the old list.
     */
    public List<StaffPerformenceBean> staffList;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_performence;
    }

    @Override
    public void initData() {
        // A missing extra leaves shopId null, and the request is sent with that null shop id.
        if(getIntent() !=null){
            shopId = getIntent().getStringExtra(KEY_SHOP_ID);
        }
        long timeMillis = System.currentTimeMillis();
        month = CommonUtils.getMonthNumber(timeMillis);
        year = CommonUtils.getYear(timeMillis);
        // month indexes monthNames as month - 1, so 0 or less would go out of range; the guard
        // skips both the label and the load in that case.
        if(month > 0) {
            monthText.setText(AppConstants.monthNames[month - 1]);
            // The query spans from the start of this month to the start millis computed for month
            // + 1; for example, month 3 queries from the start of March up to what
            // getMonthStartMillis returns for month 4. This uses monthText and staffAdapter, so
            // setupView must already have run.
            loadPerformance(CommonUtils.getMonthStartMillis(year, month), CommonUtils.getMonthStartMillis(year, month + 1));
            if (month > 0) {
                String monthName = AppConstants.monthNames[month - 1];
                staffAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends one query for the [begin, end) millis range and the current shopId, runs it on the io
     * scheduler, and handles the response on the main thread.
     */
    public void loadPerformance(long begin,long end){
        showLoadingDialog(true);
        QueryPerformenceReq req = new QueryPerformenceReq();
        req.setBeginTime(begin);
        req.setEndTime(end);
        req.setShopId(shopId);
        ShopApi.Holder.instance.shopService.flowStatistics(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the activity's subscription tracking, so the
                        // request is tied to the activity rather than left running on its own.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes flowStatistics always yields a QueryPerformenceRsp; any
                        // other type would throw here.
                        QueryPerformenceRsp rsp = (QueryPerformenceRsp)obj;
                        if(rsp.isSuccess()){
                            showLoadingDialog(false);
                            if(rsp.getData()!=null){
                                DisplayUtils.setAmountText(amountText ,CommonUtils.getCurrencyAmount(rsp.getData().getTotalAmount()));
                                // A null staff list leaves the previous list and empty-state view
                                // as they were, and only the amount is updated.
                                if (rsp.getData().getStaffList() != null) {
                                    staffList.clear();
                                    staffList.addAll(rsp.getData().getStaffList());
                                    staffAdapter.notifyDataSetChanged();
                                    // The empty-state text is shown only for an empty list, and it
                                    // is hidden again once a later load returns rows.
                                    if (staffList.size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyText.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }else{
                            ToastUtils.showShort(rsp.getRespMsg());
                            showLoadingDialog(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        showLoadingDialog(false);
                    }

                });
    }

    @Override
    public void setupView() {
        staffList = new ArrayList<>();
        titleBar = findViewById(ResourceIds.ap_title_bar);
        // The month label is the title bar's own content text view, so the month name appears in
        // the title and tapping it opens the picker.
        monthText = titleBar.contentTextView;
        titleBar.bottomLine.setVisibility(View.GONE);

        titleBar.rightIv.setVisibility(View.VISIBLE);
        titleBar.rightIv.setImageResource(DrawableResources.cv_arrow_drop_down);
        titleBar.rightTopTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleBar.contentTextView.setOnClickListener(clickListener);
        titleBar.rightIv.setOnClickListener(clickListener);

        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);
        monthPickDialog.setCallBack(this);

        recyclerView = findViewById(ResourceIds.ap_rcv);
        payOffText = findViewById(ResourceIds.ap_pay_off);
        amountText = findViewById(ResourceIds.ap_title_amount);
        emptyText = findViewById(ResourceIds.ap_tv1);

        LinearLayoutManager manager = new LinearLayoutManager(
                this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        staffAdapter = new StaffPerformanceAdapter(this);
        recyclerView.setAdapter(staffAdapter);

        staffAdapter.dataList = staffList;
        monthText.setOnClickListener(clickListener);
        payOffText.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // Only the title bar's content text and right icon open the picker; clicks from other
            // views that share this listener fall through without any effect.
            if (v.getId() == ResourceIds.cmpwt_content_text || v.getId() == ResourceIds.cmpwt_iv_right) {
                monthPickDialog.show();
                monthPickDialog.setCanceledOnTouchOutside(true);
                // Preselects the month currently shown, so the dialog opens on the loaded month
                // instead of its own default.
                if(month > 0 && year > 0 ){
                    monthPickDialog.setPickedDate(year,month);
                }
            }
        }
    };

    @Override
    public void processLogic() {
    }

    @Override
    public void onConfirmClick() {
        // Reads the pick before month and year are overwritten, because the comparison below needs
        // the old values. For example, with 4/2024 loaded, picking 4/2024 again skips the reload
        // and picking 5/2024 reloads May.
        int yearPicked = monthPickDialog.getPickYear();
        int monthPicked = monthPickDialog.getPickMonth();

        if(monthPicked>0)
            monthText.setText(AppConstants.monthNames[monthPicked -1]);

        //if month or year changed ,reload list data
        if( month != monthPicked || year != yearPicked)
            loadPerformance(CommonUtils.getMonthStartMillis(yearPicked, monthPicked), CommonUtils.getMonthStartMillis(yearPicked, monthPicked + 1));
        year = yearPicked;
        month = monthPicked;
        if(monthPicked>0) {
            String monthName = AppConstants.monthNames[monthPicked - 1];
            staffAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the callback so that the dialog no longer refers back to this destroyed
        // activity.
        monthPickDialog.setCallBack(null);
    }
}
