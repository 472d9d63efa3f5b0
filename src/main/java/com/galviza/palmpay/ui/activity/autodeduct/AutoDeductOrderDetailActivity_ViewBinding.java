/*
 * ButterKnife binding for AutoDeductOrderDetailActivity. The constructor finds each bound view by
 * id under a source view and stores it in the matching activity field; by default that source is
 * the window's decor view. unbind nulls every field it set and marks the binding as cleared, so a
 * second unbind throws.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

public class AutoDeductOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a cleared binding.
   */
  public AutoDeductOrderDetailActivity target;

  public AutoDeductOrderDetailActivity_ViewBinding(AutoDeductOrderDetailActivity target) {
    // The decor view covers the whole window, so every id must be in the layout set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AutoDeductOrderDetailActivity_ViewBinding(AutoDeductOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not of the given class. The custom row types must match what the layout declares.
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'mDetailTitle'", ModelBillDetailTitle.class);
    target.mItemAmount = Utils.findRequiredViewAsType(source, R.id.itemAmount, "field 'mItemAmount'", ModelBillDetailTextItem1.class);
    target.mItemFee = Utils.findRequiredViewAsType(source, R.id.itemFee, "field 'mItemFee'", ModelBillDetailTextItem1.class);
    target.mItemVAT = Utils.findRequiredViewAsType(source, R.id.itemVAT, "field 'mItemVAT'", ModelBillDetailTextItem1.class);
    target.mItemPointUsed = Utils.findRequiredViewAsType(source, R.id.itemPointUsed, "field 'mItemPointUsed'", ModelBillDetailTextItem1.class);
    target.mItemPointEarned = Utils.findRequiredViewAsType(source, R.id.itemPointEarned, "field 'mItemPointEarned'", ModelBillDetailTextItem1.class);
    target.mItemTotal = Utils.findRequiredViewAsType(source, R.id.itemTotal, "field 'mItemTotal'", ModelBillDetailTextItem1.class);
    target.mItemBillType = Utils.findRequiredViewAsType(source, R.id.itemBillType, "field 'mItemBillType'", ModelTitleContentImg.class);
    target.mItemPaymentMethod = Utils.findRequiredViewAsType(source, R.id.itemPaymentMethod, "field 'mItemPaymentMethod'", ModelTitleContentImg.class);
    target.mTextViewRefNo = Utils.findRequiredViewAsType(source, R.id.textViewRefNo, "field 'mTextViewRefNo'", TextView.class);
    target.mTextViewTransactionDate = Utils.findRequiredViewAsType(source, R.id.textViewTransactionDate, "field 'mTextViewTransactionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoDeductOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above instead
    // of nulling the fields twice.
    this.target = null;

    // Nulling drops the activity's references to its views; any use of these fields after unbind
    // finds null.
    target.mDetailTitle = null;
    target.mItemAmount = null;
    target.mItemFee = null;
    target.mItemVAT = null;
    target.mItemPointUsed = null;
    target.mItemPointEarned = null;
    target.mItemTotal = null;
    target.mItemBillType = null;
    target.mItemPaymentMethod = null;
    target.mTextViewRefNo = null;
    target.mTextViewTransactionDate = null;
  }
}
