/*
 * Observer for the credit-user check made before changing the mobile number. Both the success and
 * failure callbacks hide the loading state first, and a rejected response or a failed request
 * shows its message as a toast. When the check succeeds and the user is a credit user, a
 * non-cancelable alert says the number cannot be changed, and its only button closes the flow. A
 * successful check for a non-credit user triggers no action here.
 */
package app.account.ui.flow.changemobile;

import android.content.Context;
import android.view.Gravity;

import com.galviza.palmpay.account.ui.fragment.changemobile.ChangeMobileStep1Fragment;
import com.galviza.palmpay.core.bean.rsp.CheckCreditUserRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.dialog2.ConfirmAlertDialog;
import app.drawable.LayoutRes;
import app.resources3.StringResources;

import io.reactivex.disposables.Disposable;

public class CreditUserCheckSubscriber extends BaseObserver {
    public final ChangeMobileStep1Fragment fragment;

    public CreditUserCheckSubscriber(ChangeMobileStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        CheckCreditUserRsp checkCreditUserRsp =( (CheckCreditUserRsp) response);
        this.fragment.showLoading2(false);
        if (checkCreditUserRsp.isSuccess()) {
            if (checkCreditUserRsp.isCreditUser) {
                ChangeMobileStep1Fragment fragment = this.fragment;
                Context context = fragment.getContext();
                // The strings are looked up only while the fragment still has a context; otherwise
                // they stay null.
                String title = context != null ? context.getString(StringResources.core_title_attention) : null;
                String message = context != null ? context.getString(StringResources.ac_msg_change_mobile_fail_for_credit_user) : null;
                ChangeMobileCancelListener cancelListener = new ChangeMobileCancelListener(fragment);
                String confirmText = context != null ? context.getString(StringResources.core_confirm) : null;
                ConfirmAlertDialog dialog = new ConfirmAlertDialog(context, LayoutRes.cv_layout_alert_dialog);
                dialog.message = message;
                dialog.title = title;
                // The dialog has no cancel text or listener, and the confirm button gets
                // ChangeMobileCancelListener, so confirming is the only way out and it finishes
                // the activity.
                dialog.cancelText = null;
                dialog.okText = confirmText;
                dialog.cancelTextSize = -1.0F;
                dialog.okTextSize = -1.0F;
                dialog.cancelListener = null;
                dialog.okListener = cancelListener;
                dialog.setOnDismissListener(null);
                // With the close icon hidden and setCancelable(false), back presses and outside
                // taps cannot dismiss it either.
                dialog.hideClose = true;
                dialog.gravity = Gravity.NO_GRAVITY;
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            ToastUtils.showLong(checkCreditUserRsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.fragment.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        this.fragment.showLoading2(false);
        ToastUtils.showLong(message);
    }
}
