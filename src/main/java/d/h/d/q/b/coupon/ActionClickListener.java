/*
 * Click handler for the button of the coupon write-off failure dialog; it logs the click and
 * navigates to the home screen.
 */
package d.h.d.q.b.coupon;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;

public class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(WriteOffCouponObserver observer) {
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View view) {
        // Tracking is recorded before navigation leaves the screen.
        AutoTrackEvents.trackViewOnClick(view);
        DisplayUtils.navigateToHome();
    }
}
