/*
 * Click listener that holds a UseNewCardActivity. On click it records the view click, logs two
 * confirm events and then starts payment through the activity's static payByNewCard.
 */
package api.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.ui.activity.UseNewCardActivity;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;

public class ConfirmClickListener implements View.OnClickListener {
    public final UseNewCardActivity activity;
    public ConfirmClickListener(UseNewCardActivity activity) {
        this.activity=activity;
    }

 //Credit_apply_deduct₦2_Click_Confirm点击confirm按钮时
    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Credit_apply_deduct\u20a62_Click_Confirm");
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Banks_and_cards_add_Results_Click_Confirm");
        UseNewCardActivity.payByNewCard(activity);
    }

}
