/*
 * Handles the toolbar back button of OneStepPaySettingFragment: it records the click for
 * auto-tracking and then sends a back press to the host's activity, which must still be attached.
 */
package app.account.ui;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class ToolbarBackClickListener implements View.OnClickListener {
    public final OneStepPaySettingFragment host;

    public ToolbarBackClickListener(OneStepPaySettingFragment host) {
        this.host = host;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        host.getActivity().onBackPressed();
    }
}
