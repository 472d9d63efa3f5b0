/*
 * Connects the five view fields of the commission statement row holder to views found by id in the
 * row, and clears them again on request. The constructor does every lookup at once; unbind must
 * come after it and at most once, because the target is dropped on the first call.
 */
package com.galviza.palmpay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class CommissionStatementAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  public CommissionStatementAdapter.ItemViewHolder target;

  public CommissionStatementAdapter$ItemViewHolder_ViewBinding(
      CommissionStatementAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the source view or the view has another
    // type, naming the quoted field in the error.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewState = Utils.findRequiredViewAsType(source, R.id.textViewState, "field 'mTextViewState'", TextView.class);
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.textViewLine1, "field 'mTextViewLine1'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'mTextViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionStatementAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewAmount = null;
    target.mTextViewState = null;
    target.mTextViewLine1 = null;
    target.mTextViewTime = null;
  }
}
