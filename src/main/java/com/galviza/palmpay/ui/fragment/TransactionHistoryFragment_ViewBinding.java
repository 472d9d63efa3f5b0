package com.galviza.palmpay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.ViewFinder;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

/**
 * Looks up the fragment's views by id and assigns them to its fields. unbind sets those fields
 * back to null.
 */
public class TransactionHistoryFragment_ViewBinding implements Unbinder {
  public TransactionHistoryFragment target;

  public TransactionHistoryFragment_ViewBinding(TransactionHistoryFragment target, View source) {
    this.target = target;

    target.mMoneyInTextViewSummary = ViewFinder.findViewAsType(source, R.id.money_in_textViewSummary, "field 'mMoneyInTextViewSummary'", TextView.class);
    target.mMoneyOutTextViewSummary = ViewFinder.findViewAsType(source, R.id.money_out_textViewSummary, "field 'mMoneyOutTextViewSummary'", TextView.class);
    target.mMoneyOutImg = ViewFinder.findViewAsType(source, R.id.dca_money_out_img, "field 'mMoneyOutImg'", ImageView.class);
    target.mMoneyInImg = ViewFinder.findViewAsType(source, R.id.dca_money_in_img, "field 'mMoneyInImg'", ImageView.class);
    target.mMonthTv = ViewFinder.findViewAsType(source, R.id.abl_month_tv, "field 'mMonthTv'", TextView.class);
    target.mDateIv = ViewFinder.findViewAsType(source, R.id.dca_date_iv, "field 'mDateIv'", ImageView.class);
    target.mHistoryList = ViewFinder.findViewAsType(source, R.id.billList, "field 'mHistoryList'", SwipeRecyclerView.class);
    // The empty view is found as a plain View because only its children are used.
    target.mEmptyView = ViewFinder.findView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TransactionHistoryFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyInTextViewSummary = null;
    target.mMoneyOutTextViewSummary = null;
    target.mMoneyOutImg = null;
    target.mMoneyInImg = null;
    target.mMonthTv = null;
    target.mDateIv = null;
    target.mHistoryList = null;
    target.mEmptyView = null;
  }
}
