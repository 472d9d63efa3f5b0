/*
 * Shows a promoter's account flow for one month as a paged list, with money-in and money-out
 * totals and a month picker. getTitleResId binds the views and wires the list, the picker and item
 * taps, and initViews asks the AccountFlowPresenter for page 1 of the stored month. Month changes
 * from monthChanged or the picker reset currentPage to 1 and reload, while scrolling to the end
 * requests further pages until totalPage, which arrives through setTotalPage. Tapping a row either
 * opens a refund detail directly or asks the presenter for an order number, and the callbacks
 * onOrderNoReceived and onLoanIdReceived route order numbers and loan ids to detail screens.
 */
package com.galviza.palmpay.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.coupon.history.AccountFlowPresenter;
import app.util.StringBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.AccountFlowBean;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelEmptyView;
import com.galviza.palmpay.ui.adapter.AccFlowListAdapter;
import com.galviza.palmpay.ui.callback.MonthChangeCallback;
import com.galviza.palmpay.ui.mvp.contract.AccountFlowListContract;

import app.util.CommonUtils;

import java.util.List;

public class PromoterAccountFlowListFragment extends BasePresenterFragment implements AccountFlowListContract.View, MonthPickDialog.CallBack, MonthChangeCallback {

    @BindView(R.id.billList)
    public SwipeRecyclerView mBillList;

    @BindView(R.id.aafl_date_iv)
    public ImageView mDateIv;

    @BindView(R.id.abl_month_tv)
    public TextView mMonthTv;

    @BindView(R.id.textViewIn)
    public TextView mTextViewIn;

    @BindView(R.id.textViewOut)
    public TextView mTextViewOut;
    public AccFlowListAdapter adapter;
    /**
     * transType and keyword are passed unchanged into every load, and nothing in this class
     * assigns them.
     */
    public String transType = null;
    /**
     * currentPage is 1-based and holds the page last requested; totalPage stays 0 until
     * setTotalPage, so a load-more before the first reply shows the end-of-list text.
     */
    public int currentPage = 1;
    public int totalPage = 0;
    public String keyword = null;
    public MonthPickDialog monthPickDialog = null;
    /**
     * Initial values only; getTitleResId replaces both from System.currentTimeMillis.
     */
    public int month = 5;
    public int year = 2018;
    public View.OnClickListener onDateClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            // Only the date icon uses this listener. The dialog is shown first and then preset to
            // the stored month, but only when both month and year are positive; otherwise it keeps
            // its own selection.
            if (view.getId() == R.id.aafl_date_iv) {
                PromoterAccountFlowListFragment.this.monthPickDialog.show();
                PromoterAccountFlowListFragment.this.monthPickDialog.setCanceledOnTouchOutside(true);
                int month = PromoterAccountFlowListFragment.this.month;
                if (month > 0) {
                    PromoterAccountFlowListFragment promoterAccountFlowListFragment = PromoterAccountFlowListFragment.this;
                    int year = promoterAccountFlowListFragment.year;
                    if (year > 0) {
                        promoterAccountFlowListFragment.monthPickDialog.setPickedDate(year, month);
                    }
                }
            }
        }
    };

    @Override
    public int getStyleResId() {
        return 1;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((AccountFlowPresenter) this.presenter).loadPromoterBillData(this.year, this.month, this.keyword, this.currentPage, 15, this.transType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_account_flow_list_fragment;
    }

    @Override
    public int getTitleResId() {
        // Besides returning 1, this does the view setup: it binds the @BindView fields, so every
        // line below that touches a view depends on this bind running first.
        ButterKnife.bind(this, this.rootView);
        this.adapter = new AccFlowListAdapter(getContext());
        // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
        this.mBillList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.mBillList.getRecyclerView().setItemViewCacheSize(4);
        // Pull-to-refresh is off, which is why onRefresh below is empty; only load-more drives
        // paging.
        this.mBillList.setRefreshEnable(false);
        long currentTimeMillis = System.currentTimeMillis();
        this.month = CommonUtils.getMonthNumber(currentTimeMillis);
        this.year = CommonUtils.getYear(currentTimeMillis);
        int month = this.month;
        // monthNames is indexed from 0 while month runs from 1, so month 3 reads monthNames[2].
        if (month > 0) {
            this.mMonthTv.setText(AppConstants.monthNames[month - 1]);
        }
        this.monthPickDialog = new MonthPickDialog(getContext());
        this.monthPickDialog.setCloseVisible(true);
        this.mDateIv.setOnClickListener(this.onDateClickListener);
        this.mBillList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                PromoterAccountFlowListFragment promoterAccountFlowListFragment = PromoterAccountFlowListFragment.this;
                int page = promoterAccountFlowListFragment.currentPage;
                // Example: with totalPage 3, pages 1 to 3 are requested; at currentPage 3 the
                // footer shows the end text and no request is sent.
                if (page >= promoterAccountFlowListFragment.totalPage) {
                    promoterAccountFlowListFragment.mBillList.stopLoadingMore();
                    PromoterAccountFlowListFragment listFragment = PromoterAccountFlowListFragment.this;
                    listFragment.mBillList.onNoMore(listFragment.getString(R.string.main_list_end));
                    return;
                }
                // The page number advances before the request, so the presenter receives the page
                // being fetched.
                promoterAccountFlowListFragment.currentPage = page + 1;
                promoterAccountFlowListFragment.mBillList.onLoadingMore();
                PromoterAccountFlowListFragment listFragment = PromoterAccountFlowListFragment.this;
                ((AccountFlowPresenter) listFragment.presenter).loadPromoterBillData(listFragment.year, listFragment.month, listFragment.keyword, listFragment.currentPage, 15, listFragment.transType);
            }

            @Override
            public void onRefresh() {
            }
        });
        this.mBillList.setAdapter(this.adapter);
        this.adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object item, RecyclerView.ViewHolder holder) {
                AccountFlowBean.DataBean.ListBean listBean = (AccountFlowBean.DataBean.ListBean) item;
                // Pay ids starting with "R_" are refunds, opened in the refund detail unless the type is "03"
                boolean startsWith = (listBean == null || TextUtils.isEmpty(listBean.getPayId()) || !listBean.getPayId().startsWith("R_")) ? false : true;
                // Example: a payId starting with R_ and transType 05 opens the refund detail. The
                // same payId with transType 03, or any payId without that prefix, goes through the
                // order-number lookup instead.
                if (!startsWith || "03".equals(listBean.getTransType())) {
                    String transTypePrefix = DisplayUtils.getTransTypePrefix(listBean.getPayId());
                    // A row whose prefix CommonUtils.isSupportedBillType rejects does nothing when
                    // tapped.
                    if (CommonUtils.isSupportedBillType(transTypePrefix)) {
                        ((AccountFlowPresenter) PromoterAccountFlowListFragment.this.presenter).queryOrderNoByPayId(listBean.getPayId());
                    }
                    return;
                }
                // The refund screen is keyed by the row's remark, not by its payId.
                ARouter.getInstance().build("/main/refund_billdetail").withString("orderNo", listBean.getRemark()).navigation();
            }
        };
        return 1;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new AccountFlowPresenter();
    }

    /**
     * The new month is stored and shown first, and then page 1 is loaded unconditionally, even
     * when the month is unchanged.
     */
    @Override
    public void monthChanged(int year, int month) {
        this.year = year;
        this.month = month;
        if (month > 0) {
            this.mMonthTv.setText(AppConstants.monthNames[month - 1]);
        }
        this.currentPage = 1;
        ((AccountFlowPresenter) this.presenter).loadPromoterBillData(year, month, this.keyword, this.currentPage, 15, this.transType);
    }

    /**
     * Reads the picker's choice and reloads page 1 only when the year or month differs, so
     * confirming the shown month sends no request. The fields are assigned after the request
     * because the comparison needs the old values.
     */
    @Override
    public void onConfirmClick() {
        int pickYear = this.monthPickDialog.getPickYear();
        int pickMonth = this.monthPickDialog.getPickMonth();
        if (this.month != pickMonth || this.year != pickYear) {
            this.currentPage = 1;
            ((AccountFlowPresenter) this.presenter).loadPromoterBillData(pickYear, pickMonth, this.keyword, this.currentPage, 15, this.transType);
        }
        this.year = pickYear;
        this.month = pickMonth;
        if (pickMonth > 0) {
            this.mMonthTv.setText(AppConstants.monthNames[pickMonth - 1]);
        }
    }

    /**
     * Routes a loan id to its detail screen by the prefix of payId. If either value is empty,
     * nothing happens.
     */
    @Override
    public void onLoanIdReceived(String payId, String loanId) {
        if (TextUtils.isEmpty(payId) || TextUtils.isEmpty(loanId)) {
            return;
        }
        String transTypePrefix = DisplayUtils.getTransTypePrefix(payId);
        char index = 65535;
        // The branches compare String hash codes first: 1568, 1569, 1570 and 1599 are the hashCode
        // values of 11, 12, 13 and 21 (for 11, 49*31+49). The equals call confirms each match, and
        // index stays 65535 for any other prefix, which ends in the return below.
        int hashCode = transTypePrefix.hashCode();
        if (hashCode != 1568) {
            if (hashCode != 1569) {
                if (hashCode != 1570) {
                    if (hashCode == 1599 && transTypePrefix.equals("21")) {
                        index = 3;
                    }
                } else if (transTypePrefix.equals("13")) {
                    index = 2;
                }
            } else if (transTypePrefix.equals("12")) {
                index = 1;
            }
        } else if (transTypePrefix.equals("11")) {
            index = 0;
        }
        // Prefixes 11 and 12 open the cash loan detail, and 13 and 21 both open the airtime loan
        // bill detail.
        if (index == 0 || index == 1) {
            StringBuilderUtils.buildPostcardWithParam("/loan/cash/detail", "loan_id", loanId).navigation(getContext());
        } else {
            if (index != 2) {
                if (index != 3) {
                    return;
                }
                StringBuilderUtils.buildPostcardWithParam("/airtime/loan_billdetail", "loan_id", loanId).navigation(getContext());
                return;
            }
            StringBuilderUtils.buildPostcardWithParam("/airtime/loan_billdetail", "loan_id", loanId).navigation(getContext());
        }
    }

    /**
     * The four loan prefixes need a second lookup for a loan id. Every other prefix goes straight
     * to the bill detail by order number.
     */
    @Override
    public void onOrderNoReceived(String payId, String orderNo) {
        if (TextUtils.isEmpty(payId) || TextUtils.isEmpty(orderNo)) {
            return;
        }
        String transTypePrefix = DisplayUtils.getTransTypePrefix(payId);
        if ("11".equals(transTypePrefix) || "12".equals(transTypePrefix) || "13".equals(transTypePrefix) || "21".equals(transTypePrefix)) {
            ((AccountFlowPresenter) this.presenter).getLoanIdByOrderNo(payId, orderNo);
        } else {
            CommonUtils.navigateBillDetail(transTypePrefix, orderNo);
        }
    }

    /**
     * The picker callback is held only while the fragment is resumed, so a confirm that arrives
     * while paused never reaches it; onResume sets the callback again.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.monthPickDialog.setCallBack(null);
    }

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
     * The empty view is built once, on the first delivery. The given list replaces the adapter's
     * data and the whole list is redrawn, so after a load-more only what is passed here is shown.
     */
    @Override
    public void showBillData(List<AccountFlowBean.DataBean.ListBean> list) {
        if (this.mBillList.getEmptyView() == null) {
            ModelEmptyView modelEmptyView = new ModelEmptyView(getContext());
            modelEmptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
            modelEmptyView.messageText.setText(R.string.main_no_bill_record);
            this.mBillList.setEmptyView(modelEmptyView);
        }
        AccFlowListAdapter accFlowListAdapter = this.adapter;
        accFlowListAdapter.dataList = list;
        accFlowListAdapter.notifyDataSetChanged();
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
     * The out amount is shown without its sign through Math.abs, so -2500 is formatted as 2500.
     * The in amount is formatted as received.
     */
    @Override
    public void updateTotalAmount(long inAmount, long outAmount) {
        this.mTextViewOut.setText(MainApplication.getCurrencySymbol() + CommonUtils.formatAmount(Math.abs(outAmount)));
        this.mTextViewIn.setText(MainApplication.getCurrencySymbol() + CommonUtils.formatAmount(inAmount));
    }
}
