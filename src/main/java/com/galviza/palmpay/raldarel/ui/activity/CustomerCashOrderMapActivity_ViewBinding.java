/*
 * Wires the map activity's views from a root view: the map container and title bar go into fields
 * on the activity, and the back icon gets a debounced listener that calls onViewClick. The
 * constructor does every lookup at once, and unbind clears those fields and the listener and may
 * run only once per binding.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res3.ViewIds;

public class CustomerCashOrderMapActivity_ViewBinding implements Unbinder {
  public CustomerCashOrderMapActivity target;

  public View backView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public CustomerCashOrderMapActivity_ViewBinding(CustomerCashOrderMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCashOrderMapActivity_ViewBinding(final CustomerCashOrderMapActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, ViewIds.map_content, "field 'mMapView'", ViewGroup.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, ViewIds.title_view, "field 'mTitleView'", ViewGroup.class);
    view = Utils.findRequiredView(source, ViewIds.back_iv, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }

    });
  }

  @Override
  public void unbind() {
    CustomerCashOrderMapActivity target = this.target;
    // The first unbind nulls target, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTitleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
