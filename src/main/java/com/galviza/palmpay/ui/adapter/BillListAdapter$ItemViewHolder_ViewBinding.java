/*
 * Fills the four view fields of a BillListAdapter.ItemViewHolder from a row view using
 * ButterKnife's findRequiredViewAsType, which fails with the quoted field name if an id is missing
 * or of another type. unbind clears those fields again.
 */
package com.galviza.palmpay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class BillListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public BillListAdapter.ItemViewHolder target;

  public BillListAdapter$ItemViewHolder_ViewBinding(BillListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    // The state view is required but not kept
    TextView stateView = Utils.findRequiredViewAsType(source, R.id.textViewState, "field 'mTextViewState'", TextView.class);
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.textViewLine1, "field 'mTextViewLine1'", TextView.class);
    target.mTextViewLine2 = Utils.findRequiredViewAsType(source, R.id.textViewLine2, "field 'mTextViewLine2'", TextView.class);
  }

  @Override
  public void unbind() {
    BillListAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The state view is not cleared here because it was never stored on the holder.
    target.mImageViewAvatar = null;
    target.mTextViewAmount = null;
    target.mTextViewLine1 = null;
    target.mTextViewLine2 = null;
  }
}
