/*
 * Handles the loan calculation result. When the result has data, it saves the response on the
 * activity, opens the order confirmation screen with that preview, and logs the next-click event.
 * Every path, including business failure and error, hides the activity's loading dialog.
 */
package airtime.loan.callbacks;

import android.content.Intent;

import com.galviza.palmpay.airtime.ui.ConfirmAndPayAirtimeLoanOrderActivity;
import com.galviza.palmpay.airtime.ui.TopupAirtimeActivityByLoan;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.LoanAirCalculateRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class LoanCalculateCallback extends SuccessObserver {
    public final TopupAirtimeActivityByLoan activity;

    public LoanCalculateCallback(TopupAirtimeActivityByLoan activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult o) {
        LoanAirCalculateRsp response = (LoanAirCalculateRsp) o;
        if (response.getData() != null) {
            activity.calculateRsp = response;
            Intent intent = new Intent(activity, ConfirmAndPayAirtimeLoanOrderActivity.class);
            intent.putExtra("preview_info", activity.calculateRsp);
            // activity.loanType must already be set, as LoanTypeCallback does from the loan-type
            // list; if it is null, this line throws before the screen starts.
            intent.putExtra("loan_type_text",activity.loanType.text);
            activity.startActivity(intent);
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("AIRTIME_PAGE_CLICK_NEXT");
        } else {
            ToastUtils.showShort("server return null");
        }
        // Runs after both branches, so the dialog closes whether or not the confirmation screen
        // opened.
        activity.showLoadingDialog(false);
    }

    @Override
    public void onBusinessFailure(CommonResult result) {
        ToastUtils.showShort(result.getRespMsg());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onError(Throwable t) {
        // The base handling runs first; then the throwable's message is shown as a long toast.
        super.onError(t);
        ToastUtils.showLong(t.getMessage());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }
}
