/*
 * Handles the navigation back button of OneStepPaySettingFragment by recording the click for
 * auto-tracking and then forwarding it to the host's activity as a back press. The host must still
 * be attached, because getActivity() is dereferenced.
 */
package app.account.ui;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class NavigationBackClickListener implements View.OnClickListener {
    public final OneStepPaySettingFragment host;

    public NavigationBackClickListener(OneStepPaySettingFragment host) {
        this.host = host;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        host.getActivity().onBackPressed();
    }
}
