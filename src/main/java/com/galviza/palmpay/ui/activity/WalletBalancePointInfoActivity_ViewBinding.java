/*
 * Fills the activity's annotated view fields from the inflated layout and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view. Each lookup is
 * required and, except for viewHolder, checked against its class, so a missing id or mismatched
 * type fails at bind time rather than later. unbind works once, and a second call throws.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

public class WalletBalancePointInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    public WalletBalancePointInfoActivity target;

    public WalletBalancePointInfoActivity_ViewBinding(WalletBalancePointInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletBalancePointInfoActivity_ViewBinding(WalletBalancePointInfoActivity target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mMenuTv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'mMenuTv'", TextView.class);
        target.mAddIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'mAddIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'mBackBtn'", ImageButton.class);
        target.walletViewPager = Utils.findRequiredViewAsType(source, R.id.wallet_viewpager, "field 'walletViewPager'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // viewHolder is looked up as a plain View, so its type is not checked.
        target.viewHolder = Utils.findRequiredView(source, R.id.viewHolder, "field 'viewHolder'");
        target.commissionPointViewPager = Utils.findRequiredViewAsType(source, R.id.commission_point_viewpager, "field 'commissionPointViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WalletBalancePointInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated unbind hits the exception
        // above instead of passing silently.
        this.target = null;

        target.mAppBarLayout = null;
        target.toolbar = null;
        target.mMenuTv = null;
        target.mAddIv = null;
        target.mTitleTv = null;
        target.mBackBtn = null;
        target.walletViewPager = null;
        target.indicatorView = null;
        target.tabLayout = null;
        target.viewHolder = null;
        target.commissionPointViewPager = null;
    }
}
