/*
 * Click handler that records the click for automatic tracking and then finishes
 * ThirdPartyMerchantActivity, closing the screen.
 */
package app.merchant;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantActivity;

import app.autotrack.AutoTrackEvents;

public class ThirdPartyCloseClickListener implements View.OnClickListener {
    public final ThirdPartyMerchantActivity activity;

    public ThirdPartyCloseClickListener(ThirdPartyMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        activity.finish();
    }
}
