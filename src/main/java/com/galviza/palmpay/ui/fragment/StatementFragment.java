/*
 * Shows the bill statement for one month as a paged list, filtered by a filter type fixed at
 * creation and, optionally, by a bill type. newInstance stores the filter type in the arguments
 * and onCreate reads it back. getTitleResId binds the views and wires the month picker, the bill
 * type dialog, paging and item taps, and initViews asks the StatementPresenter for page 1.
 * Changing the month or the bill type resets currentPage to 1 and reloads, while load-more fetches
 * further pages until totalPage. The filter type also decides which of the in and out totals
 * updateTotalAmount shows.
 */
package com.galviza.palmpay.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.autotrack.AutoTrackEvents;
import app.coupon.history.StatementPresenter;
import app.util.StringBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.bill.BillRsp;
import com.galviza.palmpay.core.bean.bill.BillType;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.core.dialog.SelectBillTypeDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.ui.adapter.BillListAdapter;
import com.galviza.palmpay.ui.callback.MonthChangeCallback;
import com.galviza.palmpay.ui.mvp.contract.StatementContract;

import app.util.CommonUtils;

import java.util.List;

public class StatementFragment extends BasePresenterFragment implements StatementContract.View, MonthPickDialog.CallBack, MonthChangeCallback {
    public BillListAdapter adapter;
    /**
     * Created in getTitleResId; it is opened by showBillTypeDialog or by a tap on mtb_right_tv
     * through onClickListener.
     */
    public SelectBillTypeDialog billTypeDialog;

    @BindView(R.id.billList)
    public SwipeRecyclerView mBillList;

    @BindView(R.id.dca_date_iv)
    public ImageView mDateIv;

    @BindView(R.id.emptyView)
    public View mEmptyView;

    @BindView(R.id.dca_money_in_img)
    public ImageView mMoneyInImg;

    @BindView(R.id.money_in_textViewSummary)
    public TextView mMoneyInTextViewSummary;

    @BindView(R.id.dca_money_out_img)
    public ImageView mMoneyOutImg;

    @BindView(R.id.money_out_textViewSummary)
    public TextView mMoneyOutTextViewSummary;

    @BindView(R.id.abl_month_tv)
    public TextView mMonthTv;
    public MonthPickDialog monthPickDialog;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    /**
     * In updateTotalAmount, 0 shows both totals, 1 only money in and 2 only money out. The value
     * is read from the filter_type argument and stays 0 when there are no arguments.
     */
    public int filterType;
    public int currentPage = 1;
    public int totalPage = 0;
    /**
     * Starts as null and is set only by the bill type dialog's callback; every load passes it
     * along.
     */
    public String billType = null;
    public int month = 5;
    public int year = 2018;
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            // The date icon and the month text both open the month picker, mtb_right_tv opens the
            // bill type dialog, and any other id is ignored.
            if (id != R.id.dca_date_iv && id != R.id.abl_month_tv) {
                if (id == R.id.mtb_right_tv) {
                    StatementFragment.this.billTypeDialog.show();
                    return;
                }
                return;
            }
            StatementFragment.this.monthPickDialog.show();
            StatementFragment.this.monthPickDialog.setCanceledOnTouchOutside(true);
            int month = StatementFragment.this.month;
            if (month > 0) {
                StatementFragment statementFragment = StatementFragment.this;
                int year = statementFragment.year;
                if (year > 0) {
                    statementFragment.monthPickDialog.setPickedDate(year, month);
                }
            }
        }
    };

    /**
     * Putting filterType in the arguments Bundle lets it survive fragment recreation; onCreate
     * reads it back under the same filter_type key.
     */
    public static StatementFragment newInstance(int filterType) {
        StatementFragment statementFragment = new StatementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filter_type", filterType);
        statementFragment.setArguments(bundle);
        return statementFragment;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((StatementPresenter) this.presenter).loadBillData(this.filterType, this.year, this.month, this.billType, this.currentPage, 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statement;
    }

    @Override
    public int getTitleResId() {
        // The Unbinder is kept for onDestroyView, and every view used below depends on this bind
        // running first.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.adapter = new BillListAdapter(getActivity());
        this.mBillList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.mBillList.getRecyclerView().setItemViewCacheSize(4);
        this.mBillList.setRefreshEnable(false);
        long currentTimeMillis = System.currentTimeMillis();
        this.month = CommonUtils.getMonthNumber(currentTimeMillis);
        this.year = CommonUtils.getYear(currentTimeMillis);
        int month = this.month;
        if (month > 0) {
            this.mMonthTv.setText(AppConstants.monthNames[month - 1]);
        }
        this.monthPickDialog = new MonthPickDialog(getActivity());
        this.monthPickDialog.setCloseVisible(true);
        this.mDateIv.setOnClickListener(this.onClickListener);
        this.mMonthTv.setOnClickListener(this.onClickListener);
        this.billTypeDialog = new SelectBillTypeDialog(getActivity(), true);
        this.billTypeDialog.callBack = new SelectBillTypeDialog.CallBack() {
            // A chosen type resets paging and loads page 1 with billType.type passed directly, and
            // then closes the dialog.
            @Override
            public void onTypeSelected(BillType billType) {
                StatementFragment statementFragment = StatementFragment.this;
                statementFragment.currentPage = 1;
                statementFragment.billType = billType.type;
                ((StatementPresenter) statementFragment.presenter).loadBillData(StatementFragment.this.filterType, StatementFragment.this.year, StatementFragment.this.month, billType.type, 1, 10);
                StatementFragment.this.billTypeDialog.dismiss();
            }
        };
        this.mBillList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                StatementFragment statementFragment = StatementFragment.this;
                int page = statementFragment.currentPage;
                // This is the same paging rule as the promoter list, with page size 10: with
                // totalPage 2, page 2 is the last request and the next scroll shows the end text.
                if (page >= statementFragment.totalPage) {
                    statementFragment.mBillList.stopLoadingMore();
                    StatementFragment listFragment = StatementFragment.this;
                    listFragment.mBillList.onNoMore(listFragment.getString(R.string.main_list_end));
                    return;
                }
                statementFragment.currentPage = page + 1;
                statementFragment.mBillList.onLoadingMore();
                StatementFragment listFragment = StatementFragment.this;
                ((StatementPresenter) listFragment.presenter).loadBillData(listFragment.filterType, listFragment.year, listFragment.month, listFragment.billType, listFragment.currentPage, 10);
            }

            @Override
            public void onRefresh() {
            }
        });
        this.mBillList.setAdapter(this.adapter);
        this.adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object item, RecyclerView.ViewHolder holder) {
                BillRsp.DataBean.ListBean listBean = (BillRsp.DataBean.ListBean) item;
                // Tapping a row opens its bill detail by transType and orderNo; a null item is
                // ignored.
                if (listBean != null) {
                    CommonUtils.navigateBillDetail(listBean.getTransType(), listBean.getOrderNo());
                }
            }
        };
        // The empty view comes from the layout, and its text and icon are filled here only while
        // the list has no empty view yet; each child is skipped if it is not found. showBillData
        // attaches the view later.
        View view = this.mEmptyView;
        if (this.mBillList.getEmptyView() == null) {
            TextView textView = (TextView) view.findViewById(R.id.textViewMessage);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageViewIcon);
            if (textView != null) {
                textView.setText(R.string.main_no_bill_record);
            }
            if (imageView != null) {
                imageView.setImageResource(R.drawable.cv_empty_bill_list);
            }
        }
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new StatementPresenter();
    }

    public void showBillTypeDialog() {
        Dialog dialog = this.billTypeDialog;
        // The null check is needed because the dialog exists only after getTitleResId has run.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Unlike onConfirmClick, this checks mMonthTv for null before setting the label; the page-1
     * load is sent either way.
     */
    @Override
    public void monthChanged(int year, int month) {
        this.year = year;
        this.month = month;
        if (month > 0 && this.mMonthTv != null) {
            this.mMonthTv.setText(AppConstants.monthNames[month - 1]);
        }
        this.currentPage = 1;
        ((StatementPresenter) this.presenter).loadBillData(this.filterType, year, month, this.billType, 1, 10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The label is updated before the comparison, and the reload happens only when the year or
     * month changed. The old values must still be in the fields for that check, so they are
     * assigned last.
     */
    @Override
    public void onConfirmClick() {
        int pickYear = this.monthPickDialog.getPickYear();
        int pickMonth = this.monthPickDialog.getPickMonth();
        if (pickMonth > 0) {
            this.mMonthTv.setText(AppConstants.monthNames[pickMonth - 1]);
        }
        if (this.month != pickMonth || this.year != pickYear) {
            this.currentPage = 1;
            ((StatementPresenter) this.presenter).loadBillData(this.filterType, pickYear, pickMonth, this.billType, 1, 10);
        }
        this.year = pickYear;
        this.month = pickMonth;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.filterType = getArguments().getInt("filter_type");
        }
    }

    /**
     * Both dialog callbacks are detached before the views are released, so a dialog that is still
     * open cannot call into the fragment after its fields are nulled. unbind then clears the bound
     * views and may run only once per bind.
     */
    @Override
    public void onDestroyView() {
        this.monthPickDialog.setCallBack(null);
        this.billTypeDialog.callBack = null;
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Here the first argument is a transaction type, not a payId: 11 and 12 open the cash loan
     * detail, 13 and 21 the airtime loan bill detail, and anything else does nothing. An empty
     * loan id returns early.
     */
    @Override
    public void onLoanIdReceived(String transType, String loanId) {
        if (TextUtils.isEmpty(loanId)) {
            return;
        }
        if (!"11".equals(transType) && !"12".equals(transType)) {
            if ("13".equals(transType) || "21".equals(transType)) {
                StringBuilderUtils.buildPostcardWithParam("/airtime/loan_billdetail", "loan_id", loanId).navigation(getActivity());
            }
        } else {
            StringBuilderUtils.buildPostcardWithParam("/loan/cash/detail", "loan_id", loanId).navigation(getActivity());
        }
    }

    /**
     * The picker callback is set on every resume and cleared only in onDestroyView.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.monthPickDialog.setCallBack(this);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * The layout's empty view is attached on the first delivery, and the given list replaces the
     * adapter's data wholesale.
     */
    @Override
    public void showBillData(List<BillRsp.DataBean.ListBean> list) {
        if (this.mBillList.getEmptyView() == null) {
            this.mBillList.setEmptyView(this.mEmptyView);
        }
        BillListAdapter billListAdapter = this.adapter;
        billListAdapter.dataList = list;
        billListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoading2(isShow);
    }

    @Override
    public void stopLoadMore() {
        this.mBillList.stopLoadingMore();
    }

    /**
     * Example: filterType 2 hides the money-in icon and text and shows only the out amount, with
     * its sign dropped by Math.abs. filterType 0 fills both rows, and any other value changes
     * nothing. Nothing in this class makes a hidden row visible again.
     */
    @Override
    public void updateTotalAmount(long inAmount, long outAmount) {
        String currencySymbol = MainApplication.getCurrencySymbol();
        int filterType = this.filterType;
        if (filterType == 0) {
            StringBuilderUtils.setAmountTextView(inAmount, StringBuilderUtils.createCurrencyBuilder(currencySymbol), this.mMoneyInTextViewSummary);
            this.mMoneyOutTextViewSummary.setText(StringBuilderUtils.createCurrencyBuilder(currencySymbol).append(CommonUtils.formatAmount(Math.abs(outAmount))).toString());
        } else if (filterType == 1) {
            // GONE, so the hidden row also gives up its layout space.
            this.mMoneyOutImg.setVisibility(View.GONE);
            this.mMoneyOutTextViewSummary.setVisibility(View.GONE);
            StringBuilderUtils.setAmountTextView(inAmount, StringBuilderUtils.createCurrencyBuilder(currencySymbol), this.mMoneyInTextViewSummary);
        } else if (filterType == 2) {
            this.mMoneyInImg.setVisibility(View.GONE);
            this.mMoneyInTextViewSummary.setVisibility(View.GONE);
            this.mMoneyOutTextViewSummary.setText(StringBuilderUtils.createCurrencyBuilder(currencySymbol).append(CommonUtils.formatAmount(Math.abs(outAmount))).toString());
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
