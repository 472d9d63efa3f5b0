/*
 * Observer for a request whose result decides whether the success screen moves on to the
 * evaluation result page. Every outcome dismisses the loading dialog. A success opens
 * CustomerEvaluationResultActivity and finishes this screen, while business and transport failures
 * only show a short toast and keep the user here.
 */
package app.p2p.order.callbacks;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.ui.activity.CustomerEvaluationResultActivity;
import com.galviza.palmpay.raldarel.ui.activity.ResultSuccessActivity;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class EvaluationResultSubscriber extends SuccessObserver<CommonResult> {

    public final ResultSuccessActivity activity;

    public EvaluationResultSubscriber(ResultSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult result) {
        activity.showLoadingDialog(false);
        // The next page is started before finish, so pressing back from it skips this screen.
        CustomerEvaluationResultActivity.start(activity);
        activity.finish();
    }

    @Override
    public void onBusinessFailure(CommonResult result) {
        ToastUtils.showShort(result.getRespMsg());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        activity.showLoadingDialog(false);
    }
}
