/*
 * Runs the wallet screen: balances and account number at the top, a paged commission list for one
 * chosen month below, and buttons for funding, withdrawing, picking a month and leaving.
 * getTitleResId binds the views and getStyleResId then configures them, so the host must call
 * getTitleResId first. initViews hands the presenter's commission list to the adapter and starts
 * the first query; the presenter answers through showCommissionData and commissionCompleteLoading.
 * The paging counters live on the presenter, while the selected month lives in year and month.
 * onResume reloads account info on every resume, first from disk cache and then from the server.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.bean.rsp.CommissionListResp;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.ui.adapter.CommissionStatementAdapter;
import com.galviza.palmpay.ui.mvp.contract.WalletContract;
import com.blankj.utilcode.util.ActivityUtils;
import com.galviza.palmpay.util.PosUtils;

import app.analytics.AnalyticsTracker;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.config.AppConstants;
import app.coupon.history.WalletPresenter;
import app.merchant.WalletAppBarListener;
import app.merchant.api.ApiClient;
import app.pos.support.MenuPermissionChecker;
import app.prefs.UserPrefs;
import app.ui.appbar.AppBarStateListener;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers this fragment with ARouter under /main/wallet so it can be built by path.
 */
@Route(path="/main/wallet")
public class WalletFragment extends BasePresenterFragment<WalletPresenter> implements WalletContract.IWalletView
        ,MonthPickDialog.CallBack, SwipeRecyclerView.OnLoadListener, BaseRecyclerViewAdapter.ItemViewOnClickListener{

    @BindView(R.id.wallet_total_balance_tv)
    public TextView mWalletTotalBalanceTv;
    @BindView(R.id.wallet_eye_bt)
    public ImageButton mWalletEyeBt;
    @BindView(R.id.wallet_available_balance_tv)
    public TextView mWalletAvailableBalanceTv;
    @BindView(R.id.wallet_unavailable_balance_tv)
    public TextView mWalletUnavailableBalanceTv;
    @BindView(R.id.wallet_acc_num_tv)
    public TextView mWalletAccNumTv;
    @BindView(R.id.wallet_top_right_tv)
    public TextView mWalletTopRightTv;
    @BindView(R.id.wallet_app_bar_layout)
    public AppBarLayout mWalletAppBarLayout;
    @BindView(R.id.wallet_commission_srv)
    public SwipeRecyclerView mWalletCommissionSRV;
    @BindView(R.id.wallet_fund_tv)
    public TextView mFundTv;
    @BindView(R.id.wallet_withdraw_tv)
    public TextView mWithdrawTv;
    @BindView(R.id.view5)
    public View mDividerView;
    @BindView(R.id.viewContainer)
    public View mButtonContainer;
    @BindView(R.id.wallet_top_back_bt)
    public ImageButton mBackBtn;
    /**
     * Holds the ButterKnife binding created in getTitleResId so onDestroy can release it.
     */
    public Unbinder unbinder;
    public int year;
    /**
     * Kept 1-based (1 to 12): it is built as current month + 1 and read back as monthNames[month -
     * 1].
     */
    public int month;
    public MonthPickDialog monthPickDialog;
    public CommissionStatementAdapter commissionAdapter;
    /**
     * Starts EXPANDED, so the top-right click opens the limits screen until this value changes;
     * this fragment is handed to WalletAppBarListener in initViews.
     */
    public AppBarStateListener.State appBarState = AppBarStateListener.State.EXPANDED;

    @Override
    public void showAccountInfo(String totalBalance, String availableBalance, String unavailableBalance, String accNum) {
        mWalletTotalBalanceTv.setText(totalBalance);
        mWalletAvailableBalanceTv.setText(availableBalance);
        mWalletUnavailableBalanceTv.setText(unavailableBalance);
        mWalletAccNumTv.setText(accNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_layout;
    }

    /**
     * Performs one-time view setup and always returns 0; every bound view it touches must already
     * be set by getTitleResId.
     */
    @Override
    public int getStyleResId() {
        // Selected means amounts are shown, which matches the eye toggle in onViewClicked.
        mWalletEyeBt.setSelected(!UserPrefs.getInstance().isAmountPointHidden());
        year = CommonUtils.getCurrentYear();
        month= CommonUtils.getCurrentMonth()+1;
        monthPickDialog = new MonthPickDialog(getActivity());
        monthPickDialog.setCloseVisible(true);
        monthPickDialog.setCallBack(this);
        // Inflated with attachToRoot false and then handed to the list as its empty-state view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.cv_layout_list_empty_view,mWalletCommissionSRV,false);
        ImageView imageView = emptyView.findViewById(R.id.imageViewIcon);
        imageView.setImageResource(R.drawable.cv_empty_bill_list);
        TextView textView = emptyView.findViewById(R.id.textViewMessage);
        textView.setText(R.string.main_no_bill_record);
        mWalletCommissionSRV.setEmptyView(emptyView);
        // Sets the two action buttons from two menu permissions. Both allowed: divider, both
        // buttons and container shown. Neither: only the container is hidden. Exactly one, say
        // cash-in: divider and withdraw hidden, fund shown.
        boolean canCashin = MenuPermissionChecker.PermissionCheckerHolder.instance.isVisible("200010001");
        boolean canCashou = MenuPermissionChecker.PermissionCheckerHolder.instance.isVisible("200010002");
        if (canCashin && canCashou) {
            mDividerView.setVisibility(View.VISIBLE);
            mFundTv.setVisibility(View.VISIBLE);
            mWithdrawTv.setVisibility(View.VISIBLE);
            mButtonContainer.setVisibility(View.VISIBLE);
        } else if (!canCashin && !canCashou) {
            mButtonContainer.setVisibility(View.GONE);
        } else {
            mDividerView.setVisibility(View.GONE);
            mFundTv.setVisibility(canCashin ? View.VISIBLE : View.GONE);
            mWithdrawTv.setVisibility(canCashou ? View.VISIBLE : View.GONE);
            mButtonContainer.setVisibility(View.VISIBLE);
        }
        // Outside POS mode the back button is forced visible; in POS mode it keeps its layout
        // visibility.
        if (!PosUtils.isEnable()){
            mBackBtn.setVisibility(View.VISIBLE);
        }
        return 0;
    }

    @Override
    public int getTitleResId() {
        // Must run before getStyleResId, because that method reads the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new WalletPresenter(getActivity());
    }

    @Override
    public void initViews() {
        super.initViews();
        commissionAdapter = new CommissionStatementAdapter(getActivity());
        // The adapter shares the presenter's list object rather than a copy, so presenter changes
        // appear on the next notifyDataSetChanged.
        commissionAdapter.dataList = presenter.commissionList;
        mWalletCommissionSRV.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mWalletCommissionSRV.getRecyclerView().setItemViewCacheSize(4);
        // Pull-to-refresh is off, which is why onRefresh is empty; only load-more paging is used.
        mWalletCommissionSRV.setRefreshEnable(false);
        mWalletCommissionSRV.setAdapter(commissionAdapter);
        mWalletCommissionSRV.setOnLoadListener(this);
        commissionAdapter.itemViewOnClickListener = this;
        mWalletAppBarLayout.addOnOffsetChangedListener(new WalletAppBarListener(this));
        // Shows the loading footer before the first query; commissionCompleteLoading ends it.
        mWalletCommissionSRV.onLoadingMore();
        presenter.queryCommissionData(year,month);
    }

    @Override
    public void showCommissionData() {
        commissionAdapter.notifyDataSetChanged();
    }

    @Override
    public void commissionCompleteLoading() {
        mWalletCommissionSRV.complete();
    }

    @Override
    public void showAccountNum(String accountNum) {
        mWalletAccNumTv.setText(accountNum);
    }

    /**
     * Unbinds after super; a second unbind on the same binding throws IllegalStateException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onConfirmClick() {
        int selectYear = monthPickDialog.getPickYear();
        int selectMonth = monthPickDialog.getPickMonth();
        // The title changes only for a different month or year. Picking month 3 sets it to
        // monthNames[2].
        if (month != selectMonth || year != selectYear) {
            mWalletTopRightTv.setText(AppConstants.monthNames[selectMonth - 1]);
        }
        year = selectYear;
        month = selectMonth;
        // Restarts paging at page 1, so a newly picked month is read from its first page.
        presenter.pageNum = 1;
        mWalletCommissionSRV.onLoadingMore();
        presenter.queryCommissionData(year,month);
    }

    @Override
    public void onLoadMore() {
        // With pageNum 2 and totalPage 3, page 3 is requested. With pageNum 3, loading stops and
        // the end-of-list text is shown.
        if (presenter.pageNum < presenter.totalPage) {
            presenter.pageNum += 1;
            mWalletCommissionSRV.onLoadingMore();
            presenter.queryCommissionData(year,month);
        } else {
            mWalletCommissionSRV.stopLoadingMore();
            mWalletCommissionSRV.onNoMore(getString(R.string.main_list_end));
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Emits the cached account info first, then the one from the server, which is cached in turn
        String cacheKey = DiskCache.buildKey(UserPrefs.getInstance().getMemberId() + "allAccountInfo");
        Observable observable = ApiClient.Holder.INSTANCE.apiService.queryPromoterAccountInfo()
                .compose(new CacheWriter(cacheKey));
        // concat subscribes to the server request only after the cache read completes. Both
        // emissions reach AccountInfoObserver on the main thread, with the cached one first.
        Observable.concat(CommonUtils.readCacheAsync(cacheKey, AllAccountInfoResp.class), observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletPresenter.AccountInfoObserver(presenter));
    }

    @Override
    public void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder viewHolder) {
        // Assumes every adapter item is a CommissionBean; any other type throws
        // ClassCastException. Its payId is passed as orderId with orderType "1".
        CommissionListResp.CommissionListBean.CommissionBean commissionBean = (CommissionListResp.CommissionListBean.CommissionBean) o;
        ARouter.getInstance().build("/main/commission_order_detail").withString("orderId",commissionBean.getPayId()).withString("orderType","1").navigation(getActivity());
    }

    @OnClick({R.id.wallet_eye_bt, R.id.wallet_top_right_tv, R.id.wallet_fund_tv, R.id.wallet_withdraw_tv,R.id.wallet_top_back_bt,
            R.id.wallet_statement_tv})
    public void onViewClicked(View view) {
        // Each bound click is tracked before it is handled.
        AutoTrackEvents.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.wallet_eye_bt:
                // Flips the stored flag and then branches on the new value. If amounts were shown,
                // the flag becomes hidden, all three balances show the hide text and the eye is
                // deselected.
                UserPrefs.getInstance().setAmountPointHidden(!UserPrefs.getInstance().isAmountPointHidden());
                if (!UserPrefs.getInstance().isAmountPointHidden()) {
                    setBalanceTexts(presenter.totalBalanceText, presenter.availableBalanceText, presenter.unsettledBalanceText);
                    mWalletEyeBt.setSelected(true);
                } else {
                    setBalanceTexts(getString(R.string.wallet_account_hide_txt), getString(R.string.wallet_account_hide_txt), getString(R.string.wallet_account_hide_txt));
                    mWalletEyeBt.setSelected(false);
                }
                break;
            case R.id.wallet_top_right_tv:
                // The expanded header opens the limits screen; otherwise the month picker opens,
                // preset to the current selection when year and month are both positive.
                if (appBarState == AppBarStateListener.State.EXPANDED)
                {
                    AccountLimitActivity.start(getActivity());
                } else {
                    monthPickDialog.show();
                    monthPickDialog.setCanceledOnTouchOutside(true);
                    if (month > 0 && year > 0) {
                        monthPickDialog.setPickedDate(year,month);
                    }
                }
                break;
            case R.id.wallet_fund_tv:
                // Needs account data loaded by onResume and the cash-in permission. An empty
                // account number triggers an open-account request first; otherwise it goes
                // straight to the instructions. The click is logged either way.
                if (presenter.balanceAccount != null && MenuPermissionChecker.PermissionCheckerHolder.instance.checkPermission("200010001")) {
                    if(TextUtils.isEmpty(presenter.balanceAccount.getAccountNo())) {
                        ApiClient.Holder.INSTANCE.apiService.openBalanceAccount(presenter.balanceAccount.getAccountId()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletPresenter.BalanceAccountOpenObserver(presenter));
                    } else {
                        presenter.navigateToCashInInstruction();
                    }
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("Wallet_Click_Fund");
                    
                }
                break;
            case R.id.wallet_withdraw_tv:
                if (presenter.balanceAccount != null && MenuPermissionChecker.PermissionCheckerHolder.instance.checkPermission("200010002")) {
                    // Passes the available balance as a long extra; SINGLE_TOP reuses the deposit
                    // screen if it is already on top.
                    ARouter.getInstance().build("/cashout/deposit").withLong("BalanceAccountAmount",presenter.balanceAccount.getAvailableBalance()).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(presenter.context);
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("Wallet_Click_Withdraw");
                }
                break;
            case R.id.wallet_top_back_bt:
                // In POS mode every activity is finished; otherwise only the host activity is.
                if (PosUtils.isEnable()) {
                    ActivityUtils.finishAllActivities();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.wallet_statement_tv:
                ARouter.getInstance().build("/main/wallet_statement").withInt("extra_data",1).navigation();
            default:
                break;
        }
    }

    /**
     * Used by the eye toggle to switch between real amounts and the hide text.
     */
    public final void setBalanceTexts(String totalBalance,String availableBalance,String unavailableBalance) {
        mWalletTotalBalanceTv.setText(totalBalance);
        mWalletAvailableBalanceTv.setText(availableBalance);
        mWalletUnavailableBalanceTv.setText(unavailableBalance);
    }
}
