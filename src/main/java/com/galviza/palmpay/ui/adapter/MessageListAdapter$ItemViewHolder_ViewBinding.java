/*
 * Connects the message row holder's title, date, amount, divider, two text lines and message views
 * to views found by id, and clears those fields on unbind. All lookups happen in the constructor,
 * and unbind must follow it exactly once.
 */
package com.galviza.palmpay.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class MessageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  public MessageListAdapter.ItemViewHolder target;

  public MessageListAdapter$ItemViewHolder_ViewBinding(MessageListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view or the view is not a
    // TextView, naming the quoted field in the error.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'mTextViewDate'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    // Looked up as a plain View, so no type is checked, only that the id exists.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'mViewLine1'");
    target.mTextViewLine10 = Utils.findRequiredViewAsType(source, R.id.textViewLine10, "field 'mTextViewLine10'", TextView.class);
    target.mTextViewLine11 = Utils.findRequiredViewAsType(source, R.id.textViewLine11, "field 'mTextViewLine11'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'mTextViewMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewDate = null;
    target.mTextViewAmount = null;
    target.mViewLine1 = null;
    target.mTextViewLine10 = null;
    target.mTextViewLine11 = null;
    target.mTextViewMessage = null;
  }
}
