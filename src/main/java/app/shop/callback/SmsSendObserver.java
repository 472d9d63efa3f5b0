/*
 * Handles the reply to sending a one-time code from the SMS screen. A success shows the code-sent
 * toast and leaves the send button as the activity set it. A rejected request or a failure shows
 * the message and re-enables the send button through updateSendSmsButton(true), so the user can
 * try again.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import app.resource.drawable.StringResources;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.SendSmsActivity;
import io.reactivex.disposables.Disposable;

public class SmsSendObserver extends BaseObserver {

    public final SendSmsActivity activity;

    public SmsSendObserver(SendSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        if (result.isSuccess()){
            ToastUtils.showLong(StringResources.core_one_time_code_sent);
        }else{
            ToastUtils.showLong(result.getRespMsg());
            activity.updateSendSmsButton(true);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(message);
        activity.updateSendSmsButton(true);
    }
}
