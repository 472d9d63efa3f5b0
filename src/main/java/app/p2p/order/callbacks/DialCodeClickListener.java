package app.p2p.order.callbacks;

import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.galviza.palmpay.raldarel.ui.activity.SupporterBvnVerifyActivity;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

/**
 * Opens the dialer with the USSD code that tells the user's BVN.
 */
public class DialCodeClickListener implements View.OnClickListener {
    public final SupporterBvnVerifyActivity activity;

    public DialCodeClickListener(SupporterBvnVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // "#" is percent-encoded, since a raw "#" in a dial URI would be cut off as a fragment.
        PhoneUtils.dial("*565*0" + Uri.encode("#"));
    }
}
