/*
 * ButterKnife-style binder for the betting home screen. The one-argument constructor searches the
 * window's decor view for textViewHistory, which must exist, and gives it a debounced click
 * listener that opens the record list with orderType "06". unbind clears the target, the listener
 * and the view reference, and throws IllegalStateException on a second call.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.StringBuilderUtils;
import app.main.modules.teller.R;

public class BettingHomeActivity_ViewBinding implements Unbinder {
  public BettingHomeActivity target;

  public View historyView;

  public BettingHomeActivity_ViewBinding(BettingHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BettingHomeActivity_ViewBinding(final BettingHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewHistory, "method 'onTextViewHistoryClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        StringBuilderUtils.navigateWithParam("/quick_teller/record_list","orderType","06");
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    historyView.setOnClickListener(null);
    historyView = null;
  }
}
