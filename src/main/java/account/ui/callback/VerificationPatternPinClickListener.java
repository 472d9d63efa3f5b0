/*
 * Click handler on the pattern verification screen. It records the click for auto-tracking and
 * then calls the activity's static logout helper with the activity.
 */
package account.ui.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.activity.VerificationPatternPinActivity1;

import app.autotrack.AutoTrackEvents;

public class VerificationPatternPinClickListener implements View.OnClickListener {
    public final VerificationPatternPinActivity1 activity;

    public VerificationPatternPinClickListener(VerificationPatternPinActivity1 activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        VerificationPatternPinActivity1.logout(activity);
    }
}
