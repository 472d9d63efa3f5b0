/*
 * Handles the reply to saving a trade location from SupporterSetLocationActivity. On a successful
 * reply it starts a location upload task, returns the chosen location and the server's address
 * title and address to the caller as RESULT_OK, and finishes. An unsuccessful reply shows an error
 * dialog and keeps the screen open; a transport failure shows a long toast.
 */
package app.p2p.order.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.galviza.palmpay.raldarel.bean.rsp.SetTradeLocationRsp;
import com.galviza.palmpay.raldarel.ui.activity.SupporterSetLocationActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.p2p.supporter.location.SupporterLocationTask;

import io.reactivex.disposables.Disposable;

public class SetTradeLocationCallback extends BaseObserver<SetTradeLocationRsp> {

    public final SupporterSetLocationActivity activity;

    public SetTradeLocationCallback(SupporterSetLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SetTradeLocationRsp rsp) {
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {

            // The upload is started before the result is returned and the activity closes.
            SupporterLocationTask.startUpload(2);

            Intent intent = new Intent();
            // The location sent back is the activity's own currentLocation, while the name and
            // address come from the server reply.
            intent.putExtra("location", activity.currentLocation);
            intent.putExtra("location_name", rsp.data.tradeAddressTitle);
            intent.putExtra("location_address", rsp.data.tradeAddress);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // The screen stays open so that another location can be chosen after the dialog.
            SupporterSetLocationActivity.showErrorDialog(activity, rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        // Hides the loader before showing the message, so the toast does not appear under a
        // spinner.
        activity.showLoadingDialog(false);
        ToastUtils.showLong(e);
    }
}
