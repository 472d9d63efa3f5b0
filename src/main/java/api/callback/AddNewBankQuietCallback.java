/*
 * Handles the add-bank-account reply the same way as AddNewBankCallback in onSuccess, onError and
 * onSubscribe, and differs only in that onBusinessFailure does nothing. A successful result counts
 * the withdraw account, shows the success dialog and then posts the new account. An unsuccessful
 * result shows the server message in the failure dialog.
 */
package api.callback;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.ui.activity.UseNewBankAccountActivity;
import com.blankj.utilcode.util.LogUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class AddNewBankQuietCallback extends SuccessObserver<CommonResult> {

    public final UseNewBankAccountActivity activity;

    public AddNewBankQuietCallback(UseNewBankAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult result) {
        activity.showLoadingDialog(false);
        if(result.isSuccess()) {
        	UseNewBankAccountActivity.markWithdrawAccountAdded(activity);
        	UseNewBankAccountActivity.showResultDialog(activity, true, true, "");
        	UseNewBankAccountActivity.postNewBankAccount(activity);
        } else {
        	UseNewBankAccountActivity.showResultDialog(activity, true, false, result.getRespMsg());
        }
    }

    /**
     * Left empty: unlike AddNewBankCallback, the loading dialog is not hidden on a business
     * failure.
     */
    @Override
    public void onBusinessFailure(CommonResult result) {

    }

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		LogUtils.e(e.getMessage());
		activity.showLoadingDialog(false);
	}

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }
}
