/*
 * Fills a RechargeRecordDetail fragment's cash-in detail views from the BillDetail emitted by its
 * queryCashInDetail observer. The subscription is handed to the fragment through addDisposable. On
 * success the response is stored on the fragment. Then the payment method, dates, reference,
 * optional remark, amount rows, header amount and status badge are written in turn, with the badge
 * set through setOrderState. Every view field must already be bound by the fragment before the
 * result arrives, and a failure only shows a short toast.
 */
package app.cashin.callback;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.cash_in.bean.BillDetail;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.DisplayUtils;

import app.base2.BaseObserver;
import app.base2.MainApplication;

import app.util.CommonUtils;

import app.res.drawable.DrawableIds;

import io.reactivex.disposables.Disposable;

public class BillDetailCallback2 extends BaseObserver {
	public final RechargeRecordDetail fragment;

	public BillDetailCallback2(RechargeRecordDetail fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSubscribe(Disposable d) {
		fragment.addDisposable(d);
	}

	@Override
	public void onSuccess(Object o) {
		// The cast assumes a BillDetail. The value is stored on the fragment before the null
		// check, so a response without data still replaces any earlier billDetail but leaves all
		// views untouched.
		BillDetail billDetail = (BillDetail) o;
		fragment.billDetail = billDetail;
		if (fragment.billDetail != null && fragment.billDetail.data != null) {

			// The bank name is shortened by truncateTo12 before buildDisplayName joins it with the
			// account number; this text is shown first and may be replaced below.
			String bankName = DisplayUtils.truncateTo12(fragment.billDetail.data.bankName);
			String bankAccNo = fragment.billDetail.data.bankAccNo;
			String cardName = DisplayUtils.buildDisplayName(bankName,bankAccNo);
			fragment.paymentMethod.contentTv.setText(cardName);

			// Types 5 and 6 keep the built name unless it is empty, in which case they fall back
			// to a generic label. Both load bankUrl through Glide with the default bank logo as
			// placeholder, cropped to a circle. Type 8 always shows the wallet label and icon, and
			// any other type keeps the built name and the current image.
			if (fragment.billDetail.data.payerAccountType == 5) {
				if (TextUtils.isEmpty(cardName)) {
					fragment.paymentMethod.contentTv.setText(app.res.drawable.StringResources.ci_bank_card);
				}
				Glide.with(fragment).load(fragment.billDetail.data.bankUrl).apply(new RequestOptions().placeholder(DrawableIds.default_bank_logo).circleCrop()).into(fragment.paymentMethod.imageView);
			} else if (fragment.billDetail.data.payerAccountType == 6) {
				if (TextUtils.isEmpty(cardName)) {
					fragment.paymentMethod.contentTv.setText(app.res.drawable.StringResources.ci_bank_account);
				}
				Glide.with(fragment).load(fragment.billDetail.data.bankUrl).apply(new RequestOptions().placeholder(DrawableIds.default_bank_logo).circleCrop()).into(fragment.paymentMethod.imageView);
			} else if (fragment.billDetail.data.payerAccountType == 8) {
				fragment.paymentMethod.contentTv.setText(app.res.drawable.StringResources.ci_mobile_wallet);
				fragment.paymentMethod.imageView.setImageResource(DrawableIds.cv_mobile_wallet_icon);
			}

			// Both times go through CommonUtils.formatDateTime into format strings; postedTime is
			// only made visible later, for states "3" and "4".
			fragment.createTime.setText(fragment.getString(app.res.drawable.StringResources.ci_transaction_date, CommonUtils.formatDateTime(fragment.billDetail.data.createTime)));
			fragment.postedTime.setText(fragment.getString(app.res.drawable.StringResources.ci_post_date, CommonUtils.formatDateTime(fragment.billDetail.data.successTime)));

			fragment.orderNumber.setText(fragment.getString(app.res.drawable.StringResources.ci_reference_num, fragment.billDetail.data.orderNo));

			// The remark row is made visible only when a remark exists and is never hidden here.
			if (!TextUtils.isEmpty(fragment.billDetail.data.remark)) {
				fragment.remark.setText(fragment.getString(app.res.drawable.StringResources.ci_what_it_for, fragment.billDetail.data.remark));
				fragment.remarkContainer.setVisibility(View.VISIBLE);
			}

			// Money rows share one currency symbol and formatAmount, while points print raw after
			// "P ", e.g. a loyaltyPoint of 120 gives "P 120".
			String symbol = MainApplication.getCurrencySymbol();
			fragment.amountList.productAmount.content.setText(String.format("%s %s", symbol, CommonUtils.formatAmount(fragment.billDetail.data.totalAmount)));
			fragment.amountList.pointsUsed.content.setText(String.format("P %s", String.valueOf(fragment.billDetail.data.loyaltyPoint)));
			fragment.amountList.pointsEarned.content.setText(String.format("P %s", String.valueOf(fragment.billDetail.data.returnPoint)));
			fragment.amountList.fee.content.setText(String.format("%s %s", symbol, CommonUtils.formatAmount(fragment.billDetail.data.payFee)));
			fragment.amountList.vat.content.setText(String.format("%s %s", symbol, CommonUtils.formatAmount(fragment.billDetail.data.vat)));
			fragment.amountList.total.content.setText(String.format("%s %s", symbol, CommonUtils.formatAmount(fragment.billDetail.data.businessAmount)));

			fragment.titleArea.tradeAmount.setText(String.format("+%s", CommonUtils.formatAmount(fragment.billDetail.data.businessAmount)));
			setOrderState(fragment.billDetail.data.orderStatus, fragment.titleArea.tradeState);
		}

	}

	/**
	 * An empty status is logged and leaves the badge unchanged. "1" and "2" show pending, "3"
	 * completed, "4" failed and "7" closed, all in white text. "4" and "7" also grey the amounts,
	 * payment method and bill type, and "3" and "4" reveal the posted time. Any other code changes
	 * nothing.
	 */
	private void setOrderState(String orderStatus, TextView tradeState) {
		if (TextUtils.isEmpty(orderStatus)) {
			Log.e(fragment.tag, "setOrderState() orderStatus为空，无法显示订单状态.");
			return;
		}
		switch (orderStatus) {
			case "1":
			case "2":
				fragment.titleArea.tradeState.setTextColor(Color.WHITE);
				tradeState.setText(app.res.drawable.StringResources.ci_order_status_pending);
				break;
			case "4":
				tradeState.setTextColor(Color.WHITE);
				tradeState.setText(app.res.drawable.StringResources.ci_order_status_failed);
				// disable amount, pm and bill type
				fragment.amountList.applyGrayColors();
				fragment.paymentMethod.setDisabledStyle();
				fragment.billType.setDisabledStyle();
				fragment.postedTime.setVisibility(View.VISIBLE);
				break;
			case "7":
				tradeState.setTextColor(Color.WHITE);
				tradeState.setText(app.res.drawable.StringResources.ci_order_status_closed);
				// disable amount, pm and bill type
				fragment.amountList.applyGrayColors();
				fragment.paymentMethod.setDisabledStyle();
				fragment.billType.setDisabledStyle();
				break;
			case "3":
				tradeState.setTextColor(Color.WHITE);
				tradeState.setText(app.res.drawable.StringResources.ci_order_status_completed);
				fragment.postedTime.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void onFailure(String msg) {
		ToastUtils.showShort(msg);
	}
}
