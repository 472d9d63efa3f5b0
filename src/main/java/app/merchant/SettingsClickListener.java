/*
 * Click handler for SettingsActivity that first records the click for automatic tracking and then
 * starts logout through the activity's static logout method.
 */
package app.merchant;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.SettingsActivity;

import app.autotrack.AutoTrackEvents;

public class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        SettingsActivity.logout(activity);
    }
}
