/*
 * Attaches the three views of one country list row to its holder, and releases them again on
 * unbind.
 */
package com.galviza.palmpay.account.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources3.ResourceIds;

public class CountryListActivity$CountryListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public CountryListActivity.CountryListAdapter.ItemViewHolder target;

  public CountryListActivity$CountryListAdapter$ItemViewHolder_ViewBinding(CountryListActivity.CountryListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and the quoted field
    // name appears in the message.
    target.mTextViewLeft = Utils.findRequiredViewAsType(source, ResourceIds.textViewLeft, "field 'mTextViewLeft'", TextView.class);
    target.mTextViewRight = Utils.findRequiredViewAsType(source, ResourceIds.textViewRight, "field 'mTextViewRight'", TextView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, ResourceIds.imageViewIcon, "field 'mImageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryListActivity.CountryListAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row views.
    target.mTextViewLeft = null;
    target.mTextViewRight = null;
    target.mImageViewIcon = null;
  }
}
