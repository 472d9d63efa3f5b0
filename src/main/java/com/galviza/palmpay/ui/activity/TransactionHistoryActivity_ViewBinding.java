/*
 * Assigns TransactionHistoryActivity's tab layout and view pager from its layout and clears both
 * in unbind; a missing or mistyped view throws at bind time, and unbinding twice throws.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which guards against a second call.
   */
  public TransactionHistoryActivity target;

  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
    // Activity form: searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so a failed second unbind never reaches
    // them.
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
