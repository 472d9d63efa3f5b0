/*
 * Fills an ItemViewHolder's five view fields with the views found by id in the row's root view,
 * and sets them back to null on unbind. Each findRequiredViewAsType lookup fails if the id is
 * missing or the view has a different type, and its message names the field.
 */
package com.galviza.palmpay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class TransactionHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public TransactionHistoryAdapter.ItemViewHolder target;

  public TransactionHistoryAdapter$ItemViewHolder_ViewBinding(
      TransactionHistoryAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewState = Utils.findRequiredViewAsType(source, R.id.textViewState, "field 'mTextViewState'", TextView.class);
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.textViewLine1, "field 'mTextViewLine1'", TextView.class);
    target.mTextViewLine2 = Utils.findRequiredViewAsType(source, R.id.textViewLine2, "field 'mTextViewLine2'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryAdapter.ItemViewHolder target = this.target;
    // Unbinding works only once: the first call sets target to null, so any later call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;
    target.mTextViewAmount = null;
    target.mTextViewState = null;
    target.mTextViewLine1 = null;
    target.mTextViewLine2 = null;
  }
}
