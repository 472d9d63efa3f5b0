/*
 * Handles the server reply to a name change from the edit dialog, dismissing the dialog only after
 * the reply is handled. On success a nickname change shows a toast, while any other name change
 * opens the common result page; either way the dialog's user is saved, event 4 is posted and
 * report parameters are rebuilt. An unsuccessful reply or a failure shows a message instead.
 */
package app.ui.dialog.callback;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.ui.dialog.EditNameDialogFragment;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.ReportParams;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class EditNameCallback extends BaseObserver {

    public final EditNameDialogFragment fragment;

    public EditNameCallback(EditNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult result = (CommonResult) o;
        if (result.isSuccess()) {
            if (fragment.isNickNameMode) {
                ToastUtils.showShort(R.string.cv_operation_success);
            } else {
                // The result page opens only while the dialog is attached, not being removed and
                // visible, so a dialog already going away starts no navigation.
                if (!fragment.isDetached() && !fragment.isRemoving() && fragment.isVisible()) {
                    StringBuilderUtils.navigateWith(StringBuilderUtils.buildRoute("/core/common_result", "extra_result", 1)
                                    .withString("extra_title", fragment.getString(R.string.main_name_change_submitted))
                                    .withString("extra_message", fragment.getString(R.string.main_msg_name_change_submitted)),
                            "extra_Btn1Text", fragment.getString(R.string.core_complete), "extra_Btn1Text_action", 1);
                }
            }
            // The user is saved as the dialog holds it; this callback does not set the new name
            // itself.
            MainApplication.getInstance().getRepository().updateUser(fragment.user);
            StringBuilderUtils.postEvent(4, EventBus.getDefault());
            ReportParams.ReportParamsHolder.instance.buildApplyParams(fragment.user, 0L);
        } else {
            ToastUtils.showLong(result.getRespMsg());
        }
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Subscriptions go into the dialog's disposable set, created on first use.
        if (null == fragment.disposables) {
            fragment.disposables = new CompositeDisposable();
        }
        fragment.disposables.add(d);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        // Dismissal comes after the toast here as well.
        fragment.dismissAllowingStateLoss();
    }
}
