/*
 * Connects the loan row holder's avatar, amount, two text lines and balance views to views found
 * by id, and clears those fields on unbind. Binding also requires a textViewState view of type
 * TextView to exist in the layout, or the constructor throws. All lookups run in the constructor,
 * and unbind may follow only once.
 */
package com.galviza.palmpay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class LoanBillListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a second call finds null and throws.
   */
  public LoanBillListAdapter.ItemViewHolder target;

  public LoanBillListAdapter$ItemViewHolder_ViewBinding(LoanBillListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    TextView view = Utils.findRequiredViewAsType(source, R.id.textViewState, "field 'mTextViewState'", TextView.class);
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.textViewLine1, "field 'mTextViewLine1'", TextView.class);
    target.mTextViewLine2 = Utils.findRequiredViewAsType(source, R.id.textViewLine2, "field 'mTextViewLine2'", TextView.class);
    // The field name keeps its own spelling while the id is textViewBalanceAmount. Renaming the
    // field means changing this class and the holder's annotation together.
    target.textViewBanlanceAmount = Utils.findRequiredViewAsType(source, R.id.textViewBalanceAmount, "field 'textViewBanlanceAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanBillListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;
    target.mTextViewAmount = null;
    target.mTextViewLine1 = null;
    target.mTextViewLine2 = null;
    target.textViewBanlanceAmount = null;
  }
}
