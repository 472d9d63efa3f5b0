/*
 * Click handler for the OK button of the POS unbind dialog. It records the click for
 * auto-tracking, then passes its stored posSn to BindPosListFragment.unbindPos, which sends the
 * unbind request.
 */
package app.shop.device;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class PosUnbindClickListener implements View.OnClickListener {

    public final BindPosListFragment fragment;
    public final String posSn;

    public PosUnbindClickListener(BindPosListFragment fragment, String posSn) {
        this.fragment = fragment;
        this.posSn = posSn;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        BindPosListFragment.unbindPos(fragment, posSn);
    }
}
