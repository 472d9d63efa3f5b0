/*
 * Follows the same unlink flow as UnLinkBankCardCallback for UnLinkBankCardActivity. On success,
 * however, it reloads the withdraw bank accounts instead of the linked accounts, and neither path
 * touches the loading dialog. The subscription is registered with the activity through
 * addSubscription.
 */
package app.cashin.callback;

import com.galviza.palmpay.cash_in.ui.activity.UnLinkBankCardActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class UnLinkBankCardSimpleCallback extends SuccessObserver<CommonResult> {
	public final UnLinkBankCardActivity activity;

	public UnLinkBankCardSimpleCallback(UnLinkBankCardActivity activity) {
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
		activity.loadWithdrawBankAccounts();
		UnLinkBankCardActivity.showResult(activity, true);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		LogUtils.e(e.getMessage());
		UnLinkBankCardActivity.showResult(activity, false);
	}
}
