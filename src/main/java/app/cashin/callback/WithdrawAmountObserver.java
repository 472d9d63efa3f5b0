/*
 * Checks the amount on ConfirmAndPayWithdrawOrderActivity against the limits from a limit query
 * and, when it fits, creates the cash-out order. Out-of-range amounts produce a toast with the
 * crossed limit formatted as currency, and the loading dialog is hidden. An in-range amount
 * becomes a CreateCashOutOrderReq filled from user2, remark and optional preview data. That
 * request is sent on an IO thread and its result is delivered on the main thread to
 * WithdrawCashInObserver. Disposables are handed to the activity with addSubscription.
 */
package app.cashin.callback;

import app.res.drawable.StringResources;
import cashin.recharge.api.RechargeServiceProvider;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.util.CommonUtils;
import com.galviza.palmpay.cash_in.bean.request.CreateCashOutOrderReq;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WithdrawAmountObserver extends BaseObserver {
    public final ConfirmAndPayWithdrawOrderActivity activity;

    public WithdrawAmountObserver(ConfirmAndPayWithdrawOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        QueryLimitAmountResp queryLimitAmountResp = (QueryLimitAmountResp) o;
        // A null response or null data ends here with no toast; only the loading dialog is hidden.
        if (queryLimitAmountResp != null && queryLimitAmountResp.data != null) {
            // Maximum first, then minimum, both strict. With limits 100 to 5000, an amount of 5001
            // gets the maximum message, 99 gets the minimum message, and 100 through 5000 proceed.
            if (activity.amountValue > queryLimitAmountResp.data.getMaxAmount()) {
                ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_below_desc,
                        CommonUtils.formatCurrencyAmount(queryLimitAmountResp.data.getMaxAmount())));
                activity.showLoadingDialog(false);
            } else if (activity.amountValue < queryLimitAmountResp.data.getMinAmount()) {
                ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_above_desc,
                        CommonUtils.formatCurrencyAmount(queryLimitAmountResp.data.getMinAmount())));
                activity.showLoadingDialog(false);
            } else {
                // Amount is within the limits: create the cash-out order
                CreateCashOutOrderReq req = new CreateCashOutOrderReq();
                req.currency = MainApplication.getCurrency();
                req.orderTitle = "title";
                // user2 must be non-null by the time the limit response arrives, because account
                // id, member id and name all come from it.
                req.payerAccountId = activity.user2.getBalanceAccountId();
                req.payerMemberId = activity.user2.getMemberId();
                req.totalAmount = activity.amountValue;
                req.remark = activity.remark;
                req.payeeName = activity.user2.getFullName();
                PreviewPayInfoResp.DataBean previewData = activity.previewData;
                // No account types are set on this request, and without preview data the fee, VAT,
                // loyalty and payee-amount fields also keep their defaults.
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
                // The created order goes to WithdrawCashInObserver, which stores the order number
                // and opens PIN authentication.
                RechargeServiceProvider.Holder.INSTANCE.rechargeService.createCashOutOrder(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawCashInObserver(activity));
            }
        } else {
            activity.showLoadingDialog(false);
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
