/*
 * Handles the home screen's agreement-state check. A pending agreement is shown by opening a
 * sign-agreement dialog with the server's message and a SignAgreementClickListener that holds the
 * response. A failed request is ignored without any feedback. The disposable goes to the home
 * activity.
 */
package app.merchant;

import android.text.TextUtils;
import android.widget.TextView;

import com.galviza.palmpay.core.bean.rsp.AgentAgreementStateRsp;
import com.galviza.palmpay.ui.activity.HomeActivity;
import com.galviza.palmpay.ui.dialog.SignAgreementDialog;

import app.base2.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class HomeAgreementObserver extends BaseObserver {
    public final HomeActivity activity;

    public HomeAgreementObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        AgentAgreementStateRsp state = (AgentAgreementStateRsp) t;
        // The dialog opens only when the response succeeded, carries data and has a non-empty
        // message. In every other case the home screen is left alone.
        if (state.isSuccess() && state.data != null && !TextUtils.isEmpty(state.data.msg)) {
            SignAgreementDialog dialog = new SignAgreementDialog(this.activity);
            dialog.clickListener = new SignAgreementClickListener(this, state);
            dialog.show();
            // The message text is set after show() and only when the dialog exposes a message
            // view.
            TextView messageTv = dialog.messageView;
            if (messageTv != null) {
                messageTv.setText(state.data.msg);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.activity.addSubscription(d);
    }
}
