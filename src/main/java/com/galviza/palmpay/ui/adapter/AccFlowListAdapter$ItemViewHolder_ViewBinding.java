/*
 * Fills the public view fields of an AccFlowListAdapter.ItemViewHolder from a row view, and clears
 * them again in unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails
 * with the quoted field name if the id is missing or the view has another type.
 */
package com.galviza.palmpay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class AccFlowListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public AccFlowListAdapter.ItemViewHolder target;

  public AccFlowListAdapter$ItemViewHolder_ViewBinding(AccFlowListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewBalanceAmount = Utils.findRequiredViewAsType(source, R.id.textViewBanlanceAmount, "field 'mTextViewBalanceAmount'", TextView.class);
    // The state view is required but not kept
    TextView stateView = Utils.findRequiredViewAsType(source, R.id.textViewState, "field 'mTextViewState'", TextView.class);
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.textViewLine1, "field 'mTextViewLine1'", TextView.class);
    target.mTextViewLine2 = Utils.findRequiredViewAsType(source, R.id.textViewLine2, "field 'mTextViewLine2'", TextView.class);
  }

  @Override
  public void unbind() {
    AccFlowListAdapter.ItemViewHolder target = this.target;
    // unbind works only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five stored fields are cleared, because the state view was never assigned to the
    // holder.
    target.mImageViewAvatar = null;
    target.mTextViewAmount = null;
    target.mTextViewBalanceAmount = null;
    target.mTextViewLine1 = null;
    target.mTextViewLine2 = null;
  }
}
