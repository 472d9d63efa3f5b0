/*
 * Keeps a date spinner's day choices in step with the selected year and month. Each selection is
 * recorded for auto-tracking and then triggers a day refresh.
 */
package app.account.listener;

import android.view.View;
import android.widget.AdapterView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.view.DateSpinnerView;

import app.autotrack.AutoTrackEvents;

public class DateSpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final DateSpinnerView spinner;

    public DateSpinnerItemListener(DateSpinnerView spinner){
        this.spinner = spinner;
    }

    @AutoDataInstrumented
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AutoTrackEvents.trackListItemClick(parent, view, position);
        // The current year and month are read from the spinner after the change, so picking a new
        // month or year recomputes the days.
        spinner.updateDays(spinner.getYear(), spinner.getMonth());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
