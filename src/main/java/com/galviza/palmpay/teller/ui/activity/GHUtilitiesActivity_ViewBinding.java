/*
 * Wires GHUtilitiesActivity's two click targets. The utilities entry logs a water click event and
 * opens the create-payment-order screen with categoryId "0". The history entry opens the record
 * list with orderType "01", as the activity's menu item does. unbind detaches both listeners and
 * may run only once.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.util.StringBuilderUtils;
import app.analytics.AnalyticsTracker;
import app.res5.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;

public class GHUtilitiesActivity_ViewBinding implements Unbinder {
  public GHUtilitiesActivity target;

  public View utilitiesView;

  public View viewHistory;

  public GHUtilitiesActivity_ViewBinding(GHUtilitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GHUtilitiesActivity_ViewBinding(final GHUtilitiesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, ViewIds.textViewUtilities, "field 'mUtilitiesView' and method 'onImageViewWaterClicked'");
    target.mUtilitiesView = Utils.castView(view, ViewIds.textViewUtilities, "field 'mUtilitiesView'", TextView.class);
    utilitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Utilities_Click_Water");
        // Only categoryId is passed, so the order screen starts with no payment item and loads the
        // list itself.
        ARouter.getInstance().build("/quick_teller/create_payment_order")
            .withString("categoryId", "0")
            .navigation();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.textViewHistory, "method 'onTextViewHistoryClicked'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "01");
      }
    });
  }

  @Override
  public void unbind() {
    GHUtilitiesActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    utilitiesView.setOnClickListener(null);
    utilitiesView = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
