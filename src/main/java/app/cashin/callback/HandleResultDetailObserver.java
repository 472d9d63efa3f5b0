/*
 * Fills HandleResultActivity's views from a bill-detail response. It stores the response on the
 * activity whatever its content and hides the loading dialog in both callbacks. When data is
 * present it shows the total with the currency symbol in front, the order number as reference and,
 * if one results, a bank display name.
 */
package app.cashin.callback;

import android.text.TextUtils;
import android.view.View;

import app.analytics.DisplayUtils;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import com.galviza.palmpay.cash_in.bean.BillDetail;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.util.StringBuilderUtils;

import io.reactivex.disposables.Disposable;

public class HandleResultDetailObserver extends BaseObserver {
    public final HandleResultActivity activity;

    public HandleResultDetailObserver(HandleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object o) {
        BillDetail billDetail = (BillDetail) o;
        activity.showLoadingDialog(false);
        activity.billDetail = billDetail;
        // Null response or null data leaves every view unchanged while billDetail is still
        // overwritten, so later readers of that field must handle null.
        if (billDetail != null && billDetail.data != null) {
            StringBuilder builder = new StringBuilder().append(MainApplication.getCurrencySymbol());
            StringBuilderUtils.appendAmountToText(activity.billDetail.data.totalAmount, builder, activity.amountTextView);
            String accountNumber = DisplayUtils.buildDisplayName(billDetail.data.bankName, billDetail.data.bankAccNo);
            // An empty display name leaves the payment-method row in whatever visibility it had
            // before, so that row only ever goes from hidden to shown here.
            if (!TextUtils.isEmpty(accountNumber)) {
                activity.payMethodTextView.setText(accountNumber);
                activity.payMethodItem.setVisibility(View.VISIBLE);
            }
            activity.referenceNumTextView.setText(activity.billDetail.data.orderNo);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
