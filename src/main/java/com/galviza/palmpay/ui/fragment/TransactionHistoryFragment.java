/*
 * Shows one month's transactions as a paged list, with money-in and money-out totals above it, and
 * lets the user change the month or bill type. getTitleResId binds the views, builds the adapter
 * and both dialogs, and wires the listeners. initViews then asks the presenter for the first page.
 * The presenter answers through setTotalPage, showTransactionData, stopLoadMore and
 * updateTotalAmount. Every request reads the shared fields filterType, mSelectedYear,
 * mSelectedMonth, mBillType and mPageNum, with a page size of 10. onResume and onDestroyView use
 * the dialogs made in getTitleResId, so that setup must run before them.
 */
package com.galviza.palmpay.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.bill.BillType;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.core.dialog.SelectBillTypeDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.ui.adapter.TransactionHistoryAdapter;
import com.galviza.palmpay.ui.mvp.contract.TransactionHistoryContract;

import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.coupon.history.TransactionHistoryPresenter;
import app.util.StringBuilderUtils;

import java.util.List;

public class TransactionHistoryFragment extends BasePresenterFragment implements TransactionHistoryContract.View, MonthPickDialog.CallBack {
    @BindView(R.id.money_in_textViewSummary)
    public TextView mMoneyInTextViewSummary;
    @BindView(R.id.money_out_textViewSummary)
    public TextView mMoneyOutTextViewSummary;
    @BindView(R.id.dca_money_out_img)
    public ImageView mMoneyOutImg;
    @BindView(R.id.dca_money_in_img)
    public ImageView mMoneyInImg;
    @BindView(R.id.abl_month_tv)
    public TextView mMonthTv;
    @BindView(R.id.dca_date_iv)
    public ImageView mDateIv;
    @BindView(R.id.billList)
    public SwipeRecyclerView mHistoryList;
    @BindView(R.id.emptyView)
    public View mEmptyView;

    public Unbinder mBind;
    public TransactionHistoryAdapter mAdapter;
    public MonthPickDialog mDateDialog;
    public SelectBillTypeDialog mTypeDialog;

    /**
     * One-based page counter. It goes back to 1 whenever the month or bill type changes, and
     * onLoadMore compares it with mTotalPages.
     */
    public int mPageNum = 1;
    /**
     * Stays 0 until the presenter calls setTotalPage. Until then the first load-more sees 1 >= 0
     * and reports the end of the list.
     */
    public int mTotalPages = 0;
    /**
     * Null until a bill type is picked, and passed to the presenter unchanged.
     */
    public String mBillType = null;
    /**
     * Read from the "filter_type" argument in onCreate. updateTotalAmount uses it: 0 shows both
     * totals, 1 only money in, 2 only money out.
     */
    public int filterType;

    /**
     * These defaults are replaced by the current month and year in getTitleResId, before the first
     * request.
     */
    public int mSelectedMonth = 5;
    public int mSelectedYear = 2018;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statement;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new TransactionHistoryPresenter();
    }

    /**
     * Does the fragment's view setup in place of a title lookup, and returns 0 as the resource id.
     */
    @Override
    public int getTitleResId() {
        // Must run first, because every @BindView field used below is null until the binding is
        // made.
        mBind = ButterKnife.bind(this, rootView);
        mAdapter = new TransactionHistoryAdapter(getActivity());
        mHistoryList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mHistoryList.getRecyclerView().setItemViewCacheSize(4);
        mHistoryList.setRefreshEnable(false);

        long time = System.currentTimeMillis();
        mSelectedMonth = CommonUtils.getMonthNumber(time);
        mSelectedYear = CommonUtils.getYear(time);
        // Months are 1-based, so month 3 reads monthNames[2]. A month of 0 or less leaves the
        // label unchanged.
        if (mSelectedMonth > 0) {
            mMonthTv.setText(AppConstants.monthNames[mSelectedMonth - 1]);
        }

        mDateDialog = new MonthPickDialog(getActivity());
        mDateDialog.setCloseVisible(true);
        mDateIv.setOnClickListener(dateClickListener);
        mMonthTv.setOnClickListener(dateClickListener);

        mTypeDialog = new SelectBillTypeDialog(getActivity(), false);
        mTypeDialog.callBack = new SelectBillTypeDialog.CallBack() {
            @Override
            public void onTypeSelected(BillType type) {
                // A new bill type starts over at page 1 with the current month, year and filter.
                mPageNum = 1;
                mBillType = type.type;
                ((TransactionHistoryPresenter) presenter).loadTransactionData(filterType, mSelectedYear, mSelectedMonth, mBillType, 1, 10);
                mTypeDialog.dismiss();
            }
        };
        mHistoryList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // With mTotalPages 3, page 3 ends the list. Page 2 moves to 3 and requests page 3.
                if (mPageNum >= mTotalPages) {
                    mHistoryList.stopLoadingMore();
                    mHistoryList.onNoMore(getString(R.string.main_list_end));
                } else {
                    mPageNum++;
                    mHistoryList.onLoadingMore();
                    ((TransactionHistoryPresenter) presenter).loadTransactionData(filterType, mSelectedYear, mSelectedMonth, mBillType, mPageNum, 10);
                }
            }

            @Override
            public void onRefresh() {

            }
        });
        mHistoryList.setAdapter(mAdapter);
        mAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object itemData, RecyclerView.ViewHolder holder) {
                TransHistoryRsp.DataBean.ListBean recordBean = (TransHistoryRsp.DataBean.ListBean) itemData;
                navigateBillDetail(recordBean);
            }
        };

        //empty view
        View emptyView = mEmptyView;
        // The message and icon are set only while the list has no empty view yet.
        // showTransactionData attaches mEmptyView later.
        if (mHistoryList.getEmptyView() == null) {
            TextView textViewMessage = (TextView) emptyView.findViewById(R.id.textViewMessage);
            ImageView imageViewIcon = (ImageView) emptyView.findViewById(R.id.imageViewIcon);

            if (textViewMessage != null) {
                textViewMessage.setText(R.string.main_no_bill_record);
            }

            if (imageViewIcon != null) {
                imageViewIcon.setImageResource(R.drawable.cv_empty_bill_list);
            }
        }
        return 0;
    }

    private void navigateBillDetail(TransHistoryRsp.DataBean.ListBean recordBean) {
        if (recordBean == null) {
            return;
        }
        CommonUtils.navigateBillDetail(recordBean.transType, recordBean.orderNo);
    }

    /**
     * The first request uses the month and year set in getTitleResId and the filterType read in
     * onCreate.
     */
    @Override
    public void initViews() {
        super.initViews();
        ((TransactionHistoryPresenter) presenter).loadTransactionData(filterType, mSelectedYear, mSelectedMonth, mBillType, mPageNum, 10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments filterType stays 0, so both totals are shown.
        if (getArguments() != null) {
            filterType = getArguments().getInt("filter_type");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is set again on each resume, and onDestroyView clears it.
        mDateDialog.setCallBack(this);
    }

    public View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            // Both date controls open the month picker, preset to the current selection when month
            // and year are positive.
            if (id == R.id.dca_date_iv || id == R.id.abl_month_tv) {
                mDateDialog.show();
                mDateDialog.setCanceledOnTouchOutside(true);
                if (mSelectedMonth > 0 && mSelectedYear > 0) {
                    mDateDialog.setPickedDate(mSelectedYear, mSelectedMonth);
                }
            } else if (id == R.id.mtb_right_tv) {
                mTypeDialog.show();
            }
        }
    };

    /**
     * Reads the month and year from the picker and updates the label. It reloads from page 1 only
     * when the pick differs from the stored selection.
     */
    @Override
    public void onConfirmClick() {
        int year = mDateDialog.getPickYear();
        int month = mDateDialog.getPickMonth();
        if (month > 0) {
            mMonthTv.setText(AppConstants.monthNames[month - 1]);
        }
        // This comparison must come before the fields are overwritten below, or it would always
        // find them equal. For example, stored 5/2018 and picked 6/2018 triggers a reload.
        if (mSelectedMonth != month || mSelectedYear != year) {
            mPageNum = 1;
            ((TransactionHistoryPresenter) presenter).loadTransactionData(filterType, year, month, mBillType, 1, 10);
        }
        mSelectedYear = year;
        mSelectedMonth = month;
    }

    @Override
    public void onDestroyView() {
        // The dialog callbacks are dropped before unbind nulls the bound views.
        mDateDialog.setCallBack(null);
        mTypeDialog.callBack = null;
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    public void setTotalPage(int totalPage) {
        mTotalPages = totalPage;
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    @Override
    public void showTransactionData(List<TransHistoryRsp.DataBean.ListBean> billList) {
        // The empty view is attached only once, when the first data arrives.
        if (mHistoryList.getEmptyView() == null) {
            mHistoryList.setEmptyView(mEmptyView);
        }
        // Replaces the adapter's whole list with the given one and redraws every row.
        mAdapter.dataList = billList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopLoadMore() {
        mHistoryList.stopLoadingMore();
    }

    @Override
    public void updateTotalAmount(long moneyIn, long moneyOut) {
        String currency = MainApplication.getCurrencySymbol();
        // Money out is shown as an absolute value, so -500 is formatted as 500 after the currency
        // symbol. Any other filterType leaves both summaries unchanged.
        if (filterType == 0) {
            StringBuilderUtils.setAmountText(moneyIn, StringBuilderUtils.newBuilder(currency), mMoneyInTextViewSummary);
            mMoneyOutTextViewSummary.setText(StringBuilderUtils.newBuilder(currency)
                    .append(CommonUtils.formatAmount(Math.abs(moneyOut))).toString());
        } else if (filterType == 1) {
            mMoneyOutImg.setVisibility(View.GONE);
            mMoneyOutTextViewSummary.setVisibility(View.GONE);
            StringBuilderUtils.setAmountText(moneyIn, StringBuilderUtils.newBuilder(currency), mMoneyInTextViewSummary);
        } else if (filterType == 2) {
            mMoneyInImg.setVisibility(View.GONE);
            mMoneyInTextViewSummary.setVisibility(View.GONE);
            mMoneyOutTextViewSummary.setText(StringBuilderUtils.newBuilder(currency)
                    .append(CommonUtils.formatAmount(Math.abs(moneyOut))).toString());
        }
    }
}
