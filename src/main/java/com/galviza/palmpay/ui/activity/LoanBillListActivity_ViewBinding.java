/*
 * Looks up LoanBillListActivity's tab layout and view pager by id, stores them in its fields, and
 * clears them again on unbind; a view that is missing or of the wrong type fails at bind time
 * rather than later.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

public class LoanBillListActivity_ViewBinding implements Unbinder {
  public LoanBillListActivity target;

  @UiThread
  public LoanBillListActivity_ViewBinding(LoanBillListActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanBillListActivity_ViewBinding(LoanBillListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanBillListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
