/*
 * Binds the loan statement fragment's bill list and empty view from a given root view, and unbind
 * releases both references; a missing required view id makes the ButterKnife lookup throw.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class LoanStatementFragment_ViewBinding implements Unbinder {
  public LoanStatementFragment target;

  public LoanStatementFragment_ViewBinding(LoanStatementFragment target, View source) {
    this.target = target;

    target.mBillList = Utils.findRequiredViewAsType(source, R.id.billList, "field 'mBillList'", SwipeRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    LoanStatementFragment target = this.target;
    // Setting target to null on the first unbind makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillList = null;
    target.mEmptyView = null;
  }
}
