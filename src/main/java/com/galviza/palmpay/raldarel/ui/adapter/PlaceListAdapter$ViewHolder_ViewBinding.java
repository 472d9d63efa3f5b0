/*
 * Binds the two text views of a PlaceListAdapter.ViewHolder from its item view and clears them
 * again on unbind.
 */
package com.galviza.palmpay.raldarel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res3.ViewIds;

public class PlaceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PlaceListAdapter.ViewHolder target;

  public PlaceListAdapter$ViewHolder_ViewBinding(PlaceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the item layout or names a view that
    // is not a TextView.
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, ViewIds.textViewLine1, "field 'mTextViewLine1'", TextView.class);
    target.mTextViewLine2 = Utils.findRequiredViewAsType(source, ViewIds.textViewLine2, "field 'mTextViewLine2'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLine1 = null;
    target.mTextViewLine2 = null;
  }
}
