/*
 * Reports an unlink-account request to UnLinkBankCardActivity. On success it shows a toast,
 * reloads the linked accounts, hides the loading dialog and shows a success result. On error it
 * lets the parent handle the error first, logs the message, hides the dialog and shows a failure
 * result.
 */
package app.cashin.callback;

import com.galviza.palmpay.cash_in.ui.activity.UnLinkBankCardActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class UnLinkBankCardCallback extends SuccessObserver<CommonResult> {
	public final UnLinkBankCardActivity activity;

	public UnLinkBankCardCallback(UnLinkBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubscribe(Disposable d) {
		activity.addSubscription(d);
	}

	@Override
	public void onSuccess(CommonResult model) {
		ToastUtils.showShort("Unlink Account Success");
		// load to update the data
		activity.loadLinkedAccounts();
		activity.showLoadingDialog(false);
		UnLinkBankCardActivity.showResult(activity, true);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		LogUtils.e(e.getMessage());
		activity.showLoadingDialog(false);
		UnLinkBankCardActivity.showResult(activity, false);
	}
}
