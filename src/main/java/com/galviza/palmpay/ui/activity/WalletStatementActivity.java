/*
 * Shows wallet statements for one chosen month, as a single fragment list or as two lists in tabs.
 * setupView first lets ARouter fill flowType. It then puts one fragment in fragmentContainer for
 * type 1 or 2, or builds a two-page ViewPager for any other value. The month label opens
 * MonthPickDialog, and a confirmed change of year or month is sent to the shown fragment, or to
 * each tab fragment, through MonthChangeCallback.
 */
package com.galviza.palmpay.ui.activity;

import app.util.CommonUtils;
import androidx.fragment.app.FragmentTransaction;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base2.BaseActivity;
import app.config.AppConstants;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.ui.callback.MonthChangeCallback;
import com.galviza.palmpay.ui.fragment.AccountFlowListFragment;
import com.galviza.palmpay.ui.fragment.PromoterAccountFlowListFragment;

/**
 * 钱包流水
 */
@Route(path = "/main/wallet_statement")
public class WalletStatementActivity extends BaseActivity implements MonthPickDialog.CallBack {


    @BindView(R.id.menu_tv)
    public TextView mMenuTv;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.fragmentContainer)
    public FrameLayout fragmentContainer;
    @BindView(R.id.viewsContainer)
    public View viewsContainer;
    public TabPagerAdapter pagerAdapter;

    /**
     * Position-to-fragment cache for tab mode, created by the TabPagerAdapter constructor, so it
     * stays null when flowType is 1 or 2.
     */
    public SparseArray<Fragment> fragments;
    public MonthPickDialog monthPickDialog;
    /**
     * Current year and 1-based month; onConfirmClick compares them with the dialog's pick to
     * decide whether fragments are told.
     */
    public int year;
    public int month;
    /**
     * 1 shows only the promoter list, 2 only the account list, and any other value both as tabs;
     * an int field starts at 0 when the extra is absent.
     */
    @Autowired(name = "extra_data")
    public int flowType;

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_statement_activity;
    }

    @Override
    public void initData() {
        // current month (1-based) and current year
        month = CommonUtils.getCurrentMonth()+1;
        year=CommonUtils.getCurrentYear();
        // monthNames is indexed from zero, so month 3 reads monthNames[2].
        mMenuTv.setText(AppConstants.monthNames[month-1]);
    }

   @Override
    public void processLogic() {

   }

    @OnClick({R.id.menu_tv, R.id.back_bt})
    public void onViewClick(View v) {
        if (v.getId() == R.id.back_bt) {
            finish();
        } else {
            monthPickDialog.show();
            monthPickDialog.setCanceledOnTouchOutside(true);
            // The dialog is preselected only when both values are positive, which they are once
            // initData has set them.
            if(month>0&&year>0){
               monthPickDialog.setPickedDate(year,month);
            }
        }
    }

    @Override
    public void onConfirmClick() {
        int pYear=monthPickDialog.getPickYear();
        int pMonth=monthPickDialog.getPickMonth();
        // Fragments are told only about a real change: going from month 3 to 4 in the same year
        // notifies them, picking 3 again does not.
        if (month != pMonth||year!=pYear) {
            // A visible container means single-fragment mode, where the one fragment is found by
            // its container id.
            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                if (fragment instanceof MonthChangeCallback) {
                    ((MonthChangeCallback) fragment).monthChanged(pYear,pMonth);
                }
            } else {
                // Tab mode: the cast requires every cached page to implement MonthChangeCallback,
                // or it throws ClassCastException.
                for (int i = 0; i < fragments.size(); i++) {
                    ((MonthChangeCallback) fragments.get(i)).monthChanged(pYear,pMonth);
                }
            }
            mMenuTv.setText(AppConstants.monthNames[pMonth-1]);
        }
        // Stored even when unchanged, so the dialog's next opening preselects this pick.
        year =pYear;
        month=pMonth;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the callback detached while paused, confirm clicks reach the activity only after
        // onResume sets it again.
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        monthPickDialog.setCallBack(this);
    }

    @Override
    public void onDestroy() {
        // Dismissing before super keeps the dialog's window from outliving the activity.
        if (monthPickDialog != null) {
            monthPickDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setupView() {
        // Injection must come before the flowType branches below, or flowType would still be 0 and
        // tab mode would always be chosen.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initStatusBar(Color.WHITE);
        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);
        // 1: promoter flow only, 2: user flow only, otherwise both as tabs
         if(flowType==1){
            fragmentContainer.setVisibility(View.VISIBLE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction i = supportFragmentManager.beginTransaction();
            i.replace(R.id.fragmentContainer, new PromoterAccountFlowListFragment(), null);
            i.commit();
        }else if(flowType==2){
            fragmentContainer.setVisibility(View.VISIBLE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction i = supportFragmentManager.beginTransaction();
            i.replace(R.id.fragmentContainer, new AccountFlowListFragment(), null);
            i.commit();
        }else{
            viewsContainer.setVisibility(View.VISIBLE);
            // The adapter constructor also creates the fragments cache that onConfirmClick loops
            // over.
            pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
            mViewpager.setAdapter(pagerAdapter);
            mViewpager.setCurrentItem(0);
            // With two pages, a limit of 1 keeps both fragments alive, so both stay cached for
            // month updates.
            mViewpager.setOffscreenPageLimit(1);
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setupWithViewPager(mViewpager);
            for (int i=0;i<mTabLayout.getTabCount();i++){
                mTabLayout.getTabAt(i).setCustomView(R.layout.main_custom_tab_view);
            }
        }
    }


    /**
     * Fixed two-page adapter: position 0 is the promoter list and 1 the account list. Each
     * fragment it returns is recorded in fragments.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments=new SparseArray<>();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.main_palmpartner).toUpperCase();
                case 1:
                    return getString(R.string.main_palmpay).toUpperCase();
                default:
                    return null;
            }
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // A cached fragment is reused, so getItem creates at most one instance per position.
            if(fragments.get(position)!=null){
                return fragments.get(position);
            }
            switch (position) {
                case 0:
                    PromoterAccountFlowListFragment promoterAccountFlowListFragment=new PromoterAccountFlowListFragment();
                    fragments.put(position, promoterAccountFlowListFragment);
                    return promoterAccountFlowListFragment;
                case 1:
                    AccountFlowListFragment accountFlowListFragment=new AccountFlowListFragment();
                    fragments.put(position, accountFlowListFragment);
                    return accountFlowListFragment;
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass can return a fragment it already holds, such as one restored from
            // saved state, without calling getItem. Recording it here keeps the cache matched to
            // what is shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }


    }
}
