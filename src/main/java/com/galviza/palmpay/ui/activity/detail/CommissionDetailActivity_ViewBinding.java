/*
 * Connects CommissionDetailActivity's view fields to the inflated layout and wires the
 * origin-order row, as ButterKnife.bind does when the activity's setupView calls it. The
 * constructor looks up and assigns each required view, then attaches a click listener. unbind
 * reverses this by clearing the fields and the listener, and it may run only once.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  public CommissionDetailActivity target;

  public View view7f090979;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * binding.
   */
  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommissionDetailActivity_ViewBinding(final CommissionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain every id looked up here.
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'mDetailTitle'", ModelBillDetailTitle.class);
    target.mItemAmount = Utils.findRequiredViewAsType(source, R.id.itemAmount, "field 'mItemAmount'", ModelBillDetailTextItem1.class);
    target.mItemCash = Utils.findRequiredViewAsType(source, R.id.itemCash, "field 'mItemCash'", ModelBillDetailTextItem1.class);
    target.mItemPoints = Utils.findRequiredViewAsType(source, R.id.itemPoints, "field 'mItemPoints'", ModelBillDetailTextItem1.class);
    target.mItemTotal = Utils.findRequiredViewAsType(source, R.id.itemTotal, "field 'mItemTotal'", ModelBillDetailTextItem1.class);
    target.mItemBillType = Utils.findRequiredViewAsType(source, R.id.itemBillType, "field 'mItemBillType'", ModelTitleContentImg.class);
    target.mItemLocation = Utils.findRequiredViewAsType(source, R.id.itemLocation, "field 'mItemLocation'", ModelTitleContentImg.class);
    ModelTitleContentImg itemInviteeNumber = Utils.findRequiredViewAsType(source, R.id.itemInviteeNumber, "field 'mItemInviteeNumber'", ModelTitleContentImg.class);
    target.mTextViewRefNo = Utils.findRequiredViewAsType(source, R.id.textViewRefNo, "field 'mTextViewRefNo'", TextView.class);
    target.mTextViewPostDate = Utils.findRequiredViewAsType(source, R.id.textViewPostDate, "field 'mTextViewPostDate'", TextView.class);
    target.mTextViewTransactionDate = Utils.findRequiredViewAsType(source, R.id.textViewTransactionDate, "field 'mTextViewTransactionDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewOriginOrder, "method 'onViewClicked'");
    view7f090979 = view;
    // The debouncing listener collapses rapid repeat taps. Each handled tap opens the bill detail
    // with paymentType and referenceNumber as they stand at click time, and both are null until a
    // successful load has been drawn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        CommonUtils.navigateBillDetail(target.paymentType, target.referenceNumber);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionDetailActivity target = this.target;
    // Clearing target first makes a second call fail with IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailTitle = null;
    target.mItemAmount = null;
    target.mItemCash = null;
    target.mItemPoints = null;
    target.mItemTotal = null;
    target.mItemBillType = null;
    target.mItemLocation = null;
    target.mTextViewRefNo = null;
    target.mTextViewPostDate = null;
    target.mTextViewTransactionDate = null;

    // Removing the listener stops the row from holding this binding and, through it, the activity.
    view7f090979.setOnClickListener(null);
    view7f090979 = null;
  }
}
