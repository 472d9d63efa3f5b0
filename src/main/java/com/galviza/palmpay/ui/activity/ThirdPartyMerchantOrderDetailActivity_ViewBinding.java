/*
 * Sets the activity's thirteen view fields by looking up each id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root,
 * so the activity's content view has to be in place first. Each instance can be unbound only once,
 * because unbind clears target and rejects any later call.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

public class ThirdPartyMerchantOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; clearing it is how unbind detects a repeated call.
   */
  public ThirdPartyMerchantOrderDetailActivity target;

  public ThirdPartyMerchantOrderDetailActivity_ViewBinding(
      ThirdPartyMerchantOrderDetailActivity target) {
    // Delegates with the decor view as the root, so the ids are searched across the whole window
    // rather than within one subtree.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartyMerchantOrderDetailActivity_ViewBinding(
      ThirdPartyMerchantOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, and the
    // quoted field description appears in that error message.
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'mDetailTitle'", ModelBillDetailTitle.class);
    target.mItemAmount = Utils.findRequiredViewAsType(source, R.id.itemAmount, "field 'mItemAmount'", ModelBillDetailTextItem1.class);
    target.mItemFee = Utils.findRequiredViewAsType(source, R.id.itemFee, "field 'mItemFee'", ModelBillDetailTextItem1.class);
    target.mItemVAT = Utils.findRequiredViewAsType(source, R.id.itemVAT, "field 'mItemVAT'", ModelBillDetailTextItem1.class);
    target.mItemPointUsed = Utils.findRequiredViewAsType(source, R.id.itemPointUsed, "field 'mItemPointUsed'", ModelBillDetailTextItem1.class);
    target.mItemPointEarned = Utils.findRequiredViewAsType(source, R.id.itemPointEarned, "field 'mItemPointEarned'", ModelBillDetailTextItem1.class);
    target.mItemTotal = Utils.findRequiredViewAsType(source, R.id.itemTotal, "field 'mItemTotal'", ModelBillDetailTextItem1.class);
    target.mItemRefund = Utils.findRequiredViewAsType(source, R.id.itemRefund, "field 'mItemRefund'", ModelTitleContentImg.class);
    target.mItemBillType = Utils.findRequiredViewAsType(source, R.id.itemBillType, "field 'mItemBillType'", ModelTitleContentImg.class);
    target.mItemPaymentMethod = Utils.findRequiredViewAsType(source, R.id.itemPaymentMethod, "field 'mItemPaymentMethod'", ModelTitleContentImg.class);
    target.mTextViewRefNo = Utils.findRequiredViewAsType(source, R.id.textViewRefNo, "field 'mTextViewRefNo'", TextView.class);
    target.mTextViewPostDate = Utils.findRequiredViewAsType(source, R.id.textViewPostDate, "field 'mTextViewPostDate'", TextView.class);
    target.mTextViewTransactionDate = Utils.findRequiredViewAsType(source, R.id.textViewTransactionDate, "field 'mTextViewTransactionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyMerchantOrderDetailActivity target = this.target;
    // A second unbind stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so the activity
    // must not use these fields after unbind.
    target.mDetailTitle = null;
    target.mItemAmount = null;
    target.mItemFee = null;
    target.mItemVAT = null;
    target.mItemPointUsed = null;
    target.mItemPointEarned = null;
    target.mItemTotal = null;
    target.mItemRefund = null;
    target.mItemBillType = null;
    target.mItemPaymentMethod = null;
    target.mTextViewRefNo = null;
    target.mTextViewPostDate = null;
    target.mTextViewTransactionDate = null;
  }
}
