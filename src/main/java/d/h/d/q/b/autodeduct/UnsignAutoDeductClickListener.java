/*
 * Click handler that cancels an auto-deduct agreement: it logs the click, shows a loading dialog
 * and sends an unsign request for the activity's current order number, with
 * UnsignAutoDeductObserver handling the reply.
 */
package d.h.d.q.b.autodeduct;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.autodeduct.AutoDeductDetailActivity;

import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnsignAutoDeductClickListener implements View.OnClickListener {
    public final AutoDeductDetailActivity activity;

    public UnsignAutoDeductClickListener(AutoDeductDetailActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // Without a loaded list item there is no order number to send, so the click does nothing
        // beyond tracking.
        if (activity.listBean == null) {
            return;
        }
        activity.showLoadingDialog(true);
        // The request runs on the io scheduler and delivers on the main thread, since the observer
        // touches dialogs.
        ApiClient.Holder.INSTANCE.apiService.unSignAutoDeduct(activity.listBean.orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnsignAutoDeductObserver(activity));
    }
}
