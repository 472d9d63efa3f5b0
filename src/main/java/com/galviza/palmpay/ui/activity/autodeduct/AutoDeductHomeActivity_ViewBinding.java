/*
 * ButterKnife binding for AutoDeductHomeActivity: it looks up each bound view by id in a source
 * view and assigns it to the activity's fields, and unbind clears those fields again.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class AutoDeductHomeActivity_ViewBinding implements Unbinder {
  public AutoDeductHomeActivity target;

  public AutoDeductHomeActivity_ViewBinding(AutoDeductHomeActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AutoDeductHomeActivity_ViewBinding(AutoDeductHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout change fails at bind time.
    target.mTextViewHeader1 = Utils.findRequiredViewAsType(source, R.id.textViewHeader1, "field 'mTextViewHeader1'", TextView.class);
    target.mList1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'mList1'", RecyclerView.class);
    target.mTextViewHeader2 = Utils.findRequiredViewAsType(source, R.id.textViewHeader2, "field 'mTextViewHeader2'", TextView.class);
    target.mList2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'mList2'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mViewContainer = Utils.findRequiredView(source, R.id.viewContainer, "field 'mViewContainer'");
  }

  @Override
  public void unbind() {
    AutoDeductHomeActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader1 = null;
    target.mList1 = null;
    target.mTextViewHeader2 = null;
    target.mList2 = null;
    target.mEmptyView = null;
    target.mViewContainer = null;
  }
}
