/*
 * Connects the fragment's annotated view fields to views in a layout, and later clears them. The
 * constructor looks up each id in the source view and assigns the typed result to the target's
 * field. Utils.findRequiredViewAsType fails when an id is missing or has the wrong type; the
 * message string names the field. unbind nulls the same eight fields and drops the target, so it
 * can succeed only once.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
  public TransactionHistoryFragment target;

  /**
   * Fills the fields in order from the given source view. The fragment keeps the returned Unbinder
   * and calls it in onDestroyView.
   */
  public TransactionHistoryFragment_ViewBinding(TransactionHistoryFragment target, View source) {
    this.target = target;

    target.mMoneyInTextViewSummary = Utils.findRequiredViewAsType(source, R.id.money_in_textViewSummary, "field 'mMoneyInTextViewSummary'", TextView.class);
    target.mMoneyOutTextViewSummary = Utils.findRequiredViewAsType(source, R.id.money_out_textViewSummary, "field 'mMoneyOutTextViewSummary'", TextView.class);
    target.mMoneyOutImg = Utils.findRequiredViewAsType(source, R.id.dca_money_out_img, "field 'mMoneyOutImg'", ImageView.class);
    target.mMoneyInImg = Utils.findRequiredViewAsType(source, R.id.dca_money_in_img, "field 'mMoneyInImg'", ImageView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.abl_month_tv, "field 'mMonthTv'", TextView.class);
    target.mDateIv = Utils.findRequiredViewAsType(source, R.id.dca_date_iv, "field 'mDateIv'", ImageView.class);
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.billList, "field 'mHistoryList'", SwipeRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TransactionHistoryFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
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
