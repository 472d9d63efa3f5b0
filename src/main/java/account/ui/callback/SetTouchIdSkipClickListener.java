/*
 * Skip handler for touch ID setup that records the click and sets RESULT_CANCELED (0) on the
 * activity.
 */
package account.ui.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.activity.SetTouchIdActivity;

import app.autotrack.AutoTrackEvents;

public class SetTouchIdSkipClickListener implements View.OnClickListener {
    public final SetTouchIdActivity activity;

    public SetTouchIdSkipClickListener(SetTouchIdActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        activity.setResult(0);
        // In force-setting mode the result is set but the screen stays open.
        if (!activity.forceSettingMode) {
            activity.finish();
        }
    }
}
