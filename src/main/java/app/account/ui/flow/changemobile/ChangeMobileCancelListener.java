/*
 * Click listener that records the click with AutoTrackEvents and then finishes the activity
 * hosting the first change-mobile step, closing that flow. It serves as the only button action of
 * the credit-user dialog in CreditUserCheckSubscriber.
 */
package app.account.ui.flow.changemobile;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.fragment.changemobile.ChangeMobileStep1Fragment;

import app.autotrack.AutoTrackEvents;

public class ChangeMobileCancelListener implements View.OnClickListener {
    public final ChangeMobileStep1Fragment fragment;

    public ChangeMobileCancelListener(ChangeMobileStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        this.fragment.getActivity().finish();
    }
}
