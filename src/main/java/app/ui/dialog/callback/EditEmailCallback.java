/*
 * Handles the server reply to an email change made in the edit dialog. The dialog is dismissed
 * first; a successful reply then stores the new email on the dialog's user, saves that user
 * through the repository, posts event 4 on the default EventBus and rebuilds report parameters,
 * while an unsuccessful one shows the server message.
 */
package app.ui.dialog.callback;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.ui.dialog.EditEmailDialogFragment;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.ReportParams;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class EditEmailCallback extends BaseObserver {
    public final EditEmailDialogFragment fragment;
    public final String email;

    public EditEmailCallback(EditEmailDialogFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult result = (CommonResult) o;
        fragment.dismissAllowingStateLoss();
        if (result.isSuccess()) {
            ToastUtils.showShort(R.string.cv_operation_success);
            fragment.user.setEmail(email);
            MainApplication.getInstance().getRepository().updateUser(fragment.user);
            StringBuilderUtils.postEvent(4, EventBus.getDefault());
            ReportParams.ReportParamsHolder.instance.buildApplyParams(fragment.user, 0L);
        } else {
            ToastUtils.showLong(result.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Each subscription is collected in the dialog's disposable set, which is created here on
        // first use.
        if (null == fragment.disposables) {
            fragment.disposables = new CompositeDisposable();
        }
        fragment.disposables.add(d);
    }

    @Override
    public void onFailure(String msg) {
        fragment.dismissAllowingStateLoss();
        // A failure also dismisses the dialog before showing the message.
        ToastUtils.showLong(msg);
    }
}
