/*
 * Binds each annotated view field of SettlementRecordDetailActivity by id, searching either the
 * window's decor view or a given root, and clears those fields again on unbind.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.res.drawable.ViewIds;

public class SettlementRecordDetailActivity_ViewBinding implements Unbinder {
  public SettlementRecordDetailActivity target;

  public SettlementRecordDetailActivity_ViewBinding(SettlementRecordDetailActivity target) {
    // The one-argument form searches the whole window, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettlementRecordDetailActivity_ViewBinding(SettlementRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type. A layout change that drops one of these ids therefore breaks the screen
    // at bind time.
    target.mSettleRootView = Utils.findRequiredView(source, ViewIds.settlement_root_view, "field 'mSettleRootView'");
    target.mSettlementTitleView = Utils.findRequiredViewAsType(source, ViewIds.settlement_title_view, "field 'mSettlementTitleView'", ModelBillDetailTitle.class);
    target.mSettlementAmountTv = Utils.findRequiredViewAsType(source, ViewIds.settlement_amount_tv, "field 'mSettlementAmountTv'", TextView.class);
    target.mSettlementOriginNumTv = Utils.findRequiredViewAsType(source, ViewIds.settlement_origin_num_tv, "field 'mSettlementOriginNumTv'", TextView.class);
    target.mSettlementReferenceNumTv = Utils.findRequiredViewAsType(source, ViewIds.settlement_reference_num_tv, "field 'mSettlementReferenceNumTv'", TextView.class);
    target.mSettlementPostedDateTv = Utils.findRequiredViewAsType(source, ViewIds.settlement_posted_date_tv, "field 'mSettlementPostedDateTv'", TextView.class);
    target.mSettlementTransactionDateTv = Utils.findRequiredViewAsType(source, ViewIds.settlement_transaction_date_tv, "field 'mSettlementTransactionDateTv'", TextView.class);
    ModelTitleContentImg settlementBillTypeTv = Utils.findRequiredViewAsType(source, ViewIds.settlement_bill_type_tv, "field 'settlementBillTypeTv'", ModelTitleContentImg.class);
  }

  @Override
  public void unbind() {
    SettlementRecordDetailActivity target = this.target;
    // Unbind is one-shot: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets checks such as the one in onComplete see that the views are gone.
    target.mSettleRootView = null;
    target.mSettlementTitleView = null;
    target.mSettlementAmountTv = null;
    target.mSettlementOriginNumTv = null;
    target.mSettlementReferenceNumTv = null;
    target.mSettlementPostedDateTv = null;
    target.mSettlementTransactionDateTv = null;
  }
}
