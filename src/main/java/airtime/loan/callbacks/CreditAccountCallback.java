/*
 * Receives the credit-account query result for the loan airtime top-up screen and copies the
 * available amount into the activity's availableCredit. Failed responses and errors are only
 * logged. Its subscription is registered with the activity so it is tracked along with the
 * screen's other subscriptions.
 */
package airtime.loan.callbacks;

import android.util.Log;

import com.galviza.palmpay.airtime.ui.TopupAirtimeActivityByLoan;
import com.galviza.palmpay.core.bean.rsp.GetLoanAccountInfoRsp;
import com.blankj.utilcode.util.LogUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * 查询额度账户
 */
public class CreditAccountCallback extends BaseObserver {
    public final TopupAirtimeActivityByLoan activity;

    public CreditAccountCallback(TopupAirtimeActivityByLoan activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        GetLoanAccountInfoRsp response = (GetLoanAccountInfoRsp) o;
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // Only a successful response that carries data updates availableCredit; otherwise
                // the previous value stays.
                activity.availableCredit = response.getData().getAvailableAmt();
            }
            response.toString();
        } else {
            Log.e(activity.TAG, "queryCreditAccountState response fail: " + response.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String errorMsg) {
        LogUtils.e(errorMsg);
    }
}
