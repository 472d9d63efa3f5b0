/*
 * Shows the user's wallet balances as swipeable cards, and below them a two-tab pager of
 * commission and points statements with a month picker. setupView binds the views, builds the
 * statement tabs, popup menu, app-bar and tab listeners, and creates the month dialog; onResume
 * and onPause use that dialog, so setupView must run before them. On each resume, cached account
 * info and then a network request are fed to an AllAccountInfoObserver built with the presenter.
 * showAllAccountInfo, the view-contract callback for account data, builds the cards on the first
 * usable response and afterwards only rebinds data. A confirmed month goes to the cached statement
 * fragments through MonthChangeCallback.
 */
package com.galviza.palmpay.ui.activity;

import app.coupon.history.AllAccountInfoObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.analytics.AnalyticsTracker;
import app.analytics.DiskCache;
import app.analytics.CacheWriter;
import app.autotrack.AutoTrackEvents;
import app.ui.appbar.AppBarStateListener;
import app.merchant.WalletPageChangeListener;
import app.coupon.history.WalletInfoPresenter;
import app.wallet.popup.WalletPopupWindow;
import viewpager.transform.ScalePageTransformer;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.ui.callback.MonthChangeCallback;
import com.galviza.palmpay.ui.fragment.CommissionStatementFragment;
import com.galviza.palmpay.ui.fragment.PointStatementFragment;
import com.galviza.palmpay.ui.mvp.contract.WalletInfoContract$IView;
import com.galviza.palmpay.ui.view.MerchantWalletView;
import com.galviza.palmpay.ui.view.PalmPayWalletView;
import com.galviza.palmpay.ui.view.PalmPromoterWalletView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

/**
 * Serves as the month dialog's callback and as the wallet-info view. It calls window and
 * action-bar APIs such as getWindow, setSupportActionBar and getSupportFragmentManager directly on
 * itself, so the base type must supply them.
 */
public class WalletBalancePointInfoActivity extends BasePresenterDialogFragment implements MonthPickDialog.CallBack, WalletInfoContract$IView {
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.menu_tv)
    public TextView mMenuTv;

    @BindView(R.id.add_iv)
    public ImageView mAddIv;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    @BindView(R.id.back_bt)
    public ImageButton mBackBtn;

    @BindView(R.id.wallet_viewpager)
    public ViewPager walletViewPager;

    @BindView(R.id.indicator_view)
    public LinearLayout indicatorView;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewHolder)
    public View viewHolder;
    @BindView(R.id.commission_point_viewpager)
    public ViewPager commissionPointViewPager;

    /**
     * Dim overlay, inflated lazily by setMaskVisible and attached to the window's decor view while
     * the popup menu is open.
     */
    public View maskView;
    public WalletPopupWindow popupMenu;

    /**
     * Cards for the wallet pager. The list is empty until the first successful response; after
     * that, index 0 is the promoter card and index 1, present only for merchants, is the merchant
     * card.
     */
    public List<View> walletViews;
    public WalletPagerAdapter walletAdapter;
    public StatementPagerAdapter statementAdapter;

    /**
     * Statement fragments keyed by tab position (0 commission, 1 points). The
     * StatementPagerAdapter constructor creates it, getItem fills it, and onConfirmClick walks it
     * to broadcast month changes.
     */
    public SparseArray<Fragment> fragmentCache;
    public Unbinder unbinder;
    public MonthPickDialog monthPickDialog;
    /**
     * Last confirmed month, 1-based, used as monthNames[currentMonth - 1]; it is paired with
     * currentYear.
     */
    public int currentMonth;
    public int currentYear;

    /**
     * Static bridge to setIndicatorSelected for callers that hold only the activity reference.
     */
    public static void selectIndicator(WalletBalancePointInfoActivity activity, int position) {
        activity.setIndicatorSelected(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_info_activity;
    }
    @Override
    public void initData() {
        // Adding 1 matches the currentMonth - 1 index into monthNames used elsewhere: a raw value
        // of 0 becomes 1 and selects monthNames[0].
        currentMonth = CommonUtils.getCurrentMonth() + 1;
        currentYear = CommonUtils.getCurrentYear();
    }

    @Override
    public void onConfirmClick() {
        // Fragments are notified and the label changes only when the year or month differs from
        // the stored pair, so confirming the same month again has no visible effect. For example,
        // stored month 5 and picked month 6 in the same year sends monthChanged(year, 6) to each
        // cached fragment and shows monthNames[5].
        int pickYear = monthPickDialog.getPickYear();
        int pickMonth = monthPickDialog.getPickMonth();
        if (currentMonth != pickMonth || currentYear != pickYear) {
            // The loop index is used as the SparseArray key, which lines up because the adapter
            // stores fragments under keys 0 and 1. Every cached fragment must implement
            // MonthChangeCallback for the cast to hold.
            for (int i = 0; i < fragmentCache.size(); i++) {
                MonthChangeCallback changeCallback = (MonthChangeCallback) fragmentCache.get(i);
                changeCallback.monthChanged(pickYear, pickMonth);
            }
            mMenuTv.setText(AppConstants.monthNames[pickMonth - 1]);
        }
        // The stored pair is overwritten even when unchanged, so it always equals what the dialog
        // last returned.
        currentYear = pickYear;
        currentMonth = pickMonth;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in setupView, so the check covers destruction before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, confirmations cannot reach this screen; onResume attaches the callback
        // again.
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches account info. concat subscribes to the network request only after
        // the cache source completes, so whatever the cache emits reaches the observer before the
        // fresh result.
        WalletInfoPresenter walletInfoPresenter = (WalletInfoPresenter) presenter;
        // 先读缓存，再请求网络并写入缓存
        String cacheKey = DiskCache.buildKey(UserPrefs.getInstance().getMemberId() + "allAccountInfo");
        // The same cacheKey goes to both the reader and CacheWriter; changing one without the
        // other breaks the round trip between them.
        Observable observable = ApiClient.Holder.INSTANCE.apiService.queryPromoterAccountInfo()
                .compose(new CacheWriter(cacheKey));
        // The work runs on the io scheduler, and results are delivered on the Android main thread.
        Observable.concat(CommonUtils.readCacheAsync(cacheKey, AllAccountInfoResp.class), observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllAccountInfoObserver(walletInfoPresenter));
        monthPickDialog.setCallBack(this);
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void setupView() {
        // Binding must come first because every later step here uses the bound views; the Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // The status bar starts transparent with light mode off, matching the expanded app-bar
        // styling that onExpanded restores.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);

        setSupportActionBar(toolbar);
        mBackBtn.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            onBackPressed();
        });
        //第一个tabLayout
        statementAdapter = new StatementPagerAdapter(getSupportFragmentManager());
        commissionPointViewPager.setAdapter(statementAdapter);
        tabLayout.setupWithViewPager(commissionPointViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Custom tab views can be applied only after setupWithViewPager, since that call creates
        // the tabs this loop walks.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.main_custom_tab_view);
        }
        // The popup is created eagerly; the click handler recreates it only if the field has been
        // cleared. Dismissing it always removes the mask.
        popupMenu = new WalletPopupWindow(this);
        popupMenu.setOnDismissListener(() -> {
            setMaskVisible(false);
        });
        mAddIv.setOnClickListener((v) -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (popupMenu == null) {
                popupMenu = new WalletPopupWindow(this);
            }
            // The mask is attached before the popup shows, so the screen behind it is dimmed.
            setMaskVisible(true);
            popupMenu.showAsDropDown(mAddIv);
        });
        // Collapsing and expanding swap the toolbar between two modes. Collapsed shows the month
        // label with a drop-down arrow, grey and purple icons and a light status bar. Expanded
        // hides the label, shows the white add button and turns light mode off.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onIdle(AppBarLayout appBarLayout) {

            }

            @Override
            public void onCollapsed(AppBarLayout appBarLayout) {
                mMenuTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cv_arrow_drop_down, 0);
                mMenuTv.setCompoundDrawablePadding(SizeUtils.dp2px(5));
                mMenuTv.setTextColor(ContextCompat.getColor(WalletBalancePointInfoActivity.this, R.color.base_gray_1_color));
                // The label shows the stored month, so currentMonth 3 shows monthNames[2].
                mMenuTv.setText(AppConstants.monthNames[currentMonth - 1]);
                mMenuTv.setOnClickListener((View view) -> {
                    AutoTrackEvents.trackViewOnClick(view);
                    monthPickDialog.show();
                    monthPickDialog.setCanceledOnTouchOutside(true);
                    // The dialog is preset only when both values are positive, so it opens on the
                    // stored month and year.
                    if (currentMonth > 0 && currentYear > 0) {
                        monthPickDialog.setPickedDate(currentYear, currentMonth);
                    }
                });
                mAddIv.setVisibility(View.GONE);
                mMenuTv.setVisibility(View.VISIBLE);

                mAddIv.setImageResource(R.drawable.icon_add_purple);
                mBackBtn.setImageResource(R.drawable.cv_arrow_back_purple);
                mTitleTv.setTextColor(ContextCompat.getColor(WalletBalancePointInfoActivity.this, R.color.base_gray_1_color));
                BarUtils.setStatusBarLightMode(WalletBalancePointInfoActivity.this, true);
            }

            @Override
            public void onExpanded(AppBarLayout appBarLayout) {
                mMenuTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mMenuTv.setCompoundDrawablePadding(0);
                mMenuTv.setTextColor(ContextCompat.getColor(WalletBalancePointInfoActivity.this, R.color.md_white_1000));
                mMenuTv.setText(R.string.main_statement);
                mMenuTv.setOnClickListener((View view) -> {
                    AutoTrackEvents.trackViewOnClick(view);
                    ARouter.getInstance().build("/main/wallet_statement").navigation(WalletBalancePointInfoActivity.this);
                });
                mAddIv.setVisibility(View.VISIBLE);
                mMenuTv.setVisibility(View.GONE);
                mAddIv.setImageResource(R.drawable.cv_add_white_icon);
                mBackBtn.setImageResource(R.drawable.arrow_back_white);
                mTitleTv.setTextColor(ContextCompat.getColor(WalletBalancePointInfoActivity.this, R.color.md_white_1000));
                BarUtils.setStatusBarLightMode(WalletBalancePointInfoActivity.this, false);
            }

            @Override
            public void onScrolled(AppBarLayout appBarLayout, float verticalOffset) {
            }
        });
        commissionPointViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, because StatementPagerAdapter.getCount returns 2;
                // each selection logs a click event for the chosen tab.
                if (position == 0) {
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Wallet_Click_COMMISSION");
                } else if (position == 1) {
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Wallet_Click_OALMPOINTS");
                }
            }
        });

        // One dialog instance is shared by the collapsed label's click handler, onConfirmClick,
        // onResume and onPause.
        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);
    }

    //获取用户余额账户信息
    @Override
    public void showAllAccountInfo(AllAccountInfoResp resp) {
        // A failed response only shows its message, and a successful one with null data is
        // ignored. On the first usable response walletViews is empty, so the cards, eye toggles,
        // indicator dots and adapter are built. Later responses, such as the network result after
        // the cached one or data from a later resume, only rebind data into the existing cards.
        if (resp.isSuccess()) {
            if (resp.getData() == null) {
                return;
            }
            if (walletViews == null) {
                walletViews = new ArrayList<>();
            }
            if (walletAdapter == null) {
                walletAdapter = new WalletPagerAdapter();
            }
            if (walletViews.isEmpty()) {
                // Three cards are built from the same data, but only the promoter card and, for
                // merchants, the merchant card are added to the pager.
                PalmPromoterWalletView promoterWalletView = PalmPromoterWalletView.create(this, resp.getData());
                PalmPayWalletView walletView = PalmPayWalletView.create(this, resp.getData());
                MerchantWalletView merchantWalletView =  MerchantWalletView.create(this, resp.getData());

                //这里的三个view要针对其他view同时设置setEyeClickListener
                promoterWalletView.setEyeClickListener((v) -> {
                    // The toggle reads the stored flag, flips it and pushes the new state to all
                    // three cards, so they agree whichever card was tapped. For example, stored
                    // hidden=false becomes true and every card hides its amounts.
                    boolean amountPointHidden = UserPrefs.getInstance().isAmountPointHidden();
                    //记录 Balance 界面状态
                    UserPrefs.getInstance().setAmountPointHidden(!amountPointHidden);
                    promoterWalletView.setBalanceVisible(!UserPrefs.getInstance().isAmountPointHidden());
                    walletView.updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
                    merchantWalletView.updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
                });
                walletView.setEyeClickListener((v) -> {
                    boolean amountPointHidden = UserPrefs.getInstance().isAmountPointHidden();
                    //记录 Balance 界面状态
                    UserPrefs.getInstance().setAmountPointHidden(!amountPointHidden);
                    promoterWalletView.setBalanceVisible(!UserPrefs.getInstance().isAmountPointHidden());
                    walletView.updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
                    merchantWalletView.updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
                });
                merchantWalletView.setEyeClickListener((v) -> {
                    boolean amountPointHidden = UserPrefs.getInstance().isAmountPointHidden();
                    //记录 Balance 界面状态
                    UserPrefs.getInstance().setAmountPointHidden(!amountPointHidden);
                    promoterWalletView.setBalanceVisible(!UserPrefs.getInstance().isAmountPointHidden());
                    walletView.updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
                    merchantWalletView.updateBalanceVisibility(!UserPrefs.getInstance().isAmountPointHidden());
                });

                walletViews.add(promoterWalletView);  //钱包余额

                // The merchant card is added second, so index 1 means merchant; the rebind branch
                // below casts walletViews.get(1) on that basis.
                if(MainApplication.getInstance().getCurrentUser().isMerchant()){
                    walletViews.add(merchantWalletView);   //商户钱包余额
                }

                //给ViewPager的指定具体的PagerTransformer来设置ViewPager的Page如何“翻动”，
                //第一个属性的含义：子View是否依据viewpager.setChildrenDrawingOrderEnabled设置的绘制顺序来绘制
                walletViewPager.setPageTransformer(false, new ScalePageTransformer());
                walletViewPager.addOnPageChangeListener(new WalletPageChangeListener(this));
                // One dot per card: one for non-merchants, two for merchants. Clearing the layout
                // first keeps dots from piling up.
                int size = walletViews.size();
                indicatorView.removeAllViews();
                for (int i = 0; i < size; i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp3);
                    layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp3);
                    imageView.setImageResource(R.drawable.cv_indicator_selector_bg);
                    indicatorView.addView(imageView, layoutParams);
                }
                // The adapter is attached only after walletViews is filled, since getCount reads
                // its size; the first page and its dot are then selected explicitly.
                walletViewPager.setAdapter(walletAdapter);
                walletViewPager.setCurrentItem(0);
                setIndicatorSelected(0);
            } else {
                // Rebinding relies on the insertion order above: promoter card at 0 and, when
                // present, merchant card at 1.
                PalmPromoterWalletView promoterWalletView = (PalmPromoterWalletView) walletViews.get(0);
                promoterWalletView.bindAccountInfo(resp.getData());
                if (walletViews.size() > 1) {
                    MerchantWalletView walletView = (MerchantWalletView) walletViews.get(1);
                    walletView.bindAccountInfo(resp.getData());
                }
            }
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    public final void setIndicatorSelected(int index) {
        // Only the dot at index is marked selected and every other dot is cleared; an index past
        // the last dot leaves none selected.
        for (int i = 0; i < indicatorView.getChildCount(); i++) {
            View child = indicatorView.getChildAt(i);
            child.setSelected(index == i);
        }
    }

    public final void setMaskVisible(boolean visible) {
        // The mask is inflated once and reused. It is not added again while it already has a
        // parent, so repeated show calls attach it only once; hiding removes it from the decor
        // view.
        if (maskView == null) {
            maskView = LayoutInflater.from(this).inflate(R.layout.cv_black_mask, null);
        }
        if (visible && maskView.getParent() == null) {
            ((FrameLayout) getWindow().getDecorView()).addView(maskView);
        } else if (!visible) {
            ((FrameLayout) getWindow().getDecorView()).removeView(maskView);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new WalletInfoPresenter();
    }

    /**
     * Serves the prebuilt cards straight from walletViews. instantiateItem adds the stored view
     * and returns it as its own key, and destroyItem removes it, so views are never recreated.
     * getCount reads walletViews.size(), so the list must exist before the pager queries it.
     */
    public class WalletPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return walletViews.size();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = walletViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(walletViews.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Fixed two-page adapter. getItem returns the cached fragment when there is one and otherwise
     * creates and caches it, which is how onConfirmClick can reach the fragments.
     */
    public class StatementPagerAdapter extends FragmentPagerAdapter {

        public StatementPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Each construction replaces the shared fragmentCache, so a second adapter would drop
            // references to the first one's fragments.
            fragmentCache = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {

            if (fragmentCache.get(position) != null) {
                return fragmentCache.get(position);
            }
            // Any position other than 0 yields the points fragment.
            if (position == 0) {
                CommissionStatementFragment commissionStatementFragment = new CommissionStatementFragment();
                fragmentCache.put(position, commissionStatementFragment);
                return commissionStatementFragment;
            } else {
                PointStatementFragment pointStatementFragment = new PointStatementFragment();
                fragmentCache.put(position, pointStatementFragment);
                return pointStatementFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased string resources: position 0 gives commission, and any other
            // position gives points.
            if (position == 0) {
                return getString(R.string.main_commission).toUpperCase();
            } else {
                return getString(R.string.main_palmpoints).toUpperCase();
            }
        }
    }

}
