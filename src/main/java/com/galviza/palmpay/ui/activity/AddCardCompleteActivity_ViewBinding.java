/*
 * Binds AddCardCompleteActivity's three result views and routes clicks on the complete view to
 * onViewClick. unbind clears those fields and detaches the listener. The complete view is held in
 * completeView only so unbind can remove its listener.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class AddCardCompleteActivity_ViewBinding implements Unbinder {
  public AddCardCompleteActivity target;

  public View completeView;

  public AddCardCompleteActivity_ViewBinding(AddCardCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardCompleteActivity_ViewBinding(final AddCardCompleteActivity target, View source) {
    this.target = target;

    target.mResultImg = Utils.findRequiredViewAsType(source, R.id.tf_money_result_img, "field 'mResultImg'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.tf_money_result_tv, "field 'mResultTv'", TextView.class);
    target.mResultDescTv = Utils.findRequiredViewAsType(source, R.id.tf_money_result_desc_tv, "field 'mResultDescTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tf_money_complete, "field 'mCompleteTv' and method 'onViewClick'");
    // castView fails bind if the view is not a Button. The typed result is not kept, and the plain
    // View is stored instead.
    Utils.castView(view, R.id.tf_money_complete, "field 'mCompleteTv'", Button.class);
    completeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap does not navigate home twice.
    this.completeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultImg = null;
    target.mResultTv = null;
    target.mResultDescTv = null;

    // Removing the listener drops its reference to the activity along with the view reference.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
