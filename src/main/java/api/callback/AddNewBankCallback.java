/*
 * Handles the server reply to adding a bank account on UseNewBankAccountActivity, and hides the
 * loading dialog on success, business failure and error alike. A successful result counts the
 * withdraw account, shows the success dialog and posts the new account. An unsuccessful result
 * shows the failure dialog with the server's message. Each subscription is handed to the activity
 * through addSubscription.
 */
package api.callback;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.ui.activity.UseNewBankAccountActivity;
import com.blankj.utilcode.util.LogUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class AddNewBankCallback extends SuccessObserver<CommonResult> {

    public final UseNewBankAccountActivity activity;

    public AddNewBankCallback(UseNewBankAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult result) {
        activity.showLoadingDialog(false);
        if(result.isSuccess()) {
        	// The withdraw account is counted and success is shown before the new account is posted.
        	UseNewBankAccountActivity.markWithdrawAccountAdded(activity);
        	UseNewBankAccountActivity.showResultDialog(activity, true, true, "");
        	UseNewBankAccountActivity.postNewBankAccount(activity);
        } else {
        	// The server's response message is passed straight through as the failure dialog text.
        	UseNewBankAccountActivity.showResultDialog(activity, true, false, result.getRespMsg());
        }
    }

    @Override
    public void onBusinessFailure(CommonResult result) {
        activity.showLoadingDialog(false);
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
