/*
 * Checks the withdrawal amount on ConfirmAndPayWithdrawOrderActivity_TZ against the limits from a
 * limit query and, if it fits, creates the cash-out order. Amounts outside the limits produce a
 * toast naming the crossed limit and hide the loading dialog. An accepted amount becomes a
 * CreateCashOutOrderReq built from userInfo, selectedBankCard, remark and optional preview data.
 * That request is sent on an IO thread and its result is observed on the main thread by
 * TzCashInObserver. Disposables go to the activity through addSubscription.
 */
package app.cashin.callback;

import app.res.drawable.StringResources;
import cashin.recharge.api.RechargeServiceProvider;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.util.CommonUtils;
import com.galviza.palmpay.cash_in.bean.request.CreateCashOutOrderReq;
import com.galviza.palmpay.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity_TZ;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TzAmountObserver extends BaseObserver {
    public final ConfirmAndPayWithdrawOrderActivity_TZ activity;

    public TzAmountObserver(ConfirmAndPayWithdrawOrderActivity_TZ activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        QueryLimitAmountResp queryLimitAmountResp = (QueryLimitAmountResp) o;
        // A null response or null data ends here with no toast; only the loading dialog is hidden.
        if (queryLimitAmountResp != null && queryLimitAmountResp.data != null) {
            // The maximum is checked before the minimum, with strict comparisons. For limits 100
            // to 5000, a withdrawal of 7000 shows the maximum message, 20 shows the minimum
            // message, and exactly 5000 is accepted.
            if (activity.withdrawAmountValue > queryLimitAmountResp.data.getMaxAmount()) {
                ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_below_desc,
                        CommonUtils.formatCurrencyAmount(queryLimitAmountResp.data.getMaxAmount())));
                activity.showLoadingDialog(false);
            } else if (activity.withdrawAmountValue < queryLimitAmountResp.data.getMinAmount()) {
                ToastUtils.showLong(activity.getString(StringResources.core_msg_amount_above_desc,
                        CommonUtils.formatCurrencyAmount(queryLimitAmountResp.data.getMinAmount())));
                activity.showLoadingDialog(false);
            } else {
                // Amount is within the limits: create the cash-out order
                CreateCashOutOrderReq req = new CreateCashOutOrderReq();
                req.currency = MainApplication.getCurrency();
                req.orderTitle = "title";
                req.payerAccountId = activity.userInfo.getBalanceAccountId();
                req.payerMemberId = activity.userInfo.getMemberId();
                req.totalAmount = activity.withdrawAmountValue;
                req.remark = activity.remark;
                // The payer account type is fixed at 1, while the payee type is read from
                // selectedBankCard. That card and userInfo must already be set when the limit
                // response arrives.
                req.payerAccountType = 1;
                req.payeeAccountType = activity.selectedBankCard.payeeAccountType;
                req.payeeName = activity.userInfo.getFullName();
                PreviewPayInfoResp.DataBean previewData = activity.previewData;
                // When preview info is absent, the fee, VAT, loyalty and payee-amount fields are
                // left at the new request's defaults.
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
                // TzCashInObserver takes over from here. It records the returned order number and
                // opens PIN authentication for this withdrawal.
                RechargeServiceProvider.Holder.INSTANCE.rechargeService.createCashOutOrder(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new TzCashInObserver(activity));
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
        // Here the dialog is hidden before the toast, the reverse of the order used on the
        // rejection branches above.
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
