/*
 * Handles the retry button of OneStepPaySettingFragment: it records the click for auto-tracking
 * and then asks the host to load its thresholds again.
 */
package app.account.ui;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class RetryClickListener implements View.OnClickListener {
    public final OneStepPaySettingFragment host;

    public RetryClickListener(OneStepPaySettingFragment host) {
        this.host = host;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        host.loadThresholds();
    }
}
