/*
 * Handles the reply to an internet-bill share request. On success with a link, it fills a share
 * string resource with the user's nickname, the formatted amount and the link, and passes the text
 * to CommonUtils.shareText. The loading dialog is hidden on both paths, and failures show a long
 * toast.
 */
package teller.bill.callback;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.rsp.ShareOrderRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.teller.ui.activity.InternetBillDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.share.res.ShareStringIds;
import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

public class InternetBillShareCallback extends BaseObserver {
    private final InternetBillDetailActivity activity;
    private final User user;
    private final long amount;

    public InternetBillShareCallback(InternetBillDetailActivity activity, User user, long amount) {
        this.activity = activity;
        this.user = user;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object result) {
        ShareOrderRsp rsp = (ShareOrderRsp) result;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()){
            // An empty url skips the share step without showing any message.
            if (!TextUtils.isEmpty(rsp.url)){
                CommonUtils.shareText(activity, activity.getString(ShareStringIds.share_internet_bill_info,
                        user.getNickName(),
                        CommonUtils.formatCurrencyAmount(amount),
                        rsp.url));
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is registered with the activity, which tracks the request while it
        // runs.
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
