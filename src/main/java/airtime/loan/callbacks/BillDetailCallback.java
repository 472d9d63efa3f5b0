/*
 * Fills the airtime bill detail screen from an AirtimeBillDetail reply. The reply is always stored
 * on the activity. Views are only touched when the reply has data and the activity is neither
 * finishing nor destroyed. The order status selects one of three layouts, and statuses 1 and 7
 * also wire the receipt button. Even after the data is drawn, a reply that is not successful shows
 * its message. Transport failures only show a toast.
 */
package airtime.loan.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.StringBuilderUtils;
import app.res.StringIds;
import app.base2.BaseObserver;

import com.galviza.palmpay.airtime.bean.AirtimeBillDetail;
import com.galviza.palmpay.airtime.ui.AirtimeBillDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import app.util.CommonUtils;

public class BillDetailCallback extends BaseObserver {
    public final AirtimeBillDetailActivity activity;

    public BillDetailCallback(AirtimeBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        // A null reply is cast and stored without error, but the isSuccess call at the end of this
        // method needs a non-null reply.
        AirtimeBillDetail resp = (AirtimeBillDetail) t;
        this.activity.billDetail = resp;
        if (resp != null && resp.data != null) {
            AirtimeBillDetailActivity activity = this.activity;
            // Skips all view work when the screen is going away, so no view is updated on an
            // activity that is finishing or destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AirtimeBillDetail.BillData data = activity.billDetail.data;
                activity.tradingNumberTv.setText(activity.getString(StringIds.core_reference_no, data.payId));
                activity.orderDateTv.setText(activity.getString(StringIds.core_transaction_date, CommonUtils.formatDateTime(data.createTime)));
                activity.postDateTv.setText(activity.getString(StringIds.core_post_date, CommonUtils.formatDateTime(data.updateTime)));
                // Only the row's visibility depends on whether childOrderNo is empty; its text is
                // set in either case.
                activity.transIdTv.setVisibility(TextUtils.isEmpty(data.childOrderNo) ? View.GONE : View.VISIBLE);
                activity.transIdTv.setText(activity.getString(StringIds.core_transaction_id, data.childOrderNo));
                activity.payMethodMessageView.setVisibility(View.VISIBLE);
                CommonUtils.showPaymentMethod(activity.payMethodMessageView, data.payerAccountType, data.bankName, data.bankUrl,
                        data.payerCardNo);
                // With no contact name, only the phone number is shown, after its country code is
                // stripped. With a name, the name and the stripped number are both passed to
                // truncateWithSuffix.
                if (TextUtils.isEmpty(data.phoneName)) {
                    activity.phoneNumberView.contentTv.setText(CommonUtils.stripCountryCode(data.phone));
                } else {
                    activity.phoneNumberView.contentTv.setText(CommonUtils.truncateWithSuffix(data.phoneName, CommonUtils.stripCountryCode(data.phone)));
                }
                // The hint container is hidden first; only the default branch of the status switch
                // below shows it again.
                activity.hintTvContainer.setVisibility(View.GONE);
                TextView textView = activity.billTitleArea.tradeAmount;
                // The title amount is written as a leading "-" followed by the pay amount that
                // appendAmountTo adds.
                StringBuilder sb = StringBuilderUtils.newBuilder("-");
                StringBuilderUtils.appendAmountTo(data.payAmount, sb, textView);
                android.widget.TextView textView2 = activity.amountList.productAmount.content;
                textView2.setText(CommonUtils.formatCurrencyAmount(data.totalAmount));
                // The extra-amount row is hidden whenever the value is zero or negative; for
                // example, 0 hides it and 150 shows the formatted 150.
                if (data.extraAmount > 0) {
                    android.widget.TextView textView3 = activity.amountList.extraAmount.content;
                    textView3.setText(CommonUtils.formatCurrencyAmount(data.extraAmount));
                } else {
                    activity.amountList.extraAmount.setVisibility(View.GONE);
                }
                android.widget.TextView textView4 = activity.amountList.pointsUsed.content;
                // The points row shows "P " followed by returnPoint.
                StringBuilderUtils.appendValueTo(StringBuilderUtils.newBuilder("P "), data.returnPoint, textView4);
                android.widget.TextView textView5 = activity.amountList.cashCommission.content;
                textView5.setText(CommonUtils.formatCurrencyAmount(data.returnAmount));
                android.widget.TextView textView6 = activity.amountList.fee.content;
                textView6.setText(CommonUtils.formatCurrencyAmount(data.payFee));
                android.widget.TextView textView7 = activity.amountList.vat.content;
                textView7.setText(CommonUtils.formatCurrencyAmount(data.taxFee));
                android.widget.TextView textView8 = activity.amountList.total.content;
                textView8.setText(CommonUtils.formatCurrencyAmount(data.payAmount));
                CommonUtils.setStatusText(data.orderStatus, activity.billTitleArea.tradeState, true);
                // -1 as an ARGB colour int is 0xFFFFFFFF, which is opaque white, the same value as
                // Color.WHITE.
                activity.billTitleArea.tradeState.setTextColor(-1);
                // The error area is only made visible here, when a message exists; it is never
                // hidden by this method.
                if (!TextUtils.isEmpty(data.errorMessage)) {
                    activity.errorReasonArea.setVisibility(View.VISIBLE);
                    activity.errorReasonTv.setText(data.errorMessage);
                }
                // An empty branch hides both the branch and the staff name rows. A non-empty
                // branch fills both rows, even when staffName itself is empty.
                if (TextUtils.isEmpty(data.branch)) {
                    activity.branchView.setVisibility(View.GONE);
                    activity.staffNameView.setVisibility(View.GONE);
                } else {
                    activity.branchView.contentTv.setText(data.branch);
                    activity.staffNameView.contentTv.setText(data.staffName);
                }
                int orderStatus = data.orderStatus;
                // Statuses 1 and 7 only hide the sync text. Statuses 0, 5, 8, 9, 10 and 11 gray
                // out the detail rows, show the contact-service area and hide the sync text. Any
                // other status shows the hint container again.
                switch (orderStatus) {
                    case 1:
                    case 7:
                        activity.billTitleArea.syncText.setVisibility(View.GONE);
                        break;
                    case 0:
                    case 5:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        activity.phoneNumberView.setDisabledStyle();
                        activity.payMethodMessageView.setDisabledStyle();
                        activity.billTypeView.setDisabledStyle();
                        activity.amountList.applyGrayColors();
                        activity.contactServiceArea.setVisibility(View.VISIBLE);
                        activity.billTitleArea.syncText.setVisibility(View.GONE);
                        break;
                    default:
                        activity.hintTvContainer.setVisibility(View.VISIBLE);
                        break;
                }
                int currentStatus = activity.billDetail.data.orderStatus;
                // The receipt action is wired only for statuses 1 and 7, the same pair as the
                // first switch branch; for other statuses the receipt button gets no listener from
                // this code.
                if (1 == currentStatus || 7 == currentStatus) {
                    // The parameter map is filled with phoneName, phone and orderNo, and through
                    // the nested helper calls below with payId, payAmount under "amount", and
                    // createTime. The result of buildSign over that map is captured as the receipt
                    // URL.
                    HashMap<String, Object> params = StringBuilderUtils.createParamMap(activity.receiptBtn, 0);

                    params.put("phoneName", activity.billDetail.data.phoneName);
                    params.put("phone", activity.billDetail.data.phone);
                    params.put("orderNo", activity.billDetail.data.orderNo);

                    final String receiptUrl = StringBuilderUtils.buildSign(params, "createTime",
                            StringBuilderUtils.appendToString(StringBuilderUtils.putParam(params, "amount",
                                    StringBuilderUtils.appendToString(StringBuilderUtils.putParam(params, "payId", activity.billDetail.data.payId),
                                            activity.billDetail.data.payAmount, "")),
                                    activity.billDetail.data.createTime, ""), params);
                    // Each click opens the same receiptUrl, which is computed once when the reply
                    // arrives.
                    activity.receiptBtn.setOnClickListener(v ->
                            AirtimeBillDetailActivity.openReceipt(receiptUrl, v));
                }
            }
        }
        // This check runs outside the data guard, so a reply that is not successful shows its
        // message even after its data has been drawn.
        if (!resp.isSuccess()) {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the activity, which tracks it with its other subscriptions.
        this.activity.addSubscription(d);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Only a long toast with the error text is shown; no view is changed.
        ToastUtils.showLong(errorMsg);
    }
}
