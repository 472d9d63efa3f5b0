package app.p2p.order.callbacks;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.SupporterHomePage;

import d.b.a.a.d.a_2;
import app.autotrack.AutoTrackEvents;

/**
 * Opens the trading-location screen from SupporterHomePage. It keeps a strong reference to that
 * activity and records each click first.
 */
public class SetLocationClickListener implements View.OnClickListener {
    public final SupporterHomePage activity;

    public SetLocationClickListener(SupporterHomePage activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        a_2.a().a("/p2p/set_trading_location").navigation(activity, 0x57);
    }
}
