/*
 * Binds RewardsPointsHistoryActivity to its layout. The list, title and dash view are looked up
 * under a root view and stored on the activity, and the back button forwards clicks to onBackClick
 * through a debouncing listener. unbind nulls those fields and detaches the listener, and it
 * throws if called a second time.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class RewardsPointsHistoryActivity_ViewBinding implements Unbinder {
  public RewardsPointsHistoryActivity target;

  public View view7f09019a;

  public RewardsPointsHistoryActivity_ViewBinding(RewardsPointsHistoryActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public RewardsPointsHistoryActivity_ViewBinding(final RewardsPointsHistoryActivity target,
      View source) {
    this.target = target;

    target.mRewardsPointsRv = Utils.findRequiredViewAsType(source, R.id.rewards_points_history, "field 'mRewardsPointsRv'", SwipeRecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDashView = Utils.findRequiredView(source, R.id.dash_view, "field 'mDashView'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onBackClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardsPointsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardsPointsRv = null;
    target.mTitleTv = null;
    target.mDashView = null;

    // Detaching the listener drops the reference to the activity that the back button holds
    // through it.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
