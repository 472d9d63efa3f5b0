/*
 * Builds a home screen with two tabs, recent and favorite billers, that swap fragments in one
 * container, plus a business button gated on a status query made with type "2". setupView binds
 * the views and makes the action bar transparent over a header stretched by the status bar.
 * processLogic starts the query, picks the Ghana or tabbed layout and shows the recent fragment.
 * The companion binding class routes tab clicks back into setRecentEnabled, setFavoriteEnabled and
 * showHomeFragment. Both fragments are kept in fields, so each tab reuses one instance.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.res5.DrawableRes;
import app.res5.LayoutRes;
import app.res5.MenuIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import teller.bill.callback.TvHomeBusinessCallback;
import app.teller.ui.fragment.FavoriteBillerFragment;
import app.teller.ui.fragment.RecentBillerFragment;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页
 */
@Route(path = "/quick_teller/tv_home")
public class TvHomeActivity extends BaseActivity {

    @BindView(com.galviza.palmpartner.R.id.viewContainer)
    public RelativeLayout mViewContainer;
    @BindView(com.galviza.palmpartner.R.id.textViewRecent)
    public TextView mTextViewRecent;
    @BindView(com.galviza.palmpartner.R.id.textViewFavorite)
    public TextView mTextViewFavorite;
    @BindView(com.galviza.palmpartner.R.id.textViewTv)
    public TextView mBusinessTv;
    @BindView(com.galviza.palmpartner.R.id.viewRecent)
    public View mViewRecent;
    @BindView(com.galviza.palmpartner.R.id.viewFavorite)
    public View mViewFavorite;
    @BindView(com.galviza.palmpartner.R.id.imageViewRecent)
    public ImageView mImageViewRecent;
    @BindView(com.galviza.palmpartner.R.id.imageViewFavorite)
    public ImageView mImageViewFavorite;

    public RecentBillerFragment homeFragment;
    public FavoriteBillerFragment favoriteFragment;

    public TextView recentTextView;
    public View headerView;

    @Override
    public void setupView() {
        // Binding must come first: every @BindView field, including mViewContainer used below, is
        // null until this runs.
        ButterKnife.bind(this);
        showCustomHomeAsUp(true);
        // These two views have no @BindView, so they are looked up directly; they are used only in
        // the Ghana branch of processLogic.
        recentTextView = findViewById(ViewIds.textViewGhRecent);
        headerView = findViewById(ViewIds.headerView);
        requestLayoutFullScreen();
        setTitle(StringIds.qt_cable_tv);
        initStatusBar(true);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setBackgroundDrawable(null);
        ViewGroup.LayoutParams params = mViewContainer.getLayoutParams();
        // Adds the status bar height minus 24dp to a fixed pixel height; e.g. 200px with a 96px
        // status bar and 24dp = 72px at density 3 gives 224px.
        int totalHeight = params.height + BarUtils.getStatusBarHeight() - SizeUtils.dp2px(24);
        params.height = totalHeight;
        mViewContainer.setLayoutParams(params);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // Android accepts window features only before the content is set, so the overlay is
        // requested here, together with returning the layout id.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return LayoutRes.qt_activity_tv_home;
    }

    @Override
    public void processLogic() {
        // The business button starts disabled, and the query result goes to
        // TvHomeBusinessCallback, which holds this activity.
        mBusinessTv.setEnabled(false);
        ApiClient.Holder.INSTANCE.apiService.queryBusinessStatusByType("2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TvHomeBusinessCallback(this));
        // In Ghana the recent label becomes a disabled heading with no icon or highlight, and the
        // favorite tab and header are hidden; elsewhere recent starts highlighted and favorite
        // does not.
        if (MainApplication.isGhana()) {
            mTextViewRecent.setVisibility(View.VISIBLE);
            mTextViewRecent.setEnabled(false);
            mImageViewRecent.setVisibility(View.GONE);
            mViewRecent.setEnabled(false);
            mViewRecent.setBackground(null);
            mViewFavorite.setVisibility(View.GONE);
            mViewFavorite.setEnabled(false);
            headerView.setVisibility(View.GONE);
            recentTextView.setVisibility(View.VISIBLE);
        } else {
            setRecentEnabled(true);
            setFavoriteEnabled(false);
        }
        showHomeFragment();
    }


    /**
     * Marks the tab as selected or not through its text and icon enabled state and its purple
     * background, without changing the tab view's own enabled state; callers pair it with
     * setRecentEnabled using opposite values, so one tab looks selected.
     */
    public final void setFavoriteEnabled(boolean enabled) {
        mTextViewFavorite.setEnabled(enabled);
        mImageViewFavorite.setEnabled(enabled);
        if (enabled) {
            mViewFavorite.setBackgroundResource(DrawableRes.cv_button_bg_purple_corner);
        } else {
            mViewFavorite.setBackground(null);
        }
    }

    public final void setRecentEnabled(boolean enabled) {
        mTextViewRecent.setEnabled(enabled);
        mImageViewRecent.setEnabled(enabled);
        if (enabled) {
            mViewRecent.setBackgroundResource(DrawableRes.cv_button_bg_purple_corner);
        } else {
            mViewRecent.setBackground(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.qt_menu_home, menu);
        // The history item is inflated but hidden; the binding class's textViewHistory click opens
        // the same record list.
        menu.findItem(ViewIds.menu_history).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        if (item.getItemId() == ViewIds.menu_history) {
            // orderType "02" selects this screen's records; UtilitiesActivity passes "01".
            StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "02");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 展示首页 Fragment
     */
    public final void showHomeFragment() {
        // Created once with "2", the query's type, and re-added on each call; replace removes
        // whatever fragment, such as the favorite one, sits in fragmentContainer.
        if (homeFragment == null) {
            homeFragment = RecentBillerFragment.newInstance("2");
        }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fragmentContainer, homeFragment, null);
        transaction.commit();
    }
}
