/*
 * Relays spinner selections from a SecurityQuestionView to that view's own item-select listener.
 * It first records the selection for auto-tracking.
 */
package app.account.listener;

import android.view.View;
import android.widget.AdapterView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.view.SecurityQuestionView;

import app.autotrack.AutoTrackEvents;

public class SecurityQuestionItemListener implements AdapterView.OnItemSelectedListener{

    public final SecurityQuestionView securityQuestionView;

    public SecurityQuestionItemListener(SecurityQuestionView securityQuestionView){
        this.securityQuestionView = securityQuestionView;
    }

    @AutoDataInstrumented
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AutoTrackEvents.trackListItemClick(parent, view, position);

        // The view's listener is optional; without it the selection is tracked only.
        if (null != securityQuestionView.onItemSelectListener){
            // Passes the owning view along with the position so a single listener can serve
            // several question views.
            securityQuestionView.onItemSelectListener.OnItemSelect(securityQuestionView,position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
