/*
 * A monthly statement screen for the current user's balance account. It shows income and expense
 * totals and a paged list of transactions, loaded from the presenter 15 per page. Changing the
 * month, either through the month picker dialog or the MonthChangeCallback, resets paging to page
 * 1 and reloads. Tapping an item routes either to a refund detail screen or through a presenter
 * chain: first an order number is looked up, then, for loan-type prefixes, a loan id, and finally
 * the matching detail route opens. The presenter pushes results back through the View methods such
 * as showBillData, setTotalPage and the two received callbacks.
 */
package com.galviza.palmpay.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;
import app.config.AppConstants;
import app.coupon.history.AccountFlowPresenter;
import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import java.util.List;

public class AccountFlowListFragment extends BasePresenterFragment<AccountFlowPresenter> implements AccountFlowListContract.View, MonthPickDialog.CallBack, MonthChangeCallback {
    @BindView(R.id.textViewOut)
    public TextView mTextViewOut;
    @BindView(R.id.textViewIn)
    public TextView mTextViewIn;
    @BindView(R.id.abl_month_tv)
    public TextView mMonthTv;
    @BindView(R.id.aafl_date_iv)
    public ImageView mDateIv;
    @BindView(R.id.billList)
    public SwipeRecyclerView mBillList;
    public AccFlowListAdapter adapter;
    /**
     * 1-based page index of the last requested page.
     */
    public int pageNum = 1;
    /**
     * Set by the presenter through setTotalPage. While it is 0, load-more always stops at once.
     */
    public int totalPage = 0;
    /**
     * Passed as null to every load request; nothing in this class changes it.
     */
    public String transType = null;
    public int month = 5;//1-12
    /**
     * Placeholder values; getTitleResId overwrites year and month with the current date.
     */
    public int year = 2018;
    public MonthPickDialog monthPickDialog;
    public String balanceAccountId = "";

    @Override
    public int getStyleResId() {
        // Caches the account id as a side effect here, so initViews can pass it to the first load.
        balanceAccountId = MainApplication.getInstance().getCurrentUser().getBalanceAccountId();
        return 1;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Relies on balanceAccountId, year and month having been filled in by getStyleResId and
        // getTitleResId.
        presenter.loadBillData(year, month, transType, pageNum, 15, balanceAccountId);
    }

    @Override
    public int getTitleResId() {
        // View binding and list setup happen here, so the bound fields are usable before initViews
        // loads data.
        ButterKnife.bind(this, rootView);
        adapter = new AccFlowListAdapter(getContext());
        mBillList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBillList.getRecyclerView().setItemViewCacheSize(4);
        mBillList.setRefreshEnable(false);
        long currentTimeMillis = System.currentTimeMillis();
        month = CommonUtils.getMonthNumber(currentTimeMillis);
        year = CommonUtils.getYear(currentTimeMillis);
        if(month > 0){
            // monthNames is 0-based, so month 1 maps to index 0.
            mMonthTv.setText(AppConstants.monthNames[month-1]);
        }
        monthPickDialog = new MonthPickDialog(getContext());
        monthPickDialog.setCloseVisible(true);
        mDateIv.setOnClickListener(dateClickListener);
        mBillList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Stops when the last page is already loaded. For example, with totalPage 3,
                // pageNum 3 stops here, while pageNum 2 moves to 3 and requests page 3.
                if(pageNum >= totalPage) {
                    mBillList.stopLoadingMore();
                    mBillList.onNoMore(getString(R.string.main_list_end));
                    return;
                }
                pageNum++;
                mBillList.onLoadingMore();
                presenter.loadBillData(year, month, transType, pageNum, 15, balanceAccountId);
            }
        });

        mBillList.setAdapter(adapter);
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<AccountFlowBean.DataBean.ListBean>() {
            @Override
            public void OnItemViewOnClick(View view, AccountFlowBean.DataBean.ListBean bean, RecyclerView.ViewHolder holder) {
                // Determine whether to request refund record details
                boolean refundTransactionDetail = bean != null && !TextUtils.isEmpty(bean.getPayId()) && bean.getPayId().startsWith("R_");
                if(refundTransactionDetail && !"03".equals(bean.getTransType())) {
                    // For refunds, the item's remark is sent as the order number.
                    ARouter.getInstance().build("/main/refund_billdetail").withString("orderNo", bean.getRemark()).navigation();
                } else {
                    String transTypePrefix = DisplayUtils.getTransTypePrefix(bean.getPayId());
                    if(CommonUtils.isSupportedBillType(transTypePrefix)) {
                        // Starts the lookup chain whose result arrives in onOrderNoReceived.
                        presenter.queryOrderNoByPayId(bean.getPayId());
                    }
                }
            }
        };
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_account_flow_list_fragment;
    }

    public View.OnClickListener dateClickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            if(view.getId() == R.id.aafl_date_iv){
                monthPickDialog.show();
                monthPickDialog.setCanceledOnTouchOutside(true);
                if(month>0 && year>0){
                    // Preselects the month currently shown, but only once both values are
                    // positive.
                    monthPickDialog.setPickedDate(year, month);
                }
            }
        }
    };

    @Override
    public void updateTotalAmount(long income, long expense) {
        // The expense may arrive negative; for example, -2500 is shown as the formatted 2500 after
        // the currency symbol.
        expense = Math.abs(expense);
        mTextViewOut.setText(MainApplication.getCurrencySymbol()+ CommonUtils.formatAmount(expense));
        mTextViewIn.setText(MainApplication.getCurrencySymbol()+ CommonUtils.formatAmount(income));
    }

    @Override
    public void showBillData(List<AccountFlowBean.DataBean.ListBean> billrecordList) {
        // The empty view is built once and then reused on later calls.
        if(mBillList.getEmptyView() == null) {
            ModelEmptyView modelEmptyView = new ModelEmptyView(getContext());
            modelEmptyView.imageIcon.setImageResource(R.drawable.cv_empty_bill_list);
            modelEmptyView.messageText.setText(R.string.main_no_bill_record);
            mBillList.setEmptyView(modelEmptyView);
        }
        // Replaces the adapter's whole list, so the list passed in becomes the entire content
        // shown.
        adapter.dataList = billrecordList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void monthChanged(int year, int month) {
        this.year = year;
        this.month = month;
        if(month > 0){
            mMonthTv.setText(AppConstants.monthNames[month-1]);
        }
        // Paging restarts so later load-more calls count from the new month's first page.
        this.pageNum = 1;
        presenter.loadBillData(year, month, transType, 1, 15, balanceAccountId);
    }

    @Override
    public void stopLoadMore() {
        mBillList.stopLoadingMore();
    }

    @Override
    public void onConfirmClick() {

        int tempYear = monthPickDialog.getPickYear();
        int tempMonth = monthPickDialog.getPickMonth();
        // Reloads only when the picked month differs. For example, showing 2024/3 and picking
        // 2024/3 again sends no request, but the label is still refreshed.
        if(month != tempMonth || year != tempYear) {//Month changed, load new data
            pageNum = 1;
            presenter.loadBillData(tempYear, tempMonth, transType, 1, 15, balanceAccountId);
        }
        year = tempYear;
        month = tempMonth;
        if(month > 0){
            mMonthTv.setText(AppConstants.monthNames[month-1]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the fragment while paused so picker confirmations don't reach it. onResume
        // attaches it again.
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        monthPickDialog.setCallBack(this);
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new AccountFlowPresenter();
    }

    @Override
    public void onLoanIdReceived(String payId, String loanId) {
        if(TextUtils.isEmpty(payId) || TextUtils.isEmpty(loanId)) {
            return;
        }
        String transTypePrefix = DisplayUtils.getTransTypePrefix(payId);
        // Prefixes 11 and 12 open the cash loan detail; 13 and 21 open the airtime loan bill
        // detail. Any other prefix is ignored.
        switch (transTypePrefix){
            case "11":
            case "12":
                //Application cash details
                StringBuilderUtils.buildPostcardWithParam("/loan/cash/detail", "loan_id", loanId).navigation(getContext());
                break;
            case "13":
            case "21":
                StringBuilderUtils.buildPostcardWithParam("/airtime/loan_billdetail", "loan_id", loanId).navigation(getContext());
                break;
                default:
                    break;
        }

    }

    @Override
    public void onOrderNoReceived(String payId, String orderNo) {
        if(TextUtils.isEmpty(payId) || TextUtils.isEmpty(orderNo))
        {
            return;
        }
        String transTypePrefix = DisplayUtils.getTransTypePrefix(payId);
        // These four loan prefixes need a further loan id lookup, answered in onLoanIdReceived.
        // Any other prefix opens its bill detail straight from the order number.
        if ("11".equals(transTypePrefix)
                || "12".equals(transTypePrefix)
                || "13".equals(transTypePrefix)
                || "21".equals(transTypePrefix)){
            presenter.getLoanIdByOrderNo(payId, orderNo);
        }else{
            CommonUtils.navigateBillDetail(transTypePrefix, orderNo);
        }
    }

}
