/*
 * Click listener for a cancel action. It records the view click for auto-tracking and logs two
 * named click events. The activity passed to the constructor is not kept.
 */
package api.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.ui.activity.UseNewCardActivity;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;

public class CancelClickListener implements View.OnClickListener {
    public CancelClickListener(UseNewCardActivity activity) {
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        //创建一个按钮点击事件
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Banks_and_cards_add_Results_Click_Cancel");
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Credit_apply_deduct\u20a62_Click_Cancel");
    }
}
