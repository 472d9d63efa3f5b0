/*
 * Shows the detail of a completed Easybuy repayment for one order number. The order number comes
 * from ARouter injection, the intent extra, or the "orderNo" query parameter of the intent's data
 * URI. initData hands it to loadOrderDetail, which queries the order detail off the main thread.
 * The result is delivered on the main thread and written into the views that setupView looked up,
 * so setupView must have run before a response arrives. An unsuccessful response opens an error
 * dialog whose retry calls loadOrderDetail again with the stored orderNo, while a transport
 * failure only shows a toast.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.EasyBuyOrderDetailBean;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import app.res2.DrawableIds;
import app.res2.StringResources;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Paid bill detail
 */
@Route(path = "/main/easybuy_repayment_bill_detail_page")
public class EasybuyRepaymentBillDetailActivity extends BaseActivity {

    /**
     * The header and the amount breakdown; onSuccess writes the trade amount, state and every
     * amount row into these.
     */
    public ModelBillDetailTitle billDetailTitle;
    public ModelAmountList amountList;

    public ModelTitleContentImg userId;
    public ModelTitleContentImg phoneNumber;
    public ModelTitleContentImg billType;
    public ModelTitleContentImg payMethodMessage;

    /**
     * Hidden by default in the layout and shown by setupView only for users whose
     * getIsAgentStaff() is 0; onSuccess hides them again when the order has no shopName.
     */
    public ModelTitleContentImg staffName;
    public ModelTitleContentImg branch;

    public Button nextBtn;
    public TextView contactServiceTv;
    public TextView referenceNoTv;
    public TextView orderDateTv;
    public TextView postedDateTv;

    public LinearLayout hintContainer;

    /**
     * Data of the last successful response; each successful load replaces it before the views are
     * filled from it.
     */
    public EasyBuyOrderDetailBean.DataBean orderDetail;

    /**
     * Filled by ARouter injection; initData falls back to the extra and then the URI when it is
     * still empty.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_easybuy_repayment_bill_detail;
    }

    @Override
    public void initData() {
        // The value is resolved in order: injected field, then the intent extra, then the URI
        // query. For example, a deep link "...?orderNo=A1" with no extra reaches the third step
        // and loads order A1.
        if(TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        Uri uri = getIntent().getData();
        if (uri != null && TextUtils.isEmpty(orderNo)) {
            orderNo = uri.getQueryParameter("orderNo");
        }
        loadOrderDetail(orderNo);
    }

    @Override
    public void setupView() {
        // injects the @Autowired fields
        ARouter.getInstance().inject(this);

        payMethodMessage = findViewById(R.id.atubd_pay_method_message);
        phoneNumber = findViewById(R.id.atubd_phone_number);
        billType = findViewById(R.id.atubd_bill_type);
        userId = findViewById(R.id.atubd_user_id);
        referenceNoTv = findViewById(R.id.atubd_trading_number_tv);
        orderDateTv = findViewById(R.id.atubd_order_date_tv);
        postedDateTv = findViewById(R.id.atubd_posted_date_tv);
        nextBtn = findViewById(R.id.atubd_next_btn);
        TextView hintTv = findViewById(R.id.atubd_hint_tv);
        hintContainer = findViewById(R.id.atubd_hint_tv_container);

        amountList = findViewById(R.id.atubd_amount_list);
        branch = findViewById(R.id.atubd_branch);
        staffName = findViewById(R.id.atubd_staff_name);
        // A value of 0 is the only case that reveals the branch and staff rows; any other value
        // leaves them as the layout defines them.
        if(MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 0) {
            branch.setVisibility(View.VISIBLE);
            staffName.setVisibility(View.VISIBLE);
        }
        LinearLayout errorInfoArea = findViewById(R.id.atubd_error_reason_area);
        TextView errorInfoTv = findViewById(R.id.atubd_error_reason_tv);
        RelativeLayout contactServiceArea = findViewById(R.id.atubd_contact_service_area);
        contactServiceTv = findViewById(R.id.atubd_contact_service_tv);

        billDetailTitle = findViewById(R.id.atubd_title_info_area);
        // The header title and icon are fixed for this bill type, and the share icon is wired to
        // clickListener but hidden.
        billDetailTitle.title.setText(R.string.core_easybuy_repayment);
        billDetailTitle.icon.setImageResource(R.drawable.cv_bill_easybuy_repayment);
        billDetailTitle.shareIcon.setImageResource(R.drawable.share);
        billDetailTitle.shareIcon.setOnClickListener(clickListener);
        billDetailTitle.shareIcon.setVisibility(View.GONE);

        //item list
        amountList.pointsUsed.setVisibility(View.GONE);
        amountList.pointsEarned.setVisibility(View.GONE);
        amountList.total.setHighlighted(false);
        amountList.setCommissionVisible(true);
        amountList.cashCommission.setHighlighted(false);

        billType.contentTv.setText(R.string.core_repayment);
        nextBtn.setOnClickListener(clickListener);
        contactServiceTv.setOnClickListener(clickListener);

        // Ghana turns off the compact fee layout of the amount list.
        if (MainApplication.isGhana()) {
            amountList.setCompactFee(false);
        }
        ARouter.getInstance().inject(this);
    }

    /**
     * Shared by the share icon, the next button and the contact-service text, and dispatched by
     * view id; the contact-service text routes to "/main/callme".
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int i = v.getId();
            if (i == R.id.atubd_next_btn) {

            } else if (i == R.id.imageViewShare) {
            } else if (i == R.id.atubd_contact_service_tv) {
                StringBuilderUtils.navigate("/main/callme");
            }
        }
    };

    /**
     * Static builder for the error dialog that takes the activity explicitly. The retry button,
     * set as the cancel button, reloads with the activity's current orderNo, so a retry always
     * asks for the same order.
     */
    public static void showErrorDialog(final EasybuyRepaymentBillDetailActivity activity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        builder.setCancelButton(R.string.core_try_again, new View.OnClickListener() {

            @AutoDataInstrumented
            @Override
            public void onClick(final View v) {
                AutoTrackEvents.trackViewOnClick(v);
                activity.loadOrderDetail(activity.orderNo);
            }
        });
        builder.show();
    }

    @Override
    public void processLogic() {
    }

    /**
     * Shows the loading dialog, requests the order detail on the io scheduler and observes on the
     * main thread, so every view write in onSuccess runs on the UI thread.
     */
    public void loadOrderDetail(String orderNo) {
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService
                .queryEasyBuyOrderDetailV2(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to the activity's addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        EasyBuyOrderDetailBean resp = (EasyBuyOrderDetailBean) o;
                        // The loading dialog is dismissed before the result is checked, so the
                        // success path and the error-dialog path both start with it hidden.
                        showLoadingDialog(false);
                        if (resp.isSuccess()) {
                            // A successful response with null data changes no views and shows no
                            // message.
                            if (resp.getData() != null) {
                                orderDetail = resp.getData();
                                EasybuyRepaymentBillDetailActivity activity = EasybuyRepaymentBillDetailActivity.this;
                                // The response can arrive after the user has left the screen, so
                                // the views are written only while the activity is neither
                                // finishing nor destroyed.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    EasyBuyOrderDetailBean.DataBean orderDetail = activity.orderDetail;

                                    activity.referenceNoTv.setText(activity.getString(R.string.core_reference_no, activity.orderNo));
                                    activity.orderDateTv.setText(activity.getString(R.string.core_transaction_id, orderDetail.transId));
                                    // The posted date is the order's updateTime, passed through
                                    // formatDateTime.
                                    activity.postedDateTv.setText(activity.getString(R.string.core_post_date, CommonUtils.formatDateTime(orderDetail.updateTime)));

                                    activity.payMethodMessage.setVisibility(View.VISIBLE);
                                    activity.userId.contentTv.setText(orderDetail.agentId);
                                    ModelTitleContentImg paymentMethod = activity.payMethodMessage;
                                    // Maps payType to a label: 1 shows PalmPay balance with its
                                    // logo, 15 shows partner balance with the partner logo, 11
                                    // shows mobile wallet, and 19 shows swipe card. Any other
                                    // code, for example 7, hides the row that was just made
                                    // visible.
                                    int payType = orderDetail.payType;
                                    Context ctx = MainApplication.getAppContext();
                                    if (ctx != null && null != paymentMethod) {
                                        paymentMethod.titleTv.setText(StringResources.core_payment_method);
                                        if (payType == 1) {
                                            paymentMethod.contentTv.setText(StringResources.core_palmpay_payment_balance);
                                            paymentMethod.imageView.setImageResource(DrawableIds.palmpay_logo_small);
                                        } else if (payType == 15) {
                                            paymentMethod.contentTv.setText(StringResources.core_partner_balance);
                                            paymentMethod.imageView.setImageResource(DrawableIds.cv_partner_logo_icon);
                                        } else if (payType == 11) {
                                            paymentMethod.contentTv.setText(StringResources.core_mobile_wallet);
                                        } else if (payType == 19) {
                                            paymentMethod.contentTv.setText(ctx.getString(StringResources.core_swipe_card));
                                        } else {
                                            paymentMethod.setVisibility(View.GONE);
                                        }
                                        paymentMethod.titleTv.setText(StringResources.core_payment_method);
                                    }
                                    // With no repaymentName, only the phone without its country
                                    // code is shown; otherwise truncateWithSuffix combines the
                                    // name with the stripped phone.
                                    if (TextUtils.isEmpty(orderDetail.repaymentName)) {
                                        activity.phoneNumber.contentTv.setText(CommonUtils.stripCountryCode(orderDetail.repaymentPhone));
                                    } else {
                                        activity.phoneNumber.contentTv.setText(CommonUtils.truncateWithSuffix(orderDetail.repaymentName, CommonUtils.stripCountryCode(orderDetail.repaymentPhone)));
                                    }
                                    activity.hintContainer.setVisibility(View.GONE);

                                    //Trading amount and unit
                                    StringBuilderUtils.appendAmountAndSetText(orderDetail.amountInfo.amount, StringBuilderUtils.createBuilder("-"), activity.billDetailTitle.tradeAmount);

                                    activity.amountList.productAmount.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.amountInfo.amount));
                                    final long extraAmount = orderDetail.extraAmount;
                                    // The extra-amount row appears only for a positive value; 0 or
                                    // a negative value hides it.
                                    if (extraAmount > 0) {
                                        activity.amountList.extraAmount.content.setText(CommonUtils.formatCurrencyAmount(extraAmount));
                                    } else {
                                        activity.amountList.extraAmount.setVisibility(View.GONE);
                                    }
                                    // The points commission is rendered as "P " followed by
                                    // redeemPoint.
                                    StringBuilderUtils.appendAndSetText(StringBuilderUtils.createBuilder("P "), orderDetail.amountInfo.redeemPoint, activity.amountList.pointsCommission.content);
                                    activity.amountList.cashCommission.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.amountInfo.returnAmount));
                                    activity.amountList.fee.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.amountInfo.fee));
                                    activity.amountList.vat.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.amountInfo.vat));
                                    // Each money row is formatted by formatCurrencyAmount, and the
                                    // total shows transAmount rather than a sum of the rows above
                                    // it.
                                    activity.amountList.total.content.setText(CommonUtils.formatCurrencyAmount(orderDetail.amountInfo.transAmount));

                                    // An empty shopName hides both rows even for users for whom
                                    // setupView had shown them.
                                    if (TextUtils.isEmpty(orderDetail.shopName)) {
                                        activity.branch.setVisibility(View.GONE);
                                        activity.staffName.setVisibility(View.GONE);
                                    } else {
                                        activity.branch.contentTv.setText(orderDetail.shopName);
                                        activity.staffName.contentTv.setText(orderDetail.staffName);
                                    }
                                    // Every loaded order is shown as completed with white state
                                    // text, and the next button is hidden.
                                    activity.billDetailTitle.tradeState.setText(R.string.core_completed);
                                    activity.billDetailTitle.tradeState.setTextColor(Color.WHITE);
                                    activity.nextBtn.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // The server's message is shown in the dialog that offers a retry.
                            showErrorDialog(EasybuyRepaymentBillDetailActivity.this, resp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A transport failure gives only a toast; unlike a rejected response, it
                        // offers no retry dialog.
                        ToastUtils.showLong(message);
                        showLoadingDialog(false);
                    }
                });
    }
}
