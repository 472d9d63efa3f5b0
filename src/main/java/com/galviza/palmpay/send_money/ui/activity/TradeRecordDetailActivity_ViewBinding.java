/*
 * Binds the receipt detail screen's views by id into fields of the target activity, and routes
 * clicks on five views to the activity's one onViewClick handler. Each click goes through a
 * DebouncingOnClickListener. The constructor does every lookup at once, and a missing id or a
 * wrong view type throws at bind time, quoting the field text given with the lookup. The five
 * clickable views are also kept in this object's own fields, because unbind still needs them to
 * remove listeners after the activity's fields are cleared. unbind may succeed only once per
 * instance; a second call throws.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res4.ViewIds;

import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

public class TradeRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  public TradeRecordDetailActivity target;
  /**
   * The five view fields exist so unbind can detach click listeners; back, info and customer
   * service are bound only for clicks, so these are the only references to them kept anywhere in
   * this class.
   */
  public View cancelBtnView;
  public View downloadIconView;
  public View backBtnView;
  public View infoView;
  public View customerServiceView;

  /**
   * Searches the whole window's view tree, so the activity's content view must already be set, or
   * every required lookup throws.
   */
  public TradeRecordDetailActivity_ViewBinding(TradeRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view and casts it in one step; the quoted string
   * only appears in the error message when the id is absent or the cast fails.
   */
  public TradeRecordDetailActivity_ViewBinding(TradeRecordDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first found as a plain View and then given a
    // listener.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, ViewIds.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecordImg = Utils.findRequiredViewAsType(source, ViewIds.record_detail_photo, "field 'mRecordImg'", ImageView.class);
    target.mRecordName = Utils.findRequiredViewAsType(source, ViewIds.record_detail_name, "field 'mRecordName'", TextView.class);
    target.mRecordAmount = Utils.findRequiredViewAsType(source, ViewIds.record_detail_amount, "field 'mRecordAmount'", TextView.class);
    target.mRecordStatus = Utils.findRequiredViewAsType(source, ViewIds.record_detail_status, "field 'mRecordStatus'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, ViewIds.tips_tv, "field 'mTipsTv'", TextView.class);
    // These lookups cast to custom view classes, so the layout must declare exactly those classes
    // at these ids.
    target.mRecordPaymentAmount = Utils.findRequiredViewAsType(source, ViewIds.record_payment_amount, "field 'mRecordPaymentAmount'", ModelBillDetailTextItem1.class);
    target.mRecordExtraAmount = Utils.findRequiredViewAsType(source, ViewIds.record_extra_amount, "field 'mRecordExtraAmount'", ModelBillDetailTextItem1.class);
    target.mRecordFee = Utils.findRequiredViewAsType(source, ViewIds.record_fee, "field 'mRecordFee'", ModelBillDetailTextItem1.class);
    target.mRecordVAT = Utils.findRequiredViewAsType(source, ViewIds.record_vat, "field 'mRecordVAT'", ModelBillDetailTextItem1.class);
    target.mRecordTotalAmount = Utils.findRequiredViewAsType(source, ViewIds.record_total_amount, "field 'mRecordTotalAmount'", ModelBillDetailTextItem1.class);
    target.mRecordUsedPoints = Utils.findRequiredViewAsType(source, ViewIds.record_used_points, "field 'mRecordUsedPoints'", ModelBillDetailTextItem1.class);
    target.mRecordEarnedPoints = Utils.findRequiredViewAsType(source, ViewIds.record_earned_points, "field 'mRecordEarnedPoints'", ModelBillDetailTextItem1.class);
    target.mRecordAccount = Utils.findRequiredViewAsType(source, ViewIds.record_account, "field 'mRecordAccount'", ModelTitleContentImg.class);
    target.mRecordRefund = Utils.findRequiredViewAsType(source, ViewIds.record_refund, "field 'mRecordRefund'", ModelTitleContentImg.class);
    target.mRecordBillType = Utils.findRequiredViewAsType(source, ViewIds.record_bill_type, "field 'mRecordBillType'", ModelTitleContentImg.class);
    target.mRecordRecipient = Utils.findRequiredViewAsType(source, ViewIds.record_recipient, "field 'mRecordRecipient'", ModelTitleContentImg.class);
    // Cast only to ViewGroup, so any container type in the layout satisfies this binding.
    target.mRecordRemarkView = Utils.findRequiredViewAsType(source, ViewIds.record_remark, "field 'mRecordRemarkView'", ViewGroup.class);
    target.mRecordRecipMsg = Utils.findRequiredViewAsType(source, ViewIds.record_recip_message, "field 'mRecordRecipMsg'", TextView.class);
    target.mRecordSenderMsg = Utils.findRequiredViewAsType(source, ViewIds.record_sender_message, "field 'mRecordSenderMsg'", TextView.class);
    target.mRecordCreateTime = Utils.findRequiredViewAsType(source, ViewIds.record_create_time, "field 'mRecordCreateTime'", TextView.class);
    target.mRecordTransId = Utils.findRequiredViewAsType(source, ViewIds.record_trans_id, "field 'mRecordTransId'", TextView.class);
    target.mRecordSessionId = Utils.findRequiredViewAsType(source, ViewIds.record_session_id, "field 'mRecordSessionId'", TextView.class);
    target.mRecordUpdateTime = Utils.findRequiredViewAsType(source, ViewIds.record_update_time, "field 'mRecordUpdateTime'", TextView.class);
    target.mRecordOrderNum = Utils.findRequiredViewAsType(source, ViewIds.record_trading_number, "field 'mRecordOrderNum'", TextView.class);
    target.mOriginOrderNum = Utils.findRequiredViewAsType(source, ViewIds.origin_trading_number, "field 'mOriginOrderNum'", TextView.class);
    // Found and cast in two steps so one view can both fill mCancelBt and receive a listener; the
    // description names the field and the method for the error message.
    view = Utils.findRequiredView(source, ViewIds.record_cancel_btn, "field 'mCancelBt' and method 'onViewClick'");
    target.mCancelBt = Utils.castView(view, ViewIds.record_cancel_btn, "field 'mCancelBt'", Button.class);
    // Kept here as well as in the activity, since unbind nulls mCancelBt before it removes the
    // listener.
    cancelBtnView = view;
    // All five listeners pass the clicked view itself, so onViewClick has to tell the buttons
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // No cast is done, so any view type at this id is accepted.
    target.mViewSVA = Utils.findRequiredView(source, ViewIds.viewSva, "field 'mViewSVA'");
    target.mSVAMsgTv = Utils.findRequiredViewAsType(source, ViewIds.sva_msg_tv, "field 'mSVAMsgTv'", TextView.class);
    target.mFailReasonView = Utils.findRequiredViewAsType(source, ViewIds.fail_reason_view, "field 'mFailReasonView'", ViewGroup.class);
    target.mFailReasonTv = Utils.findRequiredViewAsType(source, ViewIds.fail_reason, "field 'mFailReasonTv'", TextView.class);
    target.mCustomerServiceView = Utils.findRequiredViewAsType(source, ViewIds.customer_service_view, "field 'mCustomerServiceView'", ViewGroup.class);
    // The download icon is found, type-checked and given the shared click handler.
    view = Utils.findRequiredView(source, ViewIds.download_iv, "field 'mDownloadIv' and method 'onViewClick'");
    // Only verifies the view type; the activity keeps no field for it.
    Utils.castView(view, ViewIds.download_iv, "field 'mDownloadIv'", ImageView.class);
    downloadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mRecordCommissionNote = Utils.findRequiredViewAsType(source, ViewIds.record_commission_note, "field 'mRecordCommissionNote'", TextView.class);
    target.mRecordCashCommission = Utils.findRequiredViewAsType(source, ViewIds.record_cash_commission, "field 'mRecordCashCommission'", ModelBillDetailTextItem1.class);
    target.mRecordPointCommission = Utils.findRequiredViewAsType(source, ViewIds.record_point_commission, "field 'mRecordPointCommission'", ModelBillDetailTextItem1.class);
    target.mRecordSenderInfo = Utils.findRequiredViewAsType(source, ViewIds.record_sender_info, "field 'mRecordSenderInfo'", ModelTitleContentImg.class);
    // This button, the copy view and the receipt view get no listener from this binding; they are
    // only stored in fields.
    target.mAnotherTransferBtn = Utils.findRequiredViewAsType(source, ViewIds.sm_another_transfer_btn, "field 'mAnotherTransferBtn'", Button.class);
    target.mCpyBtn = Utils.findRequiredView(source, ViewIds.sm_cpy_icon_btn, "field 'mCpyBtn'");
    target.mReceiptBtn = Utils.findRequiredView(source, ViewIds.sm_tf_result_receipt, "field 'mReceiptBtn'");
    // The binding is for the method only, so no activity field is assigned and backBtnView holds
    // the only reference.
    view = Utils.findRequiredView(source, ViewIds.back_bt, "method 'onViewClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.imageViewInfo, "method 'onViewClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // customer_service is a different id from customer_service_view bound above; only this view
    // receives clicks.
    view = Utils.findRequiredView(source, ViewIds.customer_service, "method 'onViewClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before any field is cleared, so a repeated call fails at the check even if
    // a later step in a first call threw.
    TradeRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null, so view access must stop
    // once unbind has run.
    target.mTitleTv = null;
    target.mRecordImg = null;
    target.mRecordName = null;
    target.mRecordAmount = null;
    target.mRecordStatus = null;
    target.mTipsTv = null;
    target.mRecordPaymentAmount = null;
    target.mRecordExtraAmount = null;
    target.mRecordFee = null;
    target.mRecordVAT = null;
    target.mRecordTotalAmount = null;
    target.mRecordUsedPoints = null;
    target.mRecordEarnedPoints = null;
    target.mRecordAccount = null;
    target.mRecordRefund = null;
    target.mRecordBillType = null;
    target.mRecordRecipient = null;
    target.mRecordRemarkView = null;
    target.mRecordRecipMsg = null;
    target.mRecordSenderMsg = null;
    target.mRecordCreateTime = null;
    target.mRecordTransId = null;
    target.mRecordSessionId = null;
    target.mRecordUpdateTime = null;
    target.mRecordOrderNum = null;
    target.mOriginOrderNum = null;
    target.mCancelBt = null;
    target.mViewSVA = null;
    target.mSVAMsgTv = null;
    target.mFailReasonView = null;
    target.mFailReasonTv = null;
    target.mCustomerServiceView = null;
    target.mRecordCommissionNote = null;
    target.mRecordCashCommission = null;
    target.mRecordPointCommission = null;
    target.mRecordSenderInfo = null;
    target.mAnotherTransferBtn = null;
    target.mCpyBtn = null;
    target.mReceiptBtn = null;

    // Removing the listeners breaks the last link from the views back to the activity, because
    // each anonymous listener captures target.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    downloadIconView.setOnClickListener(null);
    downloadIconView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
