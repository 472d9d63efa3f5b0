/*
 * Shares a third-party merchant order after the server returns a share link. The user, amount and
 * order number captured at construction are combined with the returned URL into a localized text,
 * which goes to the system share flow. Error responses and transport failures show a long toast,
 * and the loading dialog is hidden in every case.
 */
package app.merchant;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.rsp.ShareOrderRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantOrderDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.CommonUtils;

import app.share.res.ShareStringIds;

import io.reactivex.disposables.Disposable;

public class ShareOrderObserver extends BaseObserver {
    public final ThirdPartyMerchantOrderDetailActivity activity;
    public final User user;
    /**
     * Raw amount value, formatted only when the share text is built.
     */
    public final long amount;
    public final String orderNo;

    public ShareOrderObserver(ThirdPartyMerchantOrderDetailActivity activity, User user, long amount, String orderNo) {
        this.activity = activity;
        this.user = user;
        this.amount = amount;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(Object t) {
        ShareOrderRsp response = (ShareOrderRsp) t;
        this.activity.showLoadingDialog(false);
        if (response.isSuccess()) {
            // A successful response without a URL does nothing further, so no share sheet and no
            // message appear.
            if (!TextUtils.isEmpty(response.url)) {
                // The template receives, in order, the nickname, the currency-formatted amount,
                // the order number and the returned link.
                CommonUtils.shareText(this.activity, this.activity.getString(ShareStringIds.share_third_party_service_bill_info, this.user.getNickName(), CommonUtils.formatCurrencyAmount(this.amount), this.orderNo, response.url));
            }
        } else {
            ToastUtils.showLong(response.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        this.activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
