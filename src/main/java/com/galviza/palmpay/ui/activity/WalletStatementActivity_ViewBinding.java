package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

public class WalletStatementActivity_ViewBinding implements Unbinder {
  public WalletStatementActivity target;

  public View view7f0905fc;

  public View view7f09019a;

  public WalletStatementActivity_ViewBinding(WalletStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletStatementActivity_ViewBinding(final WalletStatementActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.a(source, R.id.menu_tv, "field 'mMenuTv' and method 'onViewClick'");
    target.mMenuTv = c_2.a(view, R.id.menu_tv, "field 'mMenuTv'", TextView.class);
    view7f0905fc = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTabLayout = c_2.b(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = c_2.b(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.fragmentContainer = c_2.b(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.viewsContainer = c_2.a(source, R.id.viewsContainer, "field 'viewsContainer'");
    view = c_2.a(source, R.id.back_bt, "method 'onViewClick'");
    view7f09019a = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WalletStatementActivity target = this.target;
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
