/*
 * Records an auto-track click for the clicked view, then forwards the click to the edit view's
 * countryCodeClickListener when one is set. When no listener is set, only the tracking call
 * happens.
 */
package app.core.input;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.viewmodel.MobileEditView;

import app.autotrack.AutoTrackEvents;

public class MobileEditClickListener implements View.OnClickListener {
    public final MobileEditView editView;

    public MobileEditClickListener(MobileEditView view) {
        this.editView = view;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (editView.countryCodeClickListener != null) {
            editView.countryCodeClickListener.onClick(v);
        }
    }
}
