/*
 * Handles the coupon write-off reply. Every outcome first hides the loading dialog; a successful
 * reply shows an auto-dismissing success dialog with a confirm label that returns home when
 * dismissed, a rejected reply shows the server message with a confirm button that also goes home,
 * and a transport failure only shows a toast.
 */
package d.h.d.q.b.coupon;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.ui.activity.coupon.WriteOffCouponActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.dialog2.ResultDialog;
import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class WriteOffCouponObserver extends BaseObserver {
    public final WriteOffCouponActivity activity;

    public WriteOffCouponObserver(WriteOffCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        CommonResult rsp = (CommonResult) object;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setSuccessStyle();
            builder.setMessage(R.string.main_msg_write_off_coupon_success);
            builder.dismissListener = SingletonDismissListener.INSTANCE;
            String confirmText = activity.getString(R.string.core_confirm);
            // The confirm button gets text but no click handler here; the route home is attached
            // only to dismissal.
            builder.nextClickListener = null;
            builder.nextText = confirmText;
            builder.showAutoDismiss(true);
        } else {
            activity.showErrorMessageDialog(rsp.getRespMsg(), activity.getResources().getString(R.string.core_confirm), new ActionClickListener(this));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        activity.showLoadingDialog(false);
        // A failed request leaves the user on the screen, unlike a rejected reply, which offers a
        // way home.
        ToastUtils.showLong(e);
    }
}
