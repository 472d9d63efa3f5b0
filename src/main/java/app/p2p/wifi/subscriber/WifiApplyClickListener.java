/*
 * Click handler for the orders screen's apply action. It records the click, opens the Wi-Fi apply
 * screen from the subscriber's activity and then finishes that activity, so the orders list is not
 * left on the back stack.
 */
package app.p2p.wifi.subscriber;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.wifi.PalmWifiApplyActivity;

import app.autotrack.AutoTrackEvents;

public class WifiApplyClickListener implements View.OnClickListener {

    public final WifiOrdersSubscriber ordersSubscriber;

    public WifiApplyClickListener(WifiOrdersSubscriber wifiOrdersSubscriber) {
        this.ordersSubscriber = wifiOrdersSubscriber;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        PalmWifiApplyActivity.start(ordersSubscriber.activity);
        ordersSubscriber.activity.finish();
    }
}
