/*
 * Handles the reply to a share request from the water, electricity and bundle bill detail screen,
 * hiding the loading dialog on every outcome and toasting any error. On success with a non-empty
 * link, it picks the share message by the order's business type and fills it with the user's
 * nickname, the formatted amount and the link.
 */
package teller.bill.callback;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.rsp.ShareOrderRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.teller.ui.activity.WaterElectriBundleBillDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

public class WaterElectriBundleShareCallback extends BaseObserver {
    private final WaterElectriBundleBillDetailActivity activity;
    private final User user;
    private final long amount;

    public WaterElectriBundleShareCallback(WaterElectriBundleBillDetailActivity activity, User user, long amount) {
        this.activity = activity;
        this.user = user;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object result) {
        ShareOrderRsp rsp = (ShareOrderRsp) result;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()){
            if (!TextUtils.isEmpty(rsp.url)) {
                // Reads the business type from activity.orderDetail, which must already hold its
                // data when the reply arrives.
                int businessType = activity.orderDetail.data.businessType;
                // Type 1 shares a water-bill message, 2 an electricity-bill message and 5 a
                // bundle-bill message; any other type shares nothing and shows no message.
                if ( 1 == businessType) {
                    CommonUtils.shareWaterBillInfo(
                            activity,
                            user.getNickName(), CommonUtils.formatCurrencyAmount(amount),
                            rsp.url);
                } else if (2 == businessType) {
                    CommonUtils.shareElectricityBillInfo(
                            activity,
                            user.getNickName(), CommonUtils.formatCurrencyAmount(amount),
                            rsp.url);
                } else if (5 == businessType) {
                    CommonUtils.shareBundleBillInfo(
                            activity,
                            user.getNickName(), CommonUtils.formatCurrencyAmount(amount),
                            rsp.url);
                }
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription goes to the activity, which tracks the request while it runs.
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
