/*
 * Binds the biller row's text view to ItemViewHolder.mTextViewText and fails at construction if
 * the row layout lacks that view. unbind clears both the field and the target.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.app.teller.R;

public class PickBillerActivity$BillerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PickBillerActivity.BillerListAdapter.ItemViewHolder target;

  public PickBillerActivity$BillerListAdapter$ItemViewHolder_ViewBinding(
      PickBillerActivity.BillerListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTextViewText = Utils.findRequiredViewAsType(source, R.id.textViewText, "field 'mTextViewText'", TextView.class);
  }

  @Override
  public void unbind() {
    PickBillerActivity.BillerListAdapter.ItemViewHolder target = this.target;
    // A repeated unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewText = null;
  }
}
