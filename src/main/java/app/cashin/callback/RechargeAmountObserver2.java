/*
 * Checks the amount entered on ConfirmAndPayRechargeOrderActivity_TZ against the limits returned
 * by a limit query and, if it fits, starts the cash-in order request. A rejected amount produces a
 * toast that names the limit it crossed, formatted as currency. An accepted amount builds a
 * CreateCashInOrderReq from the activity's user, payment method, remark and optional preview data.
 * That request runs on an IO thread and delivers its result on the main thread to
 * TzRechargeOrderCreateObserver. Disposables are registered with the activity through
 * addSubscription.
 */
package app.cashin.callback;

import app.res.drawable.StringResources;
import cashin.recharge.api.RechargeServiceProvider;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.util.CommonUtils;
import com.galviza.palmpay.cash_in.bean.request.CreateCashInOrderReq;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayRechargeOrderActivity_TZ;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RechargeAmountObserver2 extends BaseObserver {
    public final ConfirmAndPayRechargeOrderActivity_TZ activity;

    public RechargeAmountObserver2(ConfirmAndPayRechargeOrderActivity_TZ activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        QueryLimitAmountResp rsp = (QueryLimitAmountResp) o;
        // A null response or null data ends here with no toast, and the loading dialog is hidden.
        if (rsp == null || rsp.data == null) {
            activity.showLoadingDialog(false);
            return;
        }
        // The maximum is tested first, and both comparisons are strict. With limits 100 to 5000,
        // an amount of 6000 gets the maximum message, 50 gets the minimum message, and 2000, 100
        // or 5000 go on to create the order.
        if (activity.amountValue > rsp.data.getMaxAmount()) {
            ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_below_desc,
                    CommonUtils.formatCurrencyAmount(rsp.data.getMaxAmount())));
            // Of the limit checks, the loading dialog is hidden only on the two rejection branches.
            // On the accepted branch it stays up while the order request runs.
            activity.showLoadingDialog(false);
        } else if (activity.amountValue < rsp.data.getMinAmount()) {
            ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_above_desc,
                    CommonUtils.formatCurrencyAmount(rsp.data.getMinAmount())));
            activity.showLoadingDialog(false);
        } else {
            // Amount is within the limits: create the cash-in order
            CreateCashInOrderReq req = new CreateCashInOrderReq();
            req.currency = MainApplication.getCurrency();
            // The current user stands on both sides of the order: the member id fills both payee
            // and payer, and the money goes to the user's balance account.
            req.payeeAccountId = activity.user.getBalanceAccountId();
            req.payerAccountType = activity.paymentMethod.senderAccountType;
            req.payeeMemberId = activity.user.getMemberId();
            req.payeeName = activity.user.getFullName();
            req.payerMemberId = activity.user.getMemberId();
            req.remark = activity.remark;
            req.tradeName = activity.user.getFullName();
            req.totalAmount = activity.amountValue;
            PreviewPayInfoResp.DataBean previewData = activity.previewPayInfo;
            // Without preview data, the loyalty, fee, VAT and payee-amount fields keep the new
            // request's default values, and only amount, currency, parties and remark are sent.
            if (previewData != null) {
                req.loyaltyPoint = previewData.deductionPoint;
                req.loyaltyAmount = previewData.deductionPointAmount;
                req.returnPoint = previewData.returnPoint;
                req.businessAmount = previewData.payAmount;
                req.payFee = previewData.fee;
                req.vat = previewData.vat;
                req.reciveFee = previewData.payeeFee;
                req.reciveTaxFee = previewData.payeeVat;
                req.platformFee = previewData.platformFee;
                req.platformTaxFee = previewData.platformVat;
                req.reciveAmount = previewData.payeeAmount;
            }
            // The new request is started from inside this callback. The activity is passed on, so
            // the next observer applies the order result to the same screen.
            RechargeServiceProvider.Holder.INSTANCE.rechargeService.createCashInOrder(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new TzRechargeOrderCreateObserver(activity));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
