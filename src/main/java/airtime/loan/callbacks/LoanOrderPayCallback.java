/*
 * Handles the reply to paying an airtime loan order. A non-null result dismisses any open PIN or
 * fingerprint dialog, posts a MessageEvent with code 18 on the default EventBus, opens the result
 * page with status 0 through ARouter and finishes the activity. A null result only shows a toast.
 * An error shows the payment error dialog and dismisses the auth dialogs. In every case the
 * loading dialog is hidden.
 */
package airtime.loan.callbacks;

import com.alibaba.android.arouter.launcher.ARouter;
import app.base2.BaseDialogFragment;
import net.ralmero.callback.SuccessObserver;

import com.galviza.palmpay.airtime.ui.ConfirmAndPayAirtimeLoanOrderActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class LoanOrderPayCallback  extends SuccessObserver<CommonResult> {
    public final ConfirmAndPayAirtimeLoanOrderActivity activity;

    public LoanOrderPayCallback(ConfirmAndPayAirtimeLoanOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.addSubscription(d);
        // The disposable is added to the activity's subscriptions twice; disposing them once
        // ends it.
        this.activity.mCompositeDisposable.add(d);
    }

    @Override
    public void onSuccess(CommonResult data) {
        // Navigation and finishing happen only for a non-null result; a null one keeps the user on
        // this screen.
        if (data != null) {
            ConfirmAndPayAirtimeLoanOrderActivity activity = this.activity;
            // Each auth dialog field may be null when that way of signing was not opened, so each
            // one is checked before it is dismissed.
            BaseDialogFragment dialogFragment = activity.authPinFragment;
            if (dialogFragment != null)
                dialogFragment.dismissDialog();
            dialogFragment = activity.authFingerPrintFragment;
            if (dialogFragment != null)
                dialogFragment.dismissDialog();
            // The event is posted before navigating, so subscribers on the default bus get code 18
            // before the result page is opened.
            MessageEvent messageEvent = new MessageEvent(18);
            EventBus.getDefault().post(messageEvent);
            ARouter.getInstance().build("/airtime_loan/handle_result_page").withInt("AIRTIME_TOPUP_STATUS_KEY", 0).navigation();
            activity.finish();
        } else {
            ToastUtils.showShort("server return null");
        }
        // This runs on both branches, after finish() in the success case.
        activity.showLoadingDialog(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The error dialog is shown and the loading dialog hidden before the PIN and fingerprint
        // dialogs are dismissed.
        ConfirmAndPayAirtimeLoanOrderActivity.showPaymentErrorDialog(activity, e.getMessage());
        activity.showLoadingDialog(false);
        ConfirmAndPayAirtimeLoanOrderActivity activity = this.activity;
        BaseDialogFragment dialogFragment = activity.authPinFragment;
        if (dialogFragment != null)
            dialogFragment.dismissDialog();
        dialogFragment = activity.authFingerPrintFragment;
        if (dialogFragment != null)
            dialogFragment.dismissDialog();
    }
}
