/*
 * Fills the airtime loan bill detail screen from a LoanDetailResp. A null request makes onSuccess
 * return at once. Otherwise any returned data is stored on the activity and, while the activity is
 * alive, written into the contract, date, amount and status views. The next button is only shown
 * for loan statuses "N" and "O". Unless it returned early, onSuccess hides the loading dialog, and
 * onError does too after showing the error text.
 */
package airtime.loan.callbacks;

import android.graphics.Color;
import android.view.View;

import app.util.StringBuilderUtils;
import app.base2.MainApplication;
import net.ralmero.callback.SuccessObserver;

import com.galviza.palmpay.airtime.ui.AirtimeLoanBillDetailActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.loan.LoanDetailReq;
import com.galviza.palmpay.core.bean.loan.LoanDetailResp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import app.util.CommonUtils;

public class LoanBillDetailCallback extends SuccessObserver {

    public final AirtimeLoanBillDetailActivity activity;
    public final LoanDetailReq request;

    public LoanBillDetailCallback(AirtimeLoanBillDetailActivity activity, LoanDetailReq request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(CommonResult result) {
        LoanDetailResp resp = (LoanDetailResp) result;
        // The request is only checked for null and never read otherwise; with a null request
        // nothing is stored or drawn, and the loading dialog is left as it is.
        if (request == null) {
            return;
        }
        if (resp.getData() != null) {

            // The detail is stored even if the activity is finishing; only the view updates below
            // are guarded.
            activity.loanDetail = resp.getData();
            AirtimeLoanBillDetailActivity activity = this.activity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                LoanDetailResp.LoanDetail detail = activity.loanDetail;
                activity
                        .contractIdTv.setText(
                                new StringBuilder("Contract ID: ")
                                        .append(detail.getContractNo())
                                        .toString());
                activity.applicationDateTv
                        .setText(new StringBuilder("Start date: ")
                                .append(CommonUtils.formatDateTime(detail.getCreateTime())).toString());
                activity.dueDateTv
                        .setText(new StringBuilder("Due date: ").append(CommonUtils.formatDateTime(detail.getDueDate())).toString());
                android.widget.TextView textView0 = activity.billTitleArea.tradeAmount;
                // The title shows the loan amount with a leading "-", and the same loanAmt later
                // fills the total row.
                textView0.setText(new StringBuilder("-").append(CommonUtils.formatAmount(detail.getLoanAmt())).toString());
                // The symbol is read once and joined with a single space in front of each amount,
                // unlike the bare "-" title amount above.
                String currencySymbol = MainApplication.getCurrencySymbol();
                // The row held in the vat field shows the overdue interest here. It is hidden when
                // the value is zero or negative; for example, 0 hides it and 250 shows the symbol,
                // a space, then the formatted 250.
                if (detail.getOverdueInt() <= 0) {
                    activity.principalAmountList.vat.setVisibility(View.GONE);
                } else {
                    activity.principalAmountList.vat.content.setText(
                            StringBuilderUtils.joinBuilder(currencySymbol, " ").append(CommonUtils.formatAmount(detail.getOverdueInt())).toString());
                }
                // Capital goes into the productAmount row and interest into the fee row; these
                // rows of the shared list are used here for loan figures.
                activity.principalAmountList.productAmount.content.setText(
                        StringBuilderUtils.joinBuilder(currencySymbol, " ")
                                .append(CommonUtils.formatAmount(detail.getCapital())).toString());
                activity.principalAmountList.fee.content.setText(
                        StringBuilderUtils.joinBuilder(currencySymbol, " ")
                                .append(CommonUtils.formatAmount(detail.getInterest())).toString());
                activity.principalAmountList.total.content.setText(
                        StringBuilderUtils.joinBuilder(currencySymbol, " ")
                                .append(CommonUtils.formatAmount(detail.getLoanAmt())).toString());
                activity.billTitleArea.tradeState.setText(detail.getStatusDesc());
                activity.billTitleArea.tradeState
                        .setTextColor(Color.WHITE);

                activity.nextBtn.setVisibility(View.GONE);
                // The constant is the receiver of equals, so a null loan status gives false and
                // the button stays hidden rather than throwing.
                if ("N".equals(detail.getLoanStatus())
                        || "O".equals(detail.getLoanStatus())) {
                    activity.nextBtn.setVisibility(View.VISIBLE);
                } else {
                    activity.nextBtn.setVisibility(View.GONE);
                }
            }

        }
        // Hidden with or without data, so an empty answer does not leave the screen blocked.
        activity.showLoadingDialog(false);
    }

    @Override
    public void onError(Throwable e) {
        // The base handler runs first; then the message is shown as a short toast and the loading
        // dialog is hidden.
        super.onError(e);
        ToastUtils.showShort(e.getMessage());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the activity, which tracks it with its other subscriptions.
        activity.addSubscription(d);
    }
}
