/*
 * Receives the answer to a cash-in order confirmation for SupporterCashInTradingPage. A network
 * failure hides the loading dialog and shows the message, and a business refusal shows the
 * server's message.
 */
package app.p2p.order.callbacks;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.raldarel.ui.activity.SupporterCashInTradingPage;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the supporter's confirmation of a scanned cash-in order: a confirmed order opens the
 * success page and closes the trading page; a refusal shows the server's message.
 */
public class ConfirmOrderCallback extends SuccessObserver<ConfirmOrderRsp> {
    public final SupporterCashInTradingPage activity;

    public ConfirmOrderCallback(SupporterCashInTradingPage activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConfirmOrderRsp rsp) {
        activity.showLoadingDialog(false);
        // Stored on the activity whatever its outcome, so the page can read the latest answer.
        activity.confirmOrderRsp = rsp;
        if (rsp.isSuccess()) {
            // The success page gets the order number through the route's extras.
            ARouter.getInstance().build("/p2p/result_success")
                    .withString("orderNo", activity.orderNo)
                    .navigation();
            // Closing the trading page after navigating means Back from the success page does not
            // lead to it again.
            activity.finish();
        }
    }

    @Override
    public void onBusinessFailure(CommonResult result) {
        ToastUtils.showLong(result.getRespMsg());
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
    }
}
