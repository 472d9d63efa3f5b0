/*
 * Click handler on SupporterHomePage that records the click and then opens the
 * set-trading-location route for a result.
 */
package app.p2p.order.callbacks;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.SupporterHomePage;

import com.alibaba.android.arouter.launcher.ARouter;
import app.autotrack.AutoTrackEvents;

public class SetLocationClickListener implements View.OnClickListener {
    public final SupporterHomePage activity;

    public SetLocationClickListener(SupporterHomePage activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // The activity and request code are passed so that the routed screen's result comes back
        // to SupporterHomePage's result handler under 0x57.
        ARouter.getInstance().build("/p2p/set_trading_location").navigation(activity, 0x57);
    }
}
