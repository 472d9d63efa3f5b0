/*
 * Checks the entered top-up amount against server limits and, when it fits, builds and submits a
 * cash-in order request. The limit query's result arrives in onSuccess. An amount above the
 * maximum or below the minimum ends with a toast naming that limit and the loading dialog hidden.
 * An in-range amount keeps the dialog up and hands control to GhRechargeOrderCreateObserver, built
 * on the same activity. The request is filled from the activity's user, remark and amount, and
 * from its preview pay info when present.
 */
package app.cashin.callback;

import com.galviza.palmpay.cash_in.bean.request.CreateCashInOrderReq;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayRechargeOrderActivity_GH;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.blankj.utilcode.util.ToastUtils;

import app.res.drawable.StringResources;
import cashin.recharge.api.RechargeServiceProvider;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GhRechargeAmountObserver extends BaseObserver {
    public final ConfirmAndPayRechargeOrderActivity_GH activity;

    public GhRechargeAmountObserver(ConfirmAndPayRechargeOrderActivity_GH ctx) {
        this.activity = ctx;
    }

    @Override
    public void onSuccess(Object obj) {
        QueryLimitAmountResp limitResp = (QueryLimitAmountResp) obj;
        // A null response or null data ends here with no toast; only the loading dialog is hidden.
        if (limitResp != null && limitResp.data != null) {
            // Both bounds are inclusive, so an amount equal to the maximum or the minimum goes
            // through. Example: with a maximum of 5000 and an amount of 6000, the toast shows 5000
            // formatted as currency and the dialog closes.
            if (activity.amountValue > limitResp.data.getMaxAmount()) {
                ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_below_desc,
                        CommonUtils.formatCurrencyAmount(limitResp.data.getMaxAmount())));
                activity.showLoadingDialog(false);
            } else if (activity.amountValue < limitResp.data.getMinAmount()) {
                ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_above_desc,
                        CommonUtils.formatCurrencyAmount(limitResp.data.getMinAmount())));
                activity.showLoadingDialog(false);
            } else {
                // Payer and payee are both the current user, so the order credits the user's own
                // balance account.
                CreateCashInOrderReq req = new CreateCashInOrderReq();
                req.currency = MainApplication.getCurrency();
                req.payeeAccountId = activity.user.getBalanceAccountId();
                req.payeeMemberId = activity.user.getMemberId();
                req.payeeName = activity.user.getFullName();
                req.payerMemberId = activity.user.getMemberId();
                req.remark = activity.remark;
                req.tradeName = activity.user.getFullName();
                req.totalAmount = activity.amountValue;
                // Without preview info, the points, fee, VAT and payee or platform split fields
                // are left unset on the request.
                PreviewPayInfoResp.DataBean previewData = activity.previewPayInfo;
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
                // The create call runs on the io scheduler and its result is delivered on the main
                // thread, where the next observer touches the activity's views.
                RechargeServiceProvider.Holder.INSTANCE.rechargeService.createCashInOrder(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GhRechargeOrderCreateObserver(activity));
            }
        } else {
            activity.showLoadingDialog(false);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // On failure the server message is shown as it is and the loading dialog is closed.
        ToastUtils.showLong(errorMsg);
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }
}
