/*
 * Handles the reply to a share-order request from the airtime bill detail screen. Both reply paths
 * hide the loading dialog first. A successful reply with a non-empty URL starts sharing with the
 * user's nickname, the formatted amount given at construction and that URL. A reply that is not
 * successful, or a failure, shows a long toast with the message.
 */
package airtime.loan.callbacks;

import android.text.TextUtils;

import app.base2.BaseObserver;

import com.galviza.palmpay.airtime.ui.AirtimeBillDetailActivity;
import com.galviza.palmpay.core.bean.rsp.ShareOrderRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import app.util.CommonUtils;

public class ShareOrderCallback extends BaseObserver {
    public final AirtimeBillDetailActivity activity;
    public final User user;
    public final long amount;

    public ShareOrderCallback(AirtimeBillDetailActivity activity,
                              User user, long amount) {
        this.activity = activity;
        this.user = user;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object t) {
        ShareOrderRsp resp = (ShareOrderRsp) t;
        activity.showLoadingDialog(false);
        if (resp.isSuccess()) {
            // A successful reply with an empty URL hides the loading dialog and shows nothing
            // else.
            if (!TextUtils.isEmpty(resp.url)) {
                // The user must be non-null here, since getNickName is called on it directly.
                CommonUtils.shareAirtimeBillInfo(activity, user.getNickName(),
                        CommonUtils.formatCurrencyAmount(amount),
                        resp.url);
            }
        } else {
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
        activity.showLoadingDialog(false);
        ToastUtils.showLong(errorMsg);
    }
}
