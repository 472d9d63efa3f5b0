/*
 * Handles the try-again button after a failed security-question attempt. It records the click for
 * auto-tracking and logs a named analytics event. The constructor keeps no reference to the
 * activity.
 */
package account.ui.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.activity.SecurityQuestionActivity;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;

public class SecurityQuestionRetryClickListener implements View.OnClickListener {
    public SecurityQuestionRetryClickListener(SecurityQuestionActivity activity) {
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Securlty_Questions_Result_Failed_Click_Try_it_again");
    }
}
