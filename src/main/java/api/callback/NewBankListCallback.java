/*
 * Receives the bank list for UseNewBankAccountActivity and stores it in activity.banks, where the
 * bank dialog reads it. A null response or null data keeps the previous list and is only logged. A
 * failure shows its message in a long toast. Subscriptions are handed to the activity through
 * addSubscription.
 */
package api.callback;

import android.util.Log;

import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.ui.activity.UseNewBankAccountActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class NewBankListCallback extends BaseObserver {

    public final UseNewBankAccountActivity activity;

    public NewBankListCallback(UseNewBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast expects a QueryBankListRsp; any other type throws here, before the null checks
        // run.
        QueryBankListRsp queryBankListRsp = (QueryBankListRsp) o;
        if (queryBankListRsp != null &&
                queryBankListRsp.data != null) {
            activity.banks = queryBankListRsp.data;
            // While the dialog is closed, only activity.banks changes. An open dialog is
            // refreshed in place.
            if (activity.bankDialog.isShowing()
                    ) {
                activity.bankDialog.setBanks(activity.banks);
            }
        } else {
            Log.e(activity.TAG,
                    "queryBankListByCountryCode() queryBankListRsp != null || queryBankListRsp.data != null");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String s) {
        ToastUtils.showLong(s);
    }
}
