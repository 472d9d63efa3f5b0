/*
 * Receives the result of a short-URL request for a finished transfer. On success it shares the
 * transfer using the shortened link. In both outcomes it closes the activity's loading dialog
 * first.
 */
package sendmoney.ui.receipt;

import app.util.CommonUtils;

import com.galviza.palmpay.core.manager.ShortUrlManager;
import com.galviza.palmpay.send_money.ui.activity.TFMoneyCompleteActivity;
import com.blankj.utilcode.util.ToastUtils;

public class ShortUrlCompleteCallback implements ShortUrlManager.ShortUrlCallback {
    public final TFMoneyCompleteActivity activity;

    public ShortUrlCompleteCallback(TFMoneyCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorMessage) {
        activity.showLoadingDialog(false);
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void onSuccess(String shortUrl) {
        activity.showLoadingDialog(false);
        // The sender nickname and the currency-formatted amount both come from the activity's
        // transferResult.
        CommonUtils.shareSendMoneyInfo(activity, activity.transferResult.senderNickname, CommonUtils.getAmountWithCurrency(activity.transferResult.amount), shortUrl);
    }
}
