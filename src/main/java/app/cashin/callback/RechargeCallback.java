/*
 * Observes the create-order request for RechargeActivity. On success it hides loading, finishes
 * the activity and opens HandleResultActivity with the amount and a payment method label. On
 * failure it hides loading, logs the message and shows it as a long toast.
 */
package app.cashin.callback;

import android.content.Intent;

import com.galviza.palmpay.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultActivity;
import com.galviza.palmpay.cash_in.ui.activity.RechargeActivity;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.DisplayUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class RechargeCallback extends SuccessObserver {
	public final RechargeActivity activity;

	public RechargeCallback(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubscribe(Disposable d) {
		activity.addSubscription(d);
	}

	@Override
	public void onSuccess(CommonResult result) {
		CreateCashInOutOrderRsp response = (CreateCashInOutOrderRsp) result;
		activity.showLoading(false);
		// finish() only schedules the activity's end, so the activity can still start the next
		// screen below.
		activity.finish();

		String cardNo = "";
		String lastFour = DisplayUtils.maskLast4(cardNo);
		String method = "Access Bank" + "(" + lastFour + ")";
		Intent intent = new Intent(activity, HandleResultActivity.class);
		// Extras are looked up by key, so "AmountNum" and "PayMethod" must match the names the
		// receiving activity reads.
		intent.putExtra("AmountNum", activity.amount);
		intent.putExtra("PayMethod", method);
		activity.startActivity(intent);
	}

	@Override
	public void onFailure(String msg) {
		activity.showLoading(false);
		LogUtils.e(msg);
		ToastUtils.showLong(msg);
	}
}
