/*
 * Chooses the next PIN-reset step from the security-question query that ResetPinCallback starts.
 * It closes the loading dialog first in every success case.
 */
package account.ui.callback;

import android.app.Activity;

import com.galviza.palmpay.account.ui.activity.ResetPinActivity;
import com.galviza.palmpay.core.bean.question.QuestionBean;
import com.galviza.palmpay.core.bean.question.QuestionRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base.ActivityApiObserver;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPinQuestionCallback extends ActivityApiObserver {
    public final ResetPinActivity activity;

    public ResetPinQuestionCallback(ResetPinActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        QuestionRsp rsp = (QuestionRsp) result;

        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            List<QuestionBean> list = rsp.question;
            // A null or empty list counts as verified. smsVerified is set before proceeding, so a
            // later SMS reply in ResetPinCallback proceeds without querying again.
            if (list == null || list.size() <= 0) {
                activity.smsVerified = true;
                activity.proceedAfterVerify();
            } else {
                // When questions exist, it opens the question page in verify mode with request
                // code 529, so the answer comes back to the activity under that code.
                ARouter.getInstance().build("/account/security_question")
                        .withBoolean("verifySecurity", true)
                        .navigation(activity, 529);
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public boolean onError2(String code, String message) {
        // On error it only closes the loading dialog, then returns false to the base observer.
        activity.showLoadingDialog(false);
        return false;
    }
}
