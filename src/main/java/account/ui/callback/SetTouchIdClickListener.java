/*
 * Click handler that records the click for auto-tracking. It then calls SetTouchIdActivity's
 * static helper to open the touch ID settings for the given activity.
 */
package account.ui.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.activity.SetTouchIdActivity;

import app.autotrack.AutoTrackEvents;

public class SetTouchIdClickListener implements View.OnClickListener {
    public final SetTouchIdActivity activity;

    public SetTouchIdClickListener(SetTouchIdActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        SetTouchIdActivity.openTouchIdSettings(activity);
    }
}
