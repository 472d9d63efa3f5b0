/*
 * Same commission loading as the full-screen callback, but aimed at AcceptOrderDialogActivity. A
 * reply with non-null data is stored in the activity's commission field, enables the accept
 * button, and writes the formatted cash amount and the point count into their rows. Empty replies,
 * business failures and plain failures only hide the loader, or do nothing at all.
 */
package app.p2p.order.callbacks;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.QueryCommissionRsp;
import com.galviza.palmpay.raldarel.ui.activity.AcceptOrderDialogActivity;
import com.blankj.utilcode.util.LogUtils;

import app.util.CommonUtils;
import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class QueryCommissionDialogCallback extends SuccessObserver<QueryCommissionRsp> {
    public final AcceptOrderDialogActivity activity;

    public QueryCommissionDialogCallback(AcceptOrderDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryCommissionRsp response) {
        activity.showLoadingDialog(false);
        // Stops here for a null response or null data, so an earlier commission value is kept.
        if (response != null && response.getData() != null) {
            activity.commission = response;
            // Enables accepting once commission figures are available.
            activity.acceptButton.setEnabled(true);
            QueryCommissionRsp commission = activity.commission;
            if (commission != null) {
                activity.commissionCashItem.amountTv.setText(CommonUtils.formatAmount(commission.getAmount()));
                // Points are shown with String.valueOf, so they appear without amount formatting.
                activity.commissionPointsItem.amountTv.setText(String.valueOf(activity.commission.getPoint()));
            }
        }
    }

    @Override
    public void onBusinessFailure(CommonResult response) {
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.e(e.getMessage());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        // Hides the loader only; the commission rows keep any earlier text.
        activity.showLoadingDialog(false);
    }
}
