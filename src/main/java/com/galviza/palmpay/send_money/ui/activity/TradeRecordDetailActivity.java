/*
 * Shows the detail of one send-money order. processLogic reads the order ID, an optional viewer
 * role and extra data from the launching intent, and falls back to the orderId query parameter of
 * the intent's data URI. It then asks the presenter to query the detail, and the outcome comes
 * back through showTradeRecordDetail or showQueryError. showTradeRecordDetail stores the result in
 * recordDetail, resolves the role into orderType if it is still unknown, and fills the bound views
 * by role, business type and order status. The cancel button in onViewClick reads that same state,
 * and a successful cancel result re-queries the detail so the rendering runs again.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base2.BasePresenterDialogFragment;
import com.galviza.palmpay.core.base.IBasePresenter;
import app.base2.MainApplication;
import com.galviza.palmpay.core.db.entity.User;
import app.prefs.UserPrefs;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ResultDialog;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.send_money.R;
import com.galviza.palmpay.send_money.R2;
import sendmoney.api.SendMoneyApi;
import sendmoney.ui.receipt.OriginalOrderLinkSpan;
import com.galviza.palmpay.send_money.bean.ApplyVoucherResp;
import com.galviza.palmpay.send_money.bean.CancelVoucherReq;
import com.galviza.palmpay.send_money.bean.TradeRecordDetailResp;
import com.galviza.palmpay.send_money.contract.TradeRecordDetailContract;
import app.sendmoney.presenter.TradeRecordDetailPresenter;
import app.payment.display.AmountFormatter;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 资金流水详情
 */
@Route(path = "/smorder/detail")
public class TradeRecordDetailActivity extends BasePresenterDialogFragment<TradeRecordDetailPresenter> implements TradeRecordDetailContract.IView {

    @BindView(R2.id.back_title)
    public TextView mTitleTv;
    @BindView(R2.id.record_amount)
    public TextView mRecordAmount;
    @BindView(R2.id.record_status)
    public TextView mRecordStatus;
    /**
     * One button with several meanings: by role, business type and status it is labelled cancel,
     * pay, collect or apply for balance, and onViewClick picks the action from the same state
     * rather than from the label.
     */
    @BindView(R2.id.record_cancel_btn)
    public Button mCancelBt;
    @BindView(R2.id.record_img)
    public ImageView mRecordImg;
    @BindView(R2.id.record_name)
    public TextView mRecordName;
    @BindView(R2.id.record_recip_msg)
    public TextView mRecordRecipMsg;
    @BindView(R2.id.record_sender_msg)
    public TextView mRecordSenderMsg;
    /**
     * Container for both remark lines; either the sender or the recipient remark being non-empty
     * makes it visible.
     */
    @BindView(R2.id.record_important)
    public ViewGroup mRecordRemarkView;
    @BindView(R2.id.record_sender_info)
    public ModelTitleContentImg mRecordSenderInfo;
    @BindView(R2.id.record_account)
    public ModelTitleContentImg mRecordAccount;
    @BindView(R2.id.record_bill_type)
    public ModelTitleContentImg mRecordBillType;
    @BindView(R2.id.record_bill_recipient)
    public ModelTitleContentImg mRecordRecipient;

    /**
     * Refund status row; it is only written when the order has no originalOrderId, otherwise it
     * keeps its layout default.
     */
    @BindView(R2.id.record_refund)
    public ModelTitleContentImg mRecordRefund;

    @BindView(R2.id.another_transfer_btn)
    public Button mAnotherTransferBtn;
    @BindView(R2.id.record_payment_amount)
    public ModelBillDetailTextItem1 mRecordPaymentAmount;
    @BindView(R2.id.record_extra_amount)
    public ModelBillDetailTextItem1 mRecordExtraAmount;
    /**
     * Fee row: the payer fee for ordinary payer orders, the recipient fee for reversal orders and
     * for the payee view.
     */
    @BindView(R2.id.record_redeem_pic)
    public ModelBillDetailTextItem1 mRecordFee;
    /**
     * Cash commission row, filled from returnAmount for the payer.
     */
    @BindView(R2.id.recevey_balance_redeem)
    public ModelBillDetailTextItem1 mRecordCashCommission;
    /**
     * Point commission row, filled from redeemPoint; the payer finishing block hides it again
     * after the role branches.
     */
    @BindView(R2.id.receive_battery_redeem)
    public ModelBillDetailTextItem1 mRecordPointCommission;

    @BindView(R2.id.commission_note_tv)
    public TextView mRecordCommissionNote;

    /**
     * VAT row; in Ghana it is hidden and the fee row takes the bottom divider instead.
     */
    @BindView(R2.id.record_vat_item)
    public ModelBillDetailTextItem1 mRecordVAT;

    @BindView(R2.id.record_used_battery)
    public ModelBillDetailTextItem1 mRecordUsedPoints;
    @BindView(R2.id.record_earn_battery)
    public ModelBillDetailTextItem1 mRecordEarnedPoints;
    @BindView(R2.id.record_total_amount)
    public ModelBillDetailTextItem1 mRecordTotalAmount;
    @BindView(R2.id.record_order_num)
    public TextView mRecordOrderNum;
    @BindView(R2.id.record_trans_id)
    public TextView mRecordTransId;
    @BindView(R2.id.record_session_id)
    public TextView mRecordSessionId;
    @BindView(R2.id.record_create_time)
    public TextView mRecordCreateTime;
    @BindView(R2.id.record_update_time)
    public TextView mRecordUpdateTime;
    /**
     * Copy control; its listener copying orderId is attached only for payer views.
     */
    @BindView(R2.id.copy_btn)
    public View mCpyBtn;
    /**
     * Original order number line, shown for reversal orders with a tappable span over the ID.
     */
    @BindView(R2.id.original_order_num)
    public TextView mOriginOrderNum;

    @BindView(R2.id.layout_customer_service)
    public ViewGroup mCustomerServiceView;

    @BindView(R2.id.fail_reason_container)
    public ViewGroup mFailReasonView;
    @BindView(R2.id.fail_reason_tv)
    public TextView mFailReasonTv;

    /**
     * Apply-for-balance panel, shown together with the apply-for-balance label on the cancel
     * button for pending vouchers.
     */
    @BindView(R2.id.apply_svc_apply_for_account)
    public View mViewSVA;
    @BindView(R2.id.tv_tips_msg)
    public TextView mSVAMsgTv;
    @BindView(R2.id.svc_tips_tv)
    public TextView mTipsTv;

    /**
     * Receipt entry, made visible and wired only for payer orders whose status description is
     * exactly "Completed".
     */
    @BindView(R2.id.view_receipt)
    public View mReceiptBtn;

    /**
     * Last successful detail response; null until one arrives, and onViewClick returns early while
     * it is null.
     */
    public TradeRecordDetailResp.RecordDetail recordDetail;
    public Unbinder unbinder;
    /**
     * Order ID from the intent extra or the deep-link URI; reused for the cancel requests, the
     * order-number line, the copy action, the receipt intent and the refresh after a cancel.
     */
    public String orderId;
    /**
     * Extra marker from the intent; the value "89" (any case) makes showTradeRecordDetail treat
     * the viewer as the payer.
     */
    public String extraData;
    // 0: 未知, 1: 付款方, 2: 收款方
    public int orderType;

    /**
     * Supplies the presenter whose queryTradeRecordDetail feeds showTradeRecordDetail and whose
     * inner callback classes handle the cancel requests.
     */
    @Override
    public IBasePresenter createPresenter() {
        return new TradeRecordDetailPresenter();
    }

    /**
     * Returns false when there is no current user, otherwise the user's shouldApplyForBalance
     * flag. It is checked both while rendering and on click, so the button label and the click
     * action follow the user state at each moment.
     */
    public final boolean canApplyForBalance() {
        User user = MainApplication.getInstance().getCurrentUser();
        if (user == null) {
            return false;
        }
        return user.shouldApplyForBalance();
    }

    /**
     * Layout inflated for this screen; setupView binds its views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.sm_trade_record_detail_activity;
    }

    /**
     * Handles three views: back_bt closes the screen, imageViewInfo opens the page explaining
     * apply for balance, and record_cancel_btn acts according to orderType and recordDetail.
     */
    @OnClick({R2.id.back_bt, R2.id.record_cancel_btn, R2.id.imageViewInfo})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.back_bt) {
            finish();
        } else if ((R.id.imageViewInfo == id)) {
            StringBuilderUtils.navigate("/account/ask_apply_for_balance");
        } else if (id == R.id.record_cancel_btn) {
            // What the cancel button does depends on the resolved view and the business type. The
            // payer can cancel only businessType 5 (role 1), and the payee only businessType 4
            // (role 2); either opens apply-for-balance on a businessType 5 order while the user
            // can still apply. A click before the detail has loaded, or with orderType still 0,
            // does nothing.
            if (orderType == 1) {
                // pay cancel
                if (null == recordDetail) {
                    return;
                }
                // For a payer voucher (businessType 5), a user who can still apply for balance is
                // sent to that flow instead of cancelling, matching the status 3 rendering where
                // the button then reads apply for balance.
                if (recordDetail.businessType == 5) {
                    if (canApplyForBalance()) {
                        StringBuilderUtils.navigate("/account/apply_for_balance");
                        return;
                    }
                    // The loading dialog stays up until a result arrives; showCancelOrderResult
                    // and showCancelError both hide it.
                    showLoadingDialog(true);
                    CancelVoucherReq cancelVoucherReq = new CancelVoucherReq();
                    cancelVoucherReq.setOrderId(orderId);
                    cancelVoucherReq.setRole(CancelVoucherReq.PAY_ROLE);
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread to a callback created as an inner instance of the presenter, so the
                    // views can be touched from it.
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.cancelVoucher(cancelVoucherReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(presenter.new CancelVoucherCallback());
                }
            } else if (orderType == 2) {
                // collect cancel request
                if (null == recordDetail) {
                    return;
                }
                if (recordDetail.businessType == 5 && canApplyForBalance()) {
                    // The pending voucher's button reads "apply for balance" here too (see the
                    // payee's status 3 branch), so the click opens that flow.
                    StringBuilderUtils.navigate("/account/apply_for_balance");
                } else if (recordDetail.businessType == 4) {
                    // A payee on a money request (businessType 4) cancels it through
                    // cancelRequestMoney with RECIP_ROLE, using the same loading and callback
                    // pattern as the voucher cancel.
                    showLoadingDialog(true);
                    CancelVoucherReq cancelVoucherReq = new CancelVoucherReq();
                    cancelVoucherReq.setOrderId(orderId);
                    cancelVoucherReq.setRole(CancelVoucherReq.RECIP_ROLE);
                    SendMoneyApi.SendMoneyApiHolder.instance.apiService.cancelRequestMoney(cancelVoucherReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(presenter.new CancelRequestCallback());
                }
            }
        }
    }

    /**
     * Left empty; the order loading starts in processLogic.
     */
    @Override
    public void initData() {
    }

    /**
     * super runs first, then the intent is read. A missing orderType extra defaults to 0, which
     * leaves the role to be resolved from the response in showTradeRecordDetail.
     */
    @Override
    public void processLogic() {
        super.processLogic();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderType = intent.getIntExtra("orderType", 0);
        extraData = intent.getStringExtra("extra_data");
        // Deep-link fallback: when no orderId extra is present, the orderId query parameter of the
        // data URI is used, so a URI ending in ?orderId=X loads order X.
        if (TextUtils.isEmpty(orderId)) {
            Uri uri = intent.getData();
            if (null != uri) {
                orderId = uri.getQueryParameter("orderId");
            }
        }
        //1.查询资金流水详情
        if (!TextUtils.isEmpty(orderId)) {
            // With no order ID from either source no query is made, and the screen keeps its
            // layout defaults without a loading dialog.
            showLoadingDialog(true);
            presenter.queryTradeRecordDetail(orderId);
        }

    }

    /**
     * Only delegates to the superclass; nothing here reads the extras of the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Binds the views before anything else because every later step uses them. On API 21 and above
     * it clears the translucent bar flags and asks for a stable full-screen layout with a
     * transparent status bar, so the content draws behind the status bar.
     */
    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        mTitleTv.setText(R.string.sm_record_detail_label);
        // INVISIBLE rather than GONE keeps the title's space in the layout while hiding the text.
        mTitleTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Unbinds the ButterKnife views after super; the null check covers a destroy that happens
     * before setupView assigned the unbinder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /**
     * Hides the loading dialog first so that both outcomes clear it. A failed response only shows
     * its message as a toast. A successful one with null data replaces recordDetail with null and
     * renders nothing, which also disables the cancel click.
     */
    @Override
    public void showTradeRecordDetail(TradeRecordDetailResp response) {
        showLoadingDialog(false);
        if (response.isSuccess()) {
            recordDetail = response.data;
            if (null != recordDetail) {
                // The role is resolved only while orderType is still 0, so a refresh keeps the
                // first result. Payer means the current member ID equals sendMemberId, or
                // extraData is "89"; for example member "A" viewing an order sent by "B" with no
                // extra data becomes payee (2).
                if (orderType == 0) {
                    // 发送方是自己时为付款订单
                    if (UserPrefs.getInstance().getMemberId().equals(recordDetail.sendMemberId)
                            || "89".equalsIgnoreCase(extraData)) {
                        orderType = 1;
                    } else {
                        orderType = 2;
                    }
                }
                // 订单状态
                final int orderStatus = recordDetail.orderStatus;

                // The payment amount and total rows are bold for both roles.
                mRecordPaymentAmount.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRecordPaymentAmount.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRecordTotalAmount.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRecordTotalAmount.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Payer view: the header shows payAmount with a minus sign and the payment row
                // shows the base amount. Later steps in this branch may replace the header text,
                // depending on business type and status.
                if (orderType == 1) {
                    mRecordAmount.setText(CommonUtils.formatMinusAmount(recordDetail.payAmount));
                    mRecordStatus.setText(recordDetail.orderStatusDesc);
                    mRecordPaymentAmount.setContent(CommonUtils.formatCurrencyAmount(recordDetail.amount));

                    // The extra amount row appears only for a positive extraAmount; zero or less
                    // leaves the row at its layout default.
                    if (recordDetail.extraAmount > 0) {
                        mRecordExtraAmount.setVisibility(View.VISIBLE);
                        mRecordExtraAmount.setContent(CommonUtils.formatCurrencyAmount(recordDetail.extraAmount));
                    }

                    // The fee, the cash commission (returnAmount) and the point commission
                    // (redeemPoint) come from the payer side of the record.
                    mRecordFee.setContent(CommonUtils.formatCurrencyAmount(recordDetail.payFee));
                    //流水详情-全款回佣
                    mRecordCashCommission.setContent(CommonUtils.formatCurrencyAmount(recordDetail.returnAmount));
                    mRecordPointCommission.setContent(CommonUtils.prefixWithP(recordDetail.redeemPoint));

                    // Ghana shows no VAT row, so the fee row draws the closing divider; other
                    // markets fill VAT from taxFee.
                    if (MainApplication.isGhana()) {
                        mRecordFee.setBottomLineVisible(true);
                        mRecordVAT.setVisibility(View.GONE);
                    } else {
                        mRecordVAT.setContent(CommonUtils.formatCurrencyAmount(recordDetail.taxFee));
                    }

                    mRecordUsedPoints.setContent(CommonUtils.prefixWithP(recordDetail.deductPoint));
                    mRecordEarnedPoints.setContent(CommonUtils.prefixWithP(recordDetail.redeemPoint));
                    // The total equals payAmount; the payment method label and partner logo are
                    // both derived from payType together with the sender's bank name, card and
                    // logo URL.
                    mRecordTotalAmount.setContent(CommonUtils.formatCurrencyAmount(recordDetail.payAmount));
                    mRecordAccount.setContent(AmountFormatter.getPaymentMethodLabel(
                            recordDetail.payType,
                            recordDetail.senderBankName,
                            recordDetail.senderBankCard));
                    AmountFormatter.loadPartnerLogo(this,
                            recordDetail.payType,
                            recordDetail.senderBankUrl,
                            mRecordAccount.imageView);

                    //收款方备注
                    if (!TextUtils.isEmpty(recordDetail.recipientRemark)) {
                        mRecordRemarkView.setVisibility(View.VISIBLE);
                        mRecordRecipMsg.setVisibility(View.VISIBLE);
                        mRecordRecipMsg.setText(getString(R.string.sm_bill_detail_remark,
                                recordDetail.recipientNickname, recordDetail.recipientRemark));
                    }

                    //付款方转账备注
                    if (!TextUtils.isEmpty(recordDetail.senderRemark)) {
                        mRecordRemarkView.setVisibility(View.VISIBLE);
                        mRecordSenderMsg.setVisibility(View.VISIBLE);
                        mRecordSenderMsg.setText(getString(R.string.sm_bill_detail_remark,
                                recordDetail.senderNickname, recordDetail.senderRemark));
                    }

                    //付款方名称+电话(名称截取12个字符)
                    String senderNickname = recordDetail.senderNickname;
                    // A 15-character nickname becomes its first 12 characters plus "...", a name
                    // of 12 characters or fewer is kept whole, and null becomes an empty string so
                    // the format receives text in every case.
                    if (senderNickname != null && senderNickname.length() > 12) {
                        senderNickname = senderNickname.substring(0, 12) + "...";
                    } else if (senderNickname == null) {
                        senderNickname = "";
                    }
                    // The sender row pairs the shortened nickname with the sender phone passed
                    // through maskAccountNumber.
                    mRecordSenderInfo.setContent(getString(R.string.sm_bill_detail_name_and_phone,
                            senderNickname,
                            CommonUtils.maskAccountNumber(recordDetail.senderPhone)));
                    mRecordBillType.setContent(R.string.sm_bill_bill_type_transfer);
                    mRecordCreateTime.setText(getString(R.string.sm_bill_detail_create_time,
                            CommonUtils.formatDateTime(recordDetail.createTime)));
                    // An updateTime of 0 or less leaves the update-time line at its layout
                    // default.
                    if (recordDetail.updateTime > 0) {
                        mRecordUpdateTime.setText(getString(R.string.sm_bill_detail_update_time,
                                CommonUtils.formatDateTime(recordDetail.updateTime)));
                    }
                    // The transaction ID and session ID lines appear only when their values are
                    // non-empty.
                    if (!TextUtils.isEmpty(recordDetail.transId)) {
                        mRecordTransId.setText(getString(R.string.core_transaction_id, recordDetail.transId));
                        mRecordTransId.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(recordDetail.payId)) {
                        mRecordSessionId.setText(DisplayUtils.formatLabelValue(R.string.sm_session_id, recordDetail.payId));
                        mRecordSessionId.setVisibility(View.VISIBLE);
                    }

                    // 业务类型 7、8 为回退订单
                    if (recordDetail.businessType != 7 && recordDetail.businessType != 8) {
                        if (recordDetail.businessType == 5) {
                            CommonUtils.loadAvatarPlaceholder(this, recordDetail.recipientHeadImage, mRecordImg);
                            mRecordName.setText(getString(R.string.sm_bill_detail_to,
                                    CommonUtils.truncateAndMask(recordDetail.recipientFirstName, recordDetail.recipientPhone)));
                            // Voucher status 3 (pending) shows the button, labelled apply for
                            // balance together with the open-account panel when the user can still
                            // apply, or cancel otherwise, and a minus amount. Any status above 3
                            // hides the button and keeps the minus amount. Any status below 3
                            // shows the unsigned amount, for example status 2 gives a plain
                            // payAmount with no button.
                            if (recordDetail.orderStatus == 3) {
                                if (canApplyForBalance()) {
                                    mSVAMsgTv.setText(R.string.sm_voucher_cancel_by_open_account_msg);
                                    mViewSVA.setVisibility(View.VISIBLE);
                                    mCancelBt.setText(R.string.core_apply_for_balance);
                                    mCancelBt.setVisibility(View.VISIBLE);
                                } else {
                                    mViewSVA.setVisibility(View.GONE);
                                    mCancelBt.setText(R.string.sm_bill_detail_cancel_action);
                                }
                                mCancelBt.setVisibility(View.VISIBLE);

                                mRecordAmount.setText(CommonUtils.formatMinusAmount(recordDetail.payAmount));
                            } else if (recordDetail.orderStatus > 3) {
                                mCancelBt.setVisibility(View.GONE);
                                mRecordAmount.setText(CommonUtils.formatMinusAmount(recordDetail.payAmount));
                            } else {
                                mRecordAmount.setText(CommonUtils.formatAmount(recordDetail.payAmount));
                                mCancelBt.setVisibility(View.GONE);
                            }
                        } else if (recordDetail.businessType == 4) {
                            CommonUtils.loadAvatarPlaceholder(this, recordDetail.recipientHeadImage, mRecordImg);
                            mRecordName.setText(getString(R.string.sm_bill_detail_to,
                                    CommonUtils.truncateAndMask(recordDetail.recipientFirstName, recordDetail.recipientPhone)));
                            if (recordDetail.orderStatus == 2) {
                                mCancelBt.setText(R.string.sm_bill_detail_pay_action);
                                mCancelBt.setVisibility(View.VISIBLE);
                                mRecordAmount.setText(CommonUtils.formatAmount(recordDetail.amount));
                                setFeeRowsVisible(false);
                            } else if (recordDetail.orderStatus == 5) {
                                mCancelBt.setVisibility(View.GONE);
                                mRecordAmount.setText(CommonUtils.formatMinusAmount(recordDetail.payAmount));
                            } else {
                                mCancelBt.setVisibility(View.GONE);
                                mRecordAmount.setText(CommonUtils.formatAmount(recordDetail.amount));
                                setFeeRowsVisible(false);
                            }

                        } else if (recordDetail.businessType == 3) {
                            CommonUtils.loadDefaultBankLogo(this, recordDetail.recipientBankUrl, mRecordImg);
                            mRecordRecipient.setContent(recordDetail.recipientFirstName);
                            // 银行转账：银行名称(超过12个字符截取) + 账号尾号
                            mRecordName.setText(getString(R.string.sm_bill_detail_to,
                                    TextUtils.isEmpty(recordDetail.recipientBankName) ?
                                            "***** " + CommonUtils.lastFiveChars(recordDetail.recipientBankAccount) : recordDetail.recipientBankName.length() > 12 ?
                                            recordDetail.recipientBankName.substring(0, 12) + "... (***** " + CommonUtils.lastFiveChars(recordDetail.recipientBankAccount) + ")" :
                                            recordDetail.recipientBankName + "(***** " + CommonUtils.lastFiveChars(recordDetail.recipientBankAccount) + ")"));

                        } else if (recordDetail.businessType == 6) {
                            // Mobile wallet: the label shows the recipient phone with its country
                            // code stripped and the result normalized.
                            CommonUtils.loadMobileWalletIcon(this, recordDetail.recipientHeadImage, mRecordImg);
                            mRecordName.setText(getString(R.string.sm_bill_detail_to,
                                    CommonUtils.normalizePhone(CommonUtils.stripCountryCode(recordDetail.recipientPhone))));
                        } else {
                            CommonUtils.loadAvatarPlaceholder(this, recordDetail.recipientHeadImage, mRecordImg);
                            mRecordName.setText(getString(R.string.sm_bill_detail_to,
                                    CommonUtils.truncateAndMask(recordDetail.recipientFirstName, recordDetail.recipientPhone)));
                        }
                    } else {
                        CommonUtils.loadAvatarPlaceholder(this, recordDetail.recipientHeadImage, mRecordImg);
                        mRecordName.setText(getString(R.string.sm_bill_detail_to,
                                CommonUtils.truncateAndMask(recordDetail.recipientFirstName, recordDetail.recipientPhone)));
                        mRecordAmount.setText(CommonUtils.formatMinusAmount(recordDetail.payAmount));
                        mRecordFee.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientFee));
                        if (MainApplication.isGhana()) {
                            mRecordFee.setBottomLineVisible(true);
                            mRecordVAT.setVisibility(View.GONE);
                        } else {
                            mRecordVAT.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientTaxFee));
                        }
                        mRecordUsedPoints.setVisibility(View.GONE);
                        mRecordEarnedPoints.setVisibility(View.GONE);
                        mRecordTotalAmount.setContent(CommonUtils.formatCurrencyAmount(recordDetail.payAmount));
                        mRecordBillType.setContent(R.string.sm_bill_detail_revoke);
                        if (recordDetail.payType != 0) {
                            mRecordAccount.setContent(AmountFormatter.getPaymentMethodLabel(
                                    recordDetail.payType,
                                    recordDetail.senderBankName,
                                    recordDetail.senderBankCard));
                            AmountFormatter.loadPartnerLogo(this,
                                    recordDetail.payType,
                                    recordDetail.senderBankUrl,
                                    mRecordAccount.imageView);
                        }
                        // 原订单号超链
                        String s = getString(R.string.sm_bill_detail_origin_trading_num_format, recordDetail.originalOrderId);
                        SpannableString span = new SpannableString(s);
                        span.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(this, R.color.base_purple_1_color)),
                                s.length() - recordDetail.originalOrderId.length(),
                                s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new OriginalOrderLinkSpan(this),
                                s.length() - recordDetail.originalOrderId.length(),
                                s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mOriginOrderNum.setText(span);
                        mOriginOrderNum.setVisibility(View.VISIBLE);
                        // LinkMovementMethod lets the TextView pass taps to OriginalOrderLinkSpan;
                        // without it the span would only be coloured.
                        mOriginOrderNum.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // Statuses 1, 13 and 6 gray out the detail rows and force a minus header
                    // amount over whatever the business-type branch set. Only status 6 adds the
                    // error message (when non-empty), the customer service entry and a hidden
                    // button. Statuses 5 and 15 also end with the minus payAmount.
                    if (orderStatus == 1
                            || orderStatus == 13
                            || orderStatus == 6) {
                        resetDetailFields();
                        //交易失败原因
                        if (recordDetail != null && recordDetail.orderStatus == 6) {
                            if (!TextUtils.isEmpty(recordDetail.errorMessage)) {
                                mFailReasonView.setVisibility(View.VISIBLE);
                                mFailReasonTv.setText(recordDetail.errorMessage);
                            }
                            //联系客服入口
                            mCustomerServiceView.setVisibility(View.VISIBLE);
                            mCancelBt.setVisibility(View.GONE);
                        } else {
                            mFailReasonView.setVisibility(View.GONE);
                            mCustomerServiceView.setVisibility(View.GONE);
                        }

                        mRecordAmount.setText(CommonUtils.formatMinusAmount(recordDetail.payAmount));
                    } else if (orderStatus == 5 || orderStatus == 15) {
                        mRecordAmount.setText(CommonUtils.formatMinusAmount(recordDetail.payAmount));
                    }

                    // Status 15 hides the tips text.
                    if (recordDetail.orderStatus == 15) {
                        mTipsTv.setVisibility(View.GONE);
                    }


                    // The refund flag is used only when there is no original order ID: 0 hides the
                    // row, 1 shows success, and any other value, for example 2, shows failure.
                    if (TextUtils.isEmpty(recordDetail.originalOrderId)) {
                        //只有原订单号为空才展示退款状态
                        if (recordDetail.refundFlag == 0) {
                            //1.不展示
                            mRecordRefund.setVisibility(View.GONE);
                        } else if (recordDetail.refundFlag == 1) {
                            //1.展示成功
                            mRecordRefund.setContent(R.string.sm_status_success_text);
                        } else {
                            //1.展示失败
                            mRecordRefund.setContent(R.string.sm_status_fail_text);
                        }
                    }

                    // 隐藏积分抵扣（支付者视角）
                    mRecordUsedPoints.setVisibility(View.GONE);
                    mRecordEarnedPoints.setVisibility(View.GONE);

                    // Every payer order shows the commission rows, the sender row and the
                    // commission note; the finishing block after the role branches hides the point
                    // commission row again.
                    mRecordPointCommission.setVisibility(View.VISIBLE);
                    mRecordCashCommission.setVisibility(View.VISIBLE);

                    mRecordSenderInfo.setVisibility(View.VISIBLE);
                    mRecordCommissionNote.setVisibility(View.VISIBLE);
                } else if (orderType == 2) {
                    // Payee view: the avatar and the "from" label use the sender. The header
                    // starts as recipientAmount with a plus sign, and the payment row is retitled
                    // as the received amount while showing the base amount.
                    CommonUtils.loadAvatarPlaceholder(this, recordDetail.senderHeadImage, mRecordImg);
                    mRecordName.setText(getString(R.string.sm_bill_detail_from,
                            CommonUtils.truncateAndMask(recordDetail.senderNickname, recordDetail.senderPhone)));
                    // 收款人实收金额
                    mRecordAmount.setText(CommonUtils.formatPlusAmount(recordDetail.recipientAmount));
                    mRecordStatus.setText(recordDetail.orderStatusDesc);
                    mRecordPaymentAmount.setTitleAndContent(R.string.sm_bill_detail_receive_amount, CommonUtils.formatCurrencyAmount(recordDetail.amount));
                    //收款方收款备注
                    if (!TextUtils.isEmpty(recordDetail.recipientRemark)) {
                        mRecordRemarkView.setVisibility(View.VISIBLE);
                        mRecordRecipMsg.setVisibility(View.VISIBLE);
                        mRecordRecipMsg.setText(getString(R.string.sm_bill_detail_remark,
                                recordDetail.recipientNickname, recordDetail.recipientRemark));
                    }
                    //付款方转账备注
                    if (!TextUtils.isEmpty(recordDetail.senderRemark)) {
                        mRecordRemarkView.setVisibility(View.VISIBLE);
                        mRecordSenderMsg.setVisibility(View.VISIBLE);
                        mRecordSenderMsg.setText(getString(R.string.sm_bill_detail_remark,
                                recordDetail.senderNickname, recordDetail.senderRemark));
                    }
                    mRecordBillType.setContent(R.string.sm_bill_bill_type_transfer);
                    mRecordCreateTime.setText(getString(R.string.sm_bill_detail_create_time,
                            CommonUtils.formatDateTime(recordDetail.createTime)));
                    if (recordDetail.updateTime > 0) {
                        mRecordUpdateTime.setText(getString(R.string.sm_bill_detail_update_time,
                                CommonUtils.formatDateTime(recordDetail.updateTime)));
                    }

                    if (recordDetail.businessType != 7 && recordDetail.businessType != 8) {
                        // Voucher received by the payee: the fee and VAT come from the recipient
                        // side, and the total is retitled as the received total using
                        // recipientAmount.
                        if (recordDetail.businessType == 5) {
                            mRecordFee.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientFee));
                            if (MainApplication.isGhana()) {
                                mRecordFee.setBottomLineVisible(true);
                                mRecordVAT.setVisibility(View.GONE);
                            } else {
                                mRecordVAT.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientTaxFee));
                            }

                            mRecordTotalAmount.setTitleAndContent(R.string.sm_bill_detail_receive_total, CommonUtils.formatCurrencyAmount(recordDetail.recipientAmount));

                            // Status 3 (awaiting collection) shows the unsigned amount and the
                            // button, labelled apply for balance with its panel when the user can
                            // apply, or collect otherwise. Status 5 shows a plus amount. Any other
                            // status hides the button.
                            if (recordDetail.orderStatus == 3) {
                                //待收款
                                mRecordAmount.setText(CommonUtils.formatAmount(recordDetail.recipientAmount));
                                if (canApplyForBalance()) {
                                    mSVAMsgTv.setText(R.string.core_msg_ask_user_to_apply_balance);
                                    mViewSVA.setVisibility(View.VISIBLE);
                                    mCancelBt.setText(R.string.core_apply_for_balance);
                                } else {
                                    mViewSVA.setVisibility(View.GONE);
                                    mCancelBt.setText(R.string.sm_bill_detail_collect_action);
                                }
                                mCancelBt.setVisibility(View.VISIBLE);
                            } else if (recordDetail.orderStatus == 5) {
                                mRecordAmount.setText(CommonUtils.formatPlusAmount(recordDetail.recipientAmount));
                                mCancelBt.setVisibility(View.GONE);
                            } else {
                                mRecordAmount.setText(CommonUtils.formatAmount(recordDetail.recipientAmount));
                                mCancelBt.setVisibility(View.GONE);
                            }
                        } else if (recordDetail.businessType == 4) {
                            // Request seen by the payee: status 2 shows the button with its layout
                            // label and the unsigned amount, status 5 fills the recipient fee, VAT
                            // and a plus amount, and any other status hides the button. Business
                            // types other than 4 and 5 keep the plus header set above.
                            if (recordDetail.orderStatus == 2) {
                                mCancelBt.setVisibility(View.VISIBLE);
                                mRecordAmount.setText(CommonUtils.formatAmount(recordDetail.amount));
                            } else if (recordDetail.orderStatus == 5) {
                                mRecordFee.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientFee));
                                if (MainApplication.isGhana()) {
                                    mRecordFee.setBottomLineVisible(true);
                                    mRecordVAT.setVisibility(View.GONE);
                                } else {
                                    mRecordVAT.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientTaxFee));
                                }
                                mRecordAmount.setText(CommonUtils.formatPlusAmount(recordDetail.recipientAmount));
                                mCancelBt.setVisibility(View.GONE);
                            } else {
                                mRecordAmount.setText(CommonUtils.formatAmount(recordDetail.amount));
                                mCancelBt.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // 回退到账
                        mCancelBt.setVisibility(View.GONE);
                        // Reversal received by the payee: businessType 5 names the sender with the
                        // sm_palmpay_text string, while other types use the masked sender nickname
                        // and phone.
                        if (recordDetail.businessType == 5) {
                            mRecordName.setText(getString(R.string.sm_bill_detail_from, getString(R.string.sm_palmpay_text)));
                        } else {
                            mRecordName.setText(getString(R.string.sm_bill_detail_from,
                                    CommonUtils.truncateAndMask(recordDetail.senderNickname, recordDetail.senderPhone)));
                        }
                        mRecordAmount.setText(CommonUtils.formatPlusAmount(recordDetail.recipientAmount));
                        mRecordFee.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientFee));
                        if (MainApplication.isGhana()) {
                            mRecordFee.setBottomLineVisible(true);
                            mRecordVAT.setVisibility(View.GONE);
                        } else {
                            mRecordVAT.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientTaxFee));
                        }
                        // The points rows show recipientAddPoint and recipientDeductPoint, the
                        // second with a leading "-"; the collect method row is fixed to the
                        // balance label with its own icon.
                        mRecordUsedPoints.setContent(CommonUtils.prefixWithP(recordDetail.recipientAddPoint));
                        mRecordEarnedPoints.setContent("-" + CommonUtils.prefixWithP(recordDetail.recipientDeductPoint));
                        mRecordTotalAmount.setTitleAndContent(R.string.sm_bill_detail_receive_total,
                                CommonUtils.formatCurrencyAmount(recordDetail.recipientAmount));
                        mRecordBillType.setContent(R.string.sm_bill_detail_refund);
                        mRecordAccount.titleTv.setText(R.string.sm_bill_detail_collect_method);
                        mRecordAccount.setContent(R.string.sm_bill_bill_collect_balance);
                        mRecordAccount.setVisibility(View.VISIBLE);
                        mRecordAccount.imageView.setImageResource(R.drawable.palmpay_icon_circle_purple);
                        // 原订单号超链
                        String s = getString(R.string.sm_bill_detail_origin_trading_num_format, recordDetail.originalOrderId);
                        SpannableString span = new SpannableString(s);
                        span.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(this, R.color.base_purple_1_color)),
                                s.length() - recordDetail.originalOrderId.length(),
                                s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new OriginalOrderLinkSpan(this),
                                s.length() - recordDetail.originalOrderId.length(),
                                s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mOriginOrderNum.setText(span);
                        mOriginOrderNum.setVisibility(View.VISIBLE);
                        mOriginOrderNum.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    // Status 5 runs after every payee branch and applies the completed layout for
                    // any business type: plus amount, recipient fee and VAT, received total and
                    // the balance collect method.
                    if (recordDetail.orderStatus == 5) {
                        mCancelBt.setVisibility(View.GONE);
                        mRecordAmount.setText(CommonUtils.formatPlusAmount(recordDetail.recipientAmount));
                        mRecordFee.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientFee));
                        if (MainApplication.isGhana()) {
                            mRecordFee.setBottomLineVisible(true);
                            mRecordVAT.setVisibility(View.GONE);
                        } else {
                            mRecordVAT.setContent(CommonUtils.formatCurrencyAmount(recordDetail.recipientTaxFee));
                        }
                        mRecordTotalAmount.setTitleAndContent(R.string.sm_bill_detail_receive_total,
                                CommonUtils.formatCurrencyAmount(recordDetail.recipientAmount));
                        mRecordAccount.titleTv.setText(R.string.sm_bill_detail_collect_method);
                        mRecordAccount.setContent(R.string.sm_bill_bill_collect_balance);
                        mRecordAccount.setVisibility(View.VISIBLE);
                        mRecordAccount.imageView.setImageResource(R.drawable.palmpay_icon_circle_purple);
                    }
                }

                //交易编号
                mRecordOrderNum.setText(getString(R.string.sm_bill_detail_trading_num_format, orderId));
                // Finishing steps that apply only to the payer. The cash commission row takes the
                // closing divider, the point commission row is hidden and the payment method row
                // is shown; the copy and another-transfer actions are wired here only, so for the
                // payee they have no listener.
                if (orderType == 1) {
                    mRecordCashCommission.setBottomLineVisible(true);
                    mRecordPointCommission.setVisibility(View.GONE);

                    mRecordAccount.setVisibility(View.VISIBLE);

                    //再进行一次转账
                    mAnotherTransferBtn.setOnClickListener(v -> StringBuilderUtils.navigateWithView(v, "/send/money"));
                    // Logs the click for tracking, copies orderId to the clipboard and confirms
                    // with a short toast.
                    mCpyBtn.setOnClickListener(v -> {
                        AutoTrackEvents.trackViewOnClick(v);
                        ClipboardUtils.copyText(orderId);
                        ToastUtils.showShort(getString(R.string.sm_copied_to_clipboard));
                    });
                    //银行转账只展示收款方名称
                    if (3 == recordDetail.businessType) {
                        mRecordName.setText(getString(R.string.sm_bill_detail_to, recordDetail.recipientFirstName));
                    }
                    // Both checks compare the English status description exactly, so any other
                    // wording or casing matches neither branch. "Completed" opens the receipt
                    // screen with the orderId and extra_type "03".
                    if ("Completed".equals(recordDetail.orderStatusDesc)) {
                        mReceiptBtn.setVisibility(View.VISIBLE);
                        mReceiptBtn.setOnClickListener(v -> {
                            AutoTrackEvents.trackViewOnClick(v);
                            startActivity(
                                    new Intent(this, TransactionReceiptActivity.class)
                                            .putExtra("orderId", orderId)
                                            .putExtra("extra_type", "03"));
                        });
                    } else if ("Failed".equals(recordDetail.orderStatusDesc)) {
                        // For "Failed" the two time lines swap roles: the update-time view shows
                        // createTime with the failure label, and the create-time view shows
                        // updateTime as the cancel time when it is positive. The rows are then
                        // grayed out.
                        mRecordUpdateTime.setText(getString(R.string.sm_bill_detail_create_time_fail,
                                CommonUtils.formatDateTime(recordDetail.createTime)));
                        if (recordDetail.updateTime > 0) {
                            mRecordCreateTime.setText(getString(R.string.sm_bill_detail_cancelled_time,
                                    CommonUtils.formatDateTime(recordDetail.updateTime)));
                        }

                        resetDetailFields();
                    }
                }
            }
        } else {
            // The request returned a failure, so only its message is shown and the previous
            // recordDetail is left as it was.
            ToastUtils.showShort(response.getRespMsg());
        }
    }

    /**
     * Shows or hides the fee, VAT, both points rows and the total together; the payment, extra and
     * commission rows are not affected.
     */
    public final void setFeeRowsVisible(boolean visible) {
        mRecordFee.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecordVAT.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecordUsedPoints.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecordEarnedPoints.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecordTotalAmount.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Grays out the amount, fee and info rows. The sender row uses text_color_gray3 from the
     * custom_view resources, and the other info rows use setTextColorGray2. Nothing in this screen
     * restores the original colours, so rows stay gray through later refreshes.
     */
    public final void resetDetailFields() {
        mRecordPaymentAmount.applyGrayColors();
        mRecordFee.applyGrayColors();
        mRecordVAT.applyGrayColors();
        mRecordUsedPoints.applyGrayColors();
        mRecordEarnedPoints.applyGrayColors();
        mRecordTotalAmount.applyGrayColors();

        mRecordCashCommission.applyGrayColors();

        mRecordSenderInfo.titleTv.setTextColor(mRecordSenderInfo.getResources().getColor(com.galviza.palmpay.custom_view.R.color.text_color_gray3));
        mRecordSenderInfo.contentTv.setTextColor(mRecordSenderInfo.getResources().getColor(com.galviza.palmpay.custom_view.R.color.text_color_gray3));

        mRecordRefund.setTextColorGray2();
        mRecordBillType.setTextColorGray2();
        mRecordRecipient.setTextColorGray2();
        mRecordAccount.setTextColorGray2();
    }

    /**
     * Failure path of the detail query: it clears the loading dialog and shows the message.
     */
    @Override
    public void showQueryError(String respMsg) {
        showLoadingDialog(false);
        ToastUtils.showShort(respMsg);
    }


    /**
     * On success the detail is queried again without a loading dialog, and because orderType is
     * already resolved the refreshed order renders for the same role. Both outcomes show a result
     * dialog.
     */
    @Override
    public void showCancelOrderResult(ApplyVoucherResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            //1.刷新页面
            presenter.queryTradeRecordDetail(orderId);
            showResultToast(true);
        } else {
            //2.失败提示
            showResultToast(false);
        }
    }

    /**
     * Transport or server error of a cancel request: it clears the loading dialog and shows the
     * message as a toast.
     */
    @Override
    public void showCancelError(String errorMsg) {
        showLoadingDialog(false);
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Shows a ResultDialog in the success or failure style that closes itself after 2000 ms.
     */
    public final void showResultToast(boolean isSuccess) {
        if (isSuccess) {
            //展示成功
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setSuccessStyle();
            builder.showWithTimeout(2000);
        } else {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setFailStyle();
            builder.showWithTimeout(2000);
        }
    }
}
