/*
 * Shows one POS purchase order fetched by order id and offers actions on it: syncing a pending
 * locally stored POS result, refunding, printing, copying the reference number and contacting
 * support. initData settles orderId and creates the POS result repository. processLogic starts
 * queryOrderDetail, which either fills the views in bindDetail or shows a retry dialog. Refunds go
 * through a confirm dialog, an authentication activity returning to onActivityResult, a refund API
 * call and then the cashier SDK via startCashierRefund. The static helpers take the activity as an
 * argument and are public, so observers and listeners from another package call them.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.pos.PosDetailResp;
import com.galviza.palmpay.core.bean.pos.PosRefundReq;
import com.galviza.palmpay.core.bean.pos.PosRefundResp;
import com.galviza.palmpay.core.bean.req.PayForPosCollectReq;
import com.galviza.palmpay.core.bean.rsp.PayForPosCollectResp;
import com.galviza.palmpay.core.callback.CompleteCallback;
import com.galviza.palmpay.core.db.entity.PosResultBean;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.blankj.utilcode.util.ClipboardUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixritec.cashier.CashierHelper;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.pos.support.StrongPosCallbackRelay;
import app.storage.PosResultRepository;
import app.merchant.api.ApiClient;
import app.analytics.UserSessionManager;
import app.autotrack.AutoTrackEvents;
import d.h.d.q.b.detail.PosCollectObserver;
import d.h.d.q.b.detail.PosErrorCallback;
import d.h.d.q.b.detail.PosOrderDetailClickListener;
import d.h.d.q.b.detail.PosRefundCompletionCallback;
import d.h.d.q.b.detail.PosRefundObserver;
import d.h.d.q.b.detail.PosRefundStatusCallback;
import app.dialog2.ConfirmAlertDialog;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POS交易详情页
 */
@Route(path = "/main/pos_detail")
public class PosOrderDetailActivity extends BaseActivity implements CompleteCallback<File> {
    /**
     * Request code shared by startAuthentication and onActivityResult. Results with other codes
     * are only passed on to super.
     */
    private static final int REQ_AUTH = 10;
    /**
     * 账单头部:显示图标、交易状态、交易金额
     */
    public ModelBillDetailTitle titleBar;
    /**
     * 交易主动退款按钮
     */
    public ImageView refundIcon;
    /**
     * 交易打印按钮
     */
    public ImageView printIcon;
    /**
     * 账单详情中 TransAmount
     */
    public ModelBillDetailTextItem1 amountItem;
    /**
     * 账单详情中 Fees
     */
    public ModelBillDetailTextItem1 feeItem;
    /**
     * 账单详情中 Stamp Duty
     */
    public ModelBillDetailTextItem1 stampDutyItem;
    /**
     * 账单详情中 total
     */
    public ModelBillDetailTextItem1 totalItem;
    /**
     * store Item
     */
    public ModelTitleContentImg storeItem;
    /**
     * transaction type item
     */
    public ModelTitleContentImg transTypeItem;
    /**
     * branch item
     */
    public ModelTitleContentImg branchItem;
    /**
     * staff Item
     */
    public ModelTitleContentImg staffItem;
    /**
     * payment method item
     */
    public ModelTitleContentImg paymentMethodItem;
    /**
     * visa item
     */
    public ModelTitleContentImg visaItem;
    /**
     * STAN item
     */
    public ModelTitleContentImg stanItem;
    /**
     * RRN item
     */
    public ModelTitleContentImg rrnItem;
    /**
     * TID item
     */
    public ModelTitleContentImg tidItem;
    /**
     * DateTime item
     */
    public ModelTitleContentImg dateTimeItem;
    /**
     * POS Response Item
     */
    public ModelTitleContentImg posResponseItem;
    /**
     * 订单号码
     */
    public TextView orderNoText;
    /**
     * 复制订单号按钮
     */
    public ImageView copyIcon;
    /**
     * Hidden by bindDetail while the order is pending.
     */
    public TextView postDateText;
    /**
     * 显示交易时间
     */
    public TextView transDateText;
    /**
     * Created in initData. bindDetail reads its DAO, so initData must have run before a detail is
     * bound.
     */
    public PosResultRepository posResultStore;
    /**
     * Filled from the "orderId" extra by injection. It is the id sent to the detail query and to
     * the refund request.
     */
    @Autowired(name = "orderId")
    public String orderId;
    /**
     * Made visible in bindDetail, which also links it to the support route.
     */
    public TextView customServiceText;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_pos_order_detail;
    }

    @Override
    public void setupView() {
        // Injection first, so orderId is set from the intent before initData checks it.
        ARouter.getInstance().inject(this);
        titleBar = (findViewById(R.id.titleBar));
        refundIcon = (findViewById(R.id.refundIv));
        printIcon = (findViewById(R.id.printIv));
        amountItem = findViewById(R.id.itemAmount);
        feeItem = (findViewById(R.id.itemFee));
        stampDutyItem = findViewById(R.id.itemStampDuty);
        totalItem = (findViewById(R.id.itemTotal));
        storeItem = (findViewById(R.id.itemStore));
        transTypeItem = (findViewById(R.id.itemTransType));
        branchItem = (findViewById(R.id.itemBranch));
        staffItem = (findViewById(R.id.itemStaff));
        paymentMethodItem = (findViewById(R.id.itemPaymentMethod));
        visaItem = (findViewById(R.id.itemVisa));
        stanItem = (findViewById(R.id.itemSTAN));
        rrnItem = (findViewById(R.id.itemRRN));
        tidItem = (findViewById(R.id.itemTID));
        dateTimeItem = (findViewById(R.id.itemDateTime));
        posResponseItem = (findViewById(R.id.itemPosResponse));
        orderNoText = (findViewById(R.id.tvOrderNo));
        transDateText = findViewById(R.id.tvTransDate);
        postDateText = findViewById(R.id.tvPostDate);
        copyIcon = (findViewById(R.id.copyIv));
        customServiceText = findViewById(R.id.textViewCustomService);

        // Only static header content is set here. Amount and state come later from bindDetail.
        titleBar.icon.setImageResource(R.drawable.main_pos_detail_icon);
        titleBar.title.setText(R.string.core_pos_purchase);

        // The amount row is black at first. bindDetail grays it for failed orders.
        amountItem.title.setTextColor(getResources().getColor(R.color.text_color_black));
        amountItem.content.setTextColor(getResources().getColor(R.color.text_color_black));
    }

    @Override
    public void processLogic() {
        // Loads the order as soon as base setup reaches this step. It relies on orderId already
        // being resolved.
        queryOrderDetail();
    }

    @Override
    public void initData() {
        // Same fallback order as the injector plus the launch URI. For a URI with orderId=55 and
        // no extra, orderId becomes "55".
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("orderId");
        }
        Uri data = getIntent().getData();
        if (data != null && TextUtils.isEmpty(orderId)) {
            orderId = data.getQueryParameter("orderId");
        }
        // bindDetail needs this repository before a pending order's local POS result can be looked
        // up.
        posResultStore = new PosResultRepository(this);
    }

    /**
     * Shows the loading dialog and queries the order on the io scheduler, delivering the result on
     * the main thread. It is reused by the retry dialog, by reloadDetail and after a collect call.
     */
    public final void queryOrderDetail() {
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.queryPosOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PosDetailResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request with addSubscription on the activity.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PosDetailResp data) {
                        showLoadingDialog(false);
                        // A transport success can still carry a business failure. That case opens
                        // the retry dialog with the server's message instead of binding.
                        if (data.isSuccess()) {
                            bindDetail(PosOrderDetailActivity.this, data.getData());
                        } else {
                            showErrorDialog(PosOrderDetailActivity.this, data.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Transport failure only toasts. No retry dialog is offered here.
                        ToastUtils.showLong(msg);
                        showLoadingDialog(false);
                    }
                });
    }

    /**
     * Error dialog whose OK button, labelled try again, re-runs queryOrderDetail. Each failed
     * retry that returns a business error opens a new dialog.
     */
    public static void showErrorDialog(PosOrderDetailActivity activity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        builder.setOkButton(R.string.core_try_again, view -> {
            AutoTrackEvents.trackViewOnClick(view);
            activity.queryOrderDetail();
        });
        builder.show();
    }
    /**
     * Lets code outside this class refresh the screen through the same query path.
     */
    public static void reloadDetail(PosOrderDetailActivity activity) {
        activity.queryOrderDetail();
    }

    /**
     * Fills every view from one order detail. It returns early for a finishing or destroyed
     * activity or a null detail, so a late response never touches torn-down views.
     */
    public static void bindDetail(PosOrderDetailActivity activity, PosDetailResp.PosDetail detail) {
        if (activity.isFinishing() || activity.isDestroyed() || detail == null) {
            return;
        }

        // Shown as "+" followed by the formatted payee amount.
        activity.titleBar.tradeAmount.setText(new StringBuilder("+").append(CommonUtils.formatAmount(detail.getPayeeAmount())).toString());

        // The sync link appears only when POS support is enabled, the order is pending (bizStatus
        // 0) and a stored POS result exists for its order number. When POS is enabled and the
        // order is pending but nothing is stored, its visibility is left untouched.
        if (PosUtils.isEnable()
                && detail.getBizStatus() == 0) {
            PosResultBean posResult = activity.posResultStore.posResultDao.queryPosResultBeanByOrderNo(detail.getOrderNo());
            if (null != posResult) {
                activity.titleBar.syncText.setVisibility(View.VISIBLE);
                // Clicking resubmits the stored POS result for this order. The response is handled
                // by PosCollectObserver rather than by payForPosCollect's own observer.
                activity.titleBar.syncText.setOnClickListener((view) -> {
                    activity.showLoadingDialog(true);

                    PayForPosCollectReq req = new PayForPosCollectReq();
                    req.setOrderNo(posResult.getOrderNo());
                    req.setPosTradeResult(posResult.getPosResult());

                    // The session id goes with the request as its token.
                    String token = UserSessionManager.getInstance().getSessionId();
                    ApiClient.Holder.INSTANCE.apiService.payForPosCollect(token, req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PosCollectObserver(activity, token, posResult));
                });
            }
        } else {
            activity.titleBar.syncText.setVisibility(View.GONE);
        }

        // Refund status takes priority over business status. For example, refundStatus 2 with
        // bizStatus 1 shows "refunded", not "completed". With no refund status, bizStatus 0, 1 and
        // 2 map to pending, completed and failed, and any other value clears the text.
        if (detail.getRefundStatus() == 1) {
            activity.titleBar.tradeState.setText(R.string.main_in_refunding);
        } else if (detail.getRefundStatus() == 2) {
            activity.titleBar.tradeState.setText(R.string.main_has_been_refund);
        } else {
            switch (detail.getBizStatus()) {
                case 0:
                    activity.titleBar.tradeState.setText(activity.getString(R.string.core_pending));
                    break;
                case 1:
                    activity.titleBar.tradeState.setText(activity.getString(R.string.core_completed));
                    break;
                case 2:
                    activity.titleBar.tradeState.setText(activity.getString(R.string.core_failed));
                    break;
                default:
                    activity.titleBar.tradeState.setText("");
                    break;
            }
        }

        activity.amountItem.content.setText(CommonUtils.formatCurrencyAmount(detail.getPayeeAmount()));

        // Fees shown are the sum of receive fee and receive tax fee. For example, 10 and 5 are
        // displayed as the formatted 15.
        activity.feeItem.setContent(CommonUtils.formatCurrencyAmount(detail.getReciveFee() + detail.getReciveTaxFee()));
        activity.stampDutyItem.setContent(CommonUtils.formatCurrencyAmount(detail.getReceiveStampDuty()));
        activity.totalItem.setContent(CommonUtils.formatCurrencyAmount(detail.getTotalAmount()));

        activity.transTypeItem.contentTv.setText(BillReq.translateTransType(detail.getTransType()));

        // The staff row is shown when the detail names a cashier. An empty name leaves it as the
        // layout had it.
        if (!TextUtils.isEmpty(detail.getCashierMemberName())) {
            activity.staffItem.contentTv.setText(detail.getCashierMemberName());
            activity.staffItem.setVisibility(View.VISIBLE);
        }
        User user = MainApplication.getInstance().getCurrentUser();
        // Hidden again when the current user is not a staff account and is the cashier on this
        // order.
        if (!user.isStaff()
                && user.getMemberId().equals(detail.getCashierMemberId())) {
            activity.staffItem.setVisibility(View.GONE);
        }

        activity.orderNoText.setText(activity.getString(R.string.core_reference_no, detail.getOrderNo()));
        // Copies the bare order number, not the formatted reference text.
        activity.copyIcon.setOnClickListener(view -> {
            ClipboardUtils.copyText(detail.getOrderNo());
            ToastUtils.showLong(R.string.main_copy_successful);
        });

        // 待定状态，不显示入账日期
        if (detail.getBizStatus() == 0) {
            activity.postDateText.setVisibility(View.GONE);
        } else {
            activity.postDateText.setVisibility(View.VISIBLE);
        }
        // The post date text is set even when hidden, so it is ready if the row is shown.
        activity.postDateText.setText(activity.getString(R.string.core_post_date, CommonUtils.formatDateTime(detail.getUpdateTime())));
        activity.transDateText.setText(activity.getString(R.string.core_transaction_date, CommonUtils.formatDateTime(detail.getCreateTime())));

        // Failed orders (bizStatus 2) gray the amount and disable the store, type, staff and
        // branch rows.
        if (detail.getBizStatus() == 2) {
            activity.amountItem.applyGrayColors();
            activity.storeItem.setDisabledStyle();
            activity.transTypeItem.setDisabledStyle();
            activity.staffItem.setDisabledStyle();
            activity.branchItem.setDisabledStyle();
        }

        // A missing refund flag counts as not refundable. Only 1 shows the refund icon.
        if (null != detail.getRefundFlag()) {
            activity.refundIcon.setVisibility(detail.getRefundFlag() == 1 ? View.VISIBLE : View.GONE);
        } else {
            activity.refundIcon.setVisibility(View.GONE);
        }
        // The print icon shows only for printFlag 1.
        activity.printIcon.setVisibility(detail.getPrintFlag() == 1 ? View.VISIBLE : View.GONE);

        // The payment method is always the fixed POS label, whatever the detail holds.
        activity.paymentMethodItem.setContent(R.string.main_palmpay_pos);
        activity.visaItem.contentTv.setText(detail.getCardNo());
        activity.stanItem.contentTv.setText(detail.getStan());
        activity.rrnItem.contentTv.setText(detail.getRrn());
        activity.tidItem.contentTv.setText(detail.getTid());
        activity.dateTimeItem.contentTv.setText(CommonUtils.formatDateTime(detail.getChannelTransactionTime()));
        activity.posResponseItem.setContent(detail.getErrorMsg());

        // The confirm dialog cannot be closed by touching outside, by back or by a close icon.
        // Only confirm or cancel leave it, and confirm hands off to PosOrderDetailClickListener.
        activity.refundIcon.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
            builder.setTitle(R.string.core_title_attention);
            builder.hideClose = true;
            builder.setMessage(R.string.main_pos_refund_msg);
            builder.setOkButton(R.string.core_confirm, new PosOrderDetailClickListener(activity));
            builder.setCancelText(R.string.core_cancel);
            ConfirmAlertDialog dialog = builder.build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        });

        // Print passes the activity's orderId and the order's RRN to the cashier helper under call
        // code 32. The result is routed through a relay to PosErrorCallback.
        activity.printIcon.setOnClickListener(view -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("third_trans_no", activity.orderId);
            map.put("refer_no", detail.getRrn());
            PosErrorCallback callback = new PosErrorCallback(activity);
            StrongPosCallbackRelay printRelay = new StrongPosCallbackRelay(callback);
            CashierHelper.getInstance().unifyHandleCall(activity, 32, map, printRelay);
        });

        activity.customServiceText.setVisibility(View.VISIBLE);
        activity.customServiceText.setText(CommonUtils.getContactSupportText());
        // Each click is tracked, then the router opens the support screen.
        activity.customServiceText.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/main/callme").navigation();
        });
    }

    /**
     * On REQ_AUTH with RESULT_OK, a refund for orderId is posted and its result goes to
     * PosRefundObserver. Any other result for that code only toasts. super is called in every
     * case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_AUTH) {
            if (resultCode == RESULT_OK) {
                showLoadingDialog(true);
                PosRefundReq req = new PosRefundReq();
                req.setOrderNo(orderId);
                ApiClient.Holder.INSTANCE.apiService.posRefund(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PosRefundObserver(this));
            } else {
                ToastUtils.showShort("auth fail");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onComplete(File[] data) {

    }

    /**
     * Hands a refund to the cashier SDK. If posTransType is "2", call code 9 is used with the RRN
     * under "refer_no" in the "bank" JSON and the total as refund_amount. Otherwise call code 16
     * is used with the STAN under "voucher_no" and no amount. Each route has its own completion
     * callback wrapped in a relay.
     */
    public static void startCashierRefund(PosOrderDetailActivity activity, PosRefundResp.DataBean data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("third_trans_no", data.getOrderNo());
        if ("2".equals(data.getPosTransType())) {
            JSONObject refObj = new JSONObject();
            try {
                refObj.put("refer_no", data.getRrn());
            } catch (JSONException e) {
                // put only throws for values JSON cannot hold. The exception is printed, and the
                // possibly empty object is still sent.
                e.printStackTrace();
            }
            map.put("bank", refObj.toString());
            // String.valueOf of the total amount, so the amount is sent in the getter's own number
            // format.
            map.put("refund_amount", String.valueOf(data.getTotalAmount()));
            PosRefundCompletionCallback callback = new PosRefundCompletionCallback(activity, data);
            map.put("pay_type", "1001");
            StrongPosCallbackRelay refundRelay = new StrongPosCallbackRelay(callback);
            CashierHelper.getInstance().unifyHandleCall(activity, 9, map, refundRelay);
        } else {
            JSONObject refObj = new JSONObject();
            try {
                refObj.put("voucher_no", data.getStan());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("bank", refObj.toString());
            PosRefundStatusCallback callback = new PosRefundStatusCallback(activity, data);
            map.put("pay_type", "1001");
            StrongPosCallbackRelay statusRelay = new StrongPosCallbackRelay(callback);
            CashierHelper.getInstance().unifyHandleCall(activity, 16, map, statusRelay);
        }
    }

    /**
     * The action is restricted to this app's package, so only its own authentication screen can
     * answer. The answer arrives in onActivityResult under REQ_AUTH.
     */
    public static void startAuthentication(PosOrderDetailActivity activity) {
        Intent intent = new Intent("com.galviza.palmpartner.action.AUTHENTICATION");
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, REQ_AUTH);
    }

    /**
     * Submits a POS trade result for the given order with the session token. Both success and
     * failure end by reloading the detail, so the screen reflects the server state either way.
     */
    public void payForPosCollect(String orderId, String posTransResult) {
        showLoadingDialog(true);

        PayForPosCollectReq req = new PayForPosCollectReq();
        req.setOrderNo(orderId);
        req.setPosTradeResult(posTransResult);

        String token = UserSessionManager.getInstance().getSessionId();
        ApiClient.Holder.INSTANCE.apiService.payForPosCollect(token, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayForPosCollectResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PayForPosCollectResp data) {
                        showLoadingDialog(false);
                        // The order number is saved against the token whenever a response arrives,
                        // even if it reports a business failure.
                        UserSessionManager.getInstance().saveOrderNo(token, orderId);
                        if (!data.isSuccess()) {
                            // A business failure only toasts its message before the reload.
                            ToastUtils.showLong(data.getRespMsg());
                        }
                        reloadDetail(PosOrderDetailActivity.this);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                        reloadDetail(PosOrderDetailActivity.this);
                    }
                });
    }
}
