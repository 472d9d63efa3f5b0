/*
 * Shows the details of one P2P trading order, fetched by the orderId that ARouter injects at the
 * start of setupView. setupView also binds the views, applies country and payment-mode visibility
 * rules and builds the evaluation dialog. processLogic then calls loadOrderDetail, which queries
 * the order on the IO thread and hands the result, on the main thread, to the static
 * bindOrderDetail. That method fills the header and amount rows according to whether the signed-in
 * member is the order's agent and whether the order is cash in or cash out. A failed load opens an
 * error dialog whose retry reloads the same orderId. A completed order that has no original order
 * and is not yet evaluated opens the evaluation dialog, and submitting it posts a
 * SaveEvaluationReq for this order.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.palmpay.custom_view.model.ModelAmountListInP2pTrade;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.raldarel.bean.req.SaveEvaluationReq;
import com.galviza.palmpay.raldarel.ui.dialog.EvaluationDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.util.StringBuilderUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import com.galviza.palmpartner.R;
import app.remote.RaldaRelApiProvider;
import app.p2p.order.callbacks.P2POrderDetailCallback;
import app.dialog2.ConfirmAlertDialog;

import app.payment.display.AmountFormatter;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the details of a P2P cash-in / cash-out order.
 */
@Route(path = "/p2p/order_detail_page")
public class P2POrderDetailActivity extends BaseActivity {

    /**
     * Filled by ARouter.inject in setupView. When the extra is missing this stays null, and
     * loadOrderDetail then returns without sending any request.
     */
    @Autowired(name = "orderId")
    public String orderId;
    /**
     * These views are looked up in setupView. bindOrderDetail writes to all of them, so setupView
     * must have run before any response is bound.
     */
    public ModelBillDetailTitle detailTitle;
    /**
     * The branch and staff rows are looked up after the Ghana adjustment. They are shown unless
     * isFirstProfitPayment is true, and bindOrderDetail hides them again when the order has no
     * branch.
     */
    public ModelTitleContentImg branchItem;
    public ModelTitleContentImg staffNameItem;
    public ModelAmountListInP2pTrade amountList;
    public ModelTitleContentImg billTypeItem;
    public ModelTitleContentImg transactionLocationItem;
    /**
     * This view is made visible and clickable only when hasOriginalOrder holds. Nothing in this
     * class hides it again.
     */
    public TextView tv_origin_order;
    public TextView createTimeView;
    public TextView orderNumberView;
    public TextView transactionTimeView;
    /**
     * Recomputed on every bind. It decides whose avatar and name fill the header, and which
     * party's amounts fill the rows.
     */
    public boolean isAgent;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_order_detail;
    }

    @Override
    public void setupView() {
        // Injection has to come first. processLogic, onRetryClick and the evaluation callback all
        // read orderId after this point.
        ARouter.getInstance().inject(this);

        detailTitle = findViewById(R.id.detailTitle);
        amountList = findViewById(R.id.pasod_amount_list);
        billTypeItem = findViewById(R.id.pasod_bill_type);
        transactionLocationItem = findViewById(R.id.pasod_transaction_location);
        tv_origin_order = findViewById(R.id.textViewOriginOrder);
        createTimeView = findViewById(R.id.pasod_create_time);
        orderNumberView = findViewById(R.id.pasod_order_number);
        transactionTimeView = findViewById(R.id.pasod_transaction_time);

        // Created once per setupView. loadOrderDetail shows this dialog after a successful load,
        // so the dialog must exist before any response arrives.
        mEvaluationDialog = new EvaluationDialog(this);
        mEvaluationDialog.callback = (evaluationLevel, evaluationContent) -> {
            // The lambda reads the orderId field when it is called, so a submit always targets the
            // order currently in the field.
            showLoadingDialog(true);
            SaveEvaluationReq req = new SaveEvaluationReq();
            req.setEvaluationContent(evaluationContent);
            req.setEvaluationLevel(evaluationLevel);
            req.setMemberRole(SaveEvaluationReq.MEMBER_ROLE_SUPPORTER);
            req.setOrderId(orderId);
            // The request runs on the IO thread, and its result is delivered on the main thread to
            // a P2POrderDetailCallback that holds this activity.
            RaldaRelApiProvider.Holder.INSTANCE.payApiService
                    .saveEvaluation(req)
                    .subscribeOn(Schedulers
                            .io())
                    .observeOn(AndroidSchedulers
                            .mainThread())
                    .subscribe(new P2POrderDetailCallback(this));
        };

        // For Ghana, the fee row is made 43dp tall and highlighted, and the VAT row is hidden.
        // bindOrderDetail still writes VAT text but never changes VAT visibility, so the row stays
        // hidden.
        if (MainApplication.isGhana()) {
            // This local shadows the field but refers to the same view object.
            ModelAmountListInP2pTrade amountList = this.amountList;
            ((LinearLayout.LayoutParams) amountList.fee.getLayoutParams()).height = SizeUtils.dp2px(43.0F);
            amountList.fee.setHighlighted(true);
            amountList.vat.setVisibility(View.GONE);

        }
        branchItem = findViewById(R.id.atubd_branch);
        staffNameItem = findViewById(R.id.atubd_staff_name);
        // When isFirstProfitPayment is true, these rows keep whatever visibility the layout gives
        // them.
        if (!StringBuilderUtils.isFirstProfitPayment()) {
            branchItem.setVisibility(View.VISIBLE);
            staffNameItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void processLogic() {
        // Loads the order using the orderId that was injected in setupView.
        loadOrderDetail(orderId);
    }

    @AutoDataInstrumented
    public void onRetryClick(View view) {
        // The click is recorded for tracking before the reload. This is the handler wired to the
        // error dialog's "try again" button.
        AutoTrackEvents.trackViewOnClick(view);
        loadOrderDetail(orderId);
    }

    /**
     * The message is either the server's respMsg or the failure code from onFailure. Pressing OK
     * retries through onRetryClick, which reloads the same orderId.
     */
    public static void showErrorDialog(P2POrderDetailActivity activity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        builder.setOkButton(R.string.core_try_again, view -> activity.onRetryClick(view));
        builder.show();
    }

    /**
     * A null bean leaves the screen untouched. Header fields are filled first, then the shared
     * rows, then the rows that depend on businessType and role, and finally the grey styling for
     * inactive statuses.
     */
    public static void bindOrderDetail(P2POrderDetailActivity activity, QueryTradingOrderInfoRsp.DataBean bean) {
        if (bean == null) {
            return;
        }
        // The viewer counts as the agent only when the stored member id equals agentMemberId. Any
        // other viewer, including one with no match, is treated as the customer.
        activity.isAgent = UserPrefs.getInstance().getMemberId().equals(bean.agentMemberId);

        // An agent sees the customer's avatar and name, and a customer sees the agent's.
        if (activity.isAgent) {
            //customer avatar and nickname
            if (!TextUtils.isEmpty(bean.customerHeadImage)) {
                RequestOptions requestOptions = new RequestOptions();
                // The same default avatar serves as both the loading placeholder and the error
                // image. An empty URL skips Glide and sets the default avatar directly.
                Glide.with(activity.detailTitle.icon)
                        .load(Uri.parse(bean.customerHeadImage))
                        .apply(StringBuilderUtils.applyAvatarOptions(requestOptions).error(R.drawable.avatar_example).placeholder(R.drawable.avatar_example))
                        .into(activity.detailTitle.icon);
            } else {
                activity.detailTitle.icon.setImageResource(R.drawable.avatar_example);
            }
            activity.detailTitle.title.setText(CommonUtils.truncateAccount(bean.customerNickname, bean.customerPhone));
        } else {
            if (!TextUtils.isEmpty(bean.agentHeadImage)) {
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(activity.detailTitle.icon)
                        .load(Uri.parse(bean.agentHeadImage))
                        .apply(StringBuilderUtils.applyAvatarOptions(requestOptions).error(R.drawable.avatar_example).placeholder(R.drawable.avatar_example))
                        .into(activity.detailTitle.icon);
            } else {
                activity.detailTitle.icon.setImageResource(R.drawable.avatar_example);
            }
            activity.detailTitle.title.setText(CommonUtils.truncateAccount(bean.agentNickname, bean.agentPhone));
        }

        //order status
        int orderStatus = bean.orderStatus;
        String orderStatusDesc = bean.orderStatusDesc;
        // A non-empty server description is used as it is. Otherwise the status code is mapped to
        // a label: 9 gives completed, 11 or 12 give cancelled, 1 gives pending, 13 gives closed,
        // and any other code gives an empty label. For example, status 12 with an empty
        // description shows the cancelled string. Status 2 is greyed out further down but gets an
        // empty label here.
        if (TextUtils.isEmpty(orderStatusDesc)) {
            if (orderStatus == 9) {
                orderStatusDesc = activity.getString(R.string.core_completed);
            } else if (orderStatus == 11 || orderStatus == 12) {
                orderStatusDesc = activity.getString(R.string.core_cancelled);
            } else if (orderStatus == 1) {
                orderStatusDesc = activity.getString(R.string.core_pending);
            } else if (orderStatus == 13) {
                orderStatusDesc = activity.getString(R.string.core_closed);
            } else {
                orderStatusDesc = "";
            }
        }
        activity.detailTitle.tradeState.setText(orderStatusDesc);

        // The amount row shows bean.amount for both roles and both business types.
        activity.amountList.amount.title.setText(R.string.core_amount);
        activity.amountList.amount.content.setText(CommonUtils.formatCurrencyAmount(bean.amount));

        // These points rows are hidden here, and nothing in this method makes them visible again.
        // The points texts written in the branches below are therefore set on hidden rows.
        activity.amountList.pointsUsed.setVisibility(View.GONE);
        activity.amountList.pointsEarned.setVisibility(View.GONE);

        activity.billTypeItem.titleTv.setText(R.string.core_payment_type);

        activity.transactionLocationItem.titleTv.setText(R.string.p2p_transaction_location);
        // The address text is always written. Further down, the row is hidden when the address is
        // empty.
        activity.transactionLocationItem.contentTv.setText(bean.tradeAddress);

        // Shown only for scene "00" orders that carry an originalOrderId. The local orderId below
        // shadows the activity field and holds the original order's id, which the click handler
        // captures.
        if (activity.hasOriginalOrder(bean)) {
            String refund = activity.getString(R.string.core_original_reference_no);
            String orderId = bean.originalOrderId;
            // The label is drawn in grey and the original order id in purple, both in a single
            // TextView.
            SpannableStringBuilder stringBuilder = new SpanUtils()
                    .append(refund)
                    .setForegroundColor(activity.getResources().getColor(R.color.text_color_gray3))
                    .append(orderId)
                    .setForegroundColor(activity.getResources().getColor(R.color.text_color_purple))
                    .create();
            activity.tv_origin_order.setText(stringBuilder);
            activity.tv_origin_order.setVisibility(View.VISIBLE);
            activity.tv_origin_order.setOnClickListener(v -> {
                activity.onOriginOrderClick(orderId, v);
            });
        }

        activity.orderNumberView.setText(activity.getString(R.string.p2p_reference_no, String.valueOf(bean.orderId)));
        // createTime is shown as the create time, and updateTime is shown as the transaction time.
        activity.createTimeView.setText(activity.getString(R.string.p2p_create_time, CommonUtils.formatDateTime(bean.createTime)));
        activity.transactionTimeView.setText(activity.getString(R.string.p2p_transaction_time, CommonUtils.formatDateTime(bean.updateTime)));

        // The commission rules text is set for everyone. Only the customer branches hide this row
        // afterwards.
        activity.amountList.commissionMessage.setText(R.string.p2p_msg_commission_rules);
        if (TextUtils.isEmpty(bean.tradeAddress)) {
            activity.transactionLocationItem.setVisibility(View.GONE);
        } else {
            activity.transactionLocationItem.setVisibility(View.VISIBLE);
        }
        // With no branch, both the branch row and the staff row are hidden. With a branch, only
        // the texts are filled, and visibility stays as setupView left it.
        if (TextUtils.isEmpty(bean.branch)) {
            activity.branchItem.setVisibility(View.GONE);
            activity.staffNameItem.setVisibility(View.GONE);
        } else {
            activity.branchItem.contentTv.setText(bean.branch);
            activity.staffNameItem.contentTv.setText(bean.staffName);
        }
        // This row is hidden here, and no later branch makes it visible again. The commission
        // points text set in the agent branches stays on a hidden row.
        activity.amountList.commissionPoints.setVisibility(View.GONE);
        // businessType 1: cash in, 2: cash out
        if (bean.businessType == 1) {
            activity.billTypeItem.contentTv.setText(R.string.p2p_cash_in_text);
            if (!activity.isAgent) {
                // Customer cash in: the header always shows "+" followed by customerReceiveAmount.
                // Fee and VAT come from the agent fields.
                StringBuilderUtils.appendAmountAndSetText(bean.customerReceiveAmount, StringBuilderUtils.newStringBuilder("+"), activity.detailTitle.tradeAmount);
                activity.amountList.fee.title.setText(R.string.core_fee);
                activity.amountList.fee.title.setAllCaps(true);
                activity.amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(bean.agentFee));

                activity.amountList.vat.title.setText(R.string.core_vat);
                activity.amountList.vat.title.setAllCaps(true);
                activity.amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(bean.agentVat));

                activity.amountList.pointsUsed.title.setText(R.string.core_points_used);
                activity.amountList.pointsUsed.title.setAllCaps(true);
                activity.amountList.pointsUsed.content.setText(AmountFormatter.formatPrefixedAmount(bean.customerDeductPoint));

                activity.amountList.pointsEarned.title.setText(R.string.core_points_earned);
                activity.amountList.pointsEarned.title.setAllCaps(true);
                activity.amountList.pointsEarned.content.setText(AmountFormatter.formatPrefixedAmount(bean.customerRedeemPoint));
                //用户Cash in
                activity.amountList.commissionCash.setVisibility(View.GONE);
                activity.amountList.commissionPoints.setVisibility(View.GONE);
                activity.amountList.commissionMessage.setVisibility(View.GONE);

                // Here cashReceive is labelled as the cash payment and shows agentPayAmount, while
                // walletPayment is labelled as the receipt and shows customerReceiveAmount.
                activity.amountList.cashReceive.title.setText(R.string.p2p_cash_payment);
                activity.amountList.cashReceive.title.setAllCaps(true);
                activity.amountList.cashReceive.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                activity.amountList.cashReceive.content.setText(CommonUtils.formatCurrencyAmount(bean.agentPayAmount));

                activity.amountList.walletPayment.title.setText(R.string.p2p_palmpay_receive);
                activity.amountList.walletPayment.title.setAllCaps(true);
                activity.amountList.walletPayment.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                activity.amountList.walletPayment.content.setText(CommonUtils.formatCurrencyAmount(bean.customerReceiveAmount));

            } else {
                // Agent cash in: the sign depends on hasOriginalOrder. For example, a scene "00"
                // order with an originalOrderId shows "+" before agentPayAmount, and any other
                // order shows "-".
                if (activity.hasOriginalOrder(bean)) {
                    StringBuilderUtils.appendAmountAndSetText(bean.agentPayAmount, StringBuilderUtils.newStringBuilder("+"), activity.detailTitle.tradeAmount);
                } else {
                    StringBuilderUtils.appendAmountAndSetText(bean.agentPayAmount, StringBuilderUtils.newStringBuilder("-"), activity.detailTitle.tradeAmount);
                }
                activity.amountList.fee.title.setText(R.string.core_fee);
                activity.amountList.fee.title.setAllCaps(true);
                activity.amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(bean.agentFee));

                activity.amountList.vat.title.setText(R.string.core_vat);
                activity.amountList.vat.title.setAllCaps(true);
                activity.amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(bean.agentVat));

                activity.amountList.pointsUsed.title.setText(R.string.core_points_used);
                activity.amountList.pointsUsed.title.setAllCaps(true);
                activity.amountList.pointsUsed.content.setText(AmountFormatter.formatPrefixedAmount(bean.agentDeductPoint));

                activity.amountList.pointsEarned.title.setText(R.string.core_points_earned);
                activity.amountList.pointsEarned.title.setAllCaps(true);
                activity.amountList.pointsEarned.content.setText(AmountFormatter.formatPrefixedAmount(bean.agentRedeemPoint));

                // The commission cash row shows agentRedeemFee. The commission points row repeats
                // agentRedeemPoint, the same value used for points earned.
                activity.amountList.commissionCash.title.setText(R.string.p2p_commission_cash);
                activity.amountList.commissionCash.title.setAllCaps(true);
                activity.amountList.commissionCash.content.setText(CommonUtils.formatCurrencyAmount(bean.agentRedeemFee));

                activity.amountList.commissionPoints.title.setText(R.string.p2p_commission_points);
                activity.amountList.commissionPoints.title.setAllCaps(true);
                activity.amountList.commissionPoints.content.setText(AmountFormatter.formatPrefixedAmount(bean.agentRedeemPoint));

                activity.amountList.cashReceive.title.setText(R.string.p2p_cash_receive);
                activity.amountList.cashReceive.title.setAllCaps(true);
                activity.amountList.cashReceive.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                // Both the cashReceive row and the walletPayment row show agentPayAmount in this
                // branch.
                activity.amountList.cashReceive.content.setText(CommonUtils.formatCurrencyAmount(bean.agentPayAmount));

                activity.amountList.walletPayment.title.setText(R.string.p2p_palmpay_payment);
                activity.amountList.walletPayment.title.setAllCaps(true);
                activity.amountList.walletPayment.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                activity.amountList.walletPayment.content.setText(CommonUtils.formatCurrencyAmount(bean.agentPayAmount));

            }
        } else if (bean.businessType == 2) {
            activity.billTypeItem.contentTv.setText(R.string.p2p_cash_out_text);
            if (!activity.isAgent) {
                // Customer cash out follows the same sign rule as agent cash in, applied to
                // customerPayAmount. The rows in this block and the next are not set to all caps.
                if (activity.hasOriginalOrder(bean)) {
                    StringBuilderUtils.appendAmountAndSetText(bean.customerPayAmount, StringBuilderUtils.newStringBuilder("+"), activity.detailTitle.tradeAmount);
                } else {
                    StringBuilderUtils.appendAmountAndSetText(bean.customerPayAmount, StringBuilderUtils.newStringBuilder("-"), activity.detailTitle.tradeAmount);
                }
                activity.amountList.fee.title.setText(R.string.core_fee);
                activity.amountList.fee.title.setAllCaps(true);
                activity.amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(bean.customerFee));

                activity.amountList.vat.title.setText(R.string.core_vat);
                activity.amountList.vat.title.setAllCaps(true);
                activity.amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(bean.customerVat));

                activity.amountList.pointsUsed.title.setText(R.string.core_points_used);
                activity.amountList.pointsUsed.title.setAllCaps(true);
                activity.amountList.pointsUsed.content.setText(AmountFormatter.formatPrefixedAmount(bean.customerDeductPoint));

                activity.amountList.pointsEarned.title.setText(R.string.core_points_earned);
                activity.amountList.pointsEarned.title.setAllCaps(true);
                activity.amountList.pointsEarned.content.setText(AmountFormatter.formatPrefixedAmount(bean.customerRedeemPoint));

                activity.amountList.commissionCash.setVisibility(View.GONE);
                activity.amountList.commissionPoints.setVisibility(View.GONE);
                activity.amountList.commissionMessage.setVisibility(View.GONE);

                activity.amountList.cashReceive.title.setText(R.string.p2p_palmpay_payment);
                activity.amountList.cashReceive.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                activity.amountList.cashReceive.content.setText(CommonUtils.formatCurrencyAmount(bean.customerPayAmount));

                activity.amountList.walletPayment.title.setText(R.string.p2p_cash_receive);
                activity.amountList.walletPayment.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                activity.amountList.walletPayment.content.setText(CommonUtils.formatCurrencyAmount(bean.agentReceiveAmount));
            } else {
                // Agent cash out: the header always shows "+" followed by agentReceiveAmount. Fee
                // and VAT come from the customer fields, and the points rows are hidden.
                StringBuilderUtils.appendAmountAndSetText(bean.agentReceiveAmount, StringBuilderUtils.newStringBuilder("+"), activity.detailTitle.tradeAmount);
                activity.amountList.fee.title.setText(R.string.core_fee);
                activity.amountList.fee.title.setAllCaps(true);
                activity.amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(bean.customerFee));

                activity.amountList.vat.title.setText(R.string.core_vat);
                activity.amountList.vat.title.setAllCaps(true);
                activity.amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(bean.customerVat));

                activity.amountList.pointsUsed.setVisibility(View.GONE);
                activity.amountList.pointsEarned.setVisibility(View.GONE);

                activity.amountList.commissionCash.title.setText(R.string.p2p_commission_cash);
                activity.amountList.commissionCash.title.setAllCaps(true);
                activity.amountList.commissionCash.content.setText(CommonUtils.formatCurrencyAmount(bean.agentRedeemFee));

                activity.amountList.commissionPoints.title.setText(R.string.p2p_commission_points);
                activity.amountList.commissionPoints.title.setAllCaps(true);
                activity.amountList.commissionPoints.content.setText(AmountFormatter.formatPrefixedAmount(bean.agentRedeemPoint));

                activity.amountList.cashReceive.title.setText(R.string.p2p_palmpay_receive);
                activity.amountList.cashReceive.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                activity.amountList.cashReceive.content.setText(CommonUtils.formatCurrencyAmount(bean.agentReceiveAmount));

                // Both the cashReceive row and the walletPayment row show agentReceiveAmount in
                // this branch.
                activity.amountList.walletPayment.title.setText(R.string.p2p_cash_payment);
                activity.amountList.walletPayment.title.setTextColor(activity.getResources().getColor(R.color.text_color_purple));
                activity.amountList.walletPayment.content.setText(CommonUtils.formatCurrencyAmount(bean.agentReceiveAmount));

            }
        }
        // grey out the rows for cancelled and closed orders
        if (orderStatus == 2 || orderStatus == 11 || orderStatus == 12 || orderStatus == 13) {
            activity.amountList.amount.applyGrayColors();
            activity.amountList.vat.applyGrayColors();
            activity.amountList.fee.applyGrayColors();
            activity.amountList.pointsUsed.applyGrayColors();
            activity.amountList.pointsEarned.applyGrayColors();
            activity.amountList.commissionCash.applyGrayColors();
            activity.amountList.commissionPoints.applyGrayColors();
            activity.amountList.cashReceive.applyGrayColors();
            activity.amountList.walletPayment.applyGrayColors();
            activity.transactionLocationItem.setDisabledStyle();
            activity.billTypeItem.setDisabledStyle();
        }

    }

    /**
     * An empty or null id returns before the loading dialog appears, so nothing needs hiding. The
     * loading dialog is hidden again in both onSuccess and onFailure.
     */
    public final void loadOrderDetail(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.queryTradingOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryTradingOrderInfoRsp>() {
                    @Override
                    public void onSuccess(QueryTradingOrderInfoRsp rsp) {
                        showLoadingDialog(false);
                        // A reply counts as success only when the server flag is set and data is
                        // present. Any other reply shows respMsg in the retry dialog.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            bindOrderDetail(P2POrderDetailActivity.this, rsp.getData());
                            // The evaluation prompt opens only when all three checks pass. For
                            // example, a completed scene "00" order that has an originalOrderId
                            // never prompts, even when agentEvaluationFlag is false.
                            if (rsp.getData().orderStatus == 9) {
                                if (!hasOriginalOrder(rsp.getData())) {
                                    if (!rsp.getData().agentEvaluationFlag) {
                                        mEvaluationDialog.show();
                                    }
                                }
                            }
                        } else {
                            showErrorDialog(P2POrderDetailActivity.this, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is registered through addSubscription, which ties the
                        // request to this activity's subscriptions.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onFailure(String msgCode) {
                        // The failure code is shown in the retry dialog, and pressing "try again"
                        // reloads the same orderId.
                        showLoadingDialog(false);
                        showErrorDialog(P2POrderDetailActivity.this, msgCode);
                    }
                });
    }

    public EvaluationDialog mEvaluationDialog;

    /**
     * Returns true only when transScene equals "00" ignoring case and originalOrderId is
     * non-empty. A null bean returns false, and so does a "00" order whose originalOrderId is
     * null.
     */
    public final boolean hasOriginalOrder(QueryTradingOrderInfoRsp.DataBean bean) {
        if (bean == null) {
            return false;
        }
        boolean isCkgFee = "00".equalsIgnoreCase(bean.transScene);
        if (isCkgFee) {
            if (!TextUtils.isEmpty(bean.originalOrderId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens this same route with the original order's id as the "orderId" extra, so a new detail
     * page loads that order. An empty id does nothing.
     */
    public void onOriginOrderClick(String orderId, View view) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        ARouter.getInstance().build("/p2p/order_detail_page")
                .withString("orderId", orderId)
                .navigation(this);
    }

}
