/*
 * Handles the security questions response for the PIN settings screen. If the user has no
 * questions, it shows a confirm dialog whose OK button leads to setting them. Otherwise it opens
 * PIN verification in change-PIN mode. A failed response or error hides the loading indicator and
 * shows a toast.
 */
package app.account.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.question.QuestionBean;
import com.galviza.palmpay.core.bean.question.QuestionRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SecurityQuestionObserver extends BaseObserver<QuestionRsp> {

    public final PinSettingFragment view;

    public SecurityQuestionObserver(PinSettingFragment pinSettingFragment){
        view = pinSettingFragment;
    }

    @Override
    public void onSuccess(QuestionRsp rsp) {
        view.showLoading(false);
        if (rsp.isSuccess()){
            List<QuestionBean> questions = rsp.question;
            // A null list and an empty list are treated alike: both mean no questions are set yet.
            if (questions == null || questions.isEmpty()){
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                        new ConfirmAlertDialog.ConfirmAlertDialogBuilder(view.getActivity());
                builder.setTitle(R.string.main_security_question);
                builder.setMessage(R.string.main_msg_set_security_questions_first);
                // The OK button gets a SecurityQuestionClickListener, which opens the security
                // question screen without verification.
                builder.setOkButton(R.string.core_confirm, new SecurityQuestionClickListener(view));
                builder.show();
            }else {
                // With questions present, the user goes straight to PIN verification, and
                // forChangePin is set to true.
                ARouter.getInstance().build("/account/verifypin")
                        .withBoolean("forChangePin", true)
                        .navigation(view.getActivity());
            }

        }else{
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is registered with the fragment through addSubscription, unlike the
        // observers above, which call addDisposable.
        view.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        view.showLoading(false);
        ToastUtils.showLong(msg);
    }
}
