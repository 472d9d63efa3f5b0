/*
 * Looks up the activity's views by id and stores them in its fields. It routes clicks on the month
 * label and the back button to onViewClick through debouncing listeners, and unbind undoes each
 * step.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

public class WalletStatementActivity_ViewBinding implements Unbinder {
  public WalletStatementActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  public View view7f0905fc;

  public View view7f09019a;

  public WalletStatementActivity_ViewBinding(WalletStatementActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WalletStatementActivity_ViewBinding(final WalletStatementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field.
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'mMenuTv' and method 'onViewClick'");
    target.mMenuTv = Utils.castView(view, R.id.menu_tv, "field 'mMenuTv'", TextView.class);
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    // No cast is needed because the field is a plain View.
    target.viewsContainer = Utils.findRequiredView(source, R.id.viewsContainer, "field 'viewsContainer'");
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onViewClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WalletStatementActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuTv = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.fragmentContainer = null;
    target.viewsContainer = null;

    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
