/*
 * Connects the points row holder's icon, amount, balance, first line and time fields to views by
 * id, and clears them on unbind, which may run only once.
 */
package com.galviza.palmpay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class PointStatementAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeated unbind throws.
   */
  public PointStatementAdapter.ItemViewHolder target;

  public PointStatementAdapter$ItemViewHolder_ViewBinding(PointStatementAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws at once when a required id is missing or the view has another type.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    // The balance field is filled from the view with id textViewState, the slot where the
    // commission list shows its status text in the shared layout.
    target.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewState, "field 'mTextViewBalance'", TextView.class);
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.textViewLine1, "field 'mTextViewLine1'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'mTextViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PointStatementAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewAmount = null;
    target.mTextViewBalance = null;
    target.mTextViewLine1 = null;
    target.mTextViewTime = null;
  }
}
