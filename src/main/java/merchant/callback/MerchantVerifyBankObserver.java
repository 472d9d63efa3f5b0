/*
 * Handles the bank-account verification response for MerchantVerifyBankAccountActivity. An
 * unsuccessful result hides the loading dialog and is then routed by response code. One code puts
 * the server message on the amount field, and another shows a blocking error dialog whose confirm
 * goes home. Every other result, success included, goes to showVerifyResult. A request failure
 * shows a toast, then hides the loader.
 */
package merchant.callback;

import android.content.Context;

import com.galviza.palmpartner.merchant.ui.activity.MerchantVerifyBankAccountActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.dialog2.ConfirmAlertDialog;
import com.galviza.palmpartner.R;

import io.reactivex.disposables.Disposable;

public class MerchantVerifyBankObserver extends BaseObserver<CommonResult> {
    public final MerchantVerifyBankAccountActivity activity;

    public MerchantVerifyBankObserver(MerchantVerifyBankAccountActivity merchantVerifyBankAccountActivity) {
        this.activity = merchantVerifyBankAccountActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        // The loader is hidden only for unsuccessful results; on success it is still showing when
        // showVerifyResult runs.
        if (!commonResult.isSuccess()) {
            activity.showLoadingDialog(false);
        }
        // Codes are compared case-insensitively and only when isSuccess is false, so a successful
        // result that carries either code still reaches showVerifyResult.
        if (!commonResult.isSuccess() && "OFFLINE_MERCHANT_000011".equalsIgnoreCase(commonResult.getRespCode())) {
            activity.amountEditText.setError(commonResult.getRespMsg());
        } else if (!commonResult.isSuccess() && "OFFLINE_MERCHANT_000008".equalsIgnoreCase(commonResult.getRespCode())) {
            // Show a non-cancelable error dialog with a single confirm button
            Context context = activity;
            String title = context != null ? context.getString(R.string.core_title_error_info) : null;
            String message = commonResult.getRespMsg();
            DebounceClickListener listener = DebounceClickListener.instance;
            String confirmText = context != null ? context.getString(R.string.core_confirm) : null;
            // The dialog's public fields are all assigned after construction and before show, so
            // each setting is in place when it is displayed.
            ConfirmAlertDialog dialog = new ConfirmAlertDialog(context, app.R.layout.cv_layout_alert_dialog);
            dialog.message = message;
            dialog.title = title;
            dialog.cancelText = null;
            dialog.okText = confirmText;
            dialog.cancelTextSize = -1.0F;
            dialog.okTextSize = -1.0F;
            dialog.cancelListener = null;
            // Confirm goes through the shared DebounceClickListener, which tracks the click and
            // navigates home.
            dialog.okListener = listener;
            dialog.closeListener = null;
            dialog.hideClose = true;
            dialog.gravity = 0;
            // With both flags false, neither the back key nor a touch outside cancels the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // Reached for a success and for any failure code other than the two above; it passes
            // isSuccess and the server message.
            MerchantVerifyBankAccountActivity.showVerifyResult(activity, commonResult.isSuccess(), commonResult.getRespMsg());
        }
    }

    @Override
    public void onFailure(String str) {
        // The toast comes before the loader is hidden, the reverse of the order in
        // MerchantApplyTypeObserver.
        ToastUtils.showLong(str);
        activity.showLoadingDialog(false);
    }
}
