/*
 * Handles the apply-type request result for MerchantApplyTypeActivity. The subscription is
 * registered with the activity, and the loading dialog is hidden on every outcome. A successful
 * result opens the partner apply page, with an onboarding URL chosen by which title view is
 * enabled, then finishes the activity. An unsuccessful result opens the common result page, and a
 * request failure shows a long toast.
 */
package merchant.callback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.merchant.ui.activity.MerchantApplyTypeActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import app.config.AppConstants;
import com.galviza.palmpartner.R;

public class MerchantApplyTypeObserver extends BaseObserver<CommonResult> {
    public final MerchantApplyTypeActivity activity;

    public MerchantApplyTypeObserver(MerchantApplyTypeActivity merchantApplyTypeActivity) {
        this.activity = merchantApplyTypeActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        activity.showLoadingDialog(false);
        if (commonResult.isSuccess()) {
            // Open the partner apply page for whichever type is selected
            if (activity.titleOneView.isEnabled()) {
                // titleOneView wins and maps to getOnboardingUrl(true). titleTwoView is checked
                // only when the first view is disabled, and it maps to false.
                ARouter.getInstance().build("/p2p/partner_apply").withString("linkUrl", AppConstants.getOnboardingUrl(true)).navigation();
            } else if (activity.titleTwoView.isEnabled()) {
                ARouter.getInstance().build("/p2p/partner_apply").withString("linkUrl", AppConstants.getOnboardingUrl(false)).navigation();
            }
            // finish runs on every success, even when neither view is enabled and no page was
            // opened.
            activity.finish();
        } else {
            // The activity stays open on a failed result. The result page gets extra_result 0, a
            // failed title, the server's message and an OK button label.
            ARouter.getInstance().build("/core/common_result").withInt("extra_result", 0)
                    .withString("extra_title", activity.getString(R.string.core_failed_upper))
                    .withString("extra_message", commonResult.getRespMsg())
                    .withString("extra_Btn2Text", activity.getString(R.string.mc_ok_got_it))
                    .navigation();
        }
    }

    @Override
    public void onFailure(String str) {
        activity.showLoadingDialog(false);
        // The failure text is shown as given, and the activity is not finished.
        ToastUtils.showLong(str);
    }
}
